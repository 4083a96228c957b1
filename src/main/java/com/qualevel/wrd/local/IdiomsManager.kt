/*
 * Keeps the Realm records behind idiom learning up to date. It finishes memorizing, review,
 * mistake and refresh sessions, manages bookmarks, counts idioms per category and draws random or
 * listed idioms. Most public methods open the default Realm instance, do their writes inside
 * executeTransaction, close the instance and return plain values or copyFromRealm copies. The
 * count methods share the helpers checkIdiomList, checkIdiomIdList, checkMistakesList and
 * isIdiomForRemove. These drop ids whose words no longer exist in the base or target language, and
 * the removed ids go back to the caller. In the refresh flow, checkRefreshMem resets the used ids
 * once every idiom has been used, onRefreshMemFinished adds to them, and the two progress methods
 * turn that count into a percentage.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.GroupRefreshMem
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntMistakeIdiom
import com.qualevel.wrd.model.IntStatistics
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.LearnedRefreshMem
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.model.PackPurchase
import com.qualevel.wrd.model.RefreshMem
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.execute

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields. Each method gets its own Realm instance and closes it itself, either directly
 * or through use. getRandomIdioms is the exception: it hands its instance to the execute
 * extension.
 */
class IdiomsManager {

    /**
     * For each id, looks up the IdiomForReview of langCode, raises its reviewCount by one (a null
     * count becomes 1) and reschedules nextDate from the new count. It then records the ids in
     * today's statistics. Returns a detached copy of the last idiom that matched, or null if none
     * did. For example, ids [3, 7] with counts 2 and null end at 3 and 1, and the copy of 7 is
     * returned.
     */
    fun saveReviewedIdioms(
        idiomIds: List<Int>,
        langCode: String
    ) : IdiomForReview? {
        // This is a var because the transaction lambda assigns it. Each match overwrites it, so
        // only the last one survives.
        var reviewIdiom: IdiomForReview? = null
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            idiomIds.forEach { id ->
                realm.where(IdiomForReview::class.java)
                    .equalTo(IdiomForReview::idiomId.name, id)
                    .equalTo(IdiomForReview::targetLanguage.name, langCode)
                    .findFirst()?.also { idiom ->
                        idiom.reviewCount?.also { count ->
                            idiom.reviewCount = count + 1
                        } ?: also { idiom.reviewCount = 1 }
                        // By this point the branch above has set reviewCount, so the fallback of 1
                        // only satisfies the nullable type.
                        idiom.nextDate = LocalDataUtils.getNextReviewDate(
                            idiom.reviewCount ?: 1
                        )
                        // The copy is detached, so it stays readable after realm.close() below. A
                        // managed object would not.
                        reviewIdiom = realm.copyFromRealm(idiom)
                    }
            }
            // Runs inside the same transaction, so the review counts and the statistics are
            // committed together. Nothing is recorded if there is no IntUser.
            realm.where(IntUser::class.java).findFirst()?.also { user ->
                updateReviewIdiomsStats(
                    realm = realm,
                    day = LocalDataUtils.getToday().millis,
                    statistics = user.statistics,
                    idiomIds = idiomIds
                )
            }
        }
        realm.close()
        return reviewIdiom
    }

    /**
     * Makes sure the statistics list holds an entry for the given day, then appends the ids not
     * yet listed in its idiomsReviewed. It creates objects, so it must run inside a write
     * transaction. Example: the entry holds [1, 2] and idiomIds is [2, 3], so only 3 is added.
     */
    private fun updateReviewIdiomsStats(
        realm: Realm,
        day: Long,
        statistics: RealmList<IntStatistics>,
        idiomIds: List<Int>
    ) {
        // Without this check, a second call on the same day would add a duplicate day entry, and
        // firstOrNull below would keep updating only the first one.
        if (!statistics.any { stat -> stat.dayMills == day }) {
            realm.createObject(IntStatistics::class.java).also { stats ->
                stats.dayMills = day
                statistics.add(stats)
            }
        }
        statistics.firstOrNull { stat -> stat.dayMills == day }
            .also {stats ->
            val list = stats?.idiomsReviewed ?: listOf()
            // Subtracting the set drops ids already recorded for the day, so an idiom reviewed
            // twice in one day is counted once.
            val difference = idiomIds.minus(list.toSet())
            stats?.idiomsReviewed?.addAll(difference)
        }
    }

    /**
     * Returns the ids of the user's mistakes session. For each of them it removes the first
     * matching entry from user.mistakes and deletes the mistake idiom record, then deletes the
     * session itself. Returns an empty list when there is no user or no session.
     */
    fun onMistakesMemSessionFinished(langCode: String) : List<Int> {
        val result: MutableList<Int> = mutableListOf()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(IntUser::class.java).findFirst()?.also { user ->

                val list = user.mistakesMemSession?.learningIdioms ?: listOf()
                // The ids are copied out before the loop below deletes the session that owns the
                // list.
                result.addAll(list)

                user.mistakesMemSession?.learningIdioms?.forEach { id ->
                    user.mistakes.find { id != null && it.idiomId == id }?.deleteFromRealm()
                    IntIdiom.getMistakeUserIdiom(id, realm, langCode)?.deleteFromRealm()
                }
                user.mistakesMemSession?.deleteFromRealm()
                // The reference is cleared after deleting, so the user no longer points at a
                // removed object.
                user.mistakesMemSession = null
            }
        }
        realm.close()
        return result
    }

    /**
     * Hands the user's current memorizing session to onMemSessionFinished inside one transaction.
     * Returns an empty list when there is no user or no session.
     */
    fun onDailyMemSessionFinished(langCode: String) : List<UserMemIdiom> {
        var idiomList: List<UserMemIdiom> = listOf()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(IntUser::class.java).findFirst()?.also { user ->
                user.currentMemSession?.also { session ->
                    idiomList = onMemSessionFinished(realm, session, langCode)
                }
            }
        }
        realm.close()
        return idiomList
    }

    /**
     * Finishes the group's memorizing session for langCode and returns the idioms newly moved to
     * review.
     */
    fun onGroupMemSessionFinished(tagId: String, langCode: String): List<UserMemIdiom> {
        var idiomList: List<UserMemIdiom> = listOf()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            IntWordGroup.getMemSession(realm, tagId, langCode)?.also { session ->
                idiomList = onMemSessionFinished(realm, session, langCode)
            }
            // deleteMemSession runs even when getMemSession found nothing.
            IntWordGroup.deleteMemSession(realm, tagId, langCode)
        }
        realm.close()
        return idiomList
    }

    /**
     * Picks the refresh record for the source and marks every idiom in its session as used. Review
     * idioms not listed in mistakes get reviewCount + 1 and a new nextDate; mistaken ones keep
     * their schedule. All found idioms are returned as detached copies, mistaken or not.
     */
    fun onRefreshMemFinished(sourceId: SourceId, targetLang: String, packId: String): List<IdiomForReview> {
        var idiomList = mutableListOf<IdiomForReview>()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Any other SourceId gives null, so nothing is written and an empty list is returned.
            val refreshMem = when (sourceId) {
                SourceId.REFRESH_LEARNED -> {
                    LearnedRefreshMem.findRefresh(realm = realm, targetCode = targetLang)
                }
                SourceId.REFRESH_TAG, SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK -> {
                    GroupRefreshMem.findRefresh(realm = realm, targetCode = targetLang, groupId = packId)
                }
                else -> null
            }
            refreshMem?.also { mem ->
                val all = mem.session?.learningIdioms.orEmpty()
                // usedIds keeps growing across sessions. checkRefreshMem compares its size with
                // the total and clears it once the total is reached.
                mem.usedIds.addAll(all)
                all.forEach { id ->
                    realm.where(IdiomForReview::class.java)
                        .equalTo("idiomId", id)
                        .equalTo("targetLanguage", targetLang)
                        .findFirst()?.also { idiom ->
                            if (!mem.mistakes.contains(id)) {
                                // A null count is treated as 0. A count of 2 becomes 3, and 3
                                // picks the next review date.
                                val count = (idiom.reviewCount ?: 0) + 1
                                idiom.reviewCount = count
                                idiom.nextDate = LocalDataUtils.getNextReviewDate(count)
                            }
                            idiomList.add(realm.copyFromRealm(idiom))
                        }
                }
                // Every id of the session counts as reviewed today, including mistaken ones.
                realm.where(IntUser::class.java).findFirst()?.also { user ->
                    val today = LocalDataUtils.getToday().millis
                    updateReviewIdiomsStats(
                        realm = realm,
                        day = today,
                        statistics = user.statistics,
                        idiomIds = all
                    )
                }
                // Mistakes are cleared once the session ends, so the next refresh session starts
                // with none marked.
                mem.mistakes.clear()
                mem.session?.delete()
            }
        }
        realm.close()
        return idiomList
    }

    /**
     * Works out the total number of idioms available for the refresh: review idioms of the
     * language, or the group's count via lookForIdiomCount. It compares that total with the number
     * of used ids; once used reaches the total, it clears usedIds and mistakes. Returns (limit
     * reached, total). Example: a total of 20 with 20 used resets both lists and returns (true,
     * 20).
     */
    fun checkRefreshMem(sourceId: SourceId, groupId: String, targetLang: String, baseLang: String): Pair<Boolean, Int> {
        val realm = Realm.getDefaultInstance()
        val allCount = when (sourceId) {
            SourceId.REFRESH_LEARNED -> {
                realm.where(IdiomForReview::class.java)
                    .equalTo(IdiomForReview::targetLanguage.name, targetLang)
                    .count().toInt()
            }
            SourceId.REFRESH_TAG, SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK -> {
                realm.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::id.name, groupId)
                    .findFirst()?.lookForIdiomCount(
                        realm, baseLang, targetLang
                    ) ?: 0
            }
            else -> 0
        }
        val refreshMem = when (sourceId) {
            SourceId.REFRESH_LEARNED -> LearnedRefreshMem.findRefresh(realm = realm, targetCode = targetLang)
            SourceId.REFRESH_TAG, SourceId.REFRESH_PACK, SourceId.REFRESH_CUSTOM_PACK -> {
                GroupRefreshMem.findRefresh(realm = realm, targetCode = targetLang, groupId = groupId)
            }
            else -> null
        }
        var wasReachedLimit = false
        // When there is no refresh record, -1 can never reach a total of zero or more, so the
        // limit is not reported. When a record exists and the total is 0, 0 >= 0 triggers a reset.
        val learnedToday = refreshMem?.usedIds?.size ?: -1
        if (learnedToday >= allCount) {
            // This branch only runs when refreshMem is non-null, so the transaction always has a
            // record to clear.
            realm.executeTransaction {
                refreshMem?.also { mem ->
                    mem.usedIds.clear()
                    mem.mistakes.clear()
                }
            }
            wasReachedLimit = true
        }
        realm.close()
        return Pair(wasReachedLimit, allCount)
    }

    /**
     * For each session id that has a memorizing record, converts the idiom to review through
     * toReviewIdiom and collects a copy, but only if no IdiomForReview exists yet for that
     * language. Idioms already under review are skipped. The session is deleted at the end. Must
     * be called inside the caller's transaction.
     */
    private fun onMemSessionFinished(realm: Realm, session: IntMemorizingSession, targetLangCode: String) : List<UserMemIdiom> {
        val idiomList = mutableListOf<UserMemIdiom>()
        session.learningIdioms.forEach { id ->
            IntIdiom.getMemIdiom(id, realm, targetLangCode)?.also { idiom ->
                val reviewIdiom = realm.where(IdiomForReview::class.java)
                    .equalTo(IdiomForReview::idiomId.name, idiom.idiomId)
                    .equalTo(IdiomForReview::targetLanguage.name, targetLangCode)
                    .findFirst()
                if (reviewIdiom == null) {
                    idiom.toReviewIdiom(realm)
                    idiomList.add(realm.copyFromRealm(idiom))
                }
            }
        }
        session.delete()
        return idiomList
    }

    /**
     * Draws up to count random WORD idioms of the given difficulty that have a word in langCode.
     * The list is handed to onResult through execute's first argument.
     */
    fun getRandomIdioms(
        count: Int,
        langCode: String,
        difficulty: Int,
        onResult: (poolList: List<Idiom>) -> Unit
    ) {
        val idiomList = mutableListOf<Idiom>()
        val realm = Realm.getDefaultInstance()
        // The query runs on it, the instance that execute hands to the block.
        realm.execute({ onResult.invoke(idiomList) }) {
            val trimList = it.where(IntIdiom::class.java)
                .beginGroup()
                .equalTo(IntIdiom::difficulty.name, difficulty)
                .equalTo(IntIdiom::typeCode.name, IdiomType.WORD.code)
                .endGroup()
                .findAll().toMutableList()
            // Draw random idioms without repetition until enough are collected or the pool runs out
            while (trimList.isNotEmpty()) {
                // The list is non-empty inside the loop, so randomOrNull always yields an element
                // here.
                trimList.randomOrNull()?.also { idiom ->
                    it.where(IntWord::class.java)
                        .equalTo(IntWord::idiomId.name, idiom.id)
                        .equalTo(IntWord::language.name, langCode)
                        .findFirst()?.toIdiom()?.also { word ->
                            idiomList.add(word)
                        }
                    // The draw is removed even when there is no word in langCode. This keeps the
                    // pool shrinking, stops repeats and guarantees the loop ends.
                    trimList.remove(idiom)
                }
                // The size check comes after the draw, so a count of 0 or less still allows one
                // idiom to be added.
                if (idiomList.size >= count) break
            }
        }
    }

    /**
     * Counts WORD idioms at the language's level that have no memorizing record for the target
     * yet, and adds the ids already in the current session. Level 1 is used when there is no
     * language record. Example: 40 unstarted idioms plus 5 in the session gives 45.
     */
    fun getMaxIdiomsForDailyMem(targetLang: String): Int {
        val realm = Realm.getDefaultInstance()
        val language = realm.where(IntLearningLanguage::class.java)
            .equalTo(IntLearningLanguage::targetLanguage.name, targetLang)
            .findFirst()
        val trimList = realm.where(IntIdiom::class.java)
            .beginGroup()
            .equalTo(IntIdiom::difficulty.name, language?.languageLevel ?: 1)
            .equalTo(IntIdiom::typeCode.name, IdiomType.WORD.code)
            .endGroup()
            .findAll()
            .filter { idiom ->
                idiom.getMemIdiom(realm, language?.targetLanguage) == null
            }
        // Idioms in the current session already have memorizing records, so the filter above
        // excludes them. They are added back here.
        val result = trimList.size + (language?.currentMemSession?.learningIdioms?.size ?: 0)
        realm.close()
        return result
    }

    /**
     * True when a bookmark exists for this idiom and language pair.
     */
    fun isInBookmarks(idiomId: Int, langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val result = realm.where(BookmarkIdiom::class.java)
            .equalTo(BookmarkIdiom::idiomId.name, idiomId)
            .equalTo(BookmarkIdiom::targetLanguage.name, langCode)
            .findFirst() != null
        realm.close()
        return result
    }

    fun addToBookmarks(idiomId: Int, dateAdded: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            BookmarkIdiom.createWithRealm(
                realm= realm,
                idiomId = idiomId,
                dateAdded = dateAdded,
                targetLanguage = langCode)
        }
        realm.close()
    }

    /**
     * Deletes the first bookmark matching the language and idiom. Does nothing if there is none.
     */
    fun removeFromBookmarksSync(idiomId: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(BookmarkIdiom::class.java)
                .equalTo(BookmarkIdiom::targetLanguage.name, langCode)
                .equalTo(BookmarkIdiom::idiomId.name, idiomId)
                .findFirst()?.also { bookmark ->
                    bookmark.deleteFromRealm()
                }
        }
        realm.close()
    }

    /**
     * Removes the idiom from every group's learned list for the target language, then deletes its
     * review record and its memorizing record. Returns the memorizing record's sourceId, or ""
     * when there is no record.
     */
    fun clearIdiomLearningData(idiomId: Int, targetLangCode: String): String {
        var eventSourceId = ""
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            realm.where(IntWordGroup::class.java)
                .findAll()
                .forEach { group ->
                    group.getLearned(realm, targetLangCode)?.also { learned ->
                        if (learned.learnedIdioms.remove(idiomId)) {
                            learned.learnedCount -= 1
                        }
                    }
                }

            IntIdiom.getReviewIdiom(
                idiomId = idiomId, realm = realm, targetLang = targetLangCode
            )?.deleteFromRealm()

            IntIdiom.getMemIdiom(
                idiomId = idiomId, realm = realm, targetLang = targetLangCode
            )?.also {
                // sourceId is read before deleteFromRealm, because the object cannot be read after
                // deletion.
                eventSourceId = it.sourceId.orEmpty()
            }?.deleteFromRealm()
        }
        realm.close()
        return eventSourceId
    }

    /**
     * Counts the base-language WORD entries whose idiom also has a word in targetLang. Example: 50
     * base WORD ids, of which 42 have target words, gives 42. The type of the target word is not
     * checked here.
     */
    fun getAllIdiomsCount(baseLang: String, targetLang: String): Int {
        val realm = Realm.getDefaultInstance()
        val baseIds = realm.where(IntWord::class.java)
            .equalTo(IntWord::language.name, baseLang)
            .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
            .findAll()
            .map { it.idiomId }

        val targetIds = realm.where(IntWord::class.java)
            .`in`(IntWord::idiomId.name, baseIds.toTypedArray())
            .equalTo(IntWord::language.name, targetLang)
            .count()
        realm.close()
        return targetIds.toInt()
    }

    /**
     * Returns the number of groups of the given type, together with the ids that
     * checkGroupsLearning pruned from their sessions for targetLang. use closes the instance even
     * if the transaction throws.
     */
    fun getGroupsCount(baseLang: String, targetLang: String, groupType: WordGroupType): Pair<Int, List<Int>> {
        var allCount = 0
        var removedTerms: List<Int> = emptyList()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {

                val groups = it.where(IntWordGroup::class.java)
                    .equalTo(IntWordGroup::type.name, groupType.code)
                    .findAll()
                allCount = groups.size
                removedTerms = checkGroupsLearning(it, groups, baseLang, targetLang)
            }
        }
        return allCount to removedTerms
    }

    /**
     * For each group, removes the unusable ids from its memorizing session for targetLang, and
     * deletes the session if that leaves it empty. The same id can appear several times in the
     * result when several groups held it.
     */
    private fun checkGroupsLearning(realm: Realm, groups: List<IntWordGroup>, baseLang: String, targetLang: String): List<Int> {
        val result: MutableList<Int> = mutableListOf()

        groups.forEach { group ->
            val memSession = group.getMemSession(targetLang)
            result += checkIdiomList(
                realm, memSession?.learningIdioms, baseLang, targetLang
            )
            // The == true comparison skips groups without a session. Only sessions that the
            // pruning emptied are deleted.
            if (memSession?.learningIdioms?.isEmpty() == true) {
                IntWordGroup.deleteMemSession(realm, group.id, targetLang)
            }
        }
        return result
    }

    /**
     * Counts memorizing records with progress of 100 or more. It then deletes the records of
     * idioms whose words no longer qualify and returns (count, [(id, sourceId)]).
     */
    fun getLearnedCount(baseLang: String, targetLang: String): Pair<Int, List<Pair<Int, String>>> {
        val realm = Realm.getDefaultInstance()
        val learnedIds = realm.where(UserMemIdiom::class.java)
            .equalTo(UserMemIdiom::targetLanguage.name, targetLang)
            .greaterThanOrEqualTo("progress", 100)
            .findAll()
            .map {
                it.idiomId
            }
            .filterNotNull()
        // The count is taken before pruning, so it still includes the records deleted below.
        val learnedCount = learnedIds.size
        var deletedIds: List<Pair<Int, String>> = listOf()
        // learnedIds is a plain list, not a RealmList, so checkIdiomIdList only reports ids here
        // and edits nothing.
        val removeList = checkIdiomIdList(realm, learnedIds, baseLang, targetLang)
        if (removeList.isNotEmpty()) {
            realm.executeTransaction {
                deletedIds = removeList
                    .mapNotNull { id ->
                        IntIdiom.getMemIdiom(id, realm, targetLang)?.let { idiom ->
                            val sourceId = idiom.sourceId.orEmpty()
                            idiom.deleteFromRealm()
                            id to sourceId
                        }
                    }
            }
        }
        realm.close()
        return learnedCount to deletedIds
    }

    /**
     * Prunes the user's learningIdioms and the learning language's idiomsToLearn, then deletes the
     * matching UserMemIdiom and LearningQueueIdiom records. It then totals the ids in the current
     * session, the ids in all group sessions for targetLang and the user-added queue entries.
     * Returns (total, removed learning ids).
     */
    fun getLearningCount(baseLang: String, targetLang: String): Pair<Int, List<Int>> {
        val realm = Realm.getDefaultInstance()
        var afterRemove = 0
        var learningRemovedList: List<Int> = listOf()
        realm.executeTransaction {
            val user = it.where(IntUser::class.java).findFirst()
            learningRemovedList = checkIdiomList(realm, user?.learningIdioms, baseLang, targetLang)
            // The ids removed from the queue are deleted below but are not part of the returned
            // list.
            val queue = checkIdiomList(realm, user?.getLearningLanguage()?.idiomsToLearn, baseLang, targetLang)
            learningRemovedList.forEach { id ->
                it.where(UserMemIdiom::class.java)
                    .equalTo(UserMemIdiom::idiomId.name, id)
                    .equalTo(UserMemIdiom::targetLanguage.name, targetLang)
                    .findFirst()
                    ?.also { idiom ->
                        idiom.deleteFromRealm() }
            }
            queue.forEach { id ->
                it.where(LearningQueueIdiom::class.java)
                    .equalTo(LearningQueueIdiom::idiomId.name, id)
                    .equalTo(LearningQueueIdiom::languageCode.name, targetLang)
                    .findFirst()
                    ?.also { queueIdiom ->
                        queueIdiom.deleteFromRealm() }
            }
            afterRemove = it.where(IntLearningLanguage::class.java)
                .equalTo(IntLearningLanguage::targetLanguage.name, targetLang)
                .findFirst()
                ?.currentMemSession?.learningIdioms?.size ?: 0
            // The dotted field path filters on the linked session's targetLanguageCode.
            afterRemove += it.where(GroupMemSession::class.java)
                .equalTo(
                    GroupMemSession::session.name + "." + IntMemorizingSession::targetLanguageCode.name,
                    targetLang
                )
                .findAll().sumOf { session -> session.session?.learningIdioms?.size ?: 0 }
            afterRemove += it.where(LearningQueueIdiom::class.java)
                .equalTo(LearningQueueIdiom::languageCode.name, targetLang)
                .equalTo(LearningQueueIdiom::userAdded.name, true)
                .count().toInt()
        }
        realm.close()
        return afterRemove to learningRemovedList
    }

    /**
     * Returns the number of review idioms for targetLang and deletes those whose words no longer
     * qualify, returning their ids as well.
     */
    fun getReviewCount(baseLang: String, targetLang: String): Pair<Int, List<Int>> {
        val realm = Realm.getDefaultInstance()
        var count = 0
        var idiomsToRemove: List<Int> = listOf()
        realm.executeTransaction {
            // The count is taken before the deletions below, so it includes the removed idioms.
            count = it.where(IdiomForReview::class.java)
                .equalTo(IdiomForReview::targetLanguage.name, targetLang)
                .count().toInt()
            // A new RealmList is unmanaged, so the removeAll inside checkIdiomList changes only
            // this local copy. The records themselves are deleted in the loop below.
            val idList = RealmList<Int>()
            idList.addAll(
                realm.where(IdiomForReview::class.java)
                    .equalTo(IdiomForReview::targetLanguage.name, targetLang)
                    .findAll()
                    .map { idiom -> idiom.idiomId }
            )
            val removeList = checkIdiomList(realm, idList, baseLang, targetLang)
            removeList.forEach { id ->
                it.where(IdiomForReview::class.java)
                    .equalTo(IdiomForReview::targetLanguage.name, targetLang)
                    .equalTo(IdiomForReview::idiomId.name, id)
                    .findFirst()
                    ?.also { idiom ->
                        idiom.deleteFromRealm() }
            }
            idiomsToRemove = removeList
        }
        realm.close()
        return count to idiomsToRemove
    }

    /**
     * Prunes the user's mistakes list in place and returns its size before pruning, together with
     * the removed ids. Example: 6 mistakes, 2 of them without valid words, returns (6, those 2
     * ids).
     */
    fun getMistakesCount(baseLang: String, targetLang: String): Pair<Int, List<Int>> {
        val realm = Realm.getDefaultInstance()
        var count = 0
        var idiomsToRemove: List<Int> = listOf()
        realm.executeTransaction {
            val user = it.where(IntUser::class.java).findFirst()
            count = user?.mistakes?.size ?: 0
            idiomsToRemove = checkMistakesList(realm, user?.mistakes, baseLang, targetLang)
        }
        realm.close()
        return count to idiomsToRemove
    }

    /**
     * Uses removeAll with a predicate that also records each removed idiomId. When the list is
     * managed, the call must run inside a transaction.
     */
    private fun checkMistakesList(realm: Realm, mistakeList: RealmList<IntMistakeIdiom>?, baseLang: String, targetLang: String) : List<Int> {
        val idsToRemove: MutableList<Int> = mutableListOf()
        mistakeList?.removeAll { idiom ->
            val isRemoving = realm.isIdiomForRemove(idiom.idiomId, baseLang, targetLang)
            if (isRemoving) {
                idsToRemove.add(idiom.idiomId)
            }
            isRemoving
        }
        return idsToRemove
    }

    /**
     * Collects the bookmarked ids into an unmanaged RealmList, lets checkIdiomIdList find the ones
     * without valid words, deletes those bookmarks and then counts what remains.
     */
    fun getBookmarksCount(baseLang: String, targetLang: String): Pair<Int, List<Int>> {
        val realm = Realm.getDefaultInstance()
        // checkIdiomIdList opens its own transaction for a RealmList, so it is called here outside
        // any transaction.
        val removeList = checkIdiomIdList(
            realm, RealmList<Int>().apply {
                addAll(
                    realm.where(BookmarkIdiom::class.java)
                        .equalTo(BookmarkIdiom::targetLanguage.name, targetLang)
                        .findAll()
                        .map { it.idiomId }
                )
            }, baseLang, targetLang
        )
        if (removeList.isNotEmpty()) {
            realm.executeTransaction {
                removeList.forEach { id ->
                    it.where(BookmarkIdiom::class.java)
                        .equalTo(BookmarkIdiom::targetLanguage.name, targetLang)
                        .equalTo(BookmarkIdiom::idiomId.name, id)
                        .findFirst()?.also { idiom ->
                            idiom.deleteFromRealm()
                        }
                }
            }
        }
        // Unlike the other counts, this one is taken after deletion. Example: 10 bookmarks with 2
        // removed returns (8, those 2 ids).
        val count = realm.where(BookmarkIdiom::class.java)
            .equalTo(BookmarkIdiom::targetLanguage.name, targetLang)
            .count()
            .toInt()
        realm.close()
        return count to removeList
    }

    /**
     * Keeps an id only if its base-language word is of type WORD and it has a word in targetLang
     * of any type. Returns the other ids. When given a RealmList, it also removes them from that
     * list in its own transaction, so it must not be called inside one.
     */
    private fun checkIdiomIdList(
        realm: Realm,
        learningList: List<Int>?,
        baseLang: String,
        targetLang: String
    ) : List<Int> {
        val baseIds = realm.where(IntWord::class.java)
            .`in`(IntWord::idiomId.name, learningList.orEmpty().toTypedArray())
            .equalTo(IntWord::language.name, baseLang)
            .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
            .findAll()
            .map { word -> word.idiomId }
        val targetIds = realm.where(IntWord::class.java)
            .`in`(IntWord::idiomId.name, baseIds.toTypedArray())
            .equalTo(IntWord::language.name, targetLang)
            .findAll()
            .map { word -> word.idiomId }
        // A null list, or a size mismatch, means some ids failed. Example: [4, 9] where only 4 has
        // both words gives [9]. Equal sizes skip the subtraction and return an empty list.
        return if (learningList == null || targetIds.size != learningList.size) {
            val deletedIds = learningList?.minus(targetIds.toTypedArray().toSet()) ?: listOf()
            // A null list also passes this check. In that case the transaction removes nothing.
            if (learningList is RealmList<Int>?) {
                realm.executeTransaction {
                    learningList?.removeAll(deletedIds.toSet())
                }
            }
            deletedIds
        } else {
            emptyList()
        }
    }

    /**
     * Removes, in place, every id that isIdiomForRemove flags, and returns those ids in list
     * order. A null list gives an empty result. When the list is managed, the caller must hold a
     * transaction.
     */
    private fun checkIdiomList(
        realm: Realm,
        learningList: RealmList<Int>?,
        baseLang: String,
        targetLang: String
    ) : List<Int> {
        val idsToRemove: MutableList<Int> = mutableListOf()
        learningList?.removeAll { id ->
            val isRemoving = realm.isIdiomForRemove(id, baseLang, targetLang)
            if (isRemoving) {
                idsToRemove.add(id)
            }
            isRemoving
        }
        return idsToRemove
    }

    // An idiom is removed when it has no base-language word or no target-language word of type WORD
    private fun Realm.isIdiomForRemove(idiomId: Int, baseLang: String, targetLang: String): Boolean {
        // A missing target word gives a null typeCode, which differs from WORD and so counts as
        // removal. Only the type of the target word is checked; the base word only has to exist.
        return where(IntWord::class.java)
            .equalTo(IntWord::idiomId.name, idiomId)
            .equalTo(IntWord::language.name, baseLang)
            .findFirst() == null || where(IntWord::class.java)
            .equalTo(IntWord::idiomId.name, idiomId)
            .equalTo(IntWord::language.name, targetLang)
            .findFirst()
            ?.typeCode != IdiomType.WORD.code
    }

    /**
     * Group ids are stored as strings, so the Int is converted. An unknown group gives an empty
     * list.
     */
    fun getGroupIdiomIds(groupId: Int): List<Int> {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(IntWordGroup::class.java)
                .equalTo(IntWordGroup::id.name, groupId.toString())
                .findFirst()
                ?.idiomsIds?.toList()
                .orEmpty()
        }
    }

    /**
     * First collects the matching ids, sorted by lowercase spelling or shuffled after the query,
     * and closes that instance. For each id it then opens a new instance, converts the word to an
     * Idiom and closes the instance before emitting. No instance stays open while the collector
     * suspends. Ids whose word is gone by then are skipped.
     */
    fun getIdiomsByIdsFlow(ids: List<Int>, targetLang: String, shuffled: Boolean) : Flow<Idiom> = flow {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(IntWord::class.java)
            .equalTo(IntWord::language.name, targetLang)
            .`in`(IntWord::idiomId.name, ids.toTypedArray())
            .equalTo(IntWord::typeCode.name, IdiomType.WORD.code)
        if (!shuffled) {
            query.sort(IntWord::spellingLowerCase.name)
        }
        val resultList = query
            .findAll()
            .map {
                word -> word.idiomId
            }.run { if (shuffled) { shuffled() } else { this } }
        realm.close()
        resultList.forEach { id ->
            val idiomRealm = Realm.getDefaultInstance()
            val idiom = idiomRealm.where(IntWord::class.java)
                .equalTo(IntWord::language.name, targetLang)
                .equalTo(IntWord::idiomId.name, id)
                .findFirst()
                ?.toIdiom()
            idiomRealm.close()
            idiom?.also { emit(it) }
        }
    }

    /**
     * Returns true when the language's current daily session started at or after today. Otherwise
     * it returns true only if a group session for a pack other than packId, in langCode, started
     * at or after today. A missing daily session reads as 0L.
     */
    fun isNotThisPackMemStartedToday(langCode: String, today: Long, packId: String) : Boolean {
        val realm = Realm.getDefaultInstance()
        val date = realm.where(IntLearningLanguage::class.java)
            .equalTo(IntLearningLanguage::targetLanguage.name, langCode)
            .findFirst()?.currentMemSession?.startDate ?: 0L
        var isMemStartedToday = true
        // The packs are checked only when the daily session began before today; otherwise the
        // result stays true.
        if (date < today) {
            val groups = realm.where(PackPurchase::class.java)
                .notEqualTo(PackPurchase::id.name, packId)
                .findAll()
            isMemStartedToday = groups.any {purchase ->
                realm.where(GroupMemSession::class.java)
                    .greaterThanOrEqualTo(GroupMemSession::session.name + "." + IntMemorizingSession::startDate.name, today)
                    .equalTo(GroupMemSession::groupId.name, purchase.id)
                    .equalTo(GroupMemSession::session.name + "." + IntMemorizingSession::targetLanguageCode.name, langCode)
                    .findFirst() != null
            }
        }
        realm.close()
        return isMemStartedToday
    }

    /**
     * Returns (id, dateLearned × 1000) for each learned idiom (progress of 100 or more), newest
     * first. Records with a null idiomId are dropped. Example: a dateLearned of 1700 yields
     * 1700000.
     */
    fun getLearnedIdiomsDatesSync(langCode: String): List<Pair<Int, Long>> {
        val realm = Realm.getDefaultInstance()
        // refresh brings this instance up to the latest committed state before the query.
        realm.refresh()
        val result = realm.where(UserMemIdiom::class.java)
            .equalTo(UserMemIdiom::targetLanguage.name, langCode)
            .greaterThanOrEqualTo("progress", 100)
            .sort(UserMemIdiom::dateLearned.name, Sort.DESCENDING)
            .findAll()
            .mapNotNull { idiom ->
                idiom.idiomId?.let { id -> id to idiom.dateLearned * 1000L }
            }
        realm.close()
        return result
    }

    /**
     * Percentage of review idioms already used in the learned refresh, truncated: 3 used of 8
     * gives 37. With a count of 0, the float division gives NaN, which becomes 0, or Infinity,
     * which becomes Int.MAX_VALUE.
     */
    fun getLearnedRefreshProgress(langCode: String): Int {
        val realm = Realm.getDefaultInstance()
        val count = realm.where(IdiomForReview::class.java)
            .equalTo(IdiomForReview::targetLanguage.name, langCode)
            .count()
        val used = realm.where(LearnedRefreshMem::class.java)
            .equalTo(LearnedRefreshMem::targetCode.name, langCode)
            .findFirst()
            ?.usedIds?.size ?: 0
        val progress = (used.toFloat() / count * 100).toInt()
        realm.close()
        return progress
    }

    /**
     * Same calculation for a group. The total comes from lookForIdiomCount, or 0 if the group is
     * missing. Example: 5 used of 12 gives 41.
     */
    fun getGroupRefreshProgress(targetCode: String, baseCode: String, groupId: String): Int {
        val realm = Realm.getDefaultInstance()
        val count = realm.where(IntWordGroup::class.java)
            .equalTo(IntWordGroup::id.name, groupId)
            .findFirst()
            ?.lookForIdiomCount(realm, baseCode, targetCode) ?: 0
        val used = realm.where(GroupRefreshMem::class.java)
            .equalTo(GroupRefreshMem::groupId.name, groupId)
            .equalTo(GroupRefreshMem::targetCode.name, targetCode)
            .findFirst()
            ?.usedIds?.size ?: 0
        val progress = (used.toFloat() / count * 100).toInt()
        realm.close()
        return progress
    }
}
