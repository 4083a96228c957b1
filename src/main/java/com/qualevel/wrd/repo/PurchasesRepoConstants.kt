package com.qualevel.wrd.repo

/** Five minutes expressed in milliseconds. */
private const val FIVE_MINUTES = 300_000L
