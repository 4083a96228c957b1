/*
 * UserRepo keeps the signed-in user's account, language pairs, gems and idiom lists in step
 * between local storage (SharedPreferences helpers, DataManager, UserManager, MemorizingManager)
 * and the backend services. Server writes that must not be lost, such as gem totals, language-pair
 * changes and the sign-in pop-up date, go into a persistent request queue that checkRequestQueue
 * sends one at a time. After an IO failure, a network observer job runs until a later successful
 * send cancels it. The load*Updates methods page through server lists, sort them newest-first and
 * hand them to DataManager. Language changes update preferences, RevenueCat attributes and the
 * other repos, and emit on languageChangedSubject. The base- and target-language pickers rank
 * languages from the network country, phone locales, keyboards and config-file orderings.
 */
package com.qualevel.wrd.repo

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.text.Collator
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.common.math.IntMath
import com.qualevel.wrd.R
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.ConfigFileManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.RequestQueueManager
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.local.getAccessToken
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.local.getDefaultLocale
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.setAccessToken
import com.qualevel.wrd.local.setAppLanguage
import com.qualevel.wrd.local.setAutoplay
import com.qualevel.wrd.local.setAvatar
import com.qualevel.wrd.local.setBaseLanguage
import com.qualevel.wrd.local.setDontShowNoSound
import com.qualevel.wrd.local.setHasUnfinishedAccount
import com.qualevel.wrd.local.setIgnoreSilentMode
import com.qualevel.wrd.local.setLatestExpirationDate
import com.qualevel.wrd.local.setMemSessionCount
import com.qualevel.wrd.local.setPaywallShownCount
import com.qualevel.wrd.local.setSentAudioSettings
import com.qualevel.wrd.local.setShowRate
import com.qualevel.wrd.local.setSound
import com.qualevel.wrd.local.setTargetLanguage
import com.qualevel.wrd.local.setTimeWasChanged
import com.qualevel.wrd.local.setUserStatus
import com.qualevel.wrd.local.setVibration
import com.qualevel.wrd.local.setWasAppStopped
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.ConsumableLangLevel
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageItem
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.User
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.request.UserRequest
import com.qualevel.wrd.net.request.UserRequestType
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.LanguagePair
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserResponse
import com.qualevel.wrd.net.services.IdiomService
import com.qualevel.wrd.net.services.MemorizingService
import com.qualevel.wrd.net.services.UserService
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.NetworkStateObserver
import com.qualevel.wrd.utils.extensions.loadPagedList
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.rx.SchedulerProvider
import com.revenuecat.purchases.Purchases
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Response

/**
 * This class only adds subscriptions to compositeDisposable and never clears or disposes it.
 * Several methods launch coroutines in new CoroutineScope instances, so those coroutines are not
 * tied to this object's lifetime.
 */
class UserRepo(
    private val api: UserService,
    internal val idiomApi: IdiomService,
    private val memorizingApi: MemorizingService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulers: SchedulerProvider,
    private val preferences: SharedPreferences,
    internal val dataManager: DataManager,
    private val purchasesRepo: PurchasesRepo,
    private val awardsManager: AwardsManager,
    private val puzzleRepo: PuzzleRepo,
    private val requestQueueManager: RequestQueueManager,
    private val networkStateObserver: NetworkStateObserver,
    private val audioRepo: AudioRepo,
    private val userManager: UserManager,
    private val memorizingManager: MemorizingManager,
    private val configFileManager: ConfigFileManager
) {
    /**
     * Shared by checkRequestQueue and both enqueue helpers, so that enqueuing a request during a
     * drain does not start a second concurrent drain.
     */
    private val queueDrain = RequestQueueDrain()
    /**
     * At most one network observer is kept here. initNetworkStateObserver sets it after an IO
     * failure, and sendRequest cancels it after any request succeeds.
     */
    private var networkStateJob: Job? = null
    /**
     * As a BehaviorSubject it replays the last emitted LearningLanguage to each new subscriber.
     * changeTargetLanguage, changeLanguageLevel and changeBaseLanguage emit on it.
     */
    private val languageChangedSubject = BehaviorSubject.create<LearningLanguage>()
    val languageChangedObservable: Observable<LearningLanguage> = languageChangedSubject
    /**
     * This class never emits on this public subject; only code outside it can push to it.
     */
    val levelCompletedSubject: BehaviorSubject<ConsumableLangLevel> = BehaviorSubject.create()

    /**
     * The queued requests are sent before checkLang reports the current language pair to
     * RevenueCat.
     */
    suspend fun init() {
        checkRequestQueue()
        checkLang()
    }

    private suspend fun checkLang() {
        // The target language is read from preferences. If no LearningLanguage is stored for it,
        // nothing is reported.
        val targetLang = dataManager.getLearningLanguage(getTargetLanguage(preferences))
        if (targetLang != null) {
            // The RevenueCat call runs on the main dispatcher here, while changeTargetLanguage
            // calls it from whatever context its caller uses.
            withContext(Dispatchers.Main) {
                sendLangPairToRevCat(targetLang.targetLanguage.code, targetLang.baseLanguage.code)
            }

        }
    }

    /**
     * Drains the queue oldest-first, one request at a time. queueDrain is what addRequestsToQueue
     * and addRequestsToQueueSync check so they don't start a second drain while this one runs.
     */
    suspend fun checkRequestQueue() {
        // If the claim fails, another drain already owns the queue and this call ends at once.
        if (!queueDrain.claim()) return
        var nextUserRequest = requestQueueManager.getNextUserRequest()
        while (nextUserRequest != null) {
            try {
                // On success, sendRequest has already removed this request by id, so the next read
                // returns the following entry rather than resending this one.
                sendRequest(nextUserRequest)
                nextUserRequest = requestQueueManager.getNextUserRequest()
            } catch (e: HttpException) {
                // 422 and 404 responses are not retried: the request is dropped and the drain
                // moves on. For example, a queued level update answered with 404 is removed, and
                // the next request is tried.
                if (e.code() == 422 || e.code() == 404) {
                    requestQueueManager.removeUserRequestFromQueue(nextUserRequest?.requestId ?: -1)
                    nextUserRequest = requestQueueManager.getNextUserRequest()
                } else {
                    Logger.e(e.localizedMessage ?: e.message ?: e.toString())
                    nextUserRequest = null
                }
            } catch (e: Exception) {
                // Connection-type failures start the network-status observer. Every non-HTTP
                // exception ends the pass and leaves the request in the queue.
                if (e is IOException) {
                    initNetworkStateObserver()
                }
                nextUserRequest = null
            }
        }
        // When release() reports true, this function runs another full pass by calling itself.
        if (queueDrain.release()) checkRequestQueue()
    }

    private suspend fun sendRequest(r: UserRequest) {
        // getRequest only builds a lambda, and invoking it makes the network call. A null request
        // type yields Unit, which is not a Response, so it counts as success and the request is
        // removed.
        val response = getRequest(r)()
        // Retrofit returns non-2xx responses without throwing. Wrapping them in an HttpException
        // lets checkRequestQueue branch on the status code.
        if (response is Response<*> && !response.isSuccessful) throw HttpException(response)
        // A successful send means the connection works again, so any running network observer is
        // stopped before the request is removed.
        networkStateJob?.cancel()
        requestQueueManager.removeUserRequestFromQueue(r.requestId)
    }

    private fun initNetworkStateObserver() {
        // Prevents a second observer when several drains hit IO errors. A cancelled or finished
        // job allows a new one to be started.
        if (networkStateJob?.isActive == true) return
        // The job runs in a standalone IO scope and ends only when sendRequest cancels it or the
        // flow completes.
        networkStateJob = CoroutineScope(Dispatchers.IO).launch {
            networkStateObserver.networkStatus.collect(networkStatusCollector(this, this@UserRepo))
        }
    }

    /**
     * Each branch captures the request's fields in a lambda and makes no call until the lambda is
     * invoked. The when covers every UserRequestType plus null.
     */
    private fun getRequest(r: UserRequest): suspend () -> Any? {
        return when (r.type) {
            UserRequestType.CHANGE_BASE_LANG -> getChangeBaseLangRequest(r)

            UserRequestType.SIGN_IN_POP_UP -> getSignInPopUpDateRequest(r)

            UserRequestType.UPDATE_GEMS_COUNT -> getUpdateGemCountRequest(r)

            UserRequestType.UPDATE_LANG_PAIR_BASE -> getUpdateLangPairBaseRequest(r)

            UserRequestType.UPDATE_LANG_PAIR_LEVEL -> getUpdateLangPairLevelRequest(r)

            null -> suspend { }
        }
    }

    private fun getUpdateGemCountRequest(r: UserRequest)
            : suspend () -> Response<UserResponse> = {
        api.updateUserSuspend(gems = r.gems)
    }

    /**
     * This key must match the one loadUserData searches for, or the saved pop-up date is never
     * read back.
     */
    private fun getSignInPopUpDateRequest(r: UserRequest)
            : suspend () -> Response<Any?> = {
        api.saveUserData("signupProposalPresentationDate", r.signInPopUpDate)
    }

    private fun getChangeBaseLangRequest(r: UserRequest)
            : suspend () -> Response<UserResponse> = { api.updateUserSuspend(baseLanguage = r.baseLangCode) }

    /**
     * The level is passed as the third positional argument. The base-change variant below instead
     * passes only newBaseLanguage by name.
     */
    private fun getUpdateLangPairLevelRequest(r: UserRequest)
            : suspend () -> Response<LanguagePair> = {
        api.updateLanguagePair(r.baseLangCode, r.targetLangCode, r.langLevel)
    }

    private fun getUpdateLangPairBaseRequest(r: UserRequest)
            : suspend () -> Response<LanguagePair> = {
        api.updateLanguagePair(r.baseLangCode, r.targetLangCode, newBaseLanguage = r.newBaseLangCode)
    }

    /**
     * Posts to the main looper and uses the callback form of addUserRequestToQueue. The drain is
     * considered only inside that callback, after the insert has finished, so the new request can
     * be found.
     */
    private fun addRequestsToQueue(request: UserRequest) {
        Handler(Looper.getMainLooper()).post {
            requestQueueManager.addUserRequestToQueue(listOf(request)) {
                if (queueDrain.shouldStart()) {
                    CoroutineScope(Dispatchers.IO).launch { checkRequestQueue() }
                }
            }
        }
    }

    /**
     * adds request to queue and starts processing the queue if it is not processed already
     */
    private fun addRequestsToQueueSync(request: UserRequest) {
        // The synchronous variant inserts on the caller's thread and then checks queueDrain
        // straight away.
        requestQueueManager.addUserRequestToQueue(request)
        if (queueDrain.shouldStart()) {
            CoroutineScope(Dispatchers.IO).launch { checkRequestQueue() }
        }
    }

    suspend fun loadLearningIdiomsUpdates() {
        // minDate 0 asks for every page on each call rather than only changes, and the whole
        // sorted list is then saved.
        val learningIdioms =
            loadPagedList { pageIndex, pageSize ->
                idiomApi.indexLearningIdioms(pageIndex, pageSize, 0)
            }
                .sortedWith(learningIdiomsDescending())

        dataManager.saveLearningIdioms(learningIdioms)
        // Idioms now reported as learning are taken out of the memorizing queue after they are
        // stored locally.
        memorizingManager.removeLearningIdiomsFromQueue(learningIdioms)
    }

    suspend fun loadLearnedIdiomsUpdates() {
        val learnedIdioms =
            loadPagedList { pageIndex, pageSize ->
                val latestLearnedUpdate = dataManager.getLatestLearnedUpdate()
                idiomApi.indexLearnedIdioms(
                    page = pageIndex,
                    perPage = pageSize,
                    minDate = latestLearnedUpdate
                )
            }
                .sortedWith(learnedIdiomsDescending())

        // DataManager returns the idioms it deleted while saving, and their learning progress is
        // reset so they can be learned again.
        val deletedLearnedIdioms = dataManager.saveUserMemLearnedIdioms(learnedIdioms)
        memorizingManager.resetLearningProgress(deletedLearnedIdioms)
    }

    suspend fun loadIdiomsForReviewUpdates() {
        val idiomsForReview =
            loadPagedList { pageIndex, pageSize ->
                val latestReviewUpdate = dataManager.getLatestReviewUpdate()
                idiomApi.indexIdiomsForReview(pageIndex, pageSize, latestReviewUpdate)
            }
                .sortedWith(idiomsForReviewDescending())

        dataManager.saveIdiomsForReview(idiomsForReview)
    }

    suspend fun loadMistakesUpdates() {
        val mistakes =
            loadPagedList { pageIndex, pageSize ->
                val latestMistakeUpdate = dataManager.getLatestMistakeUpdate()
                idiomApi.indexMistakeIdioms(minDate = latestMistakeUpdate, page = pageIndex, perPage = pageSize)
            }
                .sortedWith(mistakesDescending())

        dataManager.saveMistakes(mistakes)
    }

    suspend fun loadBookmarksUpdates() {
        // Like learning idioms, bookmarks are always fetched in full with minDate 0.
        val bookmarks =
            loadPagedList { pageIndex, pageSize ->
                idiomApi.indexBookmarks(page = pageIndex, perPage = pageSize, minDate = 0)
            }
                .sortedWith(bookmarksDescending())

        dataManager.saveBookmarks(bookmarks)
    }

    suspend fun loadMemorizingUpdates() {
        // Memorizing records are saved in server order; this is the only loader here that does not
        // sort.
        val memorizingRecords = loadPagedList { pageIndex, pageSize ->
            memorizingApi.indexRecords(page = pageIndex, perPage = pageSize)
        }
        dataManager.saveMemorizingProgress(memorizingRecords)
    }

    suspend fun loadUserData() {
        // Only the entry with the sign-up proposal key is used, and a null body or a missing key
        // does nothing.
        api.indexUserData().body()
            ?.firstOrNull { it.key == "signupProposalPresentationDate" }
            ?.let {
                try {
                    // The pattern and Locale.ENGLISH match the formatting in onLoginPopUpShown, so
                    // a value this app uploaded parses back. A parse failure is logged and nothing
                    // is saved.
                    val parseDateTime = DateTime(
                        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse(it.value)
                    )
                    userManager.saveSignInPopUpDate(parseDateTime.millis)
                    // Runs after the save so the pop-up decision uses the date just restored from
                    // the server.
                    checkSignInPopUp()
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
    }

    suspend fun checkForMissingLearnedIdioms(scope: CoroutineScope) {
        // Both lists load concurrently in the caller's scope. The learned load is cancelled if the
        // review list is empty, because nothing can then be missing.
        val reviewIdiomsAsync = scope.async {
            loadPagedList(loadList = missingLearnedReviewPageLoader(this@UserRepo))
        }

        val learnedIdiomsAsync = scope.async {
            loadPagedList(loadList = missingLearnedLearnedPageLoader(this@UserRepo))
        }

        val reviewIdioms = reviewIdiomsAsync.await()
        if (reviewIdioms.isEmpty()) {
            learnedIdiomsAsync.cancel()
            return
        }

        val learnedIdioms = learnedIdiomsAsync.await()

        // Only review entries beyond the learned count can be missing. For example, with 5 review
        // and 5 learned entries the method returns without comparing ids.
        if (reviewIdioms.size <= learnedIdioms.size)
            return

        // Review entries are kept when no learned record with isAlreadyLearned == 0 has the same
        // idiomId and targetLanguage. For example, with 5 review entries of which 2 match such
        // records, 3 remain.
        val idiomsFromReviewNotInUserMem =
            learnedIdioms.filter { it.isAlreadyLearned == 0 }.let { nonBatchUpdateLearnedIdioms ->
                reviewIdioms.filter { r ->
                    nonBatchUpdateLearnedIdioms.none { l ->
                        l.idiomId == r.idiomId && l.targetLanguage == r.targetLanguage
                    }
                }
            }

        if (idiomsFromReviewNotInUserMem.isEmpty()) return

        // The JSON is built before sourceId is changed, but learnedIdiomToJson always writes
        // "daily" as the source.
        val learnedIdiomsJSON = missingLearnedListToJson(idiomsFromReviewNotInUserMem)

        idiomsFromReviewNotInUserMem.forEach { it.sourceId = SourceId.DAILY.id }
        // The local save happens before the bulk upload, so an upload exception leaves these
        // records stored locally.
        dataManager.saveReviewLearnedIdioms(idiomsFromReviewNotInUserMem)
        idiomApi.createLearnedBulk(learnedIdiomsJSON)
    }

    suspend fun checkForMissingReviewIdioms(scope: CoroutineScope) {
        // Mirror of checkForMissingLearnedIdioms. Here learned idioms drive the check, and the
        // review load is cancelled when there are none.
        val learnedIdiomsAsync = scope.async {
            loadPagedList(loadList = missingReviewLearnedPageLoader(this@UserRepo))
        }

        val reviewIdiomsAsync = scope.async {
            loadPagedList(loadList = missingReviewReviewPageLoader(this@UserRepo))
        }

        val learnedIdioms = learnedIdiomsAsync.await()
        if (learnedIdioms.isEmpty()) {
            reviewIdiomsAsync.cancel()
            return
        }

        val reviewIdioms = reviewIdiomsAsync.await()

        // Only learned records with isAlreadyLearned == 0 are counted. For example, 6 learned
        // records of which 4 have that flag, against 4 review entries, end the method here.
        if (learnedIdioms.filter { it.isAlreadyLearned == 0 }.size <= reviewIdioms.size)
            return

        val idiomsFromLearnedNotInReview = learnedIdioms
            .filter { l -> l.isAlreadyLearned == 0 }
            .filter { l -> reviewIdioms.none { r -> r.idiomId == l.idiomId && r.targetLanguage == l.targetLanguage } }

        if (idiomsFromLearnedNotInReview.isNotEmpty()) {
            dataManager.saveLearnedReviewIdioms(idiomsFromLearnedNotInReview)
        }

        // Each idiom is created separately. A null idiomId, language or dateAdded skips only that
        // idiom's server call, although it was already saved locally above.
        idiomsFromLearnedNotInReview.forEach {
            idiomApi.createIdiomForReview(
                it.idiomId ?: return@forEach,
                it.baseLanguage ?: return@forEach,
                it.targetLanguage ?: return@forEach,
                it.dateAdded ?: return@forEach,
                0,
                0
            )
        }
    }

    /**
     * A comma goes before every element except the first, so an empty list gives "[]" and two
     * idioms give "[{...},{...}]".
     */
    private fun missingLearnedListToJson(idioms: List<IdiomForReview>): String {
        var learnedIdiomsJSON = "["
        idioms.forEachIndexed { i, l ->
            val idiomJSON = if (i == 0) {
                learnedIdiomToJson(l)
            } else {
                ",${learnedIdiomToJson(l)}"
            }
            learnedIdiomsJSON += idiomJSON
        }
        learnedIdiomsJSON += "]"
        return learnedIdiomsJSON
    }

    private fun learnedIdiomToJson(userIdiom: IdiomForReview): String {
        val idiomId = userIdiom.idiomId
        val baseLanguage = userIdiom.baseLanguage
        val targetLanguage = userIdiom.targetLanguage
        val dateAdded = userIdiom.dateAdded

        // idiom_id and date_added are written unquoted and the languages quoted. The values are
        // inserted as their Kotlin string forms, so a null id prints as null.
        return "{ \"idiom_id\": $idiomId, " +
                "\"base_language\": \"$baseLanguage\", " +
                "\"target_language\": \"$targetLanguage\", " +
                "\"source_id\": \"daily\", " +
                "\"is_already_learned\": 0, " +
                "\"date_added\": $dateAdded}"
    }

    /**
     * gems is a signed delta, and the total DataManager returns is what gets queued. For example,
     * 100 stored gems and gems = -25 queue 75, and no award runs. Awards run only for positive
     * gains that do not come from the store.
     */
    fun modifyGemsCount(gems: Int, fromStore: Boolean = false): Int {
        val modifiedGemsCount = dataManager.modifyGemsCount(gems)
        addRequestsToQueueSync(UserRequest.createUpdateGemsCountRequest(modifiedGemsCount))
        if (gems > 0 && !fromStore) {
            awardsManager.onGemCountIncreased(gems)
        }
        return modifiedGemsCount
    }

    suspend fun addLearningLanguage(
        targetLanguage: Language,
        level: LanguageLevel,
        baseLanguage: Language
    ): LearningLanguage? {
        dataManager.initUserChangeListener()
        // The server pair is created first. If that call throws, no local pair is added and no
        // idioms are fetched.
        api.createLanguagePair(baseLanguage.netCode, targetLanguage.netCode, level.level)
        return dataManager.addLangPair(targetLanguage, baseLanguage, level)
            ?.also { learningLanguage ->
                CoroutineScope(Dispatchers.Default).launch {
                    // The idiom preload runs in a fire-and-forget Default-dispatcher coroutine, so
                    // this function returns before it finishes.
                    memorizingManager.getIdiomsToLearn(learningLanguage.targetLanguage.code, 0)
                }
            }
    }

    fun addAlreadyExistingLanguagePair(
        targetLanguage: Language,
        baseLanguage: Language,
        level: LanguageLevel
    ): LearningLanguage? {
        // Local-only counterpart of addLearningLanguage that makes no server call.
        return dataManager.addLangPair(targetLanguage, baseLanguage, level)
    }

    /**
     * Local state, subscribers, the puzzle repo and the audio repo are all updated before the
     * server call. If updateUserSuspend throws, the local switch stays in place and the exception
     * reaches the caller.
     */
    suspend fun changeTargetLanguage(language: LearningLanguage) {
        sendLangPairToRevCat(language.targetLanguage.code, language.baseLanguage.code)
        setTargetLanguage(preferences, language.targetLanguage)
        setBaseLanguage(preferences, language.baseLanguage)
        languageChangedSubject.onNext(language)
        puzzleRepo.init()
        audioRepo.onTargetLangChanged()
        api.updateUserSuspend(
            baseLanguage = language.baseLanguage.netCode,
            targetLanguage = language.targetLanguage.netCode,
            languageLevel = language.level.level
        )
    }

    private fun sendLangPairToRevCat(targetLang: String, baseLang: String) {
        // The attribute value is "base - target", so base code "en" with target code "de" gives
        // "en - de".
        Purchases.sharedInstance.setAttributes(mapOf("currentLanguagePair" to "$baseLang - $targetLang"))
    }

    suspend fun setTargetLanguage(language: Language) {
        // Does nothing if the language is already the target, or if no LearningLanguage is stored
        // for it.
        if (language == getTargetLanguage(preferences)) return

        dataManager.getLearningLanguage(language)?.let { learningLanguage ->
            AnalyticsRepo.onLanguagePairChanged(
                learningLanguage.baseLanguage,
                learningLanguage.targetLanguage,
                learningLanguage.level.level
            )
            // Errors from changeTargetLanguage are logged and not rethrown, so callers such as
            // deleteLanguagePair carry on after a failed server update.
            try {
                changeTargetLanguage(learningLanguage)
            } catch (e: Exception) {
                if (e is IOException) {
                    Logger.e("no internet")
                } else {
                    Logger.e(e)
                }
            }
        }
    }

    suspend fun changeLanguageLevel(
        targetLanguage: Language,
        level: LanguageLevel,
        wasLevelUserChanged: Boolean,
        clearQueue: Boolean,
        source: LangLevelChangeSource
    ) {
        // Returns silently when the target language has no stored pair.
        val learningLanguage = dataManager.getLearningLanguage(targetLanguage) ?: return
        try {
            // The level change is always queued for durable delivery. Only when it concerns the
            // current target language is the user's level also sent directly.
            addRequestsToQueueSync(
                UserRequest.updateLangPairLevel(
                    targetLanguage.netCode,
                    learningLanguage.baseLanguage.netCode,
                    level.level
                )
            )
            if (targetLanguage == getTargetLanguage(preferences)) {
                api.updateUserSuspend(languageLevel = level.level)
            }
        } catch (e: Exception) {
            Logger.e(e)
            // Rethrowing here skips analytics and the local level change, while the queued request
            // stays in the queue.
            throw e
        }

        try {
            AnalyticsRepo.onLangLevelChanged(
                learningLanguage.baseLanguage,
                targetLanguage,
                level.level,
                source
            )
            // memorizingManager returns the updated LearningLanguage or null, and only a non-null
            // result is emitted to language subscribers.
            memorizingManager.changeLanguageLevel(
                targetLanguage,
                level,
                wasLevelUserChanged,
                clearQueue
            )
                ?.also { lang -> languageChangedSubject.onNext(lang) }
        } catch (e: Exception) {
            Logger.e(e)
            throw e
        }
    }

    suspend fun increaseLanguageLevel(completedLevel: Boolean) {
        val targetLanguage = getTargetLanguage(preferences)
        val currentLevel = dataManager.getLanguageLevel()
        // Levels step up one at a time. ADVANCED has no next level, and increasing from it throws
        // IllegalArgumentException.
        val levelToSet = when (currentLevel) {
            LanguageLevel.BEGINNER -> LanguageLevel.INTERMEDIATE
            LanguageLevel.INTERMEDIATE -> LanguageLevel.ADVANCED
            LanguageLevel.ADVANCED -> null
        }
        levelToSet ?: throw IllegalArgumentException()
        // A completed level keeps the queue (clearQueue false) with source COMPLETE_LVL_LANG. A
        // "too easy" increase clears it with source TOO_EASY. Neither counts as a user-chosen
        // change.
        changeLanguageLevel(
            targetLanguage, levelToSet, false,
            !completedLevel,
            if (completedLevel)
                LangLevelChangeSource.COMPLETE_LVL_LANG
            else LangLevelChangeSource.TOO_EASY
        )
    }

    fun setUserFirstName(firstName: String, onSave: () -> Unit) {
        // The local name changes and onSave runs only after the server call succeeds on the UI
        // scheduler. On error the failure is logged and onSave is not called.
        val user = api.updateUser(firstName = firstName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        compositeDisposable.add(
            user.subscribe(
                { dataManager.changeFirstName(firstName, onSave) },
                { Logger.e(it) }
            )
        )
    }

    fun setUserLastName(lastName: String, onSave: () -> Unit) {
        val user = api.updateUser(lastName = lastName)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        compositeDisposable.add(user.subscribe(
            { dataManager.changeLastName(lastName, onSave) },
            { Logger.e(it) }
        ))
    }

    suspend fun deleteAccount(context: Context) {
        // Nothing happens when no user is signed in.
        dataManager.currentUser?.also { deleteAccount(it, context) }
    }

    private suspend fun deleteAccount(user: User, context: Context) {
        try {
            // Local cleanup and logout run whether or not the server delete succeeds. On failure
            // the error is rethrown afterwards, and only Exception subclasses are logged.
            api.deleteUser()
        } catch (e: Throwable) {
            if (e is Exception) {
                Logger.e(e)
            }
            onAccountDeleted(user, context)
            throw e
        }
        onAccountDeleted(user, context)
    }

    suspend fun checkUnfinishedAccount(context: Context) {
        Logger.i("check unfinished account")
        // Non-anonymous users are only logged out, while anonymous accounts are deleted on the
        // server.
        dataManager.currentUser?.also { user ->
            if (user.authMethod != AuthMethod.ANONYMOUS) {
                logout(context)
                Logger.i("unfinished user logout")
            } else {
                deleteAccount(user, context)
                Logger.i("anon delete success")
            }
            // Reached only if logout or deletion did not throw. After a failed anonymous delete
            // the flag stays set, even though the local logout already ran.
            setHasUnfinishedAccount(preferences, false)
        }
    }

    private suspend fun onAccountDeleted(user: User, context: Context) {
        // Analytics receives the user id before logout deletes the local user.
        AnalyticsRepo.onAccountDeleted(user.id, user.authMethod == AuthMethod.ANONYMOUS)
        logout(context)
    }

    /**
     * Preferences and awards are cleared first, then puzzle state, the local user and purchases,
     * and finally the Google and Facebook sessions are ended on the main thread. Returns
     * DataManager.deleteUser's result.
     */
    suspend fun logout(context: Context): Int {
        clearPreferences()
        awardsManager.onLogout()
        puzzleRepo.onLogout()
        val result = dataManager.deleteUser()
        purchasesRepo.logOut()
        withContext(Dispatchers.Main) {
            googleLogOut(context)
            facebookLogout()
        }
        return result
    }

    private fun googleLogOut(context: Context) {
        // The options match a default sign-in with email. The signOut task is started and not
        // awaited.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(context, gso)
        googleSignInClient.signOut()
    }

    private fun facebookLogout() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Only these preferences are reset. Target, base and app languages are left in place, and the
     * access token is set to an empty string.
     */
    private fun clearPreferences() {
        setAccessToken(preferences, "")
        setTimeWasChanged(preferences, false)
        setUserStatus(preferences, UserStatus.FREE)
        setAutoplay(preferences, true)
        setVibration(preferences, true)
        setIgnoreSilentMode(preferences, false)
        setSound(preferences, true)
        setLatestExpirationDate(preferences, 0)
        setPaywallShownCount(preferences, 0)
        setWasAppStopped(preferences, false)
        setMemSessionCount(preferences, 0)
        setShowRate(preferences, false)
        setAvatar(preferences, "")
        setSentAudioSettings(preferences, false)
        setDontShowNoSound(preferences, false)
    }

    fun getUserData(context: Context): Observable<String> {
        // Nothing runs until the Observable is subscribed. Each subscription queues a new download
        // and emits its file name: the app name, then a millisecond timestamp, then ".html".
        return Observable.fromCallable {
            val fileName =
                context.getString(R.string.app_name) + DateTime.now().toString("dd-MM-yy HH:mm:ss:SSS") + ".html"
            // The URL is the "wrd.backend.url" system property with "user/data" appended, and the
            // access token is sent as the Basic-auth user name with an empty password.
            val request = DownloadManager.Request(Uri.parse(System.getProperty("wrd.backend.url")?.plus("user/data") ?: "https://api.service.example//user/data"))
                .setTitle("My File")
                .setDescription("Downloading")
                .addRequestHeader(
                    "Authorization",
                    Credentials.basic(getAccessToken(preferences), "")
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // If DownloadManager is unavailable, nothing is enqueued, but the file name is still
            // emitted.
            ContextCompat.getSystemService(context, DownloadManager::class.java)?.enqueue(request)
            fileName
        }
    }

    fun getSupportEmailInfo(
        context: Context,
        onResult: (learningLangCount: Int, level: Int, advertisingInfo: String) -> Unit
    ) {
        // The language count and level come from DataManager first. The advertising info is
        // fetched afterwards in a background coroutine, and onResult gets all three values.
        dataManager.getSupportEmailInfo { count, level ->
            determineAdvertisingInfo(context) { info -> onResult(count, level, info) }
        }
    }

    private fun determineAdvertisingInfo(context: Context, onResult: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            loadAdvertisingId(context, onResult)
        }
    }

    suspend fun deleteLanguagePair(
        context: Context,
        targetLanguage: Language,
        baseLanguage: Language
    ) {
        // The server delete runs first, so if it throws, local data and audio are left untouched.
        api.deleteLanguage(baseLanguage.netCode, targetLanguage.netCode)
        if (targetLanguage == getTargetLanguage(preferences)) {
            // When the current target is removed, another stored language becomes the target.
            // setTargetLanguage swallows its own errors, so the deletion continues.
            val anotherLang = dataManager.getAnotherLearningLanguage(targetLanguage.code)
            setTargetLanguage(anotherLang)
        }
        // Audio files are removed before the local language record.
        audioRepo.removeLanguage(context, targetLanguage.code)
        dataManager.deleteLanguage(targetLanguage.code)
    }

    fun getLearningLanguageCount(onResult: (Int) -> Unit) {
        dataManager.getLearningLanguageCount(onResult)
    }

    fun checkSignInPopUp() {
        dataManager.currentUser?.also { user ->
            if (user.authMethod == AuthMethod.ANONYMOUS) {
                val checkPoint = DateTime(user.lastSignInPoUpDate).withTimeAtStartOfDay().plusDays(2)
                if (user.lastSignInPoUpDate == 0L || checkPoint.isBefore(LocalDataUtils.today)) {
                    userManager.saveShouldShowSignInPopUp(true)
                }
            }
        }
    }

    fun shouldShowSignInPopUp() = userManager.shouldShowSignInPopUp()

    fun onLoginPopUpShown() {
        AnalyticsRepo.onLoginPopUpShown()
        val now = DateTime()
        // The format matches the parser in loadUserData, so the queued value can be read back on
        // another install.
        val formattedNow = now.toString("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH)
        userManager.saveSignInPopUpDate(now.millis)
        userManager.saveShouldShowSignInPopUp(false)
        // The local date and flag are saved before the request is queued, so the pop-up is
        // suppressed even while offline.
        addRequestsToQueueSync(UserRequest.saveSignInPopUpDate(formattedNow))
    }

    /**
     * changes base language for one lang and all links within learning pair
     */
    fun changeBaseLanguage(
        targetLanguage: Language,
        baseLanguage: Language,
        onSave: () -> Unit
    ) {
        // userManager calls back with the previous base and the updated pair. The user-level base
        // change is queued only when the pair being edited is the current target. The pair's own
        // base update is always queued with both old and new codes.
        userManager.changeBaseLang(targetLanguage, baseLanguage) { oldBase, language ->
            languageChangedSubject.onNext(language)
            if (getTargetLanguage(preferences) == targetLanguage) {
                setBaseLanguage(preferences, baseLanguage)
                addRequestsToQueue(UserRequest.changeBaseLang(baseLanguage.netCode))
            }
            AnalyticsRepo.onBaseLangChanged(
                oldBase.netCode,
                baseLanguage.netCode,
                targetLanguage.netCode
            )
            addRequestsToQueue(
                UserRequest.updateLangPairBase(
                    targetLanguage.netCode,
                    oldBase.netCode,
                    baseLanguage.netCode
                )
            )
            onSave()
        }
    }

    /**
     * A stored time of 0 always passes. For example, if the last auto-subscription was at time t,
     * this is false at t + 299,999 and true from t + 300,000.
     */
    fun shouldShowAutoSubscriptionOnStart(): Boolean {
        val time = userManager.getLastAutoSubscriptions()
        val now = System.currentTimeMillis()
        // five minutes
        return now - time >= 300000L
    }

    fun getBaseLangList(context: Context): List<LanguageItem> {
        val promotedList = getPromotedBaseLangs(context)
        val remainingList = getRemainingBaseLangs(context, promotedList)
        // The divider is placed only between two non-empty groups. With no promoted languages the
        // list is just the alphabetical remainder.
        val result = if (promotedList.isEmpty()) {
            remainingList
        } else {
            promotedList + Language.DIVIDER + remainingList
        }
        return result.map { LanguageItem(it, false) }
    }

    private fun getPromotedBaseLangs(context: Context): List<Language> {
        val languageCandidates = mutableSetOf<Language>()
        // The network country's language, phone locales and keyboard languages are the candidates,
        // and the stored default locale is passed on as the phone-language hint.
        val networkLangCode = getNetworkCode(context)
        val networkLang = Language.getBaseByCode(networkLangCode)
        val defaultLang = Language.getBaseByCode(getDefaultLocale(preferences))

        if (networkLang != null) languageCandidates.add(networkLang)
        languageCandidates.addAll(getPhoneLocales())
        languageCandidates.addAll(getKeyboardLangs(context))

        var promotedList = sortPromotedLangList(
            context,
            languageCandidates,
            networkLangCode,
            networkLang,
            defaultLang
        )
        // If ranking left fewer than 4 languages and unused candidates remain, they are appended
        // in the order of the worldwide "not included promoted" list. Candidates absent from that
        // list are not added, and this step does not cap the result at 4.
        if (promotedList.size < 4 && languageCandidates.size > promotedList.size) {
            val resultList = promotedList.toMutableList()
            val remainingLangs = configFileManager.getSortForLang(context, "ww", "not included promoted")
            languageCandidates.removeAll(promotedList.toSet())
            remainingLangs.forEach { code ->
                languageCandidates.find { it.code == code }?.also {
                    resultList.add(it)
                    languageCandidates.remove(it)
                }
            }
            promotedList = resultList
        }
        Logger.i("promoted langs: $promotedList")
        return promotedList
    }

    private fun getRemainingBaseLangs(context: Context, promotedLangs: List<Language>): List<Language> {
        val uiLang = getAppLanguage(preferences)
        val uiLangNetCode = uiLang?.netCode ?: ""
        // An empty net code produces Locale(""), so names are then compared with the root-locale
        // collator.
        val uiLocale = Locale(uiLangNetCode)
        // Languages are keyed by their localized display name, sorted with the UI-language
        // collator and mapped back, so the order follows the user's alphabet.
        val langsByName = Language.baseLangs
            .minus(promotedLangs.toSet())
            .associateBy { context.getString(it.nameId) }
        return langsByName
            .keys.toMutableList().apply {
                Collections.sort(this, Collator.getInstance(uiLocale))
            }
            .mapNotNull { langsByName[it] }
    }

    private fun getPhoneLocales(): List<Language> {
        val systemLocales = Resources.getSystem().configuration.locales
        val locales = mutableListOf<Language>()
        // System locales are kept in the user's preference order, and locales with no matching
        // base language are skipped.
        for (i in 0 until systemLocales.size()) {
            Language.getBaseByCode(systemLocales.get(i).language)?.let { locales.add(it) }
        }
        Logger.i("phone langs: $locales")
        return locales
    }

    private fun getKeyboardLangs(context: Context): List<Language> {
        val resultList = mutableListOf<Language>()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enabled subtypes are gathered from every installed input method, and only those in
        // "keyboard" mode count.
        val keyboardSubtypes = inputManager.inputMethodList
            .flatMap { inputMethodInfo ->
                inputManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true)
            }
        keyboardSubtypes.forEach { subtype ->
            if (subtype.mode == "keyboard") {
                val languageTag = subtype.languageTag
                // Only the first two characters of the tag are used, so a tag like "pt-BR" gives
                // "pt". Tags shorter than two characters give null and are skipped.
                val langCode = if (languageTag.length >= 2) languageTag.take(2) else null
                Language.getBaseByCode(langCode)?.also { resultList.add(it) }
            }
        }
        Logger.i("keyboard langs: $resultList")
        return resultList
    }

    private fun sortPromotedLangList(
        context: Context,
        list: Set<Language>,
        networkLangCode: String?,
        networkLang: Language?,
        phoneLang: Language?,
    ): List<Language> {
        val candidates = list.toMutableSet()
        // The ranking list comes from the config file for the network language's code. Candidates
        // absent from it are not ranked here.
        val networkSortingList = configFileManager.getSortForLang(context, networkLangCode, "base promoted")
        val resultSet = LinkedHashSet<Language>()

        checkPromotedEngLang(candidates)

        networkSortingList.forEach { code ->
            candidates.find { it.code == code }?.also {
                resultSet.add(it)
                candidates.remove(it)
            }
        }

        // For example, ranking [en, es, fr, de, it] with candidates {es, de, it, en, pt} gives
        // [en, es, de, it]. pt is left for the fill step in getPromotedBaseLangs.
        val resultList = resultSet.toList().take(4).toMutableList()
        checkPromotedNetworkLang(context, networkLang, resultList, phoneLang)
        return resultList
    }

    private fun checkPromotedEngLang(resultList: MutableSet<Language>) {
        // English is added only to the working copy of candidates, so it can be promoted even when
        // no device signal pointed to it.
        if (resultList.none { it.code == "en" }) {
            resultList.add(Language.ENGLISH)
        }
        Logger.i("promoted language candidate list: $resultList")
    }

    private fun checkPromotedNetworkLang(
        context: Context,
        networkLang: Language?,
        promotedLangs: MutableList<Language>,
        phoneLang: Language?,
        excludedLangs: List<Language> = listOf()
    ) {
        // Null arguments pass this filter because null is never in either list. They are dropped
        // later, since find never matches a null code.
        val networkLangs = listOf(networkLang, phoneLang).filter { lang ->
            lang !in promotedLangs && lang !in excludedLangs
        }
        if (networkLangs.isNotEmpty()) {
            val priorityList = configFileManager.getSortForLang(context, "ww", "network langs")
            val priorityNetworkLangs = mutableListOf<Language>()

            priorityList.forEach { code ->
                networkLangs
                    .find { it?.code == code }
                    ?.let { priorityNetworkLangs.add(it) }
            }

            // Trims the tail so that the promoted and priority languages total 4 where possible.
            // With 4 promoted and 1 priority language, 1 - 4 + 4 = 1 entry is removed. With 2
            // promoted, the count is -1, so none are removed and the result has 3.
            val candidatesNumber = priorityNetworkLangs.size - 4 + promotedLangs.size
            repeat(candidatesNumber.coerceAtLeast(0)) { promotedLangs.removeAt(promotedLangs.lastIndex) }
            promotedLangs.addAll(priorityNetworkLangs)
        }
    }


    private fun getNetworkCode(context: Context): String {
        // The ISO country of the current mobile network is mapped to a language code through the
        // config file.
        val networkRegion = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
        val networkLang = configFileManager.getLangForRegion(context, networkRegion)
        Logger.i("Network region: $networkRegion; language: $networkLang")
        return networkLang
    }

    fun getTargetLangList(context: Context, selectedBase: Language): List<LanguageItem> {
        val learningLanguages = dataManager.getLearningLanguagesSync()
        val networkTargetLang = Language.getTargetByCode(getNetworkCode(context))

        // Languages already being learned and the chosen base are never offered as targets.
        val excludedLangs = learningLanguages + selectedBase
        val uiLang = getAppLanguage(preferences)
        val uiLangNetCode = uiLang?.netCode ?: ""
        val currentLocale = Locale(uiLangNetCode)

        val priorityList = configFileManager.getSortForLang(context, selectedBase.code, "target")
        // The first 4 config-ranked targets for the selected base that are not excluded become the
        // promoted group.
        val targetLanguages = priorityList
            .mapNotNull { Language.getTargetByCode(it) }
            .filter { it !in excludedLangs }
            .toMutableList()
            .take(4).toMutableList()

        // Only the network language is considered here, and the exclusions stop it from re-adding
        // a language already learned or the chosen base.
        checkPromotedNetworkLang(context, networkTargetLang, targetLanguages, null, excludedLangs)

        val remainingByName = Language.targetLangs
            .minus((targetLanguages + excludedLangs).toSet())
            .associateBy { context.getString(it.nameId) }
        val remainingLanguages =
            remainingByName
                .keys.toMutableList().apply {
                    Collections.sort(this, Collator.getInstance(currentLocale))
                }
                .mapNotNull { remainingByName[it] }

        // The divider appears only when both the promoted and the alphabetical groups are
        // non-empty.
        val result = if (targetLanguages.isEmpty()) {
            remainingLanguages
        } else if (remainingLanguages.isNotEmpty()) {
            targetLanguages + listOf(Language.DIVIDER) + remainingLanguages
        } else {
            targetLanguages
        }

        return result.map { LanguageItem(it, false) }
    }

    fun setAppLang(activity: Activity, language: Language, setPrefs: Boolean) {
        // With setPrefs false the locale is applied but not saved, so it does not carry over to
        // the next start.
        if (setPrefs)
            setAppLanguage(preferences, language)
        val resources: Resources = activity.resources
        val locale = Locale(language.uiCode, language.countryCode)
        val configuration: Configuration = resources.configuration
        // Sets both the process default Locale and this activity's resource configuration, so
        // Locale-dependent formatting and string lookups follow the chosen language.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun getGemCount() = userManager.getGemCount()

    /**
     * These helpers read the target language from preferences on every call, so they follow
     * changes made by changeTargetLanguage.
     */
    fun getTargetLang() = userManager.getLearningLang(getTargetLanguage(preferences))

    fun isLangFinished() = userManager.isLangFinished(getTargetLanguage(preferences).code)

    fun canResumeDailyMem() = userManager.canResumeDailyMem(getTargetLanguage(preferences).code)

    fun canStartPurchasedMemMem() =
        userManager.canStartPurchasedMemMem(getTargetLanguage(preferences).code, LocalDataUtils.today.millis)

    fun hasStartedPurchasedPackMemToday() =
        userManager.hasStartedPurchasedPackMemToday(getTargetLanguage(preferences).code, LocalDataUtils.today.millis)

    fun getLessonPrise(): Int {
        val lessonCount = userManager.getTodayLessonCount(LocalDataUtils.today.millis)
        // The price doubles with each lesson bought today: 0 lessons cost 100, 1 costs 200, 3 cost
        // 800.
        return 100 * IntMath.pow(2, lessonCount)
    }

    suspend fun purchaseMem() {
        // The price is read before userManager.purchaseMem records the lesson, so this purchase is
        // charged at the current rate and the next one at double.
        val gemPrice = getLessonPrise()
        val totalLessonCount = userManager.getTotalLessonCount()
        AnalyticsRepo.gotMemorTicket(totalLessonCount, gemPrice)
        // A negative delta queues the new gem total and never triggers gem awards.
        modifyGemsCount(-gemPrice)
        userManager.purchaseMem()
    }
}
