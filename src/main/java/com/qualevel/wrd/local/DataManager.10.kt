package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearnedRefreshMem
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.model.MemorizingSession
import com.qualevel.wrd.model.RefreshMem
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.MemorizingProgress
import com.qualevel.wrd.net.responses.ProgressUserIdiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import io.realm.kotlin.where
import org.joda.time.DateTime

class DataManager {
    private var user: IntUser? = null

    fun getMemorizingSession(
        sourceId: SourceId,
        packId: String,
        maxIdioms: Int,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean
    ): MemorizingSession? {
        val realm = Realm.getDefaultInstance()
        var memSession: MemorizingSession? = null
        // All lookups and writes share one write transaction, which creates missing refresh
        // records and deletes stale sessions. The result is carried out through memSession.
        realm.executeTransaction { realm ->
            memSession = when (sourceId) {
                SourceId.DAILY,
                SourceId.CUSTOM_PACK,
                SourceId.TAG,
                SourceId.WORDPACK -> {
                    getNormalMemSession(
                        realm,
                        sourceId,
                        packId,
                        firstCall,
                        targetLangCode,
                        paidMem,
                        maxIdioms
                    )
                }
                SourceId.MISTAKES -> checkMistakesMemSession(realm, firstCall, targetLangCode)
                SourceId.REFRESH_LEARNED,
                SourceId.REFRESH_CUSTOM_PACK,
                SourceId.REFRESH_TAG,
                SourceId.REFRESH_PACK -> getRefreshMem(
                    realm,
                    targetLangCode,
                    firstCall,
                    sourceId,
                    packId
                )
            }
        }
        realm.close()
        return memSession
    }

    private fun getRefreshMem(
        realm: Realm,
        targetCode: String,
        firstCall: Boolean,
        sourceId: SourceId,
        groupId: String
    ): MemorizingSession? {
        // One refresh record per target language for learned words, or per language and group
        // otherwise. It is created on first use.
        val refreshMem =
            if (sourceId == SourceId.REFRESH_LEARNED) LearnedRefreshMem.findRefresh(realm,
                targetCode) ?: LearnedRefreshMem.createRefresh(realm, targetCode)
            else GroupRefreshMem.findRefresh(realm, targetCode, groupId)
                ?: GroupRefreshMem.createRefresh(realm, targetCode, groupId)

        // Resume the existing refresh session once it has idioms and some progress
        if (
            refreshMem.session != null &&
            refreshMem.session?.learningIdioms?.isEmpty() != true &&
            refreshMem.session?.finishedMechanics != 0
        ) {
            // Resume is reported to analytics only on the first call.
            if (firstCall) AnalyticsRepo.onMemorizingResume(sourceId)
            return refreshMem.session?.let {
                // This return exits getRefreshMem directly with the stored session's queues.
                // Review queue is empty and progress comes from the stored counters.
                return MemorizingSession(
                    learningIdioms = mapIdsToIdioms(realm, it.learningIdioms, targetCode),
                    originalMemorizingQueue = mapMemorizingQueue(realm, it.memorizingQueue, targetCode),
                    reviewQueue = emptyList(),
                    errorsQueue = mapMemorizingQueue(realm, it.errorsQueue, targetCode),
                    totalIdiomsProgress = it.totalMechanicsCount,
                    doneIdiomsProgress = it.finishedMechanics
                )
            }
        }

        // The name is only for analytics and may be null when nothing matches.
        val refreshName =
            if (sourceId == SourceId.REFRESH_CUSTOM_PACK) realm.where<IntCustomPack>()
                .equalTo(IntCustomPack::uuid.name, groupId).findFirst()?.name
            else realm.where<IntWord>()
                .equalTo(IntWord::idiomId.name, groupId)
                .equalTo(IntWord::language.name, targetCode)
                .findFirst()?.spelling


        AnalyticsRepo.onRefreshStart(refreshName, sourceId)


        // A session with no finished mechanics is not resumed, so it reaches this point. It is
        // deleted and rebuilt with a fresh pick of idioms rather than left orphaned.
        refreshMem.session?.delete()
        val refreshSession = IntMemorizingSession.createWithRealm(realm, targetCode)
        refreshMem.session = refreshSession

        // Reviews already in usedIds are excluded. Group sources are further limited to the
        // group's idiom ids.
        val reviews = realm.where<IdiomForReview>()
            .equalTo(IdiomForReview::targetLanguage.name, targetCode)
            .sort(IdiomForReview::nextDate.name, Sort.ASCENDING)
            .let {
                if (listOf(
                        SourceId.REFRESH_PACK,
                        SourceId.REFRESH_TAG,
                        SourceId.REFRESH_CUSTOM_PACK
                    ).contains(sourceId)
                ) {
                    val group = realm.where<IntWordGroup>()
                        .equalTo(IntWordGroup::id.name, groupId).findFirst()
                    val idiomIds = (group?.idiomsIds ?: emptyList<Int>())
                    it.`in`(IdiomForReview::idiomId.name, idiomIds.toTypedArray<Int>())
                } else it
            }
            .not()
            .`in`(IdiomForReview::idiomId.name, refreshMem.usedIds.toTypedArray())
            .findAll()

        val refreshIdioms = mutableListOf<Idiom>()
        val refreshMechanics = mutableListOf<MemorizingIdiom>()
        // At most 20 idioms are taken, earliest nextDate first. Reviews without a matching
        // WORD-type IntWord are skipped and don't count toward the 20.
        reviews.forEach { review ->
            if (refreshIdioms.size < 20) {
                val idiom = realm.where<IntWord>()
                    .equalTo(IntWord::language.name, targetCode)
                    .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
                    .equalTo(IntWord::idiomId.name, review.idiomId).findFirst()?.let { idiom ->
                        idiom.toIdiom()
                    }
                idiom?.let {
                    refreshIdioms.add(it)
                    refreshSession.learningIdioms.add(review.idiomId)

                    refreshMechanics.addAll(
                        MemorizingMechanic.getForRefresh(
                            idiom,
                            review.reviewCount ?: 0
                        )
                    )
                }
            }
        }

        // The same shuffled order is both stored and returned, so a resumed session continues in
        // that order.
        val memorizingQueue = refreshMechanics.shuffled()

        addMemsToQueue(refreshSession, memorizingQueue)

        // Progress starts at 0 out of the number of mechanics queued.
        refreshSession.totalMechanicsCount = refreshMechanics.size

        return MemorizingSession(
            refreshIdioms, memorizingQueue, emptyList(), emptyList(),
            refreshSession.totalMechanicsCount, 0
        )
    }

    private fun getNormalMemSession(
        realm: Realm,
        sourceId: SourceId,
        packId: String,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean,
        maxIdioms: Int,
    ): MemorizingSession? {
        var memSession: MemorizingSession? = null
        // Null when no group has packId, as for DAILY.
        val packIdiomIds = realm.where<IntWordGroup>()
            .equalTo(IntWordGroup::id.name, packId)
            .findFirst()?.idiomsIds
        val intMemSession =
            findMemSession(realm, sourceId, packId, firstCall, targetLangCode, paidMem)
        if (intMemSession != null) {
            // Paid sessions record today as a start date on every call.
            if (paidMem) intMemSession.addStartDate(LocalDataUtils.today.millis)
            removeHiddenIdiomsFromMemSession(realm, intMemSession)
            // The total is recomputed on each call from the current review ids.
            intMemSession.totalMechanicsCount = getTotalMemCount(
                realm, sourceId, intMemSession.reviewIdiomsIds,
                maxIdioms, targetLangCode
            )
            memSession = intMemSessionToMemSession(
                realm, intMemSession, targetLangCode, packId,
                packIdiomIds, maxIdioms
            )
        }
        return memSession
    }

    private fun findMemSession(
        realm: Realm,
        sourceId: SourceId,
        packId: String,
        firstCall: Boolean,
        targetLangCode: String,
        paidMem: Boolean
    ): IntMemorizingSession? {
        return when (sourceId) {
            SourceId.DAILY -> {
                realm.where<IntUser>().findFirst()?.currentMemSession
            }
            else -> checkGroupMemSession(
                packId, realm, firstCall, targetLangCode,
                paidMem, sourceId
            )
        }
    }

    private fun intMemSessionToMemSession(
        realm: Realm,
        intSession: IntMemorizingSession,
        targetLangCode: String,
        packId: String,
        packIdiomIds: List<Int>?,
        maxIdioms: Int
    ): MemorizingSession {
        // A blank packId gives no pack idioms.
        val allPackIdioms = if (packId.isNotBlank())
            mapIdsToIdioms(realm, packIdiomIds) else emptyList()
        val learning = mapMemorizingIdiomsToIdioms(
            realm, intSession.learningIdioms,
            targetLangCode
        )

        val review = mapMemorizingQueue(realm, intSession.memorizingQueue, targetLangCode)

        val notReviews = getMemsForReview(
            realm, allPackIdioms, intSession.memsForReview,
            intSession.memsNotForReview, maxIdioms, intSession, targetLangCode
        )
        val errors = mapMemorizingQueue(realm, intSession.errorsQueue, targetLangCode)
        val totalIdiomsProgress = intSession.totalMechanicsCount
        val doneIdiomsProgress = intSession.finishedMechanics
        return MemorizingSession(
            learning,
            review,
            notReviews,
            errors,
            totalIdiomsProgress,
            doneIdiomsProgress,
        )
    }

    private fun mapIdsToIdioms(realm: Realm, ids: List<Int>?): List<IntIdiom> {
        // Ids without a WORD-type idiom are dropped. A null list gives an empty result.
        return ids?.mapNotNull { id ->
            realm.where<IntIdiom>()
                .equalTo("id", id)
                .equalTo("typeCode", IdiomType.WORD.code)
                .findFirst()
        } ?: emptyList()
    }

    fun saveMemorizingProgress(list: List<MemorizingProgress>) {
        val realm = Realm.getDefaultInstance()
        // Without a user nothing is saved, but the realm is still closed.
        realm.where<IntUser>().findFirst()?.let { user ->
            realm.executeTransaction { realm ->
                val resultByLang = list.groupBy { data ->
                    Language.getTargetByNetCode(data.targetLanguage)?.code
                }
                // The passed MemorizingProgress objects are changed in place: their net codes are
                // replaced by local language codes. Grouping above already used the net codes.
                resultByLang.forEach { (langCode, progressList) ->
                    progressList.forEach { data ->
                        data.baseLanguage =
                            Language.getBaseByNetCode(data.baseLanguage)?.code
                        data.targetLanguage = Language.getTargetByNetCode(data.targetLanguage)?.code
                    }
                    user.languages.find { lang -> lang.targetLanguage == langCode }?.let { learningLanguage ->
                        saveMemProgressToLang(realm, learningLanguage, progressList)
                    }
                }
            }
        }
        realm.close()
    }

    private fun saveMemProgressToLang(
        realm: Realm,
        learningLanguage: IntLearningLanguage,
        progressList: List<MemorizingProgress>
    ) {
        // A set, so each day's statistics are checked once however many progress items share that
        // day.
        val memDates = mutableSetOf<Int>()
        progressList.forEach { progress ->
            val session = when (SourceId.entries.find { it.id == progress.sourceId }) {
                SourceId.DAILY -> {
                    learningLanguage.currentMemSession
                }
                SourceId.MISTAKES -> {
                    learningLanguage.mistakesMemSession
                }
                SourceId.CUSTOM_PACK,
                SourceId.TAG,
                SourceId.WORDPACK -> {
                    // Takes the first group session for this language whose learningIdioms
                    // contains the idiom.
                    realm.where<GroupMemSession>()
                        .equalTo(
                            "${GroupMemSession::session.name}.${IntMemorizingSession::targetLanguageCode.name}",
                            learningLanguage.targetLanguage
                        )
                        .equalTo(
                            "${GroupMemSession::session.name}.${IntMemorizingSession::learningIdioms.name}",
                            progress.idiomId
                        )
                        .findFirst()?.session
                }
                SourceId.REFRESH_LEARNED,
                SourceId.REFRESH_CUSTOM_PACK,
                SourceId.REFRESH_TAG,
                SourceId.REFRESH_PACK,
                null -> null
                else -> TODO()
            }
            session?.let {
                val idiom = if (SourceId.entries.find { it.id == progress.sourceId } == SourceId.MISTAKES) {
                    IntIdiom.getMistakeUserIdiom(
                        progress.idiomId, realm, learningLanguage.targetLanguage)
                } else {
                    IntIdiom.getMemIdiom(
                        progress.idiomId,
                        realm,
                        learningLanguage.targetLanguage
                    )
                }
                idiom?.let {
                    addFinishedMemToIdiom(realm, idiom, progress.memorizingTypeId, session)
                    val idiomDate = idiom.dateAdded
                    // Mistakes progress never marks a statistics day.
                    if (SourceId.entries.find { it.id == progress.sourceId } != SourceId.MISTAKES
                        && idiomDate != null
                    ) {
                        memDates.add(idiomDate.toInt())
                    }
                }
            }
        }
        memDates.forEach { date ->
            saveMemorizingProgressToStats(
                realm,
                convertIdiomDateAdded(date),
                learningLanguage.statistics,
                learningLanguage.targetLanguage
            )
        }
    }

    private fun addFinishedMemToIdiom(
        realm: Realm,
        idiom: ProgressUserIdiom,
        memTypeId: Int?,
        memSession: IntMemorizingSession
    ) {
        // A mechanic already finished for this idiom is ignored, so finishedMechanics is bumped
        // only once per mechanic. A null memTypeId changes nothing.
        if (idiom.finishedMechanics.none { mechanicId -> mechanicId == memTypeId }) {
            memTypeId?.let {
                idiom.finishedMechanics.add(memTypeId)
                idiom.updateProgress(realm)
                memSession.finishedMechanics += 1
                // Every queued entry for this idiom and mechanic is dropped from both queues,
                // including duplicates.
                memSession.memorizingQueue
                    .removeAll { mechanic ->
                        mechanic.idiomId == idiom.idiomId &&
                                mechanic.mechanicId == memTypeId
                    }
                memSession.errorsQueue
                    .removeAll { mechanic ->
                        mechanic.idiomId == idiom.idiomId &&
                                mechanic.mechanicId == memTypeId
                    }
            }
        }
    }

    /**
     * dateAdded is taken as seconds since the epoch. Multiplying by 1000L keeps the math in Long:
     * 2_000_000_000 s × 1000 would overflow Int. The result is cut to the start of that day in the
     * default time zone. A null date falls back to today.
     */
    private fun convertIdiomDateAdded(dateAdded: Int?): Long {
        return if (dateAdded != null)
            DateTime(dateAdded * 1000L).withTimeAtStartOfDay().millis
        else LocalDataUtils.today.millis
    }

    private fun saveMemorizingProgressToStats(
        realm: Realm,
        day: Long,
        statistics: RealmList<IntStatistics>,
        targetLanguageCode: String?
    ) {
        if (targetLanguageCode != null) {
            val targetLanguage = Language.getTargetByCode(targetLanguageCode) ?: Language.ENGLISH
            // Only an existing stats entry for that exact day is checked; none is created. An
            // unknown language code falls back to ENGLISH.
            statistics.firstOrNull { stat -> stat.dayMills == day }?.let { dayStats ->
                dayStats.checkDailyChallenge(realm, statistics, targetLanguage, true)
            }
        }
    }

}
