/*
 * Value type placing a word at integer x, y with an orientation and a score; being a data class,
 * it compares by value.
 */
package com.qualevel.wrd.model

data class WordPosition constructor(
    val x: Int, val y: Int, val orientation: WordOrientation,
    val score: Int
)
