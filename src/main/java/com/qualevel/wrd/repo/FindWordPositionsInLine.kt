/*
 * Scans one line of the grid for start cells where a word fits over the letters already there.
 * Each fit that matches at least one existing letter becomes a WordPosition carrying its overlap
 * count; spots that conflict or touch no letter are skipped.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.WordOrientation
import com.qualevel.wrd.model.WordPosition
import com.qualevel.wrd.utils.log.Logger

internal fun findWordPositionsInLine(
    isHorizontal: Boolean,
    word: String,
    grid: Array<Array<PuzzleLetter?>>,
    fixedCoordinate: Int
): List<WordPosition> {
    val results = mutableListOf<WordPosition>()
    // For vertical words the fixed coordinate is the start row y and the loop walks columns x; for
    // horizontal words it is the row and x walks start columns.
    for (variableCoordinate in 0 until CROSSWORD_SIZE) {
        try {
            if (isHorizontal) {
                val x = variableCoordinate
                val y = fixedCoordinate
                // Starts whose word would pass the last cell are skipped, e.g. a 4-letter word
                // allows x from 0 to 5 because x + 4 must stay within 9.
                if (x + word.length <= CROSSWORD_SIZE) {
                    var overlaps = 0
                    var valid = true
                    word.forEachIndexed { i, char ->
                        val cell = grid[y][x + i]
                        if (cell != null) {
                            if (cell.letter == char) overlaps++
                            else {
                                // Once any cell conflicts, valid stays false, so the position is
                                // dropped even though the remaining letters are still visited.
                                valid = false
                                return@forEachIndexed
                            }
                        }
                    }
                    if (valid && overlaps > 0) {
                        results.add(WordPosition(x, y, WordOrientation.HORIZONTAL, overlaps))
                    }
                }
            } else {
                val x = variableCoordinate
                val y = fixedCoordinate
                if (y + word.length <= CROSSWORD_SIZE) {
                    var overlaps = 0
                    var valid = true
                    word.forEachIndexed { i, char ->
                        val cell = grid[y + i][x]
                        if (cell != null) {
                            if (cell.letter == char) overlaps++
                            else {
                                valid = false
                                return@forEachIndexed
                            }
                        }
                    }
                    if (valid && overlaps > 0) {
                        results.add(WordPosition(x, y, WordOrientation.VERTICAL, overlaps))
                    }
                }
            }
        } catch (e: Exception) {
            // A failed cell lookup is logged and only that start is lost; the scan goes on with
            // the next one.
            Logger.e("Error in async position check at ($variableCoordinate,$fixedCoordinate): ${e.message}")
        }
    }
    return results
}
