package com.qualevel.wrd.model

import android.content.SharedPreferences

import com.qualevel.wrd.MyApp

import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Resolved lazily on first read, so MyApp.kodein must be a DIAware instance by then.
 */
internal val preferences by (MyApp.kodein as DIAware).instance<SharedPreferences>()
