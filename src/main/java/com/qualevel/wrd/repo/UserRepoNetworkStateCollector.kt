/*
 * Collects internet status changes and, for each CONNECTED value, launches ReloadOnConnect(repo)
 * in the given scope, so emit returns without waiting for the reload; every other value is
 * ignored.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.utils.OnInternetStatusChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UserRepoNetworkStateCollector(
    private val scope: CoroutineScope,
    private val repo: UserRepo
) : FlowCollector<OnInternetStatusChanged> {

    override suspend fun emit(value: OnInternetStatusChanged) {

        if (value == OnInternetStatusChanged.CONNECTED) {
            scope.launch(block = ReloadOnConnect(repo))
        }
    }
}
