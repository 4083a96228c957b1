/*
 * Keeps, for each target language, a Realm-stored queue of words to learn and a numeric learning
 * progress, and records words the user starts learning, postpones, queues by hand or marks as
 * known. Most public methods open the default Realm, do their reads and write transactions, and
 * close it; private helpers take that Realm and either open their own transactions or run inside
 * the caller's. Filling the queue runs getIdiomsToLearn, then moveIdiomsForTomorrow,
 * checkIdiomsToLearnSize, addMoreIdiomsToLearn and getNext, which draws a word by weighted chance
 * around a learning index derived from progress. Learning events feed nextLanguageProgress, which
 * pulls progress toward the learned word's position in the ordered word list, and that in turn
 * moves where later words are drawn from.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.GroupMemSession
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserIdiom
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.log.Logger

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.joda.time.DateTime

/**
 * Holds no per-call state apart from the mutex; every method works on Realm objects for a given
 * language code, and dataManager is used only to add statistics when a word is saved for learning.
 */
class MemorizingManager(private val dataManager: DataManager) {

    /**
     * Half-widths of the window of word positions around the learning index that most new queue
     * words come from; e.g. an index of 300 gives positions 250 to 349.
     */
    private val leftInterval = 50
    private val rightInterval = 50
    /**
     * intervalLength (100) is also the count of automatic queue entries below which
     * checkIdiomsToLearnSize refills, and a fill stops at intervalLengthWithOffset (120), so after
     * a full fill a refill runs only once at least 21 automatic entries have been consumed.
     */
    private val intervalLength = leftInterval + rightInterval
    private val intervalLengthWithOffset = intervalLength + 20
    private val goldenRatio = 1.61803398875
    /**
     * goldenRatioDiv2 is φ/φ² = 1/φ ≈ 0.618 and goldenRatioDiv7 is φ/φ⁷ ≈ 0.0557; both are weights
     * in nextLanguageProgress.
     */
    private val goldenRatioDiv2 = goldenRatio / (goldenRatio.pow(2))
    private val goldenRatioDiv7 = goldenRatio / (goldenRatio.pow(7))
    /**
     * The 100-point range is split in golden-ratio steps, each part being the leftover divided by
     * φ: generalPart ≈ 61.80, upperPart ≈ 23.61, lowerPart ≈ 9.02, and initialPart takes the
     * remaining ≈ 5.57.
     */
    private val totalPart = 100.0
    private val generalPart = totalPart / goldenRatio
    private val upperPart = (totalPart - generalPart) / goldenRatio
    private val lowerPart = (totalPart - generalPart - upperPart) / goldenRatio
    private val initialPart = totalPart - generalPart - upperPart - lowerPart
    /**
     * Consecutive half-open ranges over [0, 100): [0, 5.57) takes the first allowed word, [5.57,
     * 29.18) a word below the learning index, [29.18, 90.98) a word in the window around it; the
     * last ≈ 9.02 points fall to the else branch of getNext.
     */
    private val firstRelevantIdiomChance = 0.0..<initialPart
    private val lowerThanCurrentIndexRelevantIdiomChance =
        firstRelevantIdiomChance.endExclusive..<firstRelevantIdiomChance.endExclusive + upperPart
    private val fromCurrentIntervalChance =
        lowerThanCurrentIndexRelevantIdiomChance.endExclusive..<lowerThanCurrentIndexRelevantIdiomChance
            .endExclusive + generalPart

    /**
     * Only getIdiomsToLearn takes this lock, so concurrent calls to it run one at a time; the
     * other methods that refill or renumber the queue do not take it.
     */
    private val idiomsToLearnMutex = Mutex()


    suspend fun getIdiomsToLearn(
        targetCode: String, requiredCount: Int, visibleIdioms: List<Idiom> = emptyList(),
        sourceId: SourceId = SourceId.DAILY, packId: String = ""
    ): List<Idiom> {
        // The Realm is opened inside the lock and closed before returning; the returned list holds
        // Idiom values built while it was open.
        idiomsToLearnMutex.withLock {
            val realm = Realm.getDefaultInstance()
            val list = when (sourceId) {
                SourceId.DAILY -> getDailyIdiomsToLearn(realm, requiredCount, targetCode, visibleIdioms)
                // Pack-like sources read the group's idiom ids directly and never touch the daily
                // queue; any other source yields an empty list.
                SourceId.CUSTOM_PACK, SourceId.TAG, SourceId.WORDPACK ->
                    getGroupIdiomsToLearn(realm, packId, requiredCount, targetCode)
                else -> listOf()
            }
            realm.close()
            return list
        }
    }

    private fun getDailyIdiomsToLearn(
        realm: Realm, requiredCount: Int, targetCode: String,
        visibleIdioms: List<Idiom>
    ): List<Idiom> {
        val userLanguage =
            realm.where(IntLearningLanguage::class.java).equalTo("targetLanguage", targetCode)
                .findFirst()
        // With no learning language for targetCode nothing is moved or refilled and the result is
        // empty.
        return if (userLanguage != null) {
            // Order matters: postponed words are first placed after the user-added entries, then
            // the automatic part is topped up, so the read below sees both.
            moveIdiomsForTomorrow(realm, userLanguage)
            checkIdiomsToLearnSize(realm, userLanguage, visibleIdioms)

            val list = mutableListOf<Idiom>()
            // Reads the queue lowest index first; new user-added entries go right after the last
            // user-added one and postponed ones right after those, so they come out ahead of
            // automatic ones. Entries toIdiom cannot convert are skipped and do not count toward
            // requiredCount.
            for (queueIdiom in realm.where(LearningQueueIdiom::class.java).equalTo("languageCode", targetCode)
                .sort("index")
                .findAll()) {
                queueIdiom.toIdiom(targetCode)?.let { idiom ->
                    list.add(idiom)
                }
                if (list.size >= requiredCount)
                    break
            }
            return list
        } else emptyList()
    }

    private fun checkIdiomsToLearnSize(
        realm: Realm, learningLang: IntLearningLanguage,
        visibleIdioms: List<Idiom>
    ) {
        // Counts only entries with userAdded false, so words queued by hand never delay or trigger
        // a refill.
        val initNotUserAddedSize =
            realm.where(LearningQueueIdiom::class.java).equalTo("languageCode", learningLang.targetLanguage)
                .equalTo("userAdded", false).count().toInt()
        if (initNotUserAddedSize < intervalLength) {
            addMoreIdiomsToLearn(
                realm,
                learningLang,
                initNotUserAddedSize,
                visibleIdioms
            )
        }
    }

    /**
     * Fills the automatic part of the queue up to 120 entries, starting from initNotUserAddedSize
     * already present, and records each picked id in learningLang.idiomsToLearn. It opens its own
     * write transaction, so it must be called outside one.
     */
    private fun addMoreIdiomsToLearn(
        realm: Realm, learningLang: IntLearningLanguage,
        initNotUserAddedSize: Int,
        visibleIdioms: List<Idiom>
    ) {
        // Copied to a mutable list because each pick is removed from it; the learning index is
        // then recomputed on the shrinking size, e.g. progress 0.3 gives index 300 over 1000 words
        // and 297 over 990.
        val allWords = getAllWords(realm, learningLang.targetLanguage, learningLang.baseLanguage)
            .toMutableList()

        // Runs before any pick because getLearningIndex below depends on learningProgress.
        checkLanguageProgress(realm, learningLang, allWords)

        val memQueue = learningLang.currentMemSession?.learningIdioms ?: emptyList()
        // alreadyUsed is built once from words in the current session, words with progress of at
        // least 100, postponed words and already queued words; words picked in the loop stay out
        // of later picks only because they are removed from allWords.
        val alreadyLearned = realm.where(UserMemIdiom::class.java).equalTo("targetLanguage", learningLang.targetLanguage)
            .greaterThanOrEqualTo("progress", 100).findAll().mapNotNull { it.idiomId }
        val alreadyUsed = (memQueue + alreadyLearned + learningLang.forTomorrow + learningLang.idiomsToLearn).toSet()

        // Spellings the caller already shows are excluded as well, so another idiom with the same
        // lowercase spelling is not queued.
        val visibleSpelling = visibleIdioms.mapNotNull { it.targetWord?.spellingLowerCase }.toSet()

        // New entries go after the highest index of any entry, user-added or not; -1 makes the
        // first one index 0 on an empty queue.
        var maxIndex = realm.where(LearningQueueIdiom::class.java)
            .equalTo("languageCode", learningLang.targetLanguage).max("index")
            ?.toInt() ?: -1
        var initNotUserAddedSize = initNotUserAddedSize

        // Appends new idioms after the highest queued index until the automatic part of the queue is full
        realm.executeTransaction {

            while (initNotUserAddedSize < intervalLengthWithOffset && allWords.isNotEmpty()) {
                // getNext returns null only when no word left in allWords passes the exclusions,
                // which ends the fill early.
                val nextIdiom = getNext(
                    allWords, alreadyUsed, visibleSpelling,
                    getLearningIndex(
                        allWords.size,
                        learningLang.learningProgress
                    )
                )
                    ?: break

                val idiomId = nextIdiom.idiomId

                maxIndex++
                LearningQueueIdiom.createWithRealm(
                    realm,
                    idiomId,
                    false,
                    maxIndex,
                    learningLang.targetLanguage
                )
                // Removing the pick keeps it from being chosen again in this fill, since
                // alreadyUsed is not updated.
                allWords.remove(nextIdiom)
                initNotUserAddedSize++
                learningLang.idiomsToLearn.add(nextIdiom.idiomId)
            }

        }
    }

    private fun getAllWords(
        realm: Realm, targetCode: String, baseCode: String, ids: List<Int> = emptyList(),
        sort: Boolean = true
    ): RealmResults<IntWord> {
        // RealmQuery filters modify the query they are called on, so the ignored result of `in`
        // still restricts the next step.
        val base = realm.where(IntWord::class.java)
        if (ids.isNotEmpty())
            base.`in`("idiomId", ids.toTypedArray())

        // Collects ids of WORD-type entries in the base language; the second query keeps
        // target-language entries with those ids, so only words that also have a base-language
        // WORD entry are returned.
        val idsTarget = base.equalTo("typeCode", IdiomType.WORD.code).equalTo("language", baseCode)
            .findAll().map { it.idiomId }.toTypedArray()
        val query = realm.where(IntWord::class.java).`in`("idiomId", idsTarget)
            .equalTo("language", targetCode)
        // Sorted by order from highest to lowest; the learning index and every position used by
        // getNext and nextLanguageProgress refer to this order, while unsorted calls only count.
        if (sort) query.sort("order", Sort.DESCENDING)

        return query.findAll()
    }

    // Picks the region of the word list to take the next idiom from by a weighted random chance
    private fun getNext(
        allWords: List<IntWord>, idExcluded: Set<Int>,
        spellingExcluded: Set<String>,
        learningIndex: Int
    ): IntWord? {
        // A draw of, e.g., 45.0 lands in [29.18, 90.98) and selects the window around the learning
        // index; any branch may yield null, which falls through to defaultNextIdiom.
        val chanceToChooseIdiomFrom = Random.nextDouble(0.0, totalPart)
        return when {
            firstRelevantIdiomChance.contains(chanceToChooseIdiomFrom) -> {

                // Takes the first allowed word from the top of the sorted list, whatever the
                // learning index.
                allWords.firstRelevant(idExcluded, spellingExcluded)
            }
            lowerThanCurrentIndexRelevantIdiomChance.contains(
                chanceToChooseIdiomFrom
            ) -> {
                // Starts at a random position below the learning index and scans up to it, then
                // scans back down from just below the index to position 0; max(1, …) keeps the
                // range non-empty when the index is 0, which holds because the caller only asks
                // while allWords is non-empty.
                val start = if (learningIndex > 0) Random.nextInt(0, learningIndex) else 0
                allWords.subList(start, max(1, learningIndex))
                    .firstRelevant(idExcluded, spellingExcluded)
                    ?: allWords.subList(0, max(1, learningIndex)).reversed()
                        .firstRelevant(idExcluded, spellingExcluded)
            }
            fromCurrentIntervalChance.contains(chanceToChooseIdiomFrom) -> {
                // E.g. learningIndex 30 over 1000 words gives the window [0, 80): a random start
                // in it, a forward scan to 80, then a backward scan from the start down to 0.
                val intervalStart = max(0, learningIndex - leftInterval)
                val intervalEnd = min(allWords.size, learningIndex + rightInterval)
                val delta = intervalEnd - intervalStart
                val idiomIndex =
                    intervalStart + if (delta > 0) Random.nextInt(0, delta) else 0
                allWords.subList(idiomIndex, intervalEnd)
                    .firstRelevant(idExcluded, spellingExcluded)
                    ?: allWords.subList(intervalStart, idiomIndex).reversed()
                        .firstRelevant(idExcluded, spellingExcluded)
            }
            else -> {
                // The ahead region spans up to 300 positions from the learning index; when the
                // index equals the list size both ranges are empty and the result comes from
                // defaultNextIdiom.
                val intervalEnd = min(allWords.size, learningIndex + intervalLength * 3)
                val delta = intervalEnd - learningIndex
                val idiomIndex =
                    learningIndex + if (delta > 0) Random.nextInt(0, delta) else 0
                allWords.subList(idiomIndex, intervalEnd)
                    .firstRelevant(idExcluded, spellingExcluded)
                    ?: allWords.subList(learningIndex, idiomIndex).reversed()
                        .firstRelevant(idExcluded, spellingExcluded)
            }
        } ?: defaultNextIdiom(allWords, idExcluded, spellingExcluded, learningIndex)
    }

    /**
     * Scans forward from the learning index to the end, then backward from just below it to the
     * start, so it covers every word and returns null only if all are excluded.
     */
    private fun defaultNextIdiom(
        allWords: List<IntWord>, idExcluded: Set<Int>,
        spellingExcluded: Set<String>, learningIndex: Int
    ) =
        allWords.subList(learningIndex, allWords.size).firstRelevant(idExcluded, spellingExcluded)
            ?: allWords.subList(0, learningIndex).reversed()
                .firstRelevant(idExcluded, spellingExcluded)

    private fun List<IntWord>.firstRelevant(
        idExcluded: Set<Int>,
        spellingExcluded: Set<String>
    ) =
        find {
            // A word is allowed only when its id is not excluded and its lowercase spelling is not
            // among the visible spellings.
            it.idiomId !in idExcluded && it.spellingLowerCase !in spellingExcluded
        }

    private fun checkLanguageProgress(
        realm: Realm, learningLanguage: IntLearningLanguage,
        allWords: List<IntWord>
    ) {
        // A negative progress triggers a full recomputation from all learned words; otherwise the
        // stored value is kept.
        if (learningLanguage.learningProgress < 0) {
            learningLanguage.resetProgress()
            // The recomputation starts from whatever value resetProgress leaves in
            // learningProgress.
            val progress = calculateLanguageProgress(
                realm,
                allWords,
                learningLanguage.targetLanguage,
                learningLanguage.learningProgress
            )
            // Written in its own transaction, so this check must run outside one.
            realm.executeTransaction {
                learningLanguage.learningProgress = progress
            }
        }
    }

    private fun calculateLanguageProgress(
        realm: Realm, allWords: List<IntWord>, targetCode: String,
        baseProgress: Double
    ): Double {
        var progress = baseProgress
        val wordsSize = allWords.size
        // Folds every UserMemIdiom with progress of at least 100 into the progress one at a time,
        // each step using the learning index of the value so far; records without an idiomId are
        // skipped.
        realm.where(UserMemIdiom::class.java).equalTo("targetLanguage", targetCode)
            .greaterThanOrEqualTo("progress", 100).findAll().forEach {
                val idiomId = it.idiomId ?: return@forEach
                progress = nextLanguageProgress(
                    allWords,
                    progress,
                    getLearningIndex(wordsSize, progress),
                    idiomId,
                    it.isAlreadyLearned == 1
                )
            }
        return progress
    }

    /**
     * Returns a weighted average of currentProgress and the word's relative position index/size,
     * leaving progress unchanged when the word is not in allWords or lies within one position of
     * the learning index.
     */
    private fun nextLanguageProgress(
        allWords: List<IntWord>, currentProgress: Double,
        learningIndex: Int, idiomId: Int, isAlreadyLearned: Boolean
    ): Double {
        var thisProgress = currentProgress
        val index = allWords.indexOfFirst { it.idiomId == idiomId }
        if (index >= 0) {
            val idiomProgress = index.toDouble() / allWords.size
            val deltaCount = abs(index - learningIndex)
            if (deltaCount <= 1) {
                return thisProgress
            }
            // Weight of the word's position: 1 + 1/φ ≈ 1.618 for a known word at or beyond
            // progress, 0.0557 / log10(distance)² for a known word behind it, and 0.0557 for a
            // word learned through memorizing. A distance of 100 gives 0.0557/4 ≈ 0.0139, while
            // small distances give larger weights, e.g. distance 2 gives ≈ 0.615.
            val step =
                if (isAlreadyLearned) {
                    if (thisProgress <= idiomProgress)
                        1 + goldenRatioDiv2
                    else {
                        val logValue = log10(deltaCount.toDouble())
                        goldenRatioDiv7 / logValue.pow(2)
                    }
                } else
                    goldenRatioDiv7
            // E.g. 1000 words, progress 0.1 and a known word at index 400: (0.1 + 0.4 * 1.618) /
            // 2.618 ≈ 0.285; the same word learned through memorizing gives (0.1 + 0.4 * 0.0557) /
            // 1.0557 ≈ 0.116.
            thisProgress = (thisProgress + idiomProgress * step) / (1 + step)
        }
        return thisProgress
    }

    /**
     * Maps a progress fraction to a position in the sorted word list, truncated and clamped to [0,
     * size]; e.g. 1000 words at 0.285 gives 285, and progress above 1 gives the size itself.
     */
    private fun getLearningIndex(
        allWordsSize: Int,
        learningProgress: Double
    ) = min(max(0, (allWordsSize * learningProgress).toInt()), allWordsSize)

    private fun getGroupIdiomsToLearn(
        realm: Realm, groupId: String, totalCount: Int,
        targetCode: String
    ): List<Idiom> {
        val list = mutableListOf<Idiom>()
        // A blank groupId or an unknown group yields no ids and an empty result; ids keep the
        // group's own order.
        val ids = if (groupId.isNotBlank()) {
            realm.where(IntWordGroup::class.java).equalTo("id", groupId)
                .findFirst()?.idiomsIds ?: emptyList()
        } else emptyList()
        for (id in ids) {
            // Only ids with no memorizing record are offered; ids without a target-language WORD
            // entry or a convertible idiom are skipped without counting toward totalCount.
            val canShow = IntIdiom.getMemIdiom(id, realm, targetCode) == null
            if (canShow) {
                val word = realm.where(IntWord::class.java).equalTo("idiomId", id)
                    .equalTo("language", targetCode).equalTo("typeCode", IdiomType.WORD.code)
                    .findFirst() ?: continue
                val idiom = word.toIdiom() ?: continue
                list += idiom
                if (list.size >= totalCount)
                    break
            }
        }

        return list
    }

    /**
     * Runs at most once per calendar day per language, comparing lastMovedIdioms at start of day
     * with LocalDataUtils.getToday(); it opens a transaction, so it must be called outside one.
     */
    private fun moveIdiomsForTomorrow(realm: Realm, userLanguage: IntLearningLanguage) {
        val today = LocalDataUtils.getToday()
        val lastDate = DateTime(userLanguage.lastMovedIdioms).withTimeAtStartOfDay()
        if (lastDate.isBefore(today)) {
            realm.executeTransaction {
                // A new day clears the skip counters of the daily session and of every group
                // session for this language.
                userLanguage.currentMemSession?.let { session ->
                    session.skippedCount = 0
                }
                userLanguage.lastMovedIdioms = today.millis

                realm.where(GroupMemSession::class.java)
                    .equalTo("session.targetLanguageCode", userLanguage.targetLanguage).findAll()
                    .forEach {
                        it?.session?.let { s ->
                            s.skippedCount = 0
                        }
                    }

                // prevIndex is the highest index of a user-added entry, or -1 when there is none,
                // so postponed words land right after the user-added ones.
                var prevIndex = realm
                    .where(LearningQueueIdiom::class.java)
                    .equalTo("languageCode", userLanguage.targetLanguage)
                    .equalTo("userAdded", true).max("index")?.toInt() ?: -1
                // Shifts by the full postponed count even though some ids may be filtered out
                // below, which leaves unused index slots; reads sort by index, so gaps do not
                // change the order. E.g. user-added at 0 and 1 with three postponed ids: automatic
                // entries from 2 move to 5, and postponed ones take 2, 3 and 4.
                val increment = userLanguage.forTomorrow.size

                // Frees room right after the user-added idioms for the postponed ones
                realm.where(LearningQueueIdiom::class.java)
                    .equalTo("languageCode", userLanguage.targetLanguage)
                    .greaterThan("index", prevIndex).findAll().forEach {
                        it?.let { idiom ->
                            idiom.index = idiom.index + increment
                        }
                    }
                // Postponed ids that already have a memorizing record are dropped; the rest become
                // automatic entries and rejoin idiomsToLearn.
                userLanguage.forTomorrow.filter {
                    IntIdiom.getMemIdiom(it, realm, userLanguage.targetLanguage) == null
                }
                    .forEach {
                        LearningQueueIdiom.createWithRealm(
                            realm, it, false,
                            ++prevIndex,
                            userLanguage.targetLanguage
                        )
                        userLanguage.idiomsToLearn.add(it)
                    }

                // forTomorrow is emptied only after its ids were requeued, in the same
                // transaction.
                userLanguage.forTomorrow = RealmList()
            }
        }
    }

    /**
     * Returns true only when the already-learned records were created by this call; with no
     * IntUser nothing changes and false is returned.
     */
    fun markAsLearned(idiomId: Int, dateAdded: Int, fromMem: Boolean, langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()
        var isNew = false
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            if (realm.where(UserMemIdiom::class.java)
                    .equalTo("idiomId", idiomId)
                    .equalTo("isAlreadyLearned", 1L)
                    .equalTo("targetLanguage", langCode)
                    .findFirst() == null
            ) {
                realm.executeTransaction { r ->
                    UserMemIdiom.createWithRealm(
                        r,
                        idiomId,
                        dateAdded,
                        SourceId.DAILY,
                        langCode,
                        progress = 100,
                        isAlreadyLearned = 1
                    )

                    // The review record, with reviewCount 6, is created in the same transaction as
                    // the learned record.
                    IdiomForReview.createWithRealm(
                        r,
                        idiomId,
                        dateAdded,
                        SourceId.DAILY,
                        langCode,
                        reviewCount = 6
                    )

                    // When fromMem is set, the user's session is created if missing, its skip
                    // count incremented and the id listed in memsNotForReview.
                    if (fromMem) {

                        if (user.currentMemSession == null) {
                            user.currentMemSession =
                                IntMemorizingSession.createWithRealm(realm, langCode)
                        }

                        user.currentMemSession?.let { session ->
                            session.skippedCount = session.skippedCount + 1
                            session.memsNotForReview.add(idiomId)
                        }
                    }

                    isNew = true
                }
            }

            // Runs whether or not records were created, and outside the transaction because both
            // helpers open their own; progress uses the larger known-word weights.
            user.getLearningLanguage(langCode)?.let { lang ->
                removeIdiomToLearnFromList(realm, lang, idiomId)
                addLearningProgress(realm, idiomId, true, lang)
            }
        }

        realm.close()
        return isNew
    }

    /**
     * Recomputes progress for one learned word over the full sorted word list and writes it only
     * when it changed, so an unchanged value causes no write.
     */
    private fun addLearningProgress(
        realm: Realm, idiomId: Int, isAlreadyLearned: Boolean,
        learningLang: IntLearningLanguage
    ) {
        val allWords = getAllWords(realm, learningLang.targetLanguage, learningLang.baseLanguage)
        val newProgress = nextLanguageProgress(
            allWords,
            learningLang.learningProgress,
            getLearningIndex(allWords.size, learningLang.learningProgress),
            idiomId,
            isAlreadyLearned
        )
        Logger.i("Added learning progress: old: ${learningLang.learningProgress}, new: $newProgress")
        if (newProgress != learningLang.learningProgress) {
            realm.executeTransaction {
                learningLang.learningProgress = newProgress
            }
        }
    }

    /**
     * Deletes the queue entry of idiomId for the language and closes the gap it leaves in the
     * indices of idiomsToLearn entries behind it. It opens transactions itself, so callers must
     * not hold one; with no entry nothing is removed.
     */
    fun removeIdiomToLearnFromList(
        realm: Realm, learningLang: IntLearningLanguage,
        idiomId: Int
    ) {
        // The refill check runs before the removal, so it still counts the entry about to be
        // deleted.
        checkIdiomsToLearnSize(realm, learningLang, emptyList())
        realm.where(LearningQueueIdiom::class.java).equalTo("idiomId", idiomId)
            .equalTo("languageCode", learningLang.targetLanguage)
            .findFirst()?.let { idiom ->
                realm.executeTransaction {
                    // Renumbering happens only when the id was in idiomsToLearn, and only entries
                    // whose ids are in that list are shifted; e.g. removing index 4 moves entries
                    // at 5 and 6 to 4 and 5.
                    val isRemoved = learningLang.idiomsToLearn.remove(idiomId)
                    if (isRemoved && idiom.index >= 0) {
                        learningLang.idiomsToLearn.forEach {
                            realm.where(LearningQueueIdiom::class.java)
                                .equalTo("idiomId", it).equalTo("languageCode", learningLang.targetLanguage)
                                .findFirst()
                                ?.let { nextIdiom ->
                                    var ix = nextIdiom.index
                                    if (ix > idiom.index) {
                                        nextIdiom.index = --ix
                                    }
                                    ix
                                }
                        }
                    }
                    // The entry is deleted even when its id was absent from idiomsToLearn.
                    idiom.deleteFromRealm()
                }
            }
    }

    /**
     * Records a pack word as already known: the pack's session, if any, counts it as skipped and
     * excludes it from review, and learned and review records for sourceId are created in one
     * transaction; queue and progress are then updated as in markAsLearned.
     */
    fun addWordpackAlreadyLearnedIdiom(
        idiomId: Int, packId: String, sourceId: SourceId,
        dateAdded: Int, langCode: String
    ) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->

            realm.executeTransaction {
                val memSession = IntWordGroup.getMemSession(realm, packId, langCode)
                memSession?.let { session ->
                    session.skippedCount = session.skippedCount + 1
                    session.memsNotForReview.add(idiomId)
                }

                UserMemIdiom.createWithRealm(
                    it, idiomId,
                    dateAdded, sourceId, langCode, progress = 100, isAlreadyLearned = 1
                )
                IdiomForReview.createWithRealm(
                    it, idiomId, dateAdded, sourceId,
                    langCode, reviewCount = 6
                )
            }

            user.getLearningLanguage(langCode)?.let {
                removeIdiomToLearnFromList(realm, it, idiomId)
                addLearningProgress(realm, idiomId, true, it)
            }
        }
        realm.close()
    }

    /**
     * Combines three separate reads: the user's session skip count (0 if absent), the learning
     * language's level (1 if absent) and how many target words with a base-language WORD entry
     * have no memorizing record.
     */
    fun getInfoForIKnow(targetCode: String, baseCode: String): IKnowInfo {
        val realm = Realm.getDefaultInstance()
        val skippedMems = realm.where(IntUser::class.java).findFirst()
            ?.currentMemSession?.skippedCount ?: 0
        val currentLevel =
            realm.where(IntUser::class.java).findFirst()
                ?.getLearningLanguage(targetCode)?.languageLevel ?: 1
        val quantityLeftInMems =
            getAllWords(realm, targetCode, baseCode, sort = false).count {
                IntIdiom.getMemIdiom(it.idiomId, realm, targetCode) == null
            }
        realm.close()
        return IKnowInfo(skippedMems, quantityLeftInMems, currentLevel)
    }

    /**
     * Returns the same unused-word count as getInfoForIKnow, on its own.
     */
    fun getUnusedForDailyMem(targetCode: String, baseCode: String): Int {
        val realm = Realm.getDefaultInstance()
        val unusedQuantity =
            getAllWords(realm, targetCode, baseCode, sort = false).count { w ->
                IntIdiom.getMemIdiom(w.idiomId, realm, targetCode) == null
            }
        realm.close()
        return unusedQuantity
    }

    /**
     * Postpones a word: it goes into forTomorrow and leaves the queue, and the first daily
     * getIdiomsToLearn on a later day puts it back after the user-added entries unless it has a
     * memorizing record by then.
     */
    fun addIdiomForTomorrow(idiomId: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            user.getLearningLanguage(langCode)?.let { lang ->
                realm.executeTransaction {
                    lang.forTomorrow.add(idiomId)
                }
                // Called after the transaction closes because it opens its own.
                removeIdiomToLearnFromList(realm, lang, idiomId)
            }
        }
        realm.close()
    }

    fun getUnusedGroupCount(groupId: String, targetCode: String, baseCode: String): Int {
        val realm = Realm.getDefaultInstance()
        val ids = realm.where(IntWordGroup::class.java).equalTo("id", groupId)
            .findFirst()?.idiomsIds
            ?: emptyList()
        // The empty check matters: getAllWords treats an empty id list as no restriction and would
        // count the whole language.
        val unused = if (ids.isEmpty()) 0 else getAllWords(realm, targetCode, baseCode, ids, sort = false).count {
            IntIdiom.getMemIdiom(it.idiomId, realm, targetCode) == null
        }
        realm.close()
        return unused
    }

    /**
     * Returns the user's current learning words as target-language WORD idioms, topped up from the
     * queue to five when there are fewer.
     */
    fun getLearningIdioms(langCode: String): List<Idiom> {
        val realm = Realm.getDefaultInstance()
        val learningIdioms = realm.where(IntUser::class.java).findFirst()?.learningIdioms?.mapNotNull { id ->
            realm.where(IntWord::class.java).equalTo("idiomId", id).equalTo("language", langCode)
                .equalTo("typeCode", IdiomType.WORD.code)
                .findFirst()?.toIdiom()
        } ?: emptyList()

        val resultList = if (learningIdioms.size < 5) {
            realm.where(IntUser::class.java).findFirst()?.getLearningLanguage(langCode)
                ?.let { lang ->
                    checkIdiomsToLearnSize(realm, lang, emptyList())
                    val rest = 5 - learningIdioms.size

                    val queue = mutableListOf<Idiom>()
                    for (queueIdiom in realm.where(LearningQueueIdiom::class.java).sort("index")
                        .equalTo("languageCode", langCode).findAll()) {
                        queueIdiom.toIdiom(langCode)?.let { idiom ->
                            queue.add(idiom)
                        }
                        if (queue.size >= rest)
                            break
                    }
                    learningIdioms + queue
                }
                ?: learningIdioms
        } else learningIdioms
        realm.close()
        return resultList
    }

    /**
     * Starts learning one word: one transaction creates its record with status PRESENT, drops it
     * from forTomorrow, updates the record's progress, adds it to today's statistics and attaches
     * it to the daily or pack session; the queue entry is removed afterwards, outside the
     * transaction. With no learning language for langCode nothing happens.
     */
    fun saveLearningIdiom(
        idiomId: Int, dateAdded: Int, sourceId: SourceId, packId: String,
        startSession: Boolean, langCode: String
    ) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntLearningLanguage::class.java).equalTo("targetLanguage", langCode)
            .findFirst()?.let { lang ->
                realm.executeTransaction {
                    val idiom = UserMemIdiom.createWithRealm(
                        realm,
                        idiomId,
                        dateAdded,
                        sourceId,
                        langCode,
                        status = MemorizingMechanic.PRESENT
                    )
                    lang.forTomorrow.removeAll { it == idiomId }

                    idiom.updateProgress(realm)

                    dataManager.addMemorizingIdiomsToStats(
                        realm, LocalDataUtils.getToday().millis, lang.statistics,
                        listOf(idiomId), langCode, fromBackendSync = false
                    )
                    // DAILY goes to the language's own session; every other source goes to the
                    // group session for packId.
                    when (sourceId) {
                        SourceId.DAILY -> saveCurrentLearningIdiom(
                            realm,
                            lang,
                            idiomId,
                            startSession,
                            langCode
                        )
                        else -> {
                            saveGroupLearningIdiom(realm, packId, idiomId, langCode)
                        }
                    }
                }

                removeIdiomToLearnFromList(realm, lang, idiomId)
            }
        realm.close()
    }

    /**
     * Runs inside the caller's transaction; a missing session for the group and language is
     * created first, then today is added as a start date, the id added and finishedMechanics
     * incremented.
     */
    private fun saveGroupLearningIdiom(
        realm: Realm, groupId: String,
        idiomId: Int, langCode: String
    ) {
        var memSession = IntWordGroup.getMemSession(realm, groupId, langCode)

        if (memSession == null) {
            memSession = GroupMemSession.createWithRealm(realm, groupId, langCode)
        }

        memSession.addStartDate(LocalDataUtils.getToday().millis)
        memSession.learningIdioms.add(idiomId)
        memSession.finishedMechanics++
    }

    /**
     * Works like saveGroupLearningIdiom, inside the caller's transaction, but on the language's
     * daily session; the analytics start event is sent only when startSession is set.
     */
    private fun saveCurrentLearningIdiom(
        realm: Realm, lang: IntLearningLanguage, idiomId: Int,
        startSession: Boolean, langCode: String
    ) {
        if (lang.currentMemSession == null)
            lang.currentMemSession = IntMemorizingSession.createWithRealm(realm, langCode)

        if (startSession) AnalyticsRepo.onMemorizingStart(SourceId.DAILY, false)

        lang.currentMemSession?.let { session ->
            session.addStartDate(LocalDataUtils.getToday().millis)
            session.learningIdioms.add(idiomId)
            session.finishedMechanics = session.finishedMechanics + 1
        }
    }

    /**
     * Only ids present in idiomsToLearn are removed; an id missing from that list leaves the queue
     * unchanged.
     */
    fun removeFromLearningQueue(idiomId: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            user.getLearningLanguage(langCode)?.let { lang ->
                lang.idiomsToLearn.firstOrNull { it == idiomId }?.let { id ->
                    removeIdiomToLearnFromList(realm, lang, id)
                }
            }
        }
        realm.close()
    }

    /**
     * Puts the word at the front of the automatic part as a user-added entry: any existing entry
     * is removed first so it is not queued twice, and it is taken out of forTomorrow.
     */
    fun addToLearningQueue(idiomId: Int, langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            user.getLearningLanguage(langCode)?.let { lang ->
                removeIdiomToLearnFromList(realm, lang, idiomId)
                realm.executeTransaction {
                    lang.forTomorrow.removeAll { it == idiomId }
                    addToLearningQueue(lang.idiomsToLearn, idiomId, realm, langCode)
                }
            }
        }

        realm.close()
    }

    /**
     * Runs inside the caller's transaction. The new entry takes the index right after the last
     * user-added one and each idiomsToLearn entry above that index moves up by one; e.g.
     * user-added at 0 and 1 and automatic from 2 gives the new entry index 2 and shifts the
     * automatic ones to 3 onward.
     */
    private fun addToLearningQueue(
        idiomsToLearn: RealmList<Int>,
        idiomId: Int,
        realm: Realm,
        langCode: String
    ) {
        val preferredIndex = realm
            .where(LearningQueueIdiom::class.java)
            .equalTo("languageCode", langCode)
            .equalTo("userAdded", true).max("index")?.toInt() ?: -1
        val increment = 1
        idiomsToLearn.forEach {
            realm.where(LearningQueueIdiom::class.java)
                .equalTo("idiomId", it).equalTo("languageCode", langCode).findFirst()?.let { nextIdiom ->
                    var ix = nextIdiom.index
                    if (ix > preferredIndex) {
                        nextIdiom.index = ++ix
                    }
                }
        }
        LearningQueueIdiom.createWithRealm(
            realm, idiomId, true, preferredIndex + increment,
            langCode
        )
        idiomsToLearn.add(idiomId)
    }

    /**
     * Stores the new level and the user-changed flag and resets the daily skip count; with
     * clearQueue it also deletes the language's whole queue, empties idiomsToLearn, resets
     * progress and refills from scratch. Returns the converted learning language, or null when the
     * user or language is missing.
     */
    fun changeLanguageLevel(
        language: Language, level: LanguageLevel,
        wasLevelUserChanged: Boolean, clearQueue: Boolean
    ): LearningLanguage? {
        var languageResult: LearningLanguage? = null

        val realm = Realm.getDefaultInstance()
        realm.where(IntUser::class.java).findFirst()?.let { user ->
            user.getLearningLanguage(language.code)?.let { lang ->
                realm.executeTransaction {
                    lang.languageLevel = level.level
                    user.wasLevelUserChanged = wasLevelUserChanged
                    lang.currentMemSession?.let { session ->
                        session.skippedCount = 0
                    }
                    if (clearQueue) {
                        realm.where(LearningQueueIdiom::class.java)
                            .equalTo("languageCode", lang.targetLanguage).findAll()
                            .deleteAllFromRealm()
                        lang.idiomsToLearn.clear()
                        lang.resetProgress()
                    }
                }

                if (clearQueue) {
                    // The refill runs after the clearing transaction commits because
                    // addMoreIdiomsToLearn opens its own; starting from 0 fills the automatic part
                    // up to 120 entries.
                    addMoreIdiomsToLearn(realm, lang, 0, listOf())
                }

                languageResult = lang.toLearningLanguage(realm)
            }
        }
        realm.close()

        return languageResult
    }


    fun removeLearningIdiomsFromQueue(idioms: List<UserIdiom>) {
        val realm = Realm.getDefaultInstance()
        removeUserIdiomsFromQueue(realm, idioms)
        realm.close()
    }

    private fun removeUserIdiomsFromQueue(
        realm: Realm,
        idioms: List<UserIdiom>
    ) {
        // Groups ids by their network language code and maps each to a local code before looking
        // up the learning language; groups with no matching learning language are skipped.
        idioms.groupBy { it.targetLanguage }.forEach { entry ->
            val targetCode = Language.getTargetByNetCode(entry.key)?.code ?: ""
            realm.where(IntLearningLanguage::class.java)
                .equalTo("targetLanguage", targetCode).findFirst()
                ?.let { lang ->
                    entry.value.forEach {
                        it.idiomId?.let { idiomId ->
                            removeIdiomToLearnFromList(realm, lang, idiomId)
                        }
                    }
                }
        }
    }

    /**
     * For each listed language, progress is reset and rebuilt from all learned words, then saved
     * in its own transaction; codes with no learning language are ignored.
     */
    fun resetLearningProgress(changedLangs: Set<String>) {
        val realm = Realm.getDefaultInstance()
        realm.where(IntLearningLanguage::class.java).`in`("targetLanguage", changedLangs.toTypedArray())
            .findAll().forEach { lang ->
                lang.resetProgress()
                val progress = calculateLanguageProgress(
                    realm,
                    getAllWords(realm, lang.targetLanguage, lang.baseLanguage),
                    lang.targetLanguage,
                    lang.learningProgress
                )
                realm.executeTransaction {
                    lang.learningProgress = progress
                }


            }
        realm.close()
    }

    /**
     * Applies the small memorizing weight for the learned word and reports whether the new
     * progress now lies in a band above the current level; returns false when the language is
     * missing.
     */
    fun onIdiomLearned(idiomId: Int, langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val lang = realm.where(IntLearningLanguage::class.java).equalTo("targetLanguage", langCode)
            .findFirst()
        var levelUp = false
        if (lang != null) {
            addLearningProgress(realm, idiomId, false, lang)
            levelUp = checkLangProgressLevel(lang.learningProgress, lang.languageLevel)
        }
        realm.close()
        return levelUp
    }

    private fun checkLangProgressLevel(progress: Double, langLevel: Int): Boolean {
        // Progress is split into equal bands, one per LanguageLevel value; with four values and
        // progress 0.55, floor(0.55 / 0.25) = 2, so level 1 gives true and level 2 gives false.
        return floor(progress / (1.0 / LanguageLevel.values().size.toDouble())) > langLevel
    }

    /**
     * Returns each convertible target word that has a base-language WORD entry, paired with its
     * order value and sorted by it descending, plus the learning index computed on that list's
     * size (progress 0 when the language is missing).
     */
    fun getAllWordsWithO(targetCode: String, baseCode: String): Pair<List<Pair<Idiom, Double>>, Int> {
        val realm = Realm.getDefaultInstance()
        val allWords = getAllWords(realm, targetCode, baseCode).mapNotNull {
            Pair(it.toIdiomFromMemIdiom() ?: return@mapNotNull null, it.order)
        }
        val userLanguage = realm.where(IntUser::class.java).findFirst()?.getLearningLanguage(targetCode)
        val learningIndex = getLearningIndex(allWords.size, userLanguage?.learningProgress ?: 0.0)
        realm.close()
        return Pair(allWords, learningIndex)
    }

    fun getMemQueueWithO(targetCode: String): List<Pair<Idiom, Double>> {
        val realm = Realm.getDefaultInstance()
        val wordType = IdiomType.WORD.code
        // Keeps queue order and pairs each entry with its word's order value; entries without a
        // target-language WORD entry or a convertible idiom are dropped.
        val list = realm.where(LearningQueueIdiom::class.java).equalTo("languageCode", targetCode)
            .sort("index").findAll().mapNotNull { queueIdiom ->
                realm.where(IntWord::class.java).equalTo("idiomId", queueIdiom.idiomId)
                    .equalTo("language", targetCode).equalTo("typeCode", wordType)
                    .findFirst()?.let { word ->
                        queueIdiom.toIdiom(targetCode)?.let {
                            Pair(it, word.order)
                        }
                    }
            }
        realm.close()
        return list
    }


}
