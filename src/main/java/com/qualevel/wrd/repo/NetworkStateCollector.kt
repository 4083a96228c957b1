/*
 * On each CONNECTED status, launches InitNetworkRequestQueueBlock in the held scope to recheck the
 * repo's request queue.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.utils.OnInternetStatusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NetworkStateCollector(
    private val scope: CoroutineScope,
    private val repo: IdiomRepo
) : FlowCollector<OnInternetStatusChanged> {
  override suspend fun emit(value: OnInternetStatusChanged) {
    // Process pending requests once the connection is back
    if (value == OnInternetStatusChanged.CONNECTED) {
      // launch does not suspend, so emit does not wait for the queue check to finish.
      scope.launch(block = InitNetworkRequestQueueBlock(repo))
    }
  }
}
