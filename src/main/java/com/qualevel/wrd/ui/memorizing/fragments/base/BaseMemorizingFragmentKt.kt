package com.qualevel.wrd.ui.memorizing.fragments.base

/**
 * Argument key under which the fragment reads its MemorizingIdiom.
 */
const val IDIOM = "IDIOM"
