package com.qualevel.wrd.model

import android.content.SharedPreferences

import com.qualevel.wrd.MyApp

import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The preferences themselves are declared once, in Idiom.kt; IntIdiom and IntWordGroup read them through getPreferences().
 */
internal fun getPreferences(): SharedPreferences = preferences
