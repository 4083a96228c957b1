/*
 * Launches one async scan per fixed coordinate 0..8 in the receiver scope via
 * findWordPositionsInLine, awaits them all and concatenates the results in line order.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.WordPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.findPossiblePositionsInAllLines(
    isHorizontal: Boolean,
    word: String,
    grid: Array<Array<PuzzleLetter?>>
): List<WordPosition> {
    val jobs = (0 until CROSSWORD_SIZE).map { fixedCoordinate ->
        this.async {
            findWordPositionsInLine(isHorizontal, word, grid, fixedCoordinate)
        }
    }
    return jobs.awaitAll().flatten() // Собираем results from all lines
}
