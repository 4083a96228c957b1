/*
 * Orders PuzzleLetter values by ascending x, ignoring their y.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.model.PuzzleLetter

class PuzzleLetterXComparator : Comparator<PuzzleLetter> {
    override fun compare(a: PuzzleLetter, b: PuzzleLetter): Int = a.x.compareTo(b.x)
}
