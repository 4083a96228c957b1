/*
 * Defines the in-memory idiom entry used for word lists, with two search helpers that match
 * against the target and base spellings. Also declares file-level orderings of exam pack ids for
 * each level, for English and for other targets, and a shared preferences instance taken from the
 * app's Kodein container.
 */
package com.qualevel.wrd.model

import android.content.SharedPreferences
import android.graphics.Bitmap
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.utils.extensions.normalize
import java.io.Serializable
import org.joda.time.DateTime
import org.kodein.di.instance

/**
 * Resolved through the Kodein instance delegate on MyApp.kodein, not created here.
 */
internal val preferences: SharedPreferences by MyApp.kodein.instance()
internal val beginnerExamPacksENOrder = listOf("2660", "2654", "2658", "2659",
            "2655", "2656", "2648", "2649",
            "2650", "2651")
internal val intermediateExamPacksENOrder = listOf("2660", "2655", "2659", "2658",
            "2656", "2654", "2650", "2651",
            "2648", "2649")
internal val advancedExamPacksENOrder = listOf("2660", "2655", "2659", "2658",
            "2656", "2654", "2650", "2651",
            "2648", "2649")
/**
 * The English lists hold ten ids and these other-language lists nine, without "2660"; in both sets
 * the intermediate and advanced orders are identical.
 */
internal val beginnerExamPacksOtherOrder = listOf("2658", "2654", "2659", "2655",
            "2656", "2648", "2649", "2650",
            "2651")
internal val intermediateExamPacksOtherOrder = listOf("2659", "2655", "2658", "2656",
            "2654", "2650", "2651", "2648",
            "2649")
internal val advancedExamPacksOtherOrder = listOf("2659", "2655", "2658", "2656",
            "2654", "2650", "2651", "2648",
            "2649")

class Idiom(): Serializable {
    var id = -1
    var name = ""
    var nameId = 0
    var type = IdiomType.WORD
    var speech = IdiomSpeech.NOUN
    var icon = ""
    var accentColorDay = -1
    var bgColorDay = -1
    var accentColorNight = -1
    var bgColorNight = -1
    var targetWord: Word? = null
    var baseWord: Word? = null
    var iconBitmap: Bitmap? = null
    var isAlreadyLearned = false
    var finishedMechanics = listOf<MemorizingMechanic>()
    var isInMemQueue = false
    var progress = 0
    // Defaults to the epoch instant.
    var dateLearned = DateTime(0L)

    val fullTargetSpelling: String
        get() = targetWord?.fullSpelling ?: ""

    val fullBaseSpelling: String
        get() = baseWord?.fullSpelling ?: ""

    // Only name feeds the hash, and equals is not overridden, so two idioms with the same name
    // hash alike yet stay unequal.
    override fun hashCode(): Int {
        return name.hashCode()
    }

    companion object {
        /**
         * A blank query returns the list unchanged. Otherwise HEADER entries are always kept, and
         * any other entry stays if the query is a case-sensitive substring of the raw or
         * normalized target or base spelling. Only the spellings are normalized, not the query,
         * and a missing word counts as "".
         */
        fun filterSearchIdioms(idioms: List<Idiom>, searchQuery: String) =
            if (searchQuery.isNotBlank()) idioms.filter { it.type == IdiomType.HEADER
                    || it.fullTargetSpelling.contains(searchQuery)
                    || it.fullTargetSpelling.normalize().contains(searchQuery)
                    || it.fullBaseSpelling.contains(searchQuery)
                    || it.fullBaseSpelling.normalize().contains(searchQuery)
            } else idioms

        /**
         * A null idiom gives null. Blank queries are not special-cased here: an empty query
         * matches every idiom because contains("") is true, while "  " matches only spellings that
         * contain two spaces.
         */
        fun searchIdiom(idiom: Idiom?, searchQuery: String): Idiom? = idiom.takeIf {
                it != null
                        && (it.type == IdiomType.HEADER
                        || (it.fullTargetSpelling.contains(searchQuery)
                        || it.fullTargetSpelling.normalize().contains(searchQuery)
                        || it.fullBaseSpelling.contains(searchQuery)
                        || it.fullBaseSpelling.normalize().contains(searchQuery))
                        )
            }
    }
}
