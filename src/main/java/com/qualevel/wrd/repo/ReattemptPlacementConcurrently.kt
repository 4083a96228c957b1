/*
 * Runs placeIdiomConcurrently for every unplaced idiom as parallel async children of the receiver
 * scope, all using one grid. It then appends each non-null PuzzleWord and its idiom to the puzzle
 * in input order.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.model.PuzzleLetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.reattemptPlacementConcurrently(
    repo: PuzzleRepo,
    unplacedIdioms: List<Idiom>,
    grid: Array<Array<PuzzleLetter?>>,
    puzzle: Puzzle
) {
    val results = unplacedIdioms.map { idiom ->
        async {
            repo.placeIdiomConcurrently(idiom, grid)
        }
    }.awaitAll().filterNotNull()

    results.forEach { puzzleWord ->
        puzzle.puzzleWords.add(puzzleWord)
        puzzle.idioms.add(puzzleWord.idiom)
    }
}
