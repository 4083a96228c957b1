package com.qualevel.wrd.utils.log

import android.util.Log

/**
 * The app's log, written to android.util.Log under one tag. Errors may carry the throwable, whose
 * stack trace Log prints after the message.
 */
object Logger {

    private const val TAG = "App"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.toString(), throwable)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
