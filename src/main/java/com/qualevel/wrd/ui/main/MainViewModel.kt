/*
 * Drives the main screen by turning repository events, stored preferences and today's study counts
 * into LiveData for the screen state, the learn state, the user status and a countdown text.
 * Construction reads the stored user status, subscribes to Rx observables from the repositories
 * and runs the first checks. onResume runs the per-visit checks, and onPause marks the screen as
 * away so that big rewards wait for the next resume. For non-PRO users, learning locks once
 * today's counts are non-zero, and a one-second timer then counts down to the next local midnight
 * before counting again.
 */
package com.qualevel.wrd.ui.main

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getMemSessionCount
import com.qualevel.wrd.local.getPaidMemTestWasChanged
import com.qualevel.wrd.local.getShowLinkWarning
import com.qualevel.wrd.local.getShowRate
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setPaidMemTest
import com.qualevel.wrd.local.setShowLinkWarning
import com.qualevel.wrd.local.setShowRate
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.AppLifecycleObserver
import com.qualevel.wrd.utils.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Period
import org.kodein.di.instance

class MainViewModel : BaseViewModel() {

    private val statisticsRepo: StatisticsRepo by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val lifecycleEventObserver: AppLifecycleObserver by MyApp.kodein.instance()

    /**
     * Holds a big-reward event that arrived while paused, until checkBigReward shows it on the
     * next resume and clears it.
     */
    private var showBigReward = false
    private var showSignInPopUp = false
    /**
     * True between onResume and onPause; it decides whether a big reward is shown at once or
     * deferred.
     */
    private var isResumed = false
    /**
     * Level from the last unconsumed completion event, kept until levelCompletedOnResume shows it
     * once and resets it to null.
     */
    private var completedLevel: LanguageLevel? = null

    /**
     * Each private MutableLiveData is created lazily, and the public LiveData exposes the same
     * object read-only.
     */
    private val mutableMainState by lazy { MutableLiveData<MainState>() }
    val mainState: LiveData<MainState> by lazy { mutableMainState }

    private val mutableLearnState by lazy { MutableLiveData<LearnState>() }
    val learnState: LiveData<LearnState> by lazy { mutableLearnState }

    private val mutableUserStatus: MutableLiveData<UserStatus>
    val userStatus: LiveData<UserStatus>

    private val mutableCooldownTimerTime = MutableLiveData<String>()
    val cooldownTimerTime: LiveData<String> = mutableCooldownTimerTime

    /**
     * At most one countdown runs at a time: startCoolDownTimer cancels the old one first. It is
     * also cancelled when learning unlocks, when the user becomes PRO and in onCleared.
     */
    private var coolDownTimer: Timer? = null

    init {
        mutableUserStatus = MutableLiveData(getUserStatus(preferences))
        userStatus = mutableUserStatus
        AnalyticsRepo.mainScreenFirstEvent()

        // PRO users start unlocked with zero counts before the asynchronous count check posts its
        // own state.
        if (getUserStatus(preferences) == UserStatus.PRO) {
            mutableLearnState.postValue(LearnState.Unlocked(0, 0))
        }

        checkMemSessionCount()
        initBigRewardListener()
        initLevelCompletedListener()
        initTargetLanguageListener()
        initUserStatusListener()
        checkSignInPopUp()

        // The lifecycle observer calls this hook to open the subscription offer; postValue lets it
        // run from any thread.
        lifecycleEventObserver.showPaywall = {
            mutableMainState.postValue(MainState.ShowSubscriptions())
        }
    }

    private var isFirstTime = true
    fun onResume(activity: MainActivity) {
        isResumed = true
        // The init block already counted once, so the first resume skips the count; later resumes
        // count again because the counts or the day may have changed.
        if (isFirstTime) isFirstTime = false
        else checkMemSessionCount()
        checkLinkWarning()
        checkBigReward()
        checkMarkers()
        // A level completed while this screen was away is shown now; its state may have been overwritten since.
        levelCompletedOnResume()
        requestReviewFlow(activity)
        initRemoteConfig(activity)
    }

    private fun initRemoteConfig(activity: Activity) {
        // PRO users never fetch the remote value, so their stored flag stays as it is.
        if (getUserStatus(preferences) == UserStatus.PRO) return
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Fetches are throttled to at most one per hour (3600 seconds).
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // Only an exact match gives true; any other or missing value gives false.
                    val isWithMembership = remoteConfig.getString("cohort") == "gems_on"
                    // Once the stored flag is marked as changed, fetched values no longer
                    // overwrite it.
                    if (!getPaidMemTestWasChanged(preferences))
                        setPaidMemTest(preferences, isWithMembership)
                } else {
                    Logger.e("remote config paid mem error")
                }
            }
    }

    /**
     * Milliseconds until the next local midnight; at 22:30:00 it returns 5,400,000 (1.5 hours).
     */
    private fun getTimeLeft(): Long {
        val nextDay = DateTime().plusDays(1).withTimeAtStartOfDay()
        return nextDay.millis - DateTime().millis
    }

    /**
     * Synchronized because it is called from IO coroutines, which may run at the same time.
     */
    @Synchronized
    private fun startCoolDownTimer() {
        var timeLeft = getTimeLeft()
        coolDownTimer?.cancel()
        // Daemon timer whose first tick is immediate and which repeats every 1000 ms. Each tick
        // posts the remaining time and then subtracts a second. Once the time is used up, it asks
        // the main thread to count again and cancels its own task. Starting at 5,400,000 it shows
        // 1:30:00, then 1:29:59.
        coolDownTimer = Timer(true).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (timeLeft <= 0) {
                        Handler(Looper.getMainLooper()).post {
                            checkMemSessionCount()
                        }
                        cancel()
                    } else postTimerTime(timeLeft)
                    timeLeft -= 1000
                }
            }, 0, 1000)
        }
    }

    /**
     * Runs on IO. A finished language always unlocks with zero counts; otherwise today's two
     * counts for the target language decide. A zero sum unlocks, PRO users unlock with their
     * counts, and all others are locked with a countdown.
     */
    internal fun checkMemSessionCount() {
        viewModelScope.launch(Dispatchers.IO) {
            if (userRepo.isLangFinished()) {
                mutableLearnState.postValue(LearnState.Unlocked(0, 0))
                return@launch
            }

            val counts = statisticsRepo.getTodayMemCount(getTargetLanguage(preferences).code)
            val ka = counts.first
            val kb = counts.second

            if (ka + kb == 0) {
                mutableLearnState.postValue(LearnState.Unlocked(0, 0))
                coolDownTimer?.cancel()
            } else {

                if (getUserStatus(preferences) == UserStatus.PRO) {
                    mutableLearnState.postValue(LearnState.Unlocked(ka, kb))
                    coolDownTimer?.cancel()
                } else {
                    mutableLearnState.postValue(LearnState.Locked(ka, kb))
                    // Within the last two seconds before midnight no countdown is started, since
                    // it would end almost at once.
                    if (getTimeLeft() > 2000) startCoolDownTimer()
                }
            }
        }
    }

    internal fun postTimerTime(timeLeft: Long) {
        mutableCooldownTimerTime.postValue(formatTimeLeft(timeLeft))
    }

    /**
     * Period splits the milliseconds into time fields. Minutes and seconds are padded to two
     * digits, and hours appear only when non-zero: 3,725,000 gives "1:02:05" and 65,000 gives
     * "01:05".
     */
    private fun formatTimeLeft(timeLeft: Long): String = Period(timeLeft).run {
        val h = hours
        val m = if (minutes < 10) "0$minutes" else minutes.toString()
        val s = if (seconds < 10) "0$seconds" else seconds.toString()

        return if (h > 0) "$h:$m:$s" else "$m:$s"
    }


    /**
     * Posted, so it may be called from any thread and the last posted state wins.
     */
    fun onTabSelected(tab: Int) = mutableMainState.postValue(MainState.TabSelected(tab))

    private fun checkBigReward() {
        if (showBigReward) {
            showBigReward = false
            // Set at once (this runs on resume, on the main thread): a posted state would be replaced by
            // the marker state that checkMarkers posts from IO right after.
            mutableMainState.value = MainState.ShowBigReward()
        }
    }

    /**
     * Runs on the default dispatcher; when the repository asks for the pop-up, it waits 500 ms
     * before posting it.
     */
    private fun checkSignInPopUp() {
        viewModelScope.launch(Dispatchers.Default) {
            if (!userRepo.shouldShowSignInPopUp()) return@launch
            delay(500)
            mutableMainState.postValue(MainState.ShowSignInPopUp())
        }
    }

    private fun checkLinkWarning() {
        if (getShowLinkWarning(preferences)) {
            // Cleared before showing so the warning shows only once. Set at once (main thread), as
            // checkBigReward does, so the marker state that checkMarkers posts cannot replace it.
            setShowLinkWarning(preferences, false)
            mutableMainState.value = MainState.ShowLinkWarning()
        }
    }

    private fun requestReviewFlow(activity: Activity) {
        // The review is asked for once, when the stored session count is exactly 2. The flag is
        // stored before the request, so a failed request is not tried again.
        if (getMemSessionCount(preferences) == 2 && !getShowRate(preferences)) {
            setShowRate(preferences, true)

            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // Nothing to do once the review flow has finished.
                    }
                }
            }
        }
    }

    fun onPause() {
        isResumed = false
    }

    /**
     * Events are observed on the main thread; only a change that matches the stored target
     * language triggers a count and a marker refresh.
     */
    private fun initTargetLanguageListener() {
        val observable =
            userRepo.languageChangedObservable.observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observable.subscribe { language ->
            if (getTargetLanguage(preferences) == language.targetLanguage) {
                checkMemSessionCount()
                checkMarkers()
            }
        })
    }

    private fun initUserStatusListener() {
        val observable = purchasesRepo.userStatusChangedObservable
        // Each new status starts an asynchronous count, stops the countdown at once for PRO and
        // publishes the status.
        compositeDisposable.add(observable.subscribe({
            checkMemSessionCount()
            if (it == UserStatus.PRO) coolDownTimer?.cancel()

            mutableUserStatus.postValue(it)
        }, {
            Logger.e(it)
            mutableUserStatus.postValue(getUserStatus(preferences))
        }))
    }

    private fun checkMarkers() {
        checkVocabularyMarker()
    }

    /**
     * Reads the stored marker flag on IO and posts either the show or the hide state.
     */
    fun checkVocabularyMarker() {
        viewModelScope.launch(Dispatchers.IO) {
            if (dataManager.getVocabularyMarker())
                mutableMainState.postValue(MainState.ShowVocabularyMarker())
            else mutableMainState.postValue(MainState.HideVocabularyMarker())
        }
    }

    /**
     * Events are observed on the main thread; a big reward is posted while resumed and otherwise
     * kept for checkBigReward.
     */
    private fun initBigRewardListener() {
        val observable =
            statisticsRepo.bigRewardObservable.observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observable.subscribe({
            if (isResumed) mutableMainState.postValue(MainState.ShowBigReward())
            else showBigReward = true
        }, { Logger.e(it) }))
    }

    /**
     * Each completion item is handled once: isConsumed is set on the item itself, so the same item
     * seen again is skipped. The level is stored, and the posted state asks the screen to show it,
     * which levelCompletedOnResume does.
     */
    private fun initLevelCompletedListener() {
        val observable =
            userRepo.levelCompletedSubject.subscribeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(observable.subscribe { item ->
            if (!item.isConsumed) {
                item.isConsumed = true
                checkMemSessionCount()
                completedLevel = item.level
                mutableMainState.postValue(MainState.ShowLevelCompletedOnResume())
            }
        })
    }

    fun levelCompletedOnResume() {
        // Shown once; set at once (main thread) so no later posted state can replace it.
        completedLevel?.let { completedLevel = null; mutableMainState.value = MainState.ShowLevelCompleted(it) }
    }

    /**
     * The cleared flag is stored on IO before the hide state is posted, so a later marker check
     * finds it off.
     */
    fun onVocabularySelected() {
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.setVocabularyMarker(false)
            mutableMainState.postValue(MainState.HideVocabularyMarker())
        }
    }

    /**
     * These methods only post one-off states and can be called from any thread.
     */
    fun startLoading() = mutableMainState.postValue(MainState.StartLoading())
    fun stopLoading() = mutableMainState.postValue(MainState.StopLoading())
    fun levelChangeNotification(level: LanguageLevel) = mutableMainState.postValue(
        MainState.LevelChangedNotification(level)
    )

    fun warning(text: String) = mutableMainState.postValue(MainState.Warning(text))
    fun listenClicked() = mutableMainState.postValue(MainState.Listen())
    /**
     * The countdown runs on its own Timer thread, which viewModelScope does not stop, so it is
     * cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        coolDownTimer?.cancel()
    }
}
