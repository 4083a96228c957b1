package com.qualevel.wrd.ui.subscription

/**
 * Durations in milliseconds; warnings animate slightly slower than other transitions.
 */
private const val ANIMATION_DURATION = 200L
private const val WARNING_ANIMATION_DURATION = 300L
