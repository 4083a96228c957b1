/*
 * Events the store view model sends to drive the activity's overlay, error toast and exit.
 */
package com.qualevel.wrd.ui.memorizing.refillgemstore

enum class RefillStoreEvent {
        CANCEL, ERROR, SUCCESS_SUBSCRIBE, SUCCESS_GEMS, LOADING, STOP_LOADING
}
