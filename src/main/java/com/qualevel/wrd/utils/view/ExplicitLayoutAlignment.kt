/*
 * Internal enum with four alignment choices: LEFT, CENTER, RIGHT and MIXED.
 */
package com.qualevel.wrd.utils.view

internal enum class ExplicitLayoutAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
