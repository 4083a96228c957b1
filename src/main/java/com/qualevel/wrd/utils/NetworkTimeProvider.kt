package com.qualevel.wrd.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import com.qualevel.wrd.utils.log.Logger
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.apache.commons.net.ntp.NTPUDPClient

object NetworkTimeProvider {
    private const val NTP_HOST = "pool.ntp.org"
    private const val NTP_REQUEST_TIMEOUT_MS = 5000L
    private const val CACHE_DURATION_MS = 15 * 60 * 1000L // Cache duration: 15 minutes

    private val mutex = Mutex()
    private var cachedNtpTimeMillis: Long? = null
    private var lastNtpRequestDeviceUptimeMillis: Long? = null // Device uptime when NTP call was made

    /**
     * Gets the current time.
     * It first tries to use a cached NTP time if available and not expired.
     * If cache is invalid/expired, it attempts to fetch a new time from an NTP server.
     * If the NTP fetch fails or there's no network, it falls back to the system's current time.
     *
     * @param context Application context, used for network availability check.
     * @return Current time in milliseconds (Unix timestamp).
     */
    suspend fun getCurrentTimeMillis(context: Context): Long {
        // Read before taking the lock, so time spent waiting on the mutex does not shift the
        // fallback or the cache age. elapsedRealtime keeps counting in deep sleep and ignores
        // wall-clock changes.
        val currentDeviceUptimeMillis = SystemClock.elapsedRealtime() // Uses monotonic clock for uptime
        val systemClockCurrentTimeMillis = System.currentTimeMillis() // System's current time

        // Serializes callers, so only one NTP request runs at a time and the two cache fields are
        // written together.
        return mutex.withLock {
            // Check if cached NTP time is fresh enough
            if (cachedNtpTimeMillis != null && lastNtpRequestDeviceUptimeMillis != null) {
                // Age counts from the uptime saved after the last successful fetch. For example,
                // fetched at uptime 1,000,000 and now 1,300,000 gives an age of 300,000 ms, which
                // is under 900,000, so the result is cached time + 300,000.
                val timeSinceLastNtpSyncAttempt = currentDeviceUptimeMillis - lastNtpRequestDeviceUptimeMillis!!
                if (timeSinceLastNtpSyncAttempt < CACHE_DURATION_MS) {
                    Logger.i("Returning cached NTP time. Age: ${timeSinceLastNtpSyncAttempt / 1000}s")
                    // Calculate the current time based on cached NTP time + elapsed time since that NTP was fetched
                    return cachedNtpTimeMillis!! + timeSinceLastNtpSyncAttempt
                } else {
                    Logger.i("NTP cache expired.")
                }
            }

            // Attempt to fetch new NTP time
            if (!isNetworkAvailable(context)) {
                Logger.w("No network available. Returning current system time.")
                return systemClockCurrentTimeMillis
            }

            try {
                // Caps the whole fetch, DNS lookup included, at 5 s. The socket timeout inside is
                // 4 s.
                val ntpTime = withTimeout(NTP_REQUEST_TIMEOUT_MS) { // Timeout for the suspend function
                    fetchNtpTime() // This is a suspend function, so it must be called in a coroutine
                }
                cachedNtpTimeMillis = ntpTime
                // Re-read after the fetch rather than reusing the entry value, so it matches the
                // moment ntpTime was computed.
                lastNtpRequestDeviceUptimeMillis = SystemClock.elapsedRealtime() // Record uptime of successful NTP call
                Logger.i("NTP time fetched and cached: $ntpTime")
                return ntpTime
            } catch (e: TimeoutCancellationException) {
                Logger.e(e, "NTP request timed out.")
                // Fall through to system time
            } catch (e: Exception) { // Includes IOException from fetchNtpTime
                Logger.e(e, "Failed to fetch NTP time.")
                // Fall through to system time
            }

            // A failure leaves the cache untouched, so the next call retries.
            Logger.w("NTP fetch failed. Returning current system time.")
            systemClockCurrentTimeMillis // Return the system time captured at the start of this function
        }
    }

    /**
     * Internal suspend function to execute the NTP time fetching.
     * Must be called from within a coroutine context.
     *
     * @return Accurate time in milliseconds (Unix timestamp).
     */
    private suspend fun fetchNtpTime(): Long {
        return withContext(Dispatchers.IO) { // Perform network operation on IO dispatcher
            val client = NTPUDPClient()
            try {
                client.defaultTimeout = 4000
                val inetAddress = InetAddress.getByName(NTP_HOST)
                val timeInfo = client.getTime(inetAddress)
                timeInfo.computeDetails() // Compute offset and delay
                // The offset is the local clock's error against the server. A clock 1,000 ms behind
                // gives +1,000. A null offset yields plain system time.
                System.currentTimeMillis() + (timeInfo.offset ?: 0L)
            } finally {
                client.close()
            }
        }
    }

    /**
     * Checks if there is a network connection that can be used for NTP requests.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Other transports count as no network.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
