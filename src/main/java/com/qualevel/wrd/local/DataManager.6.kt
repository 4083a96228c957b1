package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntMemorizingIdiom
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntMistakeIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.LearnedRefreshMem
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.ProgressUserIdiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMistakeIdiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.LocalDataUtils
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import kotlinx.coroutines.flow.Flow

class DataManager {

    private lateinit var user: IntUser
    val learnedCountSubject: BehaviorSubject<LearningLanguage> = BehaviorSubject.create()

    /**
     * Bookmarks without an idiomId are dropped. The Realm instance is closed before the flow is
     * built, so only the plain id array is passed on.
     */
    fun getBookmarksFlow(sortOrder: SortOrder, langCode: String): Flow<Idiom> {
        val ids = Realm.getDefaultInstance().use {
            it.where(BookmarkIdiom::class.java).equalTo("targetLanguage", langCode)
                .findAll().mapNotNull { it.idiomId }.toTypedArray()
        }
        return getUserIdiomsFlow(ids, sortOrder, langCode)
    }


    fun saveFinishedCorrectMem(
        idiomId: Int,
        memId: Int,
        langCode: String,
        sourceId: SourceId,
        packId: String,
        type: MemorizingIdiomType
    ): Int? {
        // This stays null when there is no user, the idiom is not found, or the type is MISTAKE or
        // REFRESH.
        var shouldLevelUp: Int? = null
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val intUser = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            when (type) {
                MemorizingIdiomType.CURRENT, MemorizingIdiomType.CURRENT_ERROR -> IntIdiom.getMemIdiom(
                    idiomId,
                    realm,
                    langCode
                )
                    ?.oneMoreFinishedMem(type, memId)?.updateProgress(realm)?.let {
                        shouldLevelUp = it
                    }
                MemorizingIdiomType.REVIEW, MemorizingIdiomType.REVIEW_ERROR ->
                    IntIdiom.getReviewIdiom(idiomId, realm, langCode)?.oneMoreFinishedMem(type, memId)
                        ?.saveFinishedCorrectMem()?.let {
                            shouldLevelUp = it
                        }
                MemorizingIdiomType.MISTAKE, MemorizingIdiomType.MISTAKE_ERROR ->
                    IntIdiom.getMistakeUserIdiom(idiomId, realm, langCode)?.oneMoreFinishedMem(type, memId)
                        ?.saveFinishedCorrectMem(realm)
                // Refresh answers change no idiom progress, but the session queue below still
                // advances.
                MemorizingIdiomType.REFRESH, MemorizingIdiomType.REFRESH_ERROR -> {}
            }
            val memQueue = when (sourceId) {
                SourceId.DAILY -> intUser.currentMemSession
                SourceId.MISTAKES -> intUser.mistakesMemSession
                SourceId.WORDPACK, SourceId.CUSTOM_PACK, SourceId.TAG -> IntWordGroup.getMemSession(
                    realm,
                    packId,
                    langCode
                )
                SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK, SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(
                    realm,
                    langCode,
                    packId
                )?.session
                SourceId.REFRESH_LEARNED -> LearnedRefreshMem.findRefresh(realm, langCode)?.session
            }
            // The session counts one more finished mechanic and drops its lowest-index item, which
            // is taken to be the one just answered.
            memQueue?.let {
                it.finishedMechanics += 1
                removeFirstFromMemQueue(it)
            }
        }
        realm.close()
        return shouldLevelUp

    }

    /**
     * A correct answer on an error-type mechanic pays back one error by decrementing errorsCount;
     * only a regular mechanic records memId in finishedMechanics.
     */
    private fun <T : ProgressUserIdiom> T.oneMoreFinishedMem(type: MemorizingIdiomType, memId: Int): T {
        if (type.isErrorType())
            errorsCount--
        else finishedMechanics.add(memId)
        return this
    }

    // 1 once both mechanics of the review idiom are finished
    private fun IdiomForReview.saveFinishedCorrectMem(): Int {
        return if (finishedMechanics.size == 2) 1 else 0
    }

    private fun UserMistakeIdiom.saveFinishedCorrectMem(it: Realm): UserMistakeIdiom {
        updateProgress(it)

        return this
    }

    // Removes the queued item with the lowest index
    private fun removeFirstFromMemQueue(session: IntMemorizingSession?) {
        session?.memorizingQueue?.minByOrNull { it.index }?.let {
            session.memorizingQueue.remove(it)
            // The item is also deleted from Realm, not just unlinked from the queue. A null
            // session or empty queue does nothing.
            it.deleteFromRealm()
        }
    }

    fun saveWrongMem(
        memId: Int,
        idiomId: Int,
        difficulty: Int,
        sourceId: SourceId,
        packId: String,
        targetLangCode: String,
        memIdiomType: MemorizingIdiomType
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val intUser = it.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            val queue = when (sourceId) {
                SourceId.WORDPACK, SourceId.CUSTOM_PACK, SourceId.TAG -> IntWordGroup.getMemSession(
                    it,
                    packId,
                    targetLangCode
                )
                SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK, SourceId.REFRESH_TAG -> GroupRefreshMem.findRefresh(
                    it,
                    targetLangCode,
                    packId
                )?.also { groupRefreshMem ->
                    groupRefreshMem.mistakes?.add(idiomId)
                }?.session
                SourceId.REFRESH_LEARNED -> LearnedRefreshMem.findRefresh(it, targetLangCode)?.also { learnedRefreshMem ->
                    learnedRefreshMem.mistakes?.add(idiomId)
                }?.session
                SourceId.DAILY -> intUser.currentMemSession
                SourceId.MISTAKES -> it.where(IntUser::class.java).findFirst()?.mistakesMemSession
            }
            queue?.let { memSession ->
                if (!memIdiomType.isErrorType())
                    increaseErrorCount(it, idiomId, memId, targetLangCode, memIdiomType)
                it.setMistakeReviewCount(idiomId, targetLangCode)
                // The failed item leaves the memorizing queue before a replacement is queued in
                // errorsQueue, so the next item in line is not disturbed.
                removeFirstFromMemQueue(memSession)
                it.addErrorMem(memSession, idiomId, difficulty, memIdiomType.getErrorType(), targetLangCode)
            }
        }
        realm.close()
    }

    private fun Realm.setMistakeReviewCount(idiomId: Int, targetCode: String) {
        val idiom = IntIdiom.getReviewIdiom(idiomId, this, targetCode)
        if (idiom != null) {
            idiom.reviewCount = 0
            idiom.nextDate = LocalDataUtils.getNextReviewDate(-1)
        }
    }

    private fun increaseErrorCount(
        realm: Realm,
        id: Int,
        memId: Int,
        targetLangCode: String,
        type: MemorizingIdiomType
    ) {
        val idiom = when (type) {
            MemorizingIdiomType.MISTAKE -> IntIdiom.getMistakeUserIdiom(id, realm, targetLangCode)
            MemorizingIdiomType.REVIEW -> IntIdiom.getReviewIdiom(id, realm, targetLangCode)
            // Refresh answers never change an idiom's error count or finished mechanics.
            MemorizingIdiomType.REFRESH -> null
            else -> IntIdiom.getMemIdiom(id, realm, targetLangCode)
        }
        idiom?.apply {
            errorsCount++
            finishedMechanics.add(memId)
        }
    }

    private fun Realm.addErrorMem(
        session: IntMemorizingSession?,
        idiomId: Int,
        difficulty: Int,
        type: MemorizingIdiomType,
        targetLangCode: String
    ) {
        where(IntWord::class.java).equalTo("idiomId", idiomId)
            .equalTo("language", targetLangCode).findFirst()?.toIdiom()?.let { idiom ->
                val existingErrors =
                    session?.errorsQueue?.filterErrorIdioms(idiomId) ?: emptyList<Int>()
                // Mechanic ids of pending error items for this idiom, from both queues, are handed
                // to getRandId. If it returns null, no error item is queued.
                val alreadyInMemQueue =
                    session?.memorizingQueue?.filterErrorIdioms(idiomId) ?: emptyList()
                MemorizingMechanic.getRandId(
                    idiom,
                    difficulty,
                    existingErrors + alreadyInMemQueue
                )
                    ?.let { mechanicId ->
                        session?.errorsQueue?.add(IntMemorizingIdiom().apply {
                            this.idiomId = idiomId
                            this.mechanicId = mechanicId
                            this.typeId = type.id
                        })
                    }
            }
    }

    fun addMistake(idiomId: Int, now: Int) {
        val realm = Realm.getDefaultInstance()
        // Nothing is written when there is no user or no mistakes list. An idiom already in the
        // list is never added twice.
        realm.where(IntUser::class.java).findFirst()?.mistakes?.any {
            it.idiomId == idiomId
        }?.let { alreadyAdded ->
            if (alreadyAdded) {
                realm.close()
                return
            } else realm.executeTransaction {
                it.where(IntUser::class.java).findFirst()?.mistakes?.add(IntMistakeIdiom().apply {
                    this.idiomId = idiomId
                    // now is in seconds and is stored as milliseconds. The Long multiply avoids
                    // Int overflow, since 3_000_000 s becomes 3_000_000_000 ms, above
                    // Int.MAX_VALUE of 2_147_483_647.
                    this.updatedAt = now * 1000L
                })
            }
        }
        realm.close()
    }

    /**
     * Only REVIEW_ERROR and CURRENT_ERROR items count here. A null list yields an empty list.
     */
    private fun List<IntMemorizingIdiom>?.filterErrorIdioms(idiomId: Int) =
        (this?.filter {
            it.idiomId == idiomId && (it.typeId == MemorizingIdiomType.REVIEW_ERROR.id || it.typeId == MemorizingIdiomType.CURRENT_ERROR.id)
        })?.map { it.mechanicId } ?: emptyList()


     /**
      * This returns pack id to price for word packs the idiom belongs to that are now fully
      * learned and not yet purchased. It is empty when there is no user or the idiom is missing.
      */
     fun onIdiomLearned(idiomId: Int, dateLearned: Int, langCode: String): Map<String, Int?> {
         val packPriceMap = mutableMapOf<String, Int?>()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val intUser = realm.where(IntUser::class.java).findFirst() ?: return@executeTransaction
            IntIdiom.getMemIdiom(idiomId, realm, langCode)?.dateLearned = dateLearned
            val idiom = realm.where(IntIdiom::class.java).equalTo("id", idiomId).findFirst()
            if (idiom != null) {
                IntWordGroup.addLearnedIdiom(realm, idiom, langCode)
                idiom.wordPacks.forEach { packId ->
                    val pack = realm.where(IntWordGroup::class.java).equalTo("id", packId)
                        .equalTo("type", WordGroupType.WORDPACK.code).findFirst() ?: return@forEach
                    // A pack with no learned record counts as 0 learned.
                    val learnedCount = pack.getLearned(realm, langCode)?.learnedCount ?: 0
                    // Fully learned packs that are not purchased yet are reported with their price
                    if (pack.purchase == null && learnedCount >= pack.idiomsIds.size) {
                        packPriceMap[pack.id] = pack.price
                    }
                }
            }
            intUser.getLearningLanguage()?.toLearningLanguage(realm)?.apply {
                // This is emitted from inside the transaction, before it commits, so subscribers
                // run while the write is still open.
                learnedCountSubject.onNext(this)
            }
        }
        realm.close()
         return packPriceMap
    }
}
