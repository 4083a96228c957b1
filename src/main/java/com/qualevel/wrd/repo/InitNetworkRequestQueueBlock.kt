/*
 * Suspend block for scope.launch that runs IdiomRepo.checkRequestQueue and ignores its scope
 * argument.
 */
package com.qualevel.wrd.repo

import kotlinx.coroutines.CoroutineScope

class InitNetworkRequestQueueBlock(private val repo: IdiomRepo) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    repo.checkRequestQueue()
  }
}
