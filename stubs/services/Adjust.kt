// Stand-in for the Adjust SDK (com.adjust.sdk): nothing can be sent from here; events are dropped.
package com.adjust.sdk

class AdjustEvent(eventToken: String) {

    fun addCallbackParameter(key: String, value: String) {}
}

object Adjust {
    @JvmStatic
    fun trackEvent(event: AdjustEvent) {}
}
