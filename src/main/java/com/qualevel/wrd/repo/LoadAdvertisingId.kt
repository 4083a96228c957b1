/*
 * Reads the advertising ID and delivers it to onResult on the main dispatcher, or an empty string
 * on failure.
 */
package com.qualevel.wrd.repo

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAdvertisingId(context: Context, onResult: (String) -> Unit) {
    try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // A null id is also reported as an empty string.
        val adId = adInfo.id ?: ""
        withContext(Dispatchers.Main) { onResult(adId) }
    } catch (e: java.lang.Exception) {
        withContext(Dispatchers.Main) { onResult("") }
        // Logging runs after onResult, once withContext has returned to the caller's dispatcher.
        Logger.e(e)
    }
}
