/*
 * A two-value fade direction, in or out, visible only within this module.
 */
package com.qualevel.wrd.utils.extensions

internal enum class Fade {
    FADE_IN, FADE_OUT
}
