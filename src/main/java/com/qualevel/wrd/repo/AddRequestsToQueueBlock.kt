/*
 * Adapts IdiomRepo.checkRequestQueue into a suspend function of CoroutineScope; the scope goes
 * unused.
 */
package com.qualevel.wrd.repo

import kotlinx.coroutines.CoroutineScope

class AddRequestsToQueueBlock(private val repo: IdiomRepo) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    repo.checkRequestQueue()
  }
}
