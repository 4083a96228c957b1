package com.qualevel.wrd.ui.main

private const val ANIMATION_DURATION = 300L

/**
 * Tab indices are zero-based and each must be unique.
 */
private const val INDEX_LEARN = 0
private const val INDEX_LISTEN = 1
private const val INDEX_VOCABULARY = 2
private const val INDEX_SETTINGS = 3
