package com.qualevel.wrd.ui.vocabulary.custompacks

/**
 * Tuning values for this fragment's search input and cancel button animation.
 */
private const val SEARCH_DEBOUNCE = 100L
private const val CANCEL_BUTTON_ANIMATION_DURATION = 200L
