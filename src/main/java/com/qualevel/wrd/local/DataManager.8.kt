package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import org.joda.time.DateTime

/**
 * Persists learned and review idioms into the default Realm and keeps per-language statistics,
 * word groups and learning lists in step with them.
 */
class DataManager(
    private val statisticsManager: StatisticsManager
) {

    /**
     * Buckets idiom ids by the local start of the day they were added; dateAdded is in seconds, so
     * it is multiplied by 1000, and an idiom with no mem record or no date lands in today's
     * bucket.
     */
    private fun groupMemIdiomsByDate(
        realm: Realm,
        languageCode: String,
        idioms: List<Int>
    ): List<Pair<Long, List<Int>>> =
        idioms.groupBy {
            val memIdiom = IntIdiom.getMemIdiom(it, realm, languageCode)
            memIdiom?.dateAdded?.times(1000L)?.let { dateAdded ->
                DateTime(dateAdded).withTimeAtStartOfDay().millis
            } ?: LocalDataUtils.today.millis
        }.toList()

    private fun checkLanguageMemSessionForExistence(
        language: IntLearningLanguage,
        realm: Realm,
    ) {
        when {
            // A session is created only when none exists, so an existing session and its learning
            // list are kept.
            language.currentMemSession == null -> {
                language.currentMemSession = IntMemorizingSession.createWithRealm(
                    realm,
                    language.targetLanguage
                )
            }
        }
    }

    private fun filterNewLearningIdioms(
        idioms: List<UserMemIdiom>, currentMemSession: IntMemorizingSession?
    ): List<UserMemIdiom> {
        // With no session or no learning list, every idiom counts as new.
        val newIdioms = currentMemSession?.learningIdioms?.let { learning ->
            idioms.filter { memIdiom ->
                learning.none { memIdiom.idiomId == it }
            }
        } ?: idioms

        return newIdioms
    }

    private fun mapUserIdiomsToIntMemIdioms(
        idioms: List<UserMemIdiom>,
        realm: Realm
    ) = idioms.mapNotNull {
        // Rewrites the idiom's language fields from network codes to local codes in place before
        // copying; an unknown code becomes null.
        it.apply {
            targetLanguage = Language.getTargetByNetCode(targetLanguage)?.code
            baseLanguage = Language.getTargetByNetCode(baseLanguage)?.code
            realm.copyToRealm(this)
        }
        it.idiomId
    }

    fun saveReviewLearnedIdioms(idioms: List<IdiomForReview>) {
        val realm = Realm.getDefaultInstance()
        val newIdioms = mutableListOf<UserMemIdiom>()
        realm.executeTransaction { realmThread ->
            idioms.forEach {
                // Only idioms with no mem record yet are converted, so saving the same review list
                // twice adds nothing new.
                if (IntIdiom.getMemIdiom(it.idiomId, realmThread, it.targetLanguage) == null) {
                    newIdioms.add(it.toUserMemIdiom(realmThread))
                }
            }
        }

        if (newIdioms.isNotEmpty()) {
            saveLearnedIdioms(realm, newIdioms)
        }

        realm.close()
    }

    /**
     * The reverse direction: mem idioms with no review record are turned into review idioms and
     * saved through saveIdiomsForReview, which opens its own Realm.
     */
    fun saveLearnedReviewIdioms(idioms: List<UserMemIdiom>) {
        val realm = Realm.getDefaultInstance()

        val newIdioms = mutableListOf<IdiomForReview>()
        realm.executeTransaction { realmThread ->
            idioms.forEach {
                if (IntIdiom.getReviewIdiom(
                        it.idiomId,
                        realmThread,
                        it.targetLanguage
                    ) == null
                ) {
                    newIdioms.add(it.toReviewIdiom(realmThread))
                }
            }
        }

        if (newIdioms.isNotEmpty()) {
            saveIdiomsForReview(newIdioms)
        }

        realm.close()
    }

    //set is learned and put in mem packs and statistics
    fun saveUserMemLearnedIdioms(idioms: List<UserMemIdiom>): Set<String> {
        // Empty input returns an empty set without opening a Realm.
        var languages = emptySet<String>()
        if (idioms.isNotEmpty()) {
            val realm = Realm.getDefaultInstance()
            languages = saveLearnedIdioms(realm, idioms)
            realm.close()
        }

        return languages
    }

    /**
     * Returns the local codes of languages that got at least one newly learned idiom, and closes
     * the given Realm before returning.
     */
    private fun saveLearnedIdioms(realm: Realm, idioms: List<UserMemIdiom>): Set<String> {
        val day2Mills = mutableMapOf<Long, MutableList<Int>>()
        val groupsMap = mutableMapOf<String, MutableMap<String, MutableList<Int>>>()
        val languages = mutableSetOf<String>()

        val user = realm.where(IntUser::class.java).findFirst()

        user?.let { intUser ->
            realm.executeTransaction {
                // The update time is stamped even when no idiom ends up saved.
                intUser.latestLearnedUpdate = LocalDataUtils.secondsNow()
            }

            idioms.groupBy { Language.getTargetByNetCode(it.targetLanguage)?.code }
                .forEach { (userMemLang, idioms) ->

                    intUser.languages.find { it.targetLanguage == userMemLang }?.let { dbLang ->
                        val progress100Ids = realm.where(UserMemIdiom::class.java)
                            .equalTo("targetLanguage", userMemLang)
                            .greaterThanOrEqualTo(
                                "progress",
                                100
                            ).findAll().mapNotNull { it.idiomId }

                        // Idioms already at progress 100 in this language are skipped, so
                        // repeating a save does not add them to packs or statistics a second time.
                        val filteredLatestIdioms = if (progress100Ids.isNotEmpty()) {
                            idioms.filter { memIdiom ->
                                progress100Ids.none { memIdiom.idiomId == it }
                            }
                        } else {
                            idioms
                        }

                        if (filteredLatestIdioms.isNotEmpty()) {
                            realm.executeTransaction { realmInstance ->
                                languages.add(dbLang.targetLanguage)

                                filteredLatestIdioms.forEach { userMemIdiom ->
                                    userMemIdiom.apply {
                                        baseLanguage = Language.getBaseByNetCode(
                                            baseLanguage
                                        )?.code
                                        targetLanguage = Language.getTargetByNetCode(
                                            targetLanguage
                                        )?.code
                                        // Progress 100 is what the query above uses to recognise
                                        // an idiom as already learned.
                                        progress = 100
                                    }

                                    val idiom = realm.where(IntIdiom::class.java)
                                        .equalTo("id", userMemIdiom.idiomId)
                                        .findFirst()

                                    idiom?.let { intIdiom ->

                                        addIdiomToPackMap(
                                            intIdiom.wordPacks + intIdiom.hashtags,
                                            groupsMap,
                                            dbLang.targetLanguage,
                                            intIdiom.id
                                        )

                                        userMemIdiom.dateAdded?.let { dateLearned ->
                                            userMemIdiom.dateLearned = dateLearned
                                        }

                                        // All ids learned on the same day share one statistics
                                        // entry.
                                        dateAddedToMills(userMemIdiom.dateAdded).let { mills ->
                                            if (day2Mills[mills] != null) {
                                                day2Mills[mills]?.add(intIdiom.id)
                                            } else {
                                                day2Mills[mills] =
                                                    mutableListOf(intIdiom.id)
                                            }
                                        }

                                        // A learned idiom no longer belongs in the to-learn list.
                                        dbLang.idiomsToLearn.remove(intIdiom.id)
                                    }

                                }

                                // Inserted only after the loop, so the converted codes, progress
                                // and learned date are all stored.
                                realmInstance.insert(filteredLatestIdioms)

                                day2Mills.forEach { (day, idiomList) ->
                                    addMemorizingIdiomsToStats(
                                        realm,
                                        day,
                                        dbLang.statistics,
                                        idiomList,
                                        dbLang.targetLanguage,
                                        true
                                    )
                                }

                                // The day map is shared across languages and is cleared so the
                                // next language's statistics do not receive these ids.
                                day2Mills.clear()
                            }
                        }
                    }
                }
        }

        // Pack updates for all languages are collected first and written in a single transaction.
        saveLearnedGroupIdioms(groupsMap, realm)

        realm.close()

        return languages
    }

    /**
     * Converts seconds to the start of that day in the default time zone; null or 0 means today.
     * The Long multiply keeps large values from overflowing Int: 2,000,000,000 × 1000 needs a
     * Long.
     */
    private fun dateAddedToMills(dateAdded: Int?): Long = dateAdded?.let { dAdded ->
        if (dAdded != 0) {
            DateTime().withMillis(dAdded * 1000L).withTimeAtStartOfDay().millis
        } else {
            LocalDataUtils.today.millis
        }
    } ?: LocalDataUtils.today.millis

    /**
     * Fills pack name → language → idiom ids; repeated ids are appended, not merged.
     */
    private fun addIdiomToPackMap(
        pack: List<String>,
        packIdioms: MutableMap<String, MutableMap<String, MutableList<Int>>>,
        targetLang: String,
        idiomId: Int
    ) {
        pack.forEach {
            if (packIdioms[it] != null) {
                packIdioms[it]?.let {
                    if (it[targetLang] != null) {
                        it[targetLang]?.add(idiomId)
                    } else {
                        it[targetLang] = mutableListOf(idiomId)
                    }
                }
            } else {
                packIdioms[it] = mutableMapOf(targetLang to mutableListOf(idiomId))
            }
        }
    }

    private fun saveLearnedGroupIdioms(
        groupIdioms: Map<String, Map<String, List<Int>>>,
        realm: Realm
    ) {
        // Skips opening a transaction when there is nothing to save.
        if (groupIdioms.isNotEmpty()) {
            realm.executeTransaction {
                groupIdioms.forEach { (packName, langIdioms) ->
                    langIdioms.forEach { (langCode, idioms) ->
                        IntWordGroup.addLearnedIdioms(
                            realm,
                            packName,
                            idioms,
                            langCode
                        )
                    }
                }
            }
        }
    }

    //saves idiom for review and update daily challenges
    fun saveIdiomsForReview(idioms: List<IdiomForReview>) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            realm.executeTransaction { realmThread ->
                user.latestReviewUpdate = LocalDataUtils.secondsNow()

                // The grouping only decides which user languages are touched; each matched
                // language walks the whole input list.
                idioms.groupBy {
                    Language.getTargetByNetCode(it.targetLanguage)?.code
                }.forEach { (userMemLang, _) ->
                    user.languages.find { it.targetLanguage == userMemLang }?.let { dbLang ->

                        val newIdioms = mutableListOf<IdiomForReview>()

                        // Codes are converted before the lookup because review records are keyed
                        // by local codes.
                        idioms.forEach {
                            it.targetLanguage =
                                Language.getTargetByNetCode(it.targetLanguage)?.code

                            if (IntIdiom.getReviewIdiom(
                                    it.idiomId,
                                    realm,
                                    it.targetLanguage
                                ) == null
                            ) {
                                it.baseLanguage =
                                    Language.getBaseByNetCode(it.baseLanguage)?.code
                                realm.copyToRealm(it)
                                newIdioms.add(it)
                            }
                        }

                        // updatedAt is in seconds; zero values are dropped and duplicates are
                        // removed before each is reduced to the start of its day.
                        newIdioms.mapNotNull { it.updatedAt }.distinct()
                            .filter { it != 0 }
                            .map {
                                DateTime(it * 1000L)
                                    .withTimeAtStartOfDay().millis
                            }.run {
                                statisticsManager.checkStatsForDailyChallenges(
                                    this,
                                    realm,
                                    dbLang.statistics,
                                    dbLang.targetLanguage
                                )
                            }
                    }
                }
            }
        }

        realm.close()
    }
}
