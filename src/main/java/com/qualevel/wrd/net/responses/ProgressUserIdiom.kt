package com.qualevel.wrd.net.responses

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.MemorizingMechanic

import io.realm.Realm
import io.realm.RealmList

import org.joda.time.DateTime

import kotlin.math.min

/**
 * User idiom with user progress
 */
interface ProgressUserIdiom : UserIdiom {
    var errorsCount: Int
    var progress: Int?
    var finishedMechanics: RealmList<Int?>
    var dateLearned: Int
    var isAlreadyLearned: Int?
    var sourceId: String?

    /**
     * Calculate learn progress
     * @param realm Realm instance
     * @return Learn progress value
     */
    fun updateProgress(realm: Realm): Int? {
        // Copied to locals so the null checks smart-cast on interface properties.
        val id = idiomId
        val language = targetLanguage
        if (id != null && language != null) {
            // Finished mechanics minus errors, as a share of all mechanics, capped at 100 only: 3
            // finished, 1 error, 4 mechanics gives 50.
            val newProgress = min(
                    ((finishedMechanics.size - errorsCount).toDouble() / MemorizingMechanic.entries.size * 100).toInt(),
                    100)
            progress = newProgress

            // Add idiom to learned list in Realm
            if (newProgress >= 100) {
                val dbIdiom = realm.where(IntIdiom::class.java).equalTo("id", id).findFirst()
                dbIdiom?.apply {
                    IntWordGroup.addLearnedIdiom(realm, dbIdiom, language)
                }
            }
        }
        // If idiomId or targetLanguage is null, the stored progress is returned unchanged.
        return progress
    }

    /**
     * Add user progress to idiom model
     * @param idiom Idiom model
     * @param markCompleted Whether progress is set to 100
     * @return Returns modified idiom model
     */
    fun toIdiom(idiom: Idiom, markCompleted: Boolean = false): Idiom {
        idiom.finishedMechanics = finishedMechanics.mapNotNull { MemorizingMechanic.getById(it) }
        idiom.isAlreadyLearned = isAlreadyLearned == 1
        if (dateLearned > 0) {
            // Stored in seconds; zero or less leaves dateLearned untouched.
            idiom.dateLearned = DateTime(1000L * dateLearned)
        }
        // Learned or forced-complete idioms show 100; missing progress shows 0.
        idiom.progress = if (idiom.isAlreadyLearned || markCompleted) 100 else progress ?: 0
        return idiom
    }
}
