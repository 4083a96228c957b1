package com.qualevel.wrd.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Launch block run when the connection comes back: sends the user requests that stayed queued
 * while the network was down. The scope passed in is not used.
 */
internal class ReloadOnConnect(private val repo: UserRepo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // sendRequest cancels the collector's job this runs in after the first send: the drain goes on past it.
        withContext(NonCancellable) { repo.checkRequestQueue() }
    }
}

/**
 * The collector UserRepo attaches to the network status while its queue waits for a connection.
 */
internal fun networkStatusCollector(scope: CoroutineScope, repo: UserRepo) =
    UserRepoNetworkStateCollector(scope, repo)
