/*
 * Pairs an idiom with the grid letters spelling it and a gem flag.
 */
package com.qualevel.wrd.model

data class PuzzleWord(

    val idiom: Idiom,

    var letters: MutableList<PuzzleLetter> = mutableListOf()

) {

    var hasGem = false
}
