/*
 * Uppercases the idiom's spelling and places it into the caller's grid through
 * tryPlaceWordConcurrently, returning a PuzzleWord only when the letters cross an existing word.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.PuzzleWord
import com.qualevel.wrd.utils.log.Logger
import kotlin.coroutines.cancellation.CancellationException

suspend fun PuzzleRepo.placeIdiomConcurrently(
    idiom: Idiom,
    grid: Array<Array<PuzzleLetter?>>
): PuzzleWord? {
    // Any exception except cancellation becomes null, so one idiom cannot fail a batch.
    return try {
        val word = idiom.fullTargetSpelling.uppercase()

        val letters = tryPlaceWordConcurrently(grid, word)
        // The letters are already written to grid before this check runs.
        if (letters != null && intersectsExistingWord(letters, grid)) {
            PuzzleWord(idiom, letters.toMutableList())
        } else null
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the enclosing coroutine still stops.
        throw e
    } catch (e: Exception) {
        Logger.e("Ошибка повторного размещения для слова '${idiom.fullTargetSpelling}': ${e.message}")
        null
    }
}
