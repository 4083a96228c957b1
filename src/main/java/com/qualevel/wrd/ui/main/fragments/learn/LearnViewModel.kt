/*
 * Drives the learn screen: on creation and on each later resume it refreshes language info,
 * memorizing status, pack and tag lists, daily progress and puzzle visibility, mostly on IO
 * coroutines, and publishes results through LiveData, observable fields and a StateFlow.
 * learnClicked picks a LearnScreenRoutes value from the daily session state, user status, today's
 * counts and audio download completeness. Rx listeners for language changes, user status and
 * puzzle status, plus a collector of audio download events, start reloads or status updates. The
 * idiom preview rotates on a Timer whose shared fields are guarded by synchronizing on the view
 * model, and onPause and onCleared cancel it.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getAlwaysShowTutorial
import com.qualevel.wrd.local.getLearnFlipInterval
import com.qualevel.wrd.local.getPaidMemTest
import com.qualevel.wrd.local.getShownLearnTutorial
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setShownLearnTutorial
import com.qualevel.wrd.model.CustomPack
import com.qualevel.wrd.model.Exam
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.model.GroupListItemState
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.model.WordPack
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.repo.GeneratorStatus
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.rx.SchedulerProvider
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.kodein.di.instance

class LearnViewModel : BaseViewModel() {
    /**
     * Only used to move language-change events onto the UI scheduler.
     */
    private val schedulers by MyApp.kodein.instance<SchedulerProvider>()

    private val audioRepo by MyApp.kodein.instance<AudioRepo>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()
    /**
     * Internal so that CustomPacksLoader can read the custom packs flow.
     */
    internal val groupRepo by MyApp.kodein.instance<GroupRepo>()
    private val puzzleRepo by MyApp.kodein.instance<PuzzleRepo>()
    private val idiomRepo by MyApp.kodein.instance<IdiomRepo>()
    /**
     * Internal so that the exam and featured pack loaders can query it.
     */
    internal val wordsManager by MyApp.kodein.instance<WordsManager>()
    private val idiomManager by MyApp.kodein.instance<IdiomsManager>()
    private val purchasesRepo by MyApp.kodein.instance<PurchasesRepo>()
    private val memorizingManager by MyApp.kodein.instance<MemorizingManager>()
    private val statisticsRepo by MyApp.kodein.instance<StatisticsRepo>()

    /**
     * Set again from preferences on every getLangInfo call, so a changed target language shows
     * after the next resume.
     */
    val languageFlagId = ObservableInt(preferences.getTargetLanguage().flagId)
    /**
     * Starts at 0 and is compared in getLangInfo, so learnedCount is written only when the
     * progress value differs.
     */
    val languageProgress = ObservableFloat()
    /**
     * Written by DownloadStatusCollector only for events that map to Progress; Loading and Done
     * leave the last percentage in place.
     */
    val downloadProgress = ObservableInt(0)
    val learnedCount = ObservableField("0")

    /**
     * Starts as Done, so isDownloading is false until the first download event arrives; internal
     * because DownloadStatusCollector writes it from Dispatchers.Default.
     */
    internal val mutableDownloadStatus =
        MutableStateFlow<DownloadStatus>(DownloadStatus.Done())
    val downloadStatus: StateFlow<DownloadStatus> = mutableDownloadStatus
    // The download badge shows until the audio of the current languages is done.
    val isDownloading: Flow<Boolean> = downloadStatus.map { it !is DownloadStatus.Done }

    /**
     * Holds a percentage from 1 upward, or -1 when there is no daily session or it has no progress
     * yet.
     */
    private val mutableCurrentMemProgress = MutableLiveData<Int>()
    val currentMemProgress: LiveData<Int> = mutableCurrentMemProgress

    private val mutableMemStatus = MutableLiveData<MemStatus>()
    val memStatus: LiveData<MemStatus> = mutableMemStatus

    private val mutableIdiom = MutableLiveData<Idiom>()
    val idiom: LiveData<Idiom> = mutableIdiom

    private val mutableRoute = MutableLiveData<LearnScreenRoutes>()
    val route: LiveData<LearnScreenRoutes> = mutableRoute

    /**
     * The next three lists are internal because the loader classes post into them.
     */
    internal val mutableCustomPacks = MutableLiveData<List<GroupListItem>>()
    val customPacks: LiveData<List<GroupListItem>> = mutableCustomPacks

    internal val mutableExamPacks = MutableLiveData<List<GroupListItem>>()
    val examPacks: LiveData<List<GroupListItem>> = mutableExamPacks

    internal val mutablePacks = MutableLiveData<List<GroupListItem>>()
    val packs: LiveData<List<GroupListItem>> = mutablePacks

    private val mutablePuzzleVisibility = MutableLiveData<Boolean>()
    val puzzleVisibility: LiveData<Boolean> = mutablePuzzleVisibility

    private val mutableTags = MutableLiveData<List<GroupListItem>>()
    val tags: LiveData<List<GroupListItem>> = mutableTags

    /**
     * Starts as Working until the puzzle repository reports a status.
     */
    private val mutablePuzzleStatus = MutableLiveData<GeneratorStatus>(GeneratorStatus.Working)
    val puzzleStatus: LiveData<GeneratorStatus> = mutablePuzzleStatus

    /**
     * These rotation fields are shared by showIdioms, the timer thread and the language listener,
     * and each of them reads or writes them only inside synchronized on this view model.
     */
    private var currentIdiom: Idiom? = null
    private var shownIdioms = emptyList<Idiom>()
    private var idiomIndex = 0
    private var timerTimeTotal = 0L
    private var idiomChangeTimer: Timer? = null

    /**
     * Holds the lock across a whole pack load, so loads started by resume, gem, language and user
     * status events run one after another instead of interleaving.
     */
    private val packMutex = Mutex()
    /**
     * Does the same for tag loads.
     */
    private val tagsMutex = Mutex()

    /**
     * True only between init and the first onResume call from the screen.
     */
    private var firstLoad = false

    init {
        // Runs the full refresh now, because firstLoad is still false at this point.
        onResume()
        // The screen's first onResume is skipped, the data has just been loaded here
        firstLoad = true
        // Listeners start after the first refresh; checkTutorial may post a Tutorial route before
        // the screen observes route.
        initDownloadListener()
        initTargetLanguageListener()
        initPuzzleStatusListener()
        initUserStatusListener()
        checkTutorial()
        initGemsListener()
    }

    /**
     * Every refresh launches its own coroutine, so these calls return at once and their results
     * arrive in no fixed order.
     */
    fun onResume() {
        if (firstLoad) {
            firstLoad = false
            return
        }
        getLangInfo()
        checkActiveMemSession()
        loadWordpacks()
        checkCurrentMemProgress()
        loadTags()
        checkPuzzleVisibility()
    }

    private fun getLangInfo() {
        languageFlagId.set(preferences.getTargetLanguage().flagId)
        viewModelScope.launch(Dispatchers.IO) {
            // A null target language leaves progress and the learned count unchanged.
            userRepo.getTargetLang()?.let { targetLang ->
                if (languageProgress.get() != targetLang.progress) {
                    languageProgress.set(targetLang.progress)
                    learnedCount.set(targetLang.learned.toString())
                }
            }
        }
    }

    /**
     * Branches are checked top to bottom. For example, a non-PRO user who cannot start a purchased
     * session and has not started one today, with today's counts 2 and 1, sums to 3 and gets the
     * no-more-lessons route; counts of 0 and 0 start memorizing.
     */
    fun learnClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            when {
                (memStatus.isInitialized && memStatus.value == MemStatus.LANG_FINISHED) -> {
                    mutableRoute.postValue(LearnScreenRoutes.FlagClicked())
                }
                userRepo.canResumeDailyMem() -> {
                    resumeMemorizing()
                }
                // PRO users never enter this branch and fall through to startMemorizing.
                preferences.getUserStatus() != UserStatus.PRO && !userRepo.canStartPurchasedMemMem() -> {
                    if (userRepo.hasStartedPurchasedPackMemToday()) {
                        onNoMoreMemsForToday()
                    } else {
                        val (re, er) = statisticsRepo.getTodayMemCount(preferences.getTargetLanguage().code)
                        if (re + er > 0) {
                            onNoMoreMemsForToday()
                        } else {
                            startMemorizing()
                        }
                    }
                }
                else -> {
                    startMemorizing()
                }
            }
        }
    }

    /**
     * The paid test preference chooses between offering one more lesson and the subscription
     * screen.
     */
    private fun onNoMoreMemsForToday() {
        mutableRoute.postValue(
            if (preferences.getPaidMemTest()) {
                LearnScreenRoutes.OneMoreLesson()
            } else {
                LearnScreenRoutes.Subscription()
            }
        )
    }

    /**
     * An active daily session shows its learning idioms and the CONTINUE status; otherwise
     * loadIdiomsToLearn posts START_FIRST, LEARN_MORE or LANG_FINISHED.
     */
    private fun checkActiveMemSession() {
        viewModelScope.launch(Dispatchers.IO) {
            if (userRepo.canResumeDailyMem()) {
                loadLearningIdioms()
                mutableMemStatus.postValue(MemStatus.CONTINUE)
            } else {
                loadIdiomsToLearn()
            }
        }
    }

    private fun checkCurrentMemProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            // Caps the idiom count at 5, or lower if the manager allows fewer for the daily
            // session.
            val idiomCount = min(5, idiomManager.getMaxIdiomsForDailyMem(preferences.getTargetLanguage().code))
            val session = dataManager.getMemorizingSession(SourceId.DAILY, "", idiomCount, false, preferences.getTargetLanguage().code, false)
            if (session != null) {
                // Float division then truncation: 3 of 8 mechanics gives 37.5, posted as 37. With
                // 0 finished and a total of 0 the division gives NaN, which toInt turns into 0, so
                // -1 is posted.
                val progress = ((session.finishedMechanics.toFloat() / session.totalMechanicsCount) * 100).toInt()
                if (progress > 0) {
                    mutableCurrentMemProgress.postValue(progress)
                } else {
                    mutableCurrentMemProgress.postValue(-1)
                }
            } else {
                mutableCurrentMemProgress.postValue(-1)
            }
        }
    }

    /**
     * Both start and resume depend on the target language audio being fully downloaded;
     * DownloadNotComplete carries false here and true in resumeMemorizing, so the screen knows
     * which to retry.
     */
    private fun startMemorizing() {
        mutableRoute.postValue(
            if (audioRepo.isTargetLangDownloadComplete()) {
                LearnScreenRoutes.StartMem()
            } else {
                LearnScreenRoutes.DownloadNotComplete(false)
            }
        )
    }

    private fun resumeMemorizing() {
        mutableRoute.postValue(
            if (audioRepo.isTargetLangDownloadComplete()) {
                LearnScreenRoutes.ContinueMem()
            } else {
                LearnScreenRoutes.DownloadNotComplete(true)
            }
        )
    }

    /**
     * Passes the new count so the reload skips fetching gems from userRepo.
     */
    override fun onGemCountChanged(gems: Int) {
        loadWordpacks(gems)
    }

    /**
     * Featured pack states depend on the gem count, so any change in gems or user status needs
     * this reload.
     */
    private fun loadWordpacks(gemCountInject: Int? = null) {

        // The loaders post each list: a featured pack is open when purchased or for PRO users,
        // otherwise purchasable with or without enough gems; exam and custom packs are open.
        suspend fun packs(gemCount: Int, isPro: Boolean) {
            FeaturedPacksLoader(this@LearnViewModel, isPro, gemCount).load()
        }

        suspend fun exams() {
            ExamPacksLoader(this@LearnViewModel).load()
        }

        suspend fun customPacks() {
            CustomPacksLoader(this@LearnViewModel).load()
        }

        // The three loads run as children of this IO coroutine, and the awaits keep the mutex held
        // until all of them finish; withLock releases it even if one of them throws.
        viewModelScope.launch(Dispatchers.IO) {
            packMutex.withLock {
                // Null means no count was pushed, so the stored count is fetched.
                val gems = gemCountInject ?: userRepo.getGemCount()
                val isPro = preferences.getUserStatus() == UserStatus.PRO
                val packs = async { packs(gems, isPro) }
                val exams = async { exams() }
                val customPacks = async { customPacks() }
                packs.await()
                exams.await()
                customPacks.await()
            }
        }
    }

    /**
     * Tags are always open items, whatever the user status.
     */
    private fun loadTags() {
        viewModelScope.launch(Dispatchers.IO) {
            tagsMutex.withLock {
                wordsManager.getFeaturedTags().map {
                    GroupListItem(it, GroupListItemState.OPEN)
                }.let {
                    mutableTags.postValue(it)
                }
            }
        }
    }

    /**
     * Posts the tutorial when it has never been shown or when the always-show preference is set;
     * onTutorialEnd records that it was shown.
     */
    private fun checkTutorial() {
        if (!preferences.getShownLearnTutorial() || preferences.getAlwaysShowTutorial()) {
            mutableRoute.postValue(LearnScreenRoutes.Tutorial())
        }
    }

    /**
     * The puzzle is only offered for target languages that have an alphabet.
     */
    private fun checkPuzzleVisibility() {
        mutablePuzzleVisibility.postValue(preferences.getTargetLanguage().hasAlphabet)
    }

    fun onTutorialEnd() {
        preferences.setShownLearnTutorial(true)
    }

    /**
     * Stops the idiom rotation; the next resume builds a new timer through checkActiveMemSession
     * and showIdioms.
     */
    fun onPause() {
        idiomChangeTimer?.cancel()
    }

    /**
     * Collects for the life of viewModelScope on Dispatchers.Default, so each event reaches
     * DownloadStatusCollector off the main thread.
     */
    private fun initDownloadListener() {
        viewModelScope.launch(Dispatchers.Default) {
            audioRepo.getTotalDownloadProgress().collect(DownloadStatusCollector(this@LearnViewModel))
        }
    }

    /**
     * Acts only when the event's target language equals the stored one. It clears the rotation
     * state so the next showIdioms treats every idiom as new and starts from index 0.
     */
    private fun initTargetLanguageListener() {
        compositeDisposable.add(userRepo.languageChangedObservable.observeOn(schedulers.ui()).subscribe {
            if (preferences.getTargetLanguage() == it.targetLanguage) {
                synchronized(this@LearnViewModel) {
                    currentIdiom = null
                    idiomIndex = 0
                    shownIdioms = emptyList()
                    timerTimeTotal = 0
                }
                loadTags()
                loadWordpacks()
            }
        })
    }

    /**
     * No observeOn here, so postValue hands each status to the main thread; errors are only
     * logged.
     */
    private fun initPuzzleStatusListener() {
        compositeDisposable.add(puzzleRepo.statusObservable.subscribe({
            mutablePuzzleStatus.postValue(it)
        }, {
            Logger.e(it)
        }))
    }

    /**
     * Both the success and the error callbacks reload tags and packs, so the lists are refreshed
     * either way.
     */
    private fun initUserStatusListener() {
        compositeDisposable.add(purchasesRepo.getUserStatusChangedObservable().subscribe({
            loadTags()
            loadWordpacks()
        }, {
            loadTags()
            loadWordpacks()
        }))
    }

    private suspend fun loadIdiomsToLearn() {
        try {
            // Passes the idioms already in the rotation to the repository call. An empty result
            // posts LANG_FINISHED, and an exception is logged and leaves the status as it was.
            idiomRepo.getIdiomsToLearn(IDIOMS_TO_LEARN_PREVIEW_COUNT, shownIdioms).let {
                if (it.isNotEmpty()) {
                    val (re, er) = statisticsRepo.getTodayMemCount(preferences.getTargetLanguage().code)
                    // For example, counts of 0 and 0 give START_FIRST, while 1 and 0 give
                    // LEARN_MORE.
                    val startFirst = re + er == 0
                    mutableMemStatus.postValue(if (startFirst) MemStatus.START_FIRST else MemStatus.LEARN_MORE)
                    showIdioms(it)
                } else {
                    mutableMemStatus.postValue(MemStatus.LANG_FINISHED)
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Runs on the caller's IO coroutine and feeds the active session's idioms straight into the
     * rotation.
     */
    private fun loadLearningIdioms() {
        memorizingManager.getLearningIdioms(preferences.getTargetLanguage().code).let {
            showIdioms(it)
        }
    }

    /**
     * The whole method holds the view model's lock, the same one the timer task and the language
     * listener use, so the index and list never change halfway through.
     */
    private fun showIdioms(idioms: List<Idiom>): Unit = synchronized(this) {
        // Cancelling first keeps at most one rotation timer running per view model.
        idiomChangeTimer?.cancel()
        // The first idiom is posted right away only when nothing is current, and the index moves
        // past it.
        if (currentIdiom == null) {
            idioms.firstOrNull()?.let {
                currentIdiom = it
                mutableIdiom.postValue(it)
                idiomIndex++
            }
        }

        if (idioms.size > 1) {
            // Restart the rotation when the list brings an idiom that hasn't been shown yet
            if (idioms.any { idiom -> shownIdioms.none { shown -> idiom.id == shown.id } }) {
                shownIdioms = idioms
                // If the idiom on screen is the new list's first, rotation starts at index 1 so it
                // isn't shown twice in a row. Without a new idiom, the old index carries on from
                // where the rotation stopped.
                idiomIndex = if (currentIdiom?.id == idioms[0].id) 1 else 0
                timerTimeTotal = 0
            }

            // The flip interval comes from preferences in milliseconds and is read again each time
            // the timer is rebuilt.
            val interval = preferences.getLearnFlipInterval()

            // Daemon timer with no name that first fires after 5 seconds and then every interval.
            // Its task runs on the timer thread, which is why it locks and uses postValue.
            idiomChangeTimer = fixedRateTimer(null, true, TIMER_INITIAL_DELAY, interval.toLong()) {
                synchronized(this@LearnViewModel) {
                    // Wraps the index. With 3 idioms starting at index 1 it shows idioms 1 and 2,
                    // then index 3 resets to 0.
                    if (idiomIndex >= idioms.size) {
                        idiomIndex = 0
                    }
                    idioms.getOrNull(idiomIndex)?.let {
                        currentIdiom = it
                        mutableIdiom.postValue(it)
                    }
                    idiomIndex++
                }
            }
        } else {
            // With one idiom it is posted without a timer, and an empty list posts nothing.
            idioms.getOrNull(0)?.let {
                mutableIdiom.postValue(it)
            }
        }
    }

    /**
     * Disposes the Rx listeners and stops the rotation; the coroutines end with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        idiomChangeTimer?.cancel()
    }
}

/**
 * Upper count passed to the repository when fetching the idioms to preview.
 */
private const val IDIOMS_TO_LEARN_PREVIEW_COUNT = 30

/**
 * Delay in milliseconds before the first idiom flip.
 */
private const val TIMER_INITIAL_DELAY = 5 * 1000L
