package com.qualevel.wrd.utils.view

/**
 * Private to this file, so it does not clash with BackgroundSwitcher's own constant.
 */
private const val ANIMATION_DURATION = 400
