package com.qualevel.wrd.ui.vocabulary.itemmenu

/**
 * Shared length of the item menu animations; Android animator durations are in milliseconds.
 */
private const val ANIMATION_DURATION = 200L
