@file:JvmName("IdiomActivityKt")

package com.qualevel.wrd.ui.idiom

/**
 * File-private; only code in this file can use this duration.
 */
private const val LONG_ANIMATION_DURATION: Long = 300
