/*
 * Holds a puzzle as a grid of letter rows plus the words placed on it, and converts it to the Int
 * storage form. puzzleWords and idioms are kept parallel: addWord appends to both and
 * removeLastWord pops both, so words should change only through these methods. Offsets and slices
 * are set after construction and are read only by toIntPuzzle.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.utils.log.Logger
import java.util.UUID

data class Puzzle(

    val letters: MutableList<MutableList<PuzzleLetter>> = mutableListOf(),

    val idioms: MutableList<Idiom> = mutableListOf(),

    val puzzleWords: MutableList<PuzzleWord> = mutableListOf(),

    val id : String = UUID.randomUUID().toString()
) {

    var centerHorizontalOffset: Float = 0f
    var centerVerticalOffset: Float = 0f
    
    var slices: MutableList<Slice> = mutableListOf()


    /**
     * Appending to both lists keeps idioms[i] equal to puzzleWords[i].idiom, which removeLastWord
     * depends on.
     */
    fun addWord(word: PuzzleWord) {

        puzzleWords.add(word)
        idioms.add(word.idiom)
    }

    /**
     * Deep-copies each letter but shares Idiom and PuzzleWord objects in new lists; the copy gets
     * a fresh UUID and default offsets and slices.
     */
    fun copy() = Puzzle(
        letters = letters.map { row ->
            row.map { letter ->
                letter.copy()
            }.toMutableList()
        }.toMutableList(),

        idioms = idioms.toMutableList(),
        puzzleWords = puzzleWords.toMutableList()
    )

    fun print() {

        Logger.i(toString())
    }

    override fun toString(): String {

        // After the count header, each cell adds three characters, with " _ " for an empty cell,
        // and each row ends with a newline.
        var puzzleString = "count: ${idioms.size}\n"

        letters.forEach { row ->

            row.forEach { letter ->

                val string = letter.letter?.let { " $it " } ?: " _ "

                puzzleString += string
            }

            puzzleString += "\n"
        }

        return puzzleString
    }

    fun toIntPuzzle(): IntPuzzle {

        // Each word stores its idiom by id only, and letters are converted row by row so the grid
        // shape is kept.
        return IntPuzzle().also { puzzle ->

            puzzle.letters.addAll(letters.map { row ->

                IntPuzzleLettersList().also { list ->

                    list.letters.addAll(row.map { it.toIntPuzzleLetter() })
                }
            })

            puzzle.puzzleWords.addAll(
                puzzleWords.map { word ->

                    IntPuzzleWord().also { intWord ->

                        intWord.idiom = word.idiom.id
                        intWord.letters.addAll(word.letters.map { it.toIntPuzzleLetter() })
                        intWord.hasGem = word.hasGem
                    }
                }
            )

            puzzle.centerHorizontalOffset = centerHorizontalOffset
            puzzle.centerVerticalOffset = centerVerticalOffset
            puzzle.id = id
            puzzle.slices.addAll(slices.map { it.toIntSlice() })
        }
    }

    fun removeLastWord() {

        // An empty puzzle is left unchanged; idioms must hold exactly one entry per word for both
        // removals to match.
        if (puzzleWords.isEmpty()) return

        puzzleWords.removeAt(puzzleWords.lastIndex)
        idioms.removeAt(idioms.lastIndex)
    }


    /**
     * Offsets and slices are not compared, so puzzles differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        
        if (this === other) return true
        if (other !is Puzzle) return false

        if (letters != other.letters) return false
        if (idioms != other.idioms) return false
        if (puzzleWords != other.puzzleWords) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        
        var result = letters.hashCode()
        result = 31 * result + idioms.hashCode()
        result = 31 * result + puzzleWords.hashCode()
        result = 31 * result + id.hashCode()

        return result
    }
}
