/*
 * Runs checkRequestQueue on a UserRepo and does nothing else.
 */
package com.qualevel.wrd.repo

suspend fun UserRepo.addRequestsToQueueCheck() {
    checkRequestQueue()
}
