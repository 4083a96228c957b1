/*
 * Stores one grid letter with its x, y position and gem flag, and converts it to a PuzzleLetter.
 */
package com.qualevel.wrd.model

import io.realm.RealmObject

open class IntPuzzleLetter: RealmObject() {

    var letter: String? = null

    var x: Int = 0

    var y: Int = 0

    var hasGem: Boolean = false

    fun toPuzzleLetter(): PuzzleLetter {
        val puzzleLetter = PuzzleLetter(
                letter = letter?.firstOrNull(),
                x = x,
                y = y,
        )
        puzzleLetter.hasGem = hasGem

        return puzzleLetter
    }
}
