/*
 * Sets a persisted time-was-changed flag in shared preferences whenever a broadcast reaches this
 * receiver.
 */
package com.qualevel.wrd.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.setTimeWasChanged
import org.kodein.di.instance

class TimeChangedReceiver : BroadcastReceiver() {

    /**
     * Kodein resolves the preferences on first access.
     */
    private val preferences: SharedPreferences by MyApp.kodein.instance()

    public override fun onReceive(context: Context, intent: Intent) {
        // The intent's action is not checked, so every delivered broadcast sets the flag.
        preferences.setTimeWasChanged(true)
    }
}
