/*
 * Holds a stored puzzle grid and turns it into a Puzzle model. toPuzzle copies the letter rows
 * into nested lists. It then looks up each puzzle word's idiom in IntWord by target language and
 * idiomId, and copies the offsets and slices across.
 */
package com.qualevel.wrd.model

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class IntPuzzle: RealmObject() {

    var id: String = ""

    var letters: RealmList<IntPuzzleLettersList> = RealmList()

    var puzzleWords: RealmList<IntPuzzleWord> = RealmList()

    var centerHorizontalOffset: Float = 0f

    var centerVerticalOffset: Float = 0f

    var slices: RealmList<IntSlice> = RealmList()

    fun toPuzzle(realm: Realm, targetCode: String): Puzzle {
        val dimensionsList: MutableList<MutableList<PuzzleLetter>> = letters
            .map { it?.letters?.mapNotNull { it?.toPuzzleLetter() }?.toMutableList() ?: mutableListOf() }
            .toMutableList()
        val expected: MutableList<Idiom> = mutableListOf()

        // A word is dropped when it is null or has no IntWord match for targetCode, so expected
        // and puzzleWords keep the same length and order.
        val puzzleWords: MutableList<PuzzleWord> = puzzleWords.mapNotNull { pw ->
            if (pw == null) {
                return@mapNotNull null
            }
            val idiom: Idiom? = realm.where(IntWord::class.java)
                    .equalTo("language", targetCode)
                    .equalTo("idiomId", pw.idiom)
                    .findFirst()
                    ?.toIdiom()

            idiom ?: return@mapNotNull null

            expected.add(idiom)

            PuzzleWord(idiom, pw.letters.mapNotNull { it?.toPuzzleLetter() }.toMutableList())
        }.toMutableList()

        val puzzle = Puzzle(
                letters = dimensionsList,
                idioms = expected,
                puzzleWords = puzzleWords,
                id = id,
        )

        puzzle.centerHorizontalOffset = centerHorizontalOffset
        puzzle.centerVerticalOffset = centerVerticalOffset
        puzzle.slices = slices.map { it.toSlice() }.toMutableList()

        return puzzle
    }
}
