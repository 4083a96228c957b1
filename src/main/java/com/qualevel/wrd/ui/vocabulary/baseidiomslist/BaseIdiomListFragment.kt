package com.qualevel.wrd.ui.vocabulary.baseidiomslist

const val IDIOM_COUNT = "IDIOM_COUNT"

/**
 * Cover animation runs 150 against the general 200.
 */
private const val ANIMATION_DURATION = 200L
private const val COVER_ANIMATION_DURATION = 150L
