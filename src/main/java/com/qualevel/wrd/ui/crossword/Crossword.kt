package com.qualevel.wrd.ui.crossword

private const val CROSSWORD_GRID_SIZE = 9
private const val SLICES_GRID_SIZE = 12

/**
 * The durations and the click timeout below are in milliseconds.
 */
private const val ANIMATION_DURATION = 250L
private const val GEM_ANIMATION_DURATION = 350L
private const val HINT_ANIMATION_DURATION = 1000L

private const val SLICE_CLICK_TIMEOUT = 200L
