/*
 * Keeps the user's idiom learning state in step with the server. Each public action first changes
 * local storage through the data, memorizing or idioms manager, then turns that change into
 * IdiomRequest records held by RequestQueueManager. A single drain loop, checkRequestQueue, sends
 * the queued requests one at a time through IdiomService or MemorizingService and deletes each one
 * only after it succeeds, so local state leads and the server catches up. A drain starts from
 * init, after enqueues, and, after a connection failure, from a network observer that reruns it
 * once the device reports a connection. Gem rewards, level completion and counts that clean up
 * stale entries also pass through here.
 */
package com.qualevel.wrd.repo

import android.content.SharedPreferences
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.RequestQueueManager
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.ConsumableLangLevel
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.model.RefreshResult
import com.qualevel.wrd.model.WordGroupType
import com.qualevel.wrd.net.request.IdiomRequest
import com.qualevel.wrd.net.request.IdiomRequestType
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.net.services.IdiomService
import com.qualevel.wrd.net.services.MemorizingService
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.NetworkStateObserver
import com.qualevel.wrd.utils.OnInternetStatusChanged
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds no idiom data of its own. Its only mutable state is the drain guard and the observer job
 * below.
 */
class IdiomRepo(
    private val api: IdiomService,
    private val memorizingApi: MemorizingService,
    private val preferences: SharedPreferences,
    private val dataManager: DataManager,
    private val memorizingManager: MemorizingManager,
    private val puzzleRepo: PuzzleRepo,
    private val statisticsRepo: StatisticsRepo,
    private val groupRepo: GroupRepo,
    private val requestQueueManager: RequestQueueManager,
    private val networkStateObserver: NetworkStateObserver,
    private val userRepo: UserRepo,
    private val idiomsManager: IdiomsManager
) {

    /**
     * Guard shared by the drain loop and the three add helpers so that drains do not overlap.
     * claim, release and shouldStart are the only calls made on it.
     */
    private val queueDrain = RequestQueueDrain()
    /**
     * At most one observer job is kept. initNetworkStateObserver launches nothing while this job
     * is active, and any successful send cancels it.
     */
    private var networkStateJob: Job? = null

    /**
     * Suspends until the leftover queue has been drained, then checks for mistakes to remove.
     * sendRemoveMistakeRequest is passed as the callback, so the deletion requests are written
     * with the Realm the data manager supplies.
     */
    suspend fun init() {
        checkRequestQueue()
        dataManager.checkAndRemoveMistakes(::sendRemoveMistakeRequest)
    }

    /**
     * Queues a server deletion for each stale mistake id that getMistakesCount reports. The
     * language codes are read once and reused for every request.
     */
    private fun deleteMistakes(toRemove: List<Int>) {
        val baseLangNetCode = preferences.getBaseLanguage().netCode
        val targetLangNetCode = preferences.getTargetLanguage().netCode
        addRequestsToQueueSync(toRemove.map {
            IdiomRequest.deleteMistakeIdiom(it, baseLangNetCode, targetLangNetCode)
        })
    }

    /**
     * Callback for DataManager.checkAndRemoveMistakes. It stores the deletion requests with the
     * caller's Realm and transaction flag, so they can be part of the caller's own write. The
     * language codes are read from preferences again for each id.
     */
    internal fun sendRemoveMistakeRequest(realm: Realm, transaction: Boolean, idiomIds: List<Int>) {
        addRequestsToQueueSync(realm, transaction, idiomIds.map {
            IdiomRequest.deleteMistakeIdiom(
                it,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode
            )
        })
    }

    internal suspend fun checkRequestQueue() {
        // While this drain runs, the add helpers start no second one. A running loop still
        // picks up requests added meanwhile, because it fetches the next one after each send.
        if (!queueDrain.claim()) return
        var request = requestQueueManager.getNextMemRequest()
        while (request != null) {
            // A failed send leaves the request in the queue unless the server rejected it with 422
            // or 404.
            try {
                sendRequest(request)
                request = requestQueueManager.getNextMemRequest()
            } catch (e: HttpException) {
                // Requests rejected by the server are dropped from the queue
                if (e.code() == 422 || e.code() == 404) {
                    // request is never null inside the loop here; the -1 fallback only satisfies
                    // the nullable type.
                    requestQueueManager.removeMemRequestFromQueue(request?.requestId ?: -1)
                    request = requestQueueManager.getNextMemRequest()
                } else {
                    // Any other HTTP status ends this drain and keeps the request queued for the
                    // next one.
                    Logger.e(e.localizedMessage ?: e.message ?: e.toString())
                    break
                }
            } catch (e: Exception) {
                // Only a connection failure arms the network observer. Every other exception ends
                // the drain silently and keeps the request queued.
                if (e is IOException) {
                    initNetworkStateObserver()
                }
                break
            }
        }
        // When release returns true, the whole method runs again from a fresh claim.
        if (queueDrain.release()) checkRequestQueue()
    }

    /**
     * Maps the request type to one service call. An unsuccessful Retrofit Response does not throw
     * on its own, so the check below wraps it in HttpException and routes it to the 422/404
     * handling in checkRequestQueue.
     */
    private suspend fun sendRequest(r: IdiomRequest) {
        val response = when (r.type) {
            IdiomRequestType.CREATE_LEARNING -> {
                api.createLearningIdiom(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.sourceId,
                    r.dateAdded,
                    r.progress
                )
            }
            IdiomRequestType.UPDATE_LEARNING -> {
                api.updateLearningIdiom(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.sourceId,
                    progress = r.progress
                )
            }
            IdiomRequestType.DELETE_LEARNING -> {
                api.deleteLearningIdiom(r.idiomId, r.baseLanguage, r.targetLanguage, r.sourceId)
            }
            IdiomRequestType.CREATE_LEARNED -> {
                api.createLearnedIdiom(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.sourceId,
                    r.dateAdded,
                    r.isAlreadyLearned
                )
            }
            IdiomRequestType.CREATE_REVIEW -> {
                // A new review record is always sent with 0 for both trailing arguments.
                api.createIdiomForReview(r.idiomId, r.baseLanguage, r.targetLanguage, r.dateAdded, 0, 0)
            }
            IdiomRequestType.CREATE_MEM_RECORD -> {
                memorizingApi.createRecord(
                    r.idiomId,
                    r.memorizingTypeId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.sourceId
                )
            }
            IdiomRequestType.CREATE_BOOKMARK -> {
                api.createBookmark(r.idiomId, r.baseLanguage, r.targetLanguage, r.dateAdded)
            }
            IdiomRequestType.DELETE_BOOKMARK -> {
                api.deleteBookmark(r.idiomId, r.baseLanguage, r.targetLanguage)
            }
            IdiomRequestType.UPDATE_REVIEW -> {
                api.updateIdiomForReview(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    dateAdded = r.dateAdded,
                    reviewCount = r.reviewCount,
                    nextDate = r.nextDate
                )
            }
            IdiomRequestType.CREATE_MISTAKE -> {
                api.createMistakeIdiom(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.sourceId,
                    r.dateAdded,
                    r.memorizingTypeId
                )
            }
            IdiomRequestType.UPDATE_MISTAKE -> {
                api.updateMistakeIdiom(
                    r.idiomId,
                    r.baseLanguage,
                    r.targetLanguage,
                    r.isMistakeReviewed
                )
            }
            IdiomRequestType.DELETE_MISTAKE -> {
                api.deleteMistakeIdiom(r.idiomId, r.baseLanguage, r.targetLanguage)
            }
            IdiomRequestType.DELETE_LEARNED -> {
                api.deleteLearnedIdiom(r.idiomId, r.baseLanguage, r.targetLanguage, r.sourceId)
            }
            IdiomRequestType.DELETE_REVIEW -> {
                api.deleteIdiomForReview(r.idiomId, r.baseLanguage, r.targetLanguage)
            }
            IdiomRequestType.DELETE_MEM_RECORD -> {
                memorizingApi.deleteRecords(r.idiomId, r.baseLanguage, r.targetLanguage)
            }
            // A request with no type sends nothing. The result is then Unit, the check below
            // passes, and the request is removed as if it had been sent.
            null -> {
            }
        }
        if (response is Response<*> && !response.isSuccessful) throw HttpException(response)
        // A successful call shows the connection works again, so the waiting observer job is
        // cancelled.
        networkStateJob?.cancel()
        // Removal happens only after a successful call. If the process stops between the send and
        // this line, the request is sent again on the next drain.
        requestQueueManager.removeMemRequestFromQueue(r.requestId)
    }

    /**
     * Called after an IOException. It collects connectivity updates on the IO dispatcher and
     * drains the queue on each CONNECTED status until the job is cancelled.
     */
    private fun initNetworkStateObserver() {
        if (networkStateJob?.isActive == true) return
        // A fresh scope is created for each launch. The job can be reached only through
        // networkStateJob, which is how sendRequest cancels it.
        networkStateJob = CoroutineScope(Dispatchers.IO).launch {
            networkStateObserver.networkStatus
                .collect {
                    if (it == OnInternetStatusChanged.CONNECTED) {
                        // The first send cancels this job: the drain goes on past it.
                        withContext(NonCancellable) { checkRequestQueue() }
                    }
                }
        }
    }

    /**
     * Stores the requests through the manager's callback form and starts a drain from inside that
     * callback, so the drain cannot begin before the requests are queued. Only
     * deleteLearningIdioms and createALotOfLearnedIdioms use this variant.
     */
    private fun addRequestsToQueue(requests: List<IdiomRequest>) {
        requestQueueManager.addMemRequestToQueue(requests) {
            if (queueDrain.shouldStart()) {
                CoroutineScope(Dispatchers.IO).launch {
                    checkRequestQueue()
                }
            }
        }
    }

    /**
     * The requests are stored before this returns, so the drain launched on the IO dispatcher
     * finds them already in the queue.
     */
    private fun addRequestsToQueueSync(requests: List<IdiomRequest>) {
        requestQueueManager.addMemRequestToQueueSync(requests)
        if (queueDrain.shouldStart()) {
            CoroutineScope(Dispatchers.IO).launch {
                checkRequestQueue()
            }
        }
    }

    /**
     * Same as the variant above, but the requests are written with the caller's Realm. The
     * transaction flag is passed through to the manager unchanged.
     */
    private fun addRequestsToQueueSync(realm: Realm, transaction: Boolean, requests: List<IdiomRequest>) {
        requestQueueManager.addMemRequestToQueueSync(realm, transaction, requests)
        if (queueDrain.shouldStart()) {
            CoroutineScope(Dispatchers.IO).launch {
                checkRequestQueue()
            }
        }
    }

    //Saving operations
    fun saveLearningIdiom(
        idiom: Idiom,
        sourceId: SourceId,
        packId: String = "",
        startSession: Boolean = false
    ) {
        // One timestamp is shared by the local record and the create request, so both sides store
        // the same date added.
        val time = LocalDataUtils.secondsNow()
        // The target language netCode, not its code, is what the local save receives here, as well
        // as the requests.
        val targetLanguage = preferences.getTargetLanguage().netCode
        val baseLanguage = preferences.getBaseLanguage().netCode
        memorizingManager.saveLearningIdiom(
            idiom.id,
            time,
            sourceId,
            packId,
            startSession,
            targetLanguage
        )
        // The learning record and a first memorizing record using the PRESENT mechanic are queued
        // together in one batch.
        addRequestsToQueueSync(
            listOf(
                IdiomRequest.createLearning(
                    idiom.id,
                    baseLanguage,
                    targetLanguage,
                    sourceId.id,
                    time,
                    idiom.progress
                ),
                IdiomRequest.createMemRecord(
                    idiom.id,
                    MemorizingMechanic.PRESENT.id,
                    baseLanguage,
                    targetLanguage,
                    sourceId.id
                )
            )
        )
    }

    /**
     * Saves a correct answer, then acts by idiom type. The data manager returns null when nothing
     * should follow. Otherwise the value is the new progress for current idioms; for review
     * idioms, only the value 1 triggers the review update. Mistake and other types get nothing
     * more here.
     */
    suspend fun saveFinishedCorrectMem(
        idiom: MemorizingIdiom,
        sourceId: SourceId,
        packId: String
    ) {
        val updated = dataManager.saveFinishedCorrectMem(
            idiom.idiom.id,
            idiom.mechanic.id,
            preferences.getTargetLanguage().code,
            sourceId,
            packId,
            idiom.type
        )
        if (updated != null) {
            when (idiom.type) {
                // Example: a current idiom that reaches progress 100 queues its memorizing record
                // and progress update, then goes through onIdiomLearned. At 80, only those two
                // requests are queued.
                MemorizingIdiomType.CURRENT,
                MemorizingIdiomType.CURRENT_ERROR -> onSavedCurrentMem(
                    idiom.idiom.id,
                    sourceId,
                    updated,
                    idiom.mechanic.id
                )
                MemorizingIdiomType.REVIEW,
                MemorizingIdiomType.REVIEW_ERROR -> {
                    if (updated == 1) saveReviewedIdioms(listOf(idiom.idiom.id))
                }
                else -> {
                }
            }
        }
    }

    private suspend fun onSavedCurrentMem(
        idiomId: Int,
        sourceId: SourceId,
        progress: Int,
        memId: Int
    ) {
        updateLearningIdiom(idiomId, progress, memId, sourceId)
        // Any progress at or above 100 counts as learned, including values past 100.
        if (progress >= 100) {
            onIdiomLearned(idiomId, sourceId)
        }
    }

    /**
     * An idiom already being practised as a mistake is not added again as a new mistake. The wrong
     * answer itself is saved for every type.
     */
    fun saveWrongMemorizing(idiom: MemorizingIdiom, sourceId: SourceId, packId: String) {
        if (idiom.type != MemorizingIdiomType.MISTAKE && idiom.type != MemorizingIdiomType.MISTAKE_ERROR) {
            addMistake(idiom.idiom.id, sourceId, idiom.mechanic.id)
        }
        dataManager.saveWrongMem(
            idiom.mechanic.id,
            idiom.idiom.id,
            idiom.mechanic.difficulty,
            sourceId,
            packId,
            preferences.getTargetLanguage().code,
            idiom.type
        )
    }

    /**
     * The local mistake and the server request share one timestamp. Both markers are set to true
     * before the request is queued.
     */
    private fun addMistake(idiomId: Int, sourceId: SourceId, memId: Int) {
        val time = LocalDataUtils.secondsNow()
        dataManager.addMistake(idiomId, time)
        dataManager.setMistakesMarker(true)
        dataManager.setVocabularyMarker(true)
        addRequestsToQueueSync(
            listOf(
                IdiomRequest.createMistakeIdiom(
                    idiomId, preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode,
                    sourceId.id, time, memId
                )
            )
        )
    }

    private suspend fun onIdiomLearned(idiomId: Int, sourceId: SourceId) {
        val dateLearned = LocalDataUtils.secondsNow()
        val targetLanguage = preferences.getTargetLanguage().code
        val unlockedPacksIds = dataManager.onIdiomLearned(idiomId, dateLearned, targetLanguage)
        groupRepo.purchasePacks(unlockedPacksIds)
        if (memorizingManager.onIdiomLearned(idiomId, targetLanguage)) {
            // onLevelCompleted rethrows all but connection failures. If it does, the learned request
            // below is never queued.
            onLevelCompleted()
        }
        createLearnedIdiomSync(idiomId, sourceId, dateLearned)
    }

    /**
     * Finishes a memorizing session and returns the size of the list the idioms manager hands
     * back: for daily and group sessions the returned idioms, for the mistakes session the deleted
     * mistakes. Gems per idiom are 5 for daily, 1 for tag and pack sessions and 3 per cleared
     * mistake, so 4 idioms from a daily session give 20 gems. Any other source changes nothing and
     * returns 0.
     */
    fun onMemSessionFinished(sourceId: SourceId, packId: String): Int {
        var errorsSize = 0
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().netCode
        when (sourceId) {
            SourceId.DAILY -> {
                val errors = idiomsManager.onDailyMemSessionFinished(targetLanguage)
                statisticsRepo.addFinishedDailyMemSession(targetLanguage)
                onMemIdiomsSaved(errors, 5, sourceId)
                errorsSize = errors.size
            }
            SourceId.TAG, SourceId.WORDPACK, SourceId.CUSTOM_PACK -> {
                val errors = idiomsManager.onGroupMemSessionFinished(packId, targetLanguage)
                statisticsRepo.addFinishedNotDailyMemSession(targetLanguage)
                onMemIdiomsSaved(errors, 1, sourceId)
                errorsSize = errors.size
            }
            SourceId.MISTAKES -> {
                val deletedMistakes = idiomsManager.onMistakesMemSessionFinished(targetLanguage)
                userRepo.modifyGemsCount(deletedMistakes.size * 3)
                // Each cleared mistake is sent as an update with the value 1, not as a server
                // deletion.
                addRequestsToQueueSync(deletedMistakes.map { id ->
                    IdiomRequest.updateMistakeIdiom(id, baseLanguage, preferences.getTargetLanguage().netCode, 1)
                })
                errorsSize = deletedMistakes.size
            }
            else -> {
            }
        }

        return errorsSize
    }

    /**
     * Records the session, then gets the reviews touched and a pair that fills the first and third
     * RefreshResult fields. checkRefreshMem receives the language .code values, while the queued
     * updates carry .netCode. Because onRefreshIdiomsSaved returns idioms.size, the second and
     * fourth fields always hold the same count.
     */
    suspend fun onRefreshMemFinished(sourceId: SourceId, packId: String): RefreshResult {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        statisticsRepo.addFinishedNotDailyMemSession(targetLanguage)
        val reviews = idiomsManager.onRefreshMemFinished(sourceId, targetLanguage, packId)
        val memorizedAll = idiomsManager.checkRefreshMem(sourceId, packId, targetLanguage, baseLanguage)
        val idiomsCorrect = onRefreshIdiomsSaved(
            reviews, preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode
        )
        return RefreshResult(
            memorizedAll.first,
            reviews.size,
            memorizedAll.second,
            idiomsCorrect
        )
    }

    /**
     * Idioms with a null idiomId still count toward the gems but get no requests. Example: 3
     * idioms with one null id at reward 5 give 15 gems and requests for 2 ids. For each remaining
     * id the learning record is deleted and a review record created; then puzzles are
     * re-initialised and the review marker is set.
     */
    private fun onMemIdiomsSaved(idioms: List<UserMemIdiom>, idiomReward: Int, sourceId: SourceId) {
        userRepo.modifyGemsCount(idioms.size * idiomReward)
        val idiomsIds = idioms.mapNotNull { it.idiomId }
        deleteLearningIdiomsSync(idiomsIds, sourceId)
        createIdiomForReview(idiomsIds)
        puzzleRepo.init()
        dataManager.setReviewMarker(true)
    }

    /**
     * Gives one gem per idiom, counted before filtering. An entry missing its id, review count or
     * next date is skipped when requests are built, but it is still counted in the gems and in the
     * returned size. All updates share one timestamp.
     */
    private suspend fun onRefreshIdiomsSaved(idioms: List<IdiomForReview>, baseLanguage: String, targetLanguage: String): Int {
        userRepo.modifyGemsCount(idioms.size)
        val time = LocalDataUtils.secondsNow()
        val requests = idioms.mapNotNull {
            val idiomId = it.idiomId ?: return@mapNotNull null
            val reviewCount = it.reviewCount ?: return@mapNotNull null
            val nextDate = it.nextDate ?: return@mapNotNull null
            IdiomRequest.updateReview(idiomId, baseLanguage, targetLanguage, time, reviewCount, nextDate)
        }
        addRequestsToQueueSync(requests)
        return idioms.size
    }

    /**
     * The memorizing record for the mechanic is queued ahead of the progress update in the same
     * batch.
     */
    private fun updateLearningIdiom(idiomId: Int, progress: Int, memId: Int, sourceId: SourceId) {
        addRequestsToQueueSync(
            listOf(
                IdiomRequest.createMemRecord(
                    idiomId, memId, preferences.getBaseLanguage().netCode,
                    preferences.getTargetLanguage().netCode, sourceId.id
                ),
                IdiomRequest.updateLearning(
                    idiomId, preferences.getBaseLanguage().netCode,
                    preferences.getTargetLanguage().netCode, sourceId.id, progress
                )
            )
        )
    }

    // DELETE

    fun deleteLearningIdioms(toRemove: List<Int>, sourceId: SourceId) {
        // An empty list is skipped here. The sync helpers below pass on whatever list they are
        // given.
        if (toRemove.isNotEmpty()) {
            addRequestsToQueue(toRemove.map {
                IdiomRequest.deleteLearning(
                    it,
                    preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode, sourceId.id
                )
            })
        }
    }

    /**
     * Stores the requests synchronously, so session handling and count cleanup can go on as soon
     * as this returns.
     */
    private fun deleteLearningIdiomsSync(toRemove: List<Int>, sourceId: SourceId) {
        addRequestsToQueueSync(toRemove.map {
            IdiomRequest.deleteLearning(
                it, preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode, sourceId.id
            )
        })
    }

    /**
     * Queues server deletions for the review ids that getReviewCount reports as stale.
     */
    private fun deleteIdiomsForReview(toRemove: List<Int>) {
        val baseLanguage = preferences.getBaseLanguage().netCode
        val targetLanguage = preferences.getTargetLanguage().netCode
        addRequestsToQueueSync(toRemove.map {
            IdiomRequest.deleteReview(it, baseLanguage, targetLanguage)
        })
    }

    private fun createLearnedIdiomSync(idiomId: Int, sourceId: SourceId, dateLearned: Int) {
        addRequestsToQueueSync(listOf(
            IdiomRequest.createLearned(
                idiomId,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode,
                sourceId.id,
                dateLearned,
                0
            )
        ))
    }

    private fun createLearnedIdiom(idiomId: Int, sourceId: SourceId, dateLearned: Int) {
        addRequestsToQueueSync(listOf(
            IdiomRequest.createLearned(
                idiomId,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode,
                sourceId.id,
                dateLearned,
                1
            )
        ))
    }

    /**
     * All requests share the caller's time, and isAlreadyLearned becomes the same 1 or 0 flag the
     * single-idiom helpers pass. They are queued through the callback form, so the drain starts
     * once the manager has stored them.
     */
    fun createALotOfLearnedIdioms(idiomIdList: List<Int>, sourceId: SourceId, time: Int, isAlreadyLearned: Boolean = false) {
        addRequestsToQueue(idiomIdList.map {
            IdiomRequest.createLearned(
                it,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode,
                sourceId.id,
                time,
                if (isAlreadyLearned) 1 else 0
            )
        })
    }

    /**
     * A request is queued only when the memorizing manager returns true for the local mark. The
     * source is always DAILY and the flag is 1.
     */
    fun markAsLearned(idiomId: Int) {
        val dateLearned = LocalDataUtils.secondsNow()
        if (memorizingManager.markAsLearned(idiomId, dateLearned, false, preferences.getTargetLanguage().code)) {
            addRequestsToQueueSync(listOf(
                IdiomRequest.createLearned(
                    idiomId,
                    preferences.getBaseLanguage().netCode,
                    preferences.getTargetLanguage().netCode,
                    SourceId.DAILY.id,
                    dateLearned,
                    1
                )
            ))
        }
    }

    /**
     * Each pair holds an idiom id and the source id string sent with its deletion request.
     */
    private fun deleteLearnedIdioms(toRemove: List<Pair<Int, String>>) {
        addRequestsToQueueSync(
            toRemove.map {
                IdiomRequest.deleteLearned(
                    it.first,
                    preferences.getBaseLanguage().netCode,
                    preferences.getTargetLanguage().netCode,
                    it.second
                )
            }
        )
    }

    /**
     * Clears the idiom's local learning data first, which also yields the source id needed to
     * delete the learned record. The learned, review and memorizing records are then removed on
     * the server in one batch, and the idiom is put back into the learning queue.
     */
    fun learnAgain(idiomId: Int) {
        val sourceId = idiomsManager.clearIdiomLearningData(idiomId, preferences.getTargetLanguage().code)
        addRequestsToQueueSync(listOf(
            IdiomRequest.deleteLearned(
                idiomId,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode,
                sourceId
            ),
            IdiomRequest.deleteReview(
                idiomId,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode
            ),
            IdiomRequest.deleteMemRecords(
                idiomId,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode
            )
        ))
        memorizingManager.addToLearningQueue(idiomId, preferences.getTargetLanguage().code)
    }

    // REVIEW
    private fun createIdiomForReview(idioms: List<Int>) {
        // All new review records in one call share one timestamp.
        val time = LocalDataUtils.secondsNow()
        addRequestsToQueueSync(idioms.map {
            IdiomRequest.createReview(
                it,
                preferences.getBaseLanguage().netCode,
                preferences.getTargetLanguage().netCode,
                time
            )
        })
    }

    /**
     * The manager returns a single record, so at most one update is queued, whatever the length of
     * idiomIds. If the record or any of its three fields is null, nothing is queued.
     */
    fun saveReviewedIdioms(idiomIds: List<Int>) {
        val targetLanguage = preferences.getTargetLanguage().netCode
        val baseLanguage = preferences.getBaseLanguage().netCode
        val data = idiomsManager.saveReviewedIdioms(idiomIds, preferences.getTargetLanguage().code) ?: return
        val idiomId = data.idiomId ?: return
        val reviewCount = data.reviewCount ?: return
        val nextDate = data.nextDate ?: return
        addRequestsToQueueSync(listOf(
            IdiomRequest.updateReview(
                idiomId,
                baseLanguage,
                targetLanguage,
                LocalDataUtils.secondsNow(),
                reviewCount,
                nextDate
            )
        ))
    }

    /**
     * Returns true when the idiom is marked known, and null or false when the non-pack path
     * refuses. Tag and pack sources always succeed and store the idiom as already learned in that
     * pack. Otherwise it returns null while 15 or fewer idioms remain unused for memorizing. It
     * returns false on every 15th skipped session below the advanced level: skippedSession 30 at
     * beginner gives false, while 31 goes on to marking.
     */
    fun onIKnowSelected(idiomId: Int, sourceId: SourceId, packId: String = ""): Boolean? {
        val dateLearned = LocalDataUtils.secondsNow()
        when (sourceId) {
            SourceId.TAG, SourceId.CUSTOM_PACK, SourceId.WORDPACK -> {
                // A second clock read is taken here, so the local time and dateLearned can differ
                // slightly.
                val time = LocalDataUtils.secondsNow()
                memorizingManager.addWordpackAlreadyLearnedIdiom(idiomId, packId, sourceId, time, preferences.getTargetLanguage().code)
                createLearnedIdiom(idiomId, sourceId, dateLearned)
            }
            else -> {
                val infoForIKnow = memorizingManager.getInfoForIKnow(preferences.getTargetLanguage().code, preferences.getBaseLanguage().code)
                if (infoForIKnow.unusedForMem <= 15) return null
                if (
                    infoForIKnow.skippedSession > 0 &&
                    infoForIKnow.skippedSession % 15 == 0 &&
                    infoForIKnow.langLevel < LanguageLevel.ADVANCED.level
                ) return false
                memorizingManager.markAsLearned(idiomId, dateLearned, true, preferences.getTargetLanguage().code)
                createLearnedIdiom(idiomId, sourceId, dateLearned)
            }
        }
        return true
    }

    /**
     * Runs the final step of the non-pack branch in onIKnowSelected without its checks.
     */
    fun declineIncreaseLevel(idiomId: Int, sourceId: SourceId) {
        val dateLearned = LocalDataUtils.secondsNow()
        memorizingManager.markAsLearned(idiomId, dateLearned, true, preferences.getTargetLanguage().code)
        createLearnedIdiom(idiomId, sourceId, dateLearned)
    }

    /**
     * Returns false when skipping would leave too few idioms: 15 or fewer unused for daily, or at
     * most 1 unused in the pack. Only the daily path changes data, moving the idiom to tomorrow;
     * group sources just report that skipping is allowed.
     */
    fun onLaterSelected(idiomId: Int, sourceId: SourceId, packId: String): Boolean {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        when (sourceId) {
            SourceId.DAILY -> {
                if (memorizingManager.getUnusedForDailyMem(targetLanguage, baseLanguage) <= 15) return false
                memorizingManager.addIdiomForTomorrow(idiomId, preferences.getTargetLanguage().code)
            }
            else -> {
                if (memorizingManager.getUnusedGroupCount(packId, targetLanguage, baseLanguage) <= 1) return false
            }
        }
        return true
    }

    fun isPackMemStarted(packId: String): Boolean {
        return dataManager.isPackMemStarted(packId, preferences.getTargetLanguage().code, LocalDataUtils.today.millis)
    }

    fun isNotThisPackMemStartedToday(packId: String): Boolean {
        return idiomsManager.isNotThisPackMemStartedToday(preferences.getTargetLanguage().code,
            LocalDataUtils.today.millis, packId)
    }

    fun isGroupMemAvailable(groupId: String): Boolean {
        val dataMem = dataManager.isGroupMemAvailable(groupId, preferences.getTargetLanguage().code)
        // True when the first part of the pair is positive or its second flag is set.
        return dataMem.first > 0 || dataMem.second
    }

    /**
     * Caps a group session at 5 idioms: a maximum of 8 gives 5, and a maximum of 3 gives 3.
     */
    fun getAvailableForGroupMem(groupId: String): Int {
        return minOf(
            dataManager.getMaxForGroupMem(groupId, preferences.getTargetLanguage().code),
            5
        )
    }

    /**
     * The flow is cold, so each collector first removes stale mistakes and queues their deletions,
     * then receives the mistakes in the given order. flowOn runs both steps on the IO dispatcher.
     */
    fun getMistakesFlow(sortOrder: SortOrder): Flow<Idiom> {
        return flow {
            dataManager.checkAndRemoveMistakes(::sendRemoveMistakeRequest)
            emitAll(dataManager.getMistakesFlow(sortOrder, preferences.getTargetLanguage().code))
        }.flowOn(Dispatchers.IO)
    }

    fun getAllIdiomsCount(): Int {
        return idiomsManager.getAllIdiomsCount(preferences.getBaseLanguage().code, preferences.getTargetLanguage().code)
    }

    //Bookmark operations

    fun createBookmark(idiomId: Int) {
        // The local bookmark and the create request share one timestamp.
        val time = LocalDataUtils.secondsNow()
        idiomsManager.addToBookmarks(idiomId, time, preferences.getTargetLanguage().code)
        addRequestsToQueueSync(
            listOf(
                IdiomRequest.createBookmark(
                    idiomId,
                    preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode, time
                )
            )
        )
    }

    private fun deleteBookmarks(toRemove: List<Int>) {
        val baseLanguage = preferences.getBaseLanguage().netCode
        val targetLanguage = preferences.getTargetLanguage().netCode
        addRequestsToQueueSync(toRemove.map {
            IdiomRequest.deleteBookmark(it, baseLanguage, targetLanguage)
        })
    }

    fun deleteBookmark(idiomId: Int) {
        // The bookmark is removed locally and synchronously before the server deletion is queued.
        idiomsManager.removeFromBookmarksSync(idiomId, preferences.getTargetLanguage().code)
        addRequestsToQueueSync(
            listOf(
                IdiomRequest.deleteBookmark(
                    idiomId,
                    preferences.getBaseLanguage().netCode, preferences.getTargetLanguage().netCode
                )
            )
        )
    }

    // Statistics operations
    fun getTagsCount(): Int {
        return getGroupCount(WordGroupType.TAG)
    }

    fun getCustomPacksCount(): Int {
        return getGroupCount(WordGroupType.CUSTOM_PACK)
    }

    fun getPacksCount(): Int {
        return getGroupCount(WordGroupType.WORDPACK)
    }

    /**
     * The manager returns a pair of a count and the ids of stale entries. The count comes back at
     * once, while deletions for the stale ids are queued on a background coroutine under the group
     * type's source id. The count methods below follow the same pattern.
     */
    private fun getGroupCount(groupType: WordGroupType): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val groupsCount = idiomsManager.getGroupsCount(baseLanguage, targetLanguage, groupType)
        if (groupsCount.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteLearningIdiomsSync(groupsCount.second, groupType.sourceId)
            }
        }
        return groupsCount.first
    }

    fun getLearnedCount(): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val learned = idiomsManager.getLearnedCount(baseLanguage, targetLanguage)
        if (learned.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Each stale learned entry comes with its own source id, which is passed through
                // to the server deletion.
                deleteLearnedIdioms(learned.second)
            }
        }
        return learned.first
    }

    fun getLearningCount(): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val learning = idiomsManager.getLearningCount(baseLanguage, targetLanguage)
        if (learning.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                // Stale learning entries found by the overall count are always deleted under the
                // DAILY source id.
                deleteLearningIdiomsSync(learning.second, SourceId.DAILY)
            }
        }
        return learning.first
    }

    fun getReviewCount(): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val review = idiomsManager.getReviewCount(baseLanguage, targetLanguage)
        if (review.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteIdiomsForReview(review.second)
            }
        }
        return review.first
    }

    fun getMistakesCount(): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val mistakes = idiomsManager.getMistakesCount(baseLanguage, targetLanguage)
        if (mistakes.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteMistakes(mistakes.second)
            }
        }
        return mistakes.first
    }

    fun getBookmarksCount(): Int {
        val targetLanguage = preferences.getTargetLanguage().code
        val baseLanguage = preferences.getBaseLanguage().code
        val bookmarks = idiomsManager.getBookmarksCount(baseLanguage, targetLanguage)
        if (bookmarks.second.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                deleteBookmarks(bookmarks.second)
            }
        }
        return bookmarks.first
    }

    fun getIdiomsByIdsFlow(ids: List<Int>, shuffled: Boolean): Flow<Idiom> {
        return idiomsManager.getIdiomsByIdsFlow(ids, preferences.getTargetLanguage().code, shuffled)
    }

    suspend fun getIdiomsToLearn(totalCount: Int, visibleIdioms: List<Idiom>, sourceId: SourceId = SourceId.DAILY, packId: String = ""): List<Idiom> {
        val targetLanguage = preferences.getTargetLanguage().code
        val idioms = memorizingManager.getIdiomsToLearn(targetLanguage, totalCount, visibleIdioms, sourceId, packId)
        // When nothing is left to learn, completion of the advanced level is announced, but only
        // when completeAdvancedLevel returns false.
        if (idioms.isEmpty() && !dataManager.completeAdvancedLevel(targetLanguage)) {
            userRepo.levelCompletedSubject.onNext(ConsumableLangLevel(LanguageLevel.ADVANCED))
        }
        return idioms
    }

    /**
     * Beginner and intermediate completions raise the level through userRepo before announcing it.
     * Advanced uses the same completeAdvancedLevel guard as getIdiomsToLearn.
     */
    private suspend fun onLevelCompleted() {
        val languageLevel = dataManager.getLanguageLevel()
        when (languageLevel) {
            LanguageLevel.BEGINNER, LanguageLevel.INTERMEDIATE -> {
                try {
                    // The level is raised before completion is announced. If raising it fails,
                    // nothing is emitted. Without a connection the next learned idiom tries again;
                    // any other exception propagates to the caller.
                    userRepo.increaseLanguageLevel(true)
                    userRepo.levelCompletedSubject.onNext(ConsumableLangLevel(languageLevel))
                } catch (e: Exception) {
                    if (e is IOException) {
                        Logger.e("increaseLanguageLevel no internet")
                    } else {
                        throw e
                    }
                }
            }
            LanguageLevel.ADVANCED -> {
                if (!dataManager.completeAdvancedLevel(preferences.getTargetLanguage().code)) {
                    userRepo.levelCompletedSubject.onNext(ConsumableLangLevel(languageLevel))
                }
            }
        }
    }

    fun startPaidMem() {
        dataManager.startPaidMem(LocalDataUtils.today.millis, preferences.getTargetLanguage().code)
    }

    fun getLearnedRefreshProgress(): Int {
        return idiomsManager.getLearnedRefreshProgress(preferences.getTargetLanguage().code)
    }

    fun getGroupRefreshProgress(groupId: String): Int {
        // Group progress takes both languages, while the learned progress above uses only the
        // target language.
        return idiomsManager.getGroupRefreshProgress(
            preferences.getTargetLanguage().code,
            preferences.getBaseLanguage().code,
            groupId
        )
    }

    fun getLearnedIdiomsDatesSync(): List<Pair<Int, Long>> {
        // Each pair holds an idiom id and a Long date, read for the current target language only.
        return idiomsManager.getLearnedIdiomsDatesSync(preferences.getTargetLanguage().code)
    }
}
