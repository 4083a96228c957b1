/*
 * Turns system connectivity callbacks for networks with internet capability into a stream of
 * CONNECTED and DISCONNECTED events. The callback is registered once in the constructor. Each
 * event is emitted into a shared flow that consumers collect through networkStatus.
 */
package com.qualevel.wrd.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NetworkStateObserver(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Default settings mean no replay and no buffer, so a collector only sees events emitted after
     * it subscribes. Events emitted while nobody collects are dropped.
     */
    private val mutableNetworkStatus = MutableSharedFlow<OnInternetStatusChanged>()
    val networkStatus: SharedFlow<OnInternetStatusChanged> = mutableNetworkStatus.asSharedFlow()

    init {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.build(), object : ConnectivityManager.NetworkCallback() {
            // Called once per matching network, so with Wi-Fi and mobile data both up, each
            // network reports its own availability and loss.
            override fun onAvailable(network: Network) {
                emitNetworkStatus(OnInternetStatusChanged.CONNECTED)
            }

            override fun onLost(network: Network) {
                emitNetworkStatus(OnInternetStatusChanged.DISCONNECTED)
            }
        })
    }

    private fun emitNetworkStatus(status: OnInternetStatusChanged) {
        // emit can suspend on slow collectors, so it runs in a coroutine rather than blocking the
        // system callback thread. It starts undispatched so statuses queue in callback order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableNetworkStatus.emit(status)
        }
    }
}
