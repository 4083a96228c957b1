// Stand-in for Facebook app events (com.facebook.appevents.AppEventsLogger): nothing can be sent
// from here; events are dropped.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, parameters: Bundle?) {}

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
