/*
 * Models one grid cell with an optional character and its coordinates, tracking use and gem state
 * and converting to the storage letter form.
 */
package com.qualevel.wrd.model

class PuzzleLetter(var letter: Char? = null, var x: Int = 0, var y: Int = 0) {

    var isUsed = false
    var canContainGem = true
    var hasGem = false
    var drawSpecs: TileDrawSpecs? = null
    var gemDrawSpecs: GemDrawSpecs? = null

    val isAvailable get() = !isUsed && letter != null

    /**
     * Only x and y are compared, so cells at the same position are equal whatever character they
     * hold.
     */
    override fun equals(other: Any?): Boolean {

        return if (other !is PuzzleLetter) false
        else x == other.x && y == other.y
    }

    /**
     * Copies the character, position and canContainGem; isUsed, hasGem and both draw specs start
     * at their defaults.
     */
    fun copy(): PuzzleLetter {

        return PuzzleLetter(letter, x, y).apply { this.canContainGem = this@PuzzleLetter.canContainGem }
    }

    override fun toString(): String {

        return "x: $x, y: $y, letter: $letter"
    }

    fun toIntPuzzleLetter(): IntPuzzleLetter {

        return IntPuzzleLetter()
            .also {
                it.letter = letter?.toString()
                it.x = x
                it.y = y
            }
    }
}
