// Stand-in for the Amplitude Android SDK (com.amplitude.api): nothing can be sent from here; the
// user id, user properties and events are accepted and dropped.
package com.amplitude.api

import org.json.JSONObject

class AmplitudeClient internal constructor() {

    fun setUserId(userId: String?): AmplitudeClient = this

    fun regenerateDeviceId(): AmplitudeClient = this

    fun setUserProperties(userProperties: JSONObject?) {}

    fun logEvent(eventType: String, eventProperties: JSONObject?) {}
}

object Amplitude {
    private val client by lazy { AmplitudeClient() }

    @JvmStatic
    fun getInstance(): AmplitudeClient = client
}
