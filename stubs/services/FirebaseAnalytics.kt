// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): nothing can be
// sent from here, so the user id, user properties and events are accepted and dropped.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun logEvent(name: String, params: Bundle?) {}

    internal companion object {
        val instance by lazy { FirebaseAnalytics() }
    }
}
