package com.qualevel.wrd.ui.vocabulary.hashtags.tags

/**
 * These timings are file-private, so only code in this file can use them.
 */
private const val SEARCH_DEBOUNCE : Long = 100
private const val ANIMATION_DURATION : Long = 150
private const val CANCEL_BUTTON_ANIMATION_DURATION : Long = 200
