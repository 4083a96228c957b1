/*
 * Sets idiom counts: 15 visible, and 25 including ten more.
 */
package com.qualevel.wrd.ui.newword

private const val VISIBLE_IDIOMS_COUNT = 15

private const val VISIBLE_IDIOMS_WITH_OFFSET = VISIBLE_IDIOMS_COUNT + 10
