package com.qualevel.wrd.ui.memorizing

private const val MEM_FAIL_DELAY = 1400L
private const val MEM_SUCCESS_DELAY = 1000L
private const val START_DELAY = 200L
private const val MEM_ANIMATION_DURATION = 250
private const val PROCESSING_SUCCESS_CORRECTION_DELAY = 50
private const val PROCESSING_FAIL_CORRECTION_DELAY = 50
