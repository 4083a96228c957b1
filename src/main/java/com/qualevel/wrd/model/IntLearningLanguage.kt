/*
 * Stores one learner's base and target language pair in Realm and converts it into a
 * LearningLanguage. The totalIdioms value is cached lazily. toLearningLanguage fills it through
 * countTotalIdioms whenever it is still zero. countTotalIdioms also seeds learningProgress from
 * languageLevel when learningProgress is still negative.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.net.responses.UserMemIdiom

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class IntLearningLanguage: RealmObject() {
    var baseLanguage: String = ""
    var targetLanguage: String = ""
    var languageLevel: Int = 1
    var forTomorrow: RealmList<Int> = RealmList()
    var statistics: RealmList<IntStatistics> = RealmList()
    var idiomsToLearn: RealmList<Int> = RealmList()
    var puzzles: RealmList<IntPuzzle> = RealmList()
    var mistakes: RealmList<IntMistakeIdiom> = RealmList()
    var markers: IntUserMarkers? = IntUserMarkers()
    var learningProgress: Double = -1.0
    var advancedCompleted: Boolean = false
    var currentMemSession: IntMemorizingSession? = null
    var finishedPuzzleIdioms: Int = 0
    var lastMovedIdioms: Long = 0
    var mistakesMemSession: IntMemorizingSession? = null
    var totalIdioms: Float = 0f

    /**
     * Counts entries in the target language whose idiomId matches a WORD entry in the base
     * language, using two queries.
     */
    fun countTotalIdioms(realm: Realm) {
        val ids = realm.where(IntWord::class.java)
            .equalTo("language", baseLanguage)
            .equalTo("typeCode", IdiomType.WORD.code)
            .findAll()
            .map {
                it.idiomId
            }

        totalIdioms = realm.where(IntWord::class.java)
            .`in`("idiomId", ids.toTypedArray())
            .equalTo("language", targetLanguage)
            .count()
            .toFloat()

        if(learningProgress < 0){
            resetProgress()
        }
    }

    fun resetProgress(){
        val levelsCount = LanguageLevel.values().size
        // Gives the fraction of levels below the current one. For example, level 3 with five
        // levels gives 2 / 5 = 0.4, and level 1 always gives 0.
        learningProgress = (languageLevel - 1).toDouble() / levelsCount
    }

    fun toLearningLanguage(realm: Realm): LearningLanguage? {
        if(totalIdioms == 0f) {
            // The field writes need a write transaction when this object is managed, so the code
            // reuses an open transaction or starts a new one.
            if (realm.isInTransaction)
                countTotalIdioms(realm)
            else
                realm.executeTransaction {
                    countTotalIdioms(realm)
                }
        }

        val target = Language.getTargetByCode(targetLanguage)
        val base = Language.getBaseByCode(baseLanguage)


        val count = realm.where(UserMemIdiom::class.java)
            .equalTo("targetLanguage", targetLanguage)
            .greaterThanOrEqualTo("progress", 100)
            .count()
        // Gives the share of idioms at progress 100 or more. For example, 50 of 200 gives 0.25.
        // The value stays 0 when the count found nothing, which avoids dividing by zero.
        val newProgress = if (totalIdioms > 0f) count / totalIdioms else 0f

        // Returns null when either stored language code has no matching Language.
        return if(target!=null&&base!=null){
            LearningLanguage(target, base, LanguageLevel.getByLevel(languageLevel), newProgress, count.toInt())
        }else{
            null
        }
    }
}
