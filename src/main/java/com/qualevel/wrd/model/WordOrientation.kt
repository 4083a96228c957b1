/*
 * The two directions a word can run, as used by WordPosition.
 */
package com.qualevel.wrd.model

enum class WordOrientation {
    HORIZONTAL, VERTICAL
}
