package com.qualevel.wrd.repo

/**
 * Kept as a Long; read as milliseconds, 30000 is 30 seconds.
 */
private const val BACKGROUND_MIN_TIME = 30000L
