/*
 * Holds one day's learning statistics as a Realm object: ids of memorised and reviewed idioms,
 * per-session counts, and reward and challenge flags. checkDailyChallenge queries memorised-idiom
 * progress to set the challenge flag and may report a streak to analytics. toStatistics resolves
 * the stored ids into idiom objects and sums session counts into a Statistics value.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class IntStatistics : RealmObject() {
    /**
     * Compared with today's millis in checkDailyChallenge, so it marks which day this record
     * covers.
     */
    var dayMills: Long = 0
    var idiomsFromMemorizing: RealmList<Int> = RealmList()
    var idiomsReviewed: RealmList<Int> = RealmList()
    var wasShown: Boolean = false
    var sessionCount: RealmList<SessionCount> = RealmList()
    var gotBigReward: Boolean = false
    var completedDailyChallenge: Boolean = false

    fun checkDailyChallenge(realm: Realm,
                            statistics: List<IntStatistics>,
                            language: Language,
                            fromBackendSync: Boolean = false) {
        // Once set, the flag is never re-evaluated here, so a completed challenge stays completed.
        if (!completedDailyChallenge) {
            // The challenge is done once at least five idioms memorised that day are fully learned
            val isCompleted = realm.where(UserMemIdiom::class.java).`in`("idiomId", idiomsFromMemorizing.toTypedArray())
                    .equalTo("targetLanguage", language.code)
                    .greaterThanOrEqualTo("progress", 100)
                    .count() >= 5

            // Analytics fires only for today's record and not during a backend sync; e.g. if three
            // records in statistics already carry the flag, the streak count sent is 4, adding
            // this one.
            if (isCompleted && dayMills == LocalDataUtils.getToday().millis && !fromBackendSync) {
                val completedDailyChallengesCount = statistics
                        .filter { it.completedDailyChallenge }
                        .count()
                AnalyticsRepo.onDailyChallengesStreakCountUpdated(completedDailyChallengesCount + 1, language.netCode)
            }

            // Assigned after the analytics check, so this record is not yet counted among the
            // completed ones above.
            completedDailyChallenge = isCompleted
        }
    }



    fun toStatistics(realm: Realm, langCode: String): Statistics {
        val idiomsFromMemorizingList = this.idiomsFromMemorizing
                .map {
                    // Ids with no memorised idiom for langCode, or with no WORD-type IntIdiom,
                    // become null and are dropped by filterNotNull.
                    val memIdiom = IntIdiom.getMemIdiom(it, realm, langCode)
                    if (memIdiom != null) {
                        realm.where(IntIdiom::class.java)
                                .equalTo("id", it)
                                .equalTo("typeCode", IdiomType.WORD.code)
                                .findFirst()
                                ?.toIdiom()
                                ?.let { idiom ->
                                memIdiom.toIdiom(idiom)
                            }
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .toMutableList()

        val reviewIdiomsList = this.idiomsReviewed
                .distinct()
                .map {
                    val reviewIdiom = IntIdiom.getReviewIdiom(it, realm, langCode)
                    if (reviewIdiom != null) {
                        realm.where(IntIdiom::class.java)
                                .equalTo("id", it)
                                .equalTo("typeCode", IdiomType.WORD.code)
                                .findFirst()
                                ?.toIdiom()
                                ?.let { idiom ->
                                    reviewIdiom.toIdiom(idiom)
                                }
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .toMutableList()

        // Realm's sum over the SessionCount field returns a Number, which is narrowed to Int.
        val dailySessionCount = this.sessionCount
                .sum("dailySessionCount")
                .toInt()

        return Statistics(dayMills,
                idiomsFromMemorizingList,
                reviewIdiomsList,
                dailySessionCount,
                completedDailyChallenge)
    }
}
