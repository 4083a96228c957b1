package com.qualevel.wrd.utils.extensions

/**
 * Two fade directions. Being private, it is visible only within this file.
 */
private enum class Fade {
    FADE_IN, FADE_OUT
}
