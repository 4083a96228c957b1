package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.SessionCount
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import io.realm.RealmList
import org.joda.time.DateTime

class DataManager {

    private var user: IntUser? = null

    fun addMemorizingIdiomsToStats(
        realm: Realm,
        day: Long,
        statistics: RealmList<IntStatistics>,
        idioms: List<Int>, targetLangCode: String, fromBackendSync: Boolean
    ) {
        // Create the day's record first, so the lookup below always finds one.
        if (statistics.none { it.dayMills == day }) {
            statistics.add(realm.createObject(IntStatistics::class.java).apply { dayMills = day })
        }
        statistics.firstOrNull { it.dayMills == day }?.let { stat ->
            val newIds = idioms.toMutableList()
            // Drop ids already recorded for this day, so that a repeated sync does not count an
            // idiom twice. Duplicates within idioms itself are kept.
            newIds.removeAll { stat.idiomsFromMemorizing.contains(it) }

            stat.idiomsFromMemorizing.addAll(newIds)
            if (fromBackendSync) {
                // Session counts are rebuilt from the whole day's list, not only the new ids, and
                // only during a backend sync.
                updateSessionCount(realm, stat.idiomsFromMemorizing, stat, targetLangCode)
            }
            stat.checkDailyChallenge(
                realm,
                statistics,
                Language.getTargetByCode(targetLangCode) ?: Language.ENGLISH,
                fromBackendSync
            )
        }
    }

    private fun updateSessionCount(
        realm: Realm,
        idiomsFromMemorizing: List<Int>,
        stat: IntStatistics,
        targetLangCode: String
    ) {
        var dailyProgress100Count = 0
        var packProgress100Count = 0
        var tagProgress100Count = 0
        idiomsFromMemorizing.forEach { id ->
            IntIdiom.getMemIdiom(id, realm, targetLangCode)?.let {
                // Idioms marked as already learned never count toward sessions.
                if (it.isAlreadyLearned == 1) return@let
                val progress = it.progress ?: 0
                if (progress >= 100) {
                    when (it.sourceId) {
                        SourceId.DAILY.id -> {
                            dailyProgress100Count++
                        }
                        SourceId.WORDPACK.id -> {
                            packProgress100Count++
                        }
                        SourceId.TAG.id -> {
                            tagProgress100Count++
                        }
                    }
                }
            }
        }
        if (stat.sessionCount.none { it.langCode == targetLangCode }) {
            stat.sessionCount.add(SessionCount().apply { langCode = targetLangCode })
        }

        // Every 5 fully learned idioms count as one finished session
        val counter = stat.sessionCount.firstOrNull { it.langCode == targetLangCode }
        counter?.let{
            it.dailySessionCount = dailyProgress100Count / 5
            // Pack and tag are divided separately before summing, so 4 pack plus 4 tag idioms give
            // 0 sessions, not 1. For daily, 12 idioms give 2.
            it.packSessionCount = packProgress100Count / 5 + tagProgress100Count / 5
        }

    }

    fun saveLearningIdioms(idioms: List<UserMemIdiom>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // With no stored user, nothing is written and the transaction commits empty.
            val owner = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            idioms.groupBy { it.sourceId }.forEach {
                // Daily idioms go to each language's current session. Other known sources go to
                // word groups. Ids that SourceId.getById does not resolve are skipped.
                if (it.key == SourceId.DAILY.id)
                    saveCurrentLearningIdioms(it.value, owner.languages, realm)
                else
                    SourceId.getById(it.key)?.let { source -> saveGroupsLearningIdioms(realm, it.value, source) }
            }
        }
        realm.close()
    }

    private fun saveCurrentLearningIdioms(
        idioms: List<UserMemIdiom>,
        languages: List<IntLearningLanguage>,
        realm: Realm
    ) {
        val idiomsByTargetLang = idioms.groupBy { Language.getTargetByNetCode(it.targetLanguage)?.code }
        idiomsByTargetLang.forEach { (lang, idms) ->
            languages.firstOrNull { it.targetLanguage == lang }?.let { language ->
                val newIdioms = filterNewLearningIdioms(idms, language.currentMemSession)
                val ids = mapUserIdiomsToIntMemIdioms(newIdioms, realm)
                // Ensures currentMemSession exists before idioms are appended to it.
                checkLanguageMemSessionForExistence(language, realm)
                language.currentMemSession?.let { session ->
                    // Earliest added idiom, in milliseconds; 0 when unknown
                    val date = newIdioms.minByOrNull { it.dateAdded ?: 0 }
                        ?.dateAdded?.takeIf { it != 0 }?.let { it * 1000L } ?: 0L
                    if (session.startDate == 0L || (date != 0L && session.startDate < date)) {
                        session.startDate = date
                    }
                    session.learningIdioms.addAll(ids)
                }
                groupMemIdiomsByDate(realm, language.targetLanguage, ids)
                    .forEach {
                        addMemorizingIdiomsToStats(
                            realm,
                            it.first,
                            language.statistics,
                            it.second, language.targetLanguage, true
                        )
                    }
            }
        }
    }

    private fun saveGroupsLearningIdioms(realm: Realm, idioms: List<UserMemIdiom>, sourceId: SourceId) {
        val groups = if (sourceId == SourceId.WORDPACK) {
            val groupsById = realm.where(IntWordGroup::class.java)
                .equalTo("type", WordGroupType.WORDPACK.code)
                .findAll()
                .sortedBy { it.order }
            // Purchased packs come before the other word packs
            val purchasedGroups = realm.where(PackPurchase::class.java)
                .findAll()
                .mapNotNull { realm.where(IntWordGroup::class.java).equalTo("id", it.id).findFirst() }
                .sortedBy { it.order }
            // A purchased pack also appears again in groupsById; the first match is used.
            purchasedGroups + groupsById
        } else {
            val groupsById = realm.where(IntWordGroup::class.java)
                .equalTo("type", WordGroupType.TAG.code)
                .findAll()
                .sortedBy { it.order }
            groupsById
        }

        // This must run before grouping by targetLanguage, because it rewrites network codes to
        // local codes in place. The same objects are later stored by insertOrUpdate.
        replaceIdiomsLangCodes(idioms)
        val user = realm.where(IntUser::class.java).findFirst() ?: return
        // Idioms without a target language are grouped under an empty code.
        val idiomsByLangCode = idioms.groupBy { it.targetLanguage ?: "" }
        idiomsByLangCode.forEach {
            val mutableList = it.value.toMutableList()
            // First place whole batches of 5 (or all remaining idioms) into a single group
            groups.forEach { group ->
                if (mutableList.isNotEmpty()) {
                    val memIdioms = mutableList.filter { idiom -> group.idiomsIds.contains(idiom.idiomId) }
                    // Example: 7 idioms, where group A holds 5 of them, so those 5 form a batch.
                    // If the other 2 are both in group B, they match the whole remainder and are
                    // placed together.
                    if (memIdioms.size == 5 || memIdioms.size == mutableList.size) {
                        addLearningToGroupMem(realm, group.id, it.key, memIdioms, user)
                        mutableList.removeAll(memIdioms)
                    }
                }
            }

            // Then put each leftover idiom into the first group whose session still has room
            mutableList.forEach { newIdiom ->
                var appropriateGroup: IntWordGroup? = null
                for (group in groups) {
                    if (group.idiomsIds.contains(newIdiom.idiomId)) {
                        val memSession = group.getMemSession(it.key)
                        // No session yet counts as room. An idiom with no group that has room is
                        // not saved.
                        if (memSession == null || (memSession.learningIdioms.size < 5 && !memSession.learningIdioms.contains(
                                newIdiom.idiomId
                            ))
                        ) {
                            appropriateGroup = group
                            break
                        }
                    }
                }
                appropriateGroup?.let { g ->
                    addLearningToGroupMem(realm, g.id, it.key, listOf(newIdiom), user)
                }
            }
        }
    }

    private fun replaceIdiomsLangCodes(idioms: List<UserMemIdiom>) = idioms.forEach {
        it.baseLanguage = Language.getBaseByNetCode(it.baseLanguage)?.code
        it.targetLanguage = Language.getTargetByNetCode(it.targetLanguage)?.code
    }

    private fun addLearningToGroupMem(
        realm: Realm,
        groupId: String,
        targetCode: String,
        idioms: List<UserMemIdiom>,
        user: IntUser
    ) {
        // The idioms themselves are stored before their ids are linked to the session.
        realm.insertOrUpdate(idioms)
        val memSession = IntWordGroup.getMemSession(realm, groupId, targetCode)
                ?: GroupMemSession.createWithRealm(realm, groupId, targetCode)

        val date = idioms.minByOrNull { it.dateAdded ?: 0 }?.dateAdded?.takeIf { it != 0 }?.let { it * 1000L } ?: 0L
        if (memSession.startDate == 0L || (date != 0L && memSession.startDate < date)) {
            memSession.startDate = date
        }
        idioms.forEach { idiom ->
            if (!memSession.learningIdioms.contains(idiom.idiomId)) {
                memSession.learningIdioms.add(idiom.idiomId)
                // Stats are bucketed by the start of the day of dateAdded, in the default time
                // zone. With no date, today is used.
                val day = idiom.dateAdded?.let { DateTime(it * 1000L).withTimeAtStartOfDay().millis }
                        ?: LocalDataUtils.getToday().millis
                user.getLearningLanguage(idiom.targetLanguage)?.let { language ->
                    addMemorizingIdiomsToStats(
                        realm, day, language.statistics, listOf(idiom.idiomId
                            ?: 0), language.targetLanguage, true
                    )
                }
            }
        }

    }
}
