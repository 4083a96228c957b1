package com.qualevel.wrd.repo

import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.WordPosition

/**
 * Находит все допустимые горизонтальные позиции для заданного слова в текущей сетке кроссворда,
 * удовлетворяющие правилам пересечения.
 */
internal suspend fun PuzzleRepo.findHorizontalPositions(
    grid: Array<Array<PuzzleLetter?>>,
    word: String
): List<WordPosition> = findPossiblePositionsConcurrently(grid, word, true)
