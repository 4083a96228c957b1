/*
 * Runs checkRequestQueue on a UserRepo, with the same body as addRequestsToQueueCheck.
 */
package com.qualevel.wrd.repo

suspend fun UserRepo.initNetworkStateCheck() {
    checkRequestQueue()
}
