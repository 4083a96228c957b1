package com.qualevel.wrd.ui.createcustompack.create

/**
 * In milliseconds. File-private, so it does not clash with Crossword's constant of the same name.
 */
private const val ANIMATION_DURATION = 300L
