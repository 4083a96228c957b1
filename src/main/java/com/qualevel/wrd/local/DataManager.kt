package com.qualevel.wrd.local

/**
 * This constant is private to DataManager.kt, so only code in that file can read it.
 */
private const val MAX_REVIEW_MEMS_BY_IDIOM: Int = 5
