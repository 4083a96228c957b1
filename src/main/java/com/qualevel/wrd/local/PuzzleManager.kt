package com.qualevel.wrd.local

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntPuzzle
import com.qualevel.wrd.model.IntPuzzleWord
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.net.responses.IdiomForReview
import io.realm.Realm
import io.realm.Sort

/**
 * A common manager for [IntPuzzle] and [IntPuzzleWord].
 */
class PuzzleManager {

    /**
     * Save the puzzle payloads in the database.
     */
    fun savePuzzles(puzzles: List<Puzzle>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val user = realm.where(IntUser::class.java).findFirst()
            // If there is no user or no learning language, the puzzles are dropped silently.
            user?.getLearningLanguage()?.puzzles?.addAll(puzzles.map { it.toIntPuzzle() })
        }
        realm.close()
    }

    /**
     * Get all puzzles of the learning language with the given target code.
     */
    fun getPuzzles(targetCode: String): List<Puzzle> {
        val realm = Realm.getDefaultInstance()
        // Results are turned into Puzzle inside the open Realm, because managed objects can't be
        // read after close().
        val puzzles = realm.where(IntLearningLanguage::class.java)
            .equalTo("targetLanguage", targetCode)
            .findFirst()
            ?.puzzles
            ?.map { it.toPuzzle(realm, targetCode) }
            .orEmpty()
        realm.close()
        return puzzles
    }

    /**
     * Get the first puzzle of the learning language with the given target code.
     */
    fun getFirstPuzzles(targetCode: String): Puzzle? {
        val realm = Realm.getDefaultInstance()
        val puzzle = realm.where(IntLearningLanguage::class.java)
            .equalTo("targetLanguage", targetCode)
            .findFirst()
            ?.puzzles
            ?.firstOrNull()
            ?.toPuzzle(realm, targetCode)
        realm.close()
        return puzzle
    }

    /**
     * Get the progress in all words of the given language.
     * Sorts the words by their next review date so that the most overdue words
     * appear closest to the top of the list.
     */
    fun getIdiomsForPuzzles(langCode: String): MutableList<Idiom> =
        mutableListOf<Idiom>().apply {
            val realm = Realm.getDefaultInstance()
            realm.where(IdiomForReview::class.java)
                .equalTo("targetLanguage", langCode)
                .sort("nextDate", Sort.ASCENDING)
                .findAll()
                ?.mapNotNull { idiom ->
                    realm.where(IntWord::class.java)
                        .equalTo("typeCode", IdiomType.WORD.code)
                        .equalTo("language", langCode)
                        .equalTo("idiomId", idiom.idiomId)
                        .findFirst()
                        ?.toIdiom()
                        ?.let {
                            idiom.toIdiom(it)
                        }
                }?.let {
                    addAll(it)
                }
            realm.close()
        }

    /**
     * Removes the [IntPuzzle] with the specified ID together with its letters and [IntPuzzleWord]s,
     * adding the number of its words to the finished puzzle idioms of the language.
     */
    fun removePuzzle(id: String, langCode: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val puzzle = realm.where(IntPuzzle::class.java).equalTo("id", id).findFirst()
                realm.where(IntLearningLanguage::class.java).equalTo("targetLanguage", langCode)
                    .findFirst()?.let {
                        // The word count is read before the words are deleted. If no puzzle has
                        // this id, 0 is added.
                        it.finishedPuzzleIdioms =
                            it.finishedPuzzleIdioms + (puzzle?.puzzleWords?.size ?: 0)
                    }
                // Each letter's own letters are deleted first. Once the letter objects are
                // deleted, their nested lists can no longer be reached.
                puzzle?.letters?.forEach {
                    it?.letters?.deleteAllFromRealm()
                }
                puzzle?.letters?.deleteAllFromRealm()
                puzzle?.puzzleWords?.deleteAllFromRealm()
                // The puzzle is deleted last because its letter and word lists can only be read
                // while the puzzle object is still valid.
                puzzle?.deleteFromRealm()
            }
        }
    }

    /**
     * Returns the number of finished puzzle idioms of the language and resets it to zero.
     */
    fun getAndClearPuzzleIdiomCount(langCode: String): Int {
        var count = 0
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val learningLanguage =
                    realm.where(IntLearningLanguage::class.java).equalTo("targetLanguage", langCode)
                        .findFirst()
                if (learningLanguage != null) {
                    count = learningLanguage.finishedPuzzleIdioms
                    learningLanguage.finishedPuzzleIdioms = 0
                }
            }
        }
        // 0 when no learning language has this code.
        return count
    }
}
