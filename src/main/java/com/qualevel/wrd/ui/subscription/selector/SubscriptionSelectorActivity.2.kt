package com.qualevel.wrd.ui.subscription.selector

/**
 * Warning animation runs longer than the regular one: 300 versus 200.
 */
private const val ANIMATION_DURATION = 200L
private const val WARNING_ANIMATION_DURATION = 300L
