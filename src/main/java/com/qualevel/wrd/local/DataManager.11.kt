package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingIdiom
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.model.MemorizingSession
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import kotlin.math.min

/**
 * Helpers that build or restore memorizing sessions from Realm data; every method works inside the
 * caller's Realm instance.
 */
object DataManager {
    private fun checkGroupMemSession(groupId: String, realm: Realm, firstCall: Boolean,
                                     langCode: String, paidPremium: Boolean,
                                     premiumSource: SourceId): IntMemorizingSession? {
        // Reuses a stored session for this group and language; firstCall keeps resume analytics
        // from firing on repeated calls.
        var state: IntMemorizingSession? = IntWordGroup.getMemSession(realm, groupId, langCode)
        if (state != null) {
            if (firstCall) AnalyticsRepo.onMemorizingResume(premiumSource)
        } else {
            // The name is only for analytics; it is null when groupId is not a custom pack.
            val groupName = realm.where<IntCustomPack>()
                .equalTo("uuid", groupId).findFirst()?.name
            AnalyticsRepo.onMemorizingStart(premiumSource, paidPremium, groupName)
            state = GroupMemSession.createWithRealm(realm, groupId, langCode)
        }
        return state
    }

    /**
     * Returns null when no IntUser exists; otherwise builds a new mistakes session or restores the
     * stored one.
     */
    private fun checkMistakesMemSession(realm: Realm, firstCall: Boolean, targetLangCode: String): MemorizingSession? {
        var state: MemorizingSession? = null
        val user = realm.where<IntUser>().findFirst()
        if (user != null) {
            if (user.mistakesMemSession == null) {
                AnalyticsRepo.onMemorizingStart(SourceId.MISTAKES, false)
                val memSession = IntMemorizingSession.createWithRealm(realm, targetLangCode)
                // Stores every mistake id, even ids with no word in targetLangCode, while the
                // queue below holds only the mapped words.
                memSession.learningIdioms.addAll(user.mistakes.map { it.idiomId })
                val learningIdioms = mapMistakeIdioms(user, realm, targetLangCode)
                val queue = learningIdioms.map {
                    MemorizingMechanic.getForMistakes(it)
                }.flatten().shuffled()

                // Each entry keeps its position in the shuffled queue, and mapMemorizingQueue
                // sorts on it to restore this order.
                addMemsToQueue(memSession, queue)
                memSession.totalMechanicsCount = queue.size
                user.mistakesMemSession = memSession
                // A new session starts with no errors and zero finished mechanics.
                state = MemorizingSession(
                    learningIdioms,
                    queue,
                    emptyList(),
                    emptyList(),
                    memSession.totalMechanicsCount,
                    0
                )
            } else {
                if (firstCall) AnalyticsRepo.onMemorizingResume(SourceId.MISTAKES)
                val memSession = user.mistakesMemSession
                if (memSession != null) {
                    // Stored entries with no word in targetLangCode are dropped, so the restored
                    // lists can be shorter than the stored ones.
                    val learningIdioms = mapIdsToIdioms(realm, memSession.learningIdioms, targetLangCode)
                    val queue = mapMemorizingQueue(realm, memSession.memorizingQueue, targetLangCode)
                    val errors = mapMemorizingQueue(realm, memSession.errorsQueue, targetLangCode)
                    state = MemorizingSession(
                        learningIdioms,
                        queue,
                        emptyList(),
                        errors,
                        memSession.totalMechanicsCount,
                        memSession.finishedMechanics
                    )
                }
            }
        }
        return state
    }

    /**
     * Removes entries whose idiom type is not WORD from both the learning lists and the review
     * lists.
     */
    private fun removeHiddenIdiomsFromMemSession(realm: Realm, memSession: IntMemorizingSession) {
        realm.where<IntIdiom>().`in`("id", memSession.learningIdioms.toTypedArray())
            .notEqualTo("typeCode", IdiomType.WORD.code).findAll()
            .onEach { idiom ->
                memSession.learningIdioms.remove(idiom.id)
                memSession.memorizingQueue.removeAll { it.idiomId == idiom.id }
            }
        realm.where<IntIdiom>().`in`("id", memSession.reviewIdiomsIds.toTypedArray())
            .notEqualTo("typeCode", IdiomType.WORD.code).findAll()
            .onEach { idiom ->
                memSession.reviewIdiomsIds.remove(idiom.id)
                memSession.memsForReview.removeAll { it.idiomId == idiom.id }
            }
    }

    /**
     * Counts up to 5 unmemorized words at the learning level, then adds the current session's
     * learning idioms. Example: 3 found plus 4 in session gives 7. The level is 1 when no learning
     * language matches.
     */
    private fun getMaxIdiomsForDailyMem(realm: Realm, targetLang: String): Int {
        val learningLang = realm.where<IntLearningLanguage>().equalTo("targetLanguage", targetLang).findFirst()
        val idioms = realm.where<IntIdiom>().equalTo("difficulty", learningLang?.languageLevel ?: 1)
            .equalTo("typeCode", IdiomType.WORD.code).findAll()
        var notMemorizedIdiomsCount = 0
        var testedIdioms = 0
        // Stops as soon as 5 are found, so large result sets are not fully scanned.
        while (notMemorizedIdiomsCount < 5 && testedIdioms < idioms.size) {
            val idiom = idioms.getOrNull(testedIdioms)
            if (idiom?.getMemIdiom(realm, learningLang?.targetLanguage) == null) {
                notMemorizedIdiomsCount++
            }
            testedIdioms++
        }
        return notMemorizedIdiomsCount + (learningLang?.currentMemSession?.learningIdioms?.size ?: 0)
    }

    private fun getTotalMemCount(realm: Realm, sourceId: SourceId,
                                 reviewIds: List<Int>,
                                 maxIdiomsInSession: Int, targetLang: String): Int {
        try {
            val mechanicCount = MemorizingMechanic.values().size
            // Only positive ids count, so the -1 padding entries are skipped. Example: [3, -1, 7]
            // gives 2 * 2 = 4, capped at maxIdiomsInSession * 5.
            val reviewQueueSize = reviewIds.count { it > 0 } * 2
            val totalReviewCount = min(reviewQueueSize, maxIdiomsInSession * 5)
            // Sources other than the ones listed, and any exception, give 0.
            when (sourceId) {
                SourceId.DAILY -> {
                    return totalReviewCount + min(5, getMaxIdiomsForDailyMem(realm, targetLang)) * mechanicCount
                }
                SourceId.CUSTOM_PACK, SourceId.TAG, SourceId.WORDPACK -> {
                    return totalReviewCount + maxIdiomsInSession * mechanicCount
                }
                else -> {}
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return 0
    }

    private fun mapMemorizingQueue(realm: Realm, queue: List<IntMemorizingIdiom>, targetLang: String): List<MemorizingIdiom> {
        return queue.mapNotNull { memIdiom ->
            MemorizingIdiomType.getById(memIdiom.typeId)?.let {
                // Entries with an unknown type are dropped before sorting on the stored index, and
                // unresolvable idioms are dropped after it.
                memIdiom.index to convertIntMemIdiom(realm, memIdiom.idiomId, it, memIdiom.mechanicId, targetLang)
            }
        }.sortedBy { it.first }.mapNotNull { it.second }
    }

    private fun mapReviewIdioms(realm: Realm, queue: List<IntMemorizingIdiom>, targetLang: String): List<MemorizingIdiom> {
        return queue.mapNotNull {
            // -1 marks a padding entry added by getMemsForReview.
            if (it.idiomId == -1) null
            else convertIntMemIdiom(realm, it.idiomId, MemorizingIdiomType.REVIEW, it.mechanicId, targetLang)
        }
    }

    private fun convertIntMemIdiom(realm: Realm, idiomId: Int,
                                   type: MemorizingIdiomType, mechanicId: Int,
                                   targetLang: String): MemorizingIdiom? {
        // Null when the mechanic id is unknown or the idiom has no WORD entry in targetLang.
        return MemorizingMechanic.getById(mechanicId)?.let { mechanic ->
            realm.where<IntWord>().equalTo("idiomId", idiomId)
                .equalTo("language", targetLang)
                .equalTo("typeCode", IdiomType.WORD.code)
                .findFirst()?.toIdiom()?.let {
                    // The id stays empty here; addMemsToQueue assigns ids only to queue items.
                    MemorizingIdiom(id = "",
                        idiom = it, mechanic = mechanic, type = type)
                }
        }
    }

    private fun getMemsForReview(realm: Realm, packIdioms: List<IntIdiom>,
                                 reviewQueue: List<IntMemorizingIdiom>,
                                 learningIds: List<Int>,
                                 maxIdiomsInSession: Int,
                                 memSession: IntMemorizingSession,
                                 targetLang: String): List<MemorizingIdiom> {
        // Review entries for idioms learned in this session are excluded. A new review queue is
        // built only when none remain.
        val filteredQueue = reviewQueue.filter { !learningIds.contains(it.idiomId) }
        return if (filteredQueue.isEmpty()) {

            val mems = mutableListOf<MemorizingIdiom>()
            val idiomIds = mutableListOf<IntMemorizingIdiom>()
            val wordType = IdiomType.WORD.code

            //размер очереди для повторов: по 5 записей на каждую идиому сессии
            val reviewQueueLimit = maxIdiomsInSession * 5

            // The earliest nextDate comes first. An empty packIdioms list means the query has no
            // pack filter.
            val reviewQuery = realm.where<IdiomForReview>()
                .equalTo("targetLanguage", targetLang)
                .apply {
                    if (packIdioms.isNotEmpty()) {
                        `in`("idiomId", packIdioms.map { it.id }.toTypedArray())
                    }
                }
                .sort("nextDate", Sort.ASCENDING).findAll()
            for (idiomForReview in reviewQuery) {
                val idiom = realm.where<IntIdiom>()
                    .equalTo("id", idiomForReview.idiomId)
                    .equalTo("typeCode", wordType).findFirst()
                if (idiom != null) {
                    idiom.toIdiom()?.let { idiom ->
                        MemorizingMechanic.getForReview(idiom, idiomForReview.reviewCount
                            ?: 0).let { m ->
                            mems.addAll(m.map { MemorizingIdiom(id = "", idiom = idiom, mechanic = it, type = MemorizingIdiomType.REVIEW) })
                            m.forEach {
                                idiomIds.add(IntMemorizingIdiom().apply {
                                    idiomId = idiom.id
                                    mechanicId = it.id
                                    typeId = MemorizingIdiomType.REVIEW.id
                                })
                            }
                        }
                    }
                }
            }

            //дополняем очередь повторов пустыми записями (idiomId = -1) до лимита
            idiomIds.also {
                // repeat does nothing for a negative count, so an overfull list is not padded.
                repeat(reviewQueueLimit - it.size) {
                    idiomIds.add(IntMemorizingIdiom().apply {
                        idiomId = -1
                    })
                }
            }

            // Padding plus take keeps the stored queue at exactly reviewQueueLimit. Example: limit
            // 10 with 3 real entries gives 7 entries of -1.
            memSession.memsForReview.addAll(idiomIds.take(reviewQueueLimit))
            // When padding was added, this list also contains -1.
            memSession.reviewIdiomsIds.addAll(idiomIds.map { it.idiomId }.distinct())
            mems
        } else {
            mapReviewIdioms(realm, filteredQueue, targetLang)
        }
    }

    private fun addMemsToQueue(memSession: IntMemorizingSession, queue: List<MemorizingIdiom>) {
        memSession.memorizingQueue.addAll(queue.mapIndexed { index, memIdiom ->
            IntMemorizingIdiom().apply {
                this.index = index
                this.idiomId = memIdiom.idiom.id
                this.mechanicId = memIdiom.mechanic.id
                this.typeId = memIdiom.type.id
            }.also {
                // Copies the stored entry's id onto the in-memory item so the two refer to the
                // same record.
                memIdiom.id = it.id
            }
        })
    }

    private fun mapMistakeIdioms(user: IntUser, realm: Realm, targetLang: String): List<Idiom> {
        LocalDataUtils.secondsNow()
        // Words missing in targetLang are skipped, and each word that is found also gets a
        // UserMistakeIdiom stamped with the current seconds.
        return user.mistakes.mapNotNull {
            realm.where<IntWord>()
                .equalTo("idiomId", it.idiomId)
                .equalTo("typeCode", IdiomType.WORD.code)
                .equalTo("language", targetLang)
                .findFirst()?.toIdiom()?.also { _ ->
                    UserMistakeIdiom.createWithRealm(realm, it.idiomId, LocalDataUtils.secondsNow(), targetLang)
                }
        }
    }
}
