/*
 * Holds a 200-millisecond animation duration for the new-word screen.
 */
package com.qualevel.wrd.ui.newword

private const val ANIMATION_DURATION = 200L
