/*
 * Drives the audio player screen by pairing a Media3 MediaController, connected to
 * ListenPlayerService, with a cold flow of idioms. Collecting that flow adds one media item per
 * idiom to the controller's queue. Once the first item, or the item saved before a settings
 * change, is queued, the player starts or resumes. Player callbacks update LiveData for the UI,
 * and a per-second countdown can pause playback. Free users are paused with a subscribe popup when
 * they leave the screen and after every fifth automatic track change, and listening sessions are
 * reported to analytics.
 */
package com.qualevel.wrd.ui.audio.audioplayer

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getListenStart
import com.qualevel.wrd.local.getSentAudioSettings
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setListenStart
import com.qualevel.wrd.local.setSentAudioSettings
import com.qualevel.wrd.model.Event
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.ListenSettings
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.ListenMode
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.service.ListenPlayerService
import com.qualevel.wrd.ui.audio.audiosettings.SettingsChanges
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.pdfToUri
import com.qualevel.wrd.utils.log.Logger
import java.io.File
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Period
import org.kodein.di.instance

/**
 * Screen events arrive through the public on* methods and player events through the listener from
 * initControllerListener; results reach the UI only through posted LiveData values, so observers
 * see them asynchronously.
 */
class AudioPlayerViewModel : BaseViewModel() {

    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val listenRepo: ListenRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()

    /**
     * Holds a cold flow, so nothing is queued in the player until the UI collects it; a settings
     * change replaces it with a freshly built flow.
     */
    private val mutableIdiomList by lazy { MutableLiveData<Flow<Idiom>>() }
    val idiomList: LiveData<Flow<Idiom>> by lazy { mutableIdiomList }

    private val mutableIsPlaying by lazy { MutableLiveData<Boolean>() }
    val isPlaying: LiveData<Boolean> by lazy { mutableIsPlaying }

    /**
     * Carries the idiom id passed to onCarouselScrolled, not a queue index.
     */
    private val mutablePlayingItem by lazy { MutableLiveData<Int>() }
    val playingItem: LiveData<Int> by lazy { mutablePlayingItem }

    private val mutablePopUp by lazy { MutableLiveData<Event<ListenPopUp>>() }
    val popUp: LiveData<Event<ListenPopUp>> by lazy { mutablePopUp }

    private val mutableTimerTime = MutableLiveData<String>()
    val timerTime: LiveData<String> = mutableTimerTime

    /**
     * Posts the queue index after an automatic transition so the UI can follow the player.
     */
    private val mutableSelectedItem = MutableLiveData<Event<Int>>()
    val selectItem: LiveData<Event<Int>> = mutableSelectedItem

    private val mutableSeek = MutableLiveData<Event<Int>>()
    val seek: LiveData<Event<Int>> = mutableSeek

    /**
     * Percentage of the countdown still left, from 0 to 100.
     */
    val timerProgress = ObservableInt()

    /**
     * Queue index last reported by a position discontinuity; onSettingsClicked saves it for
     * resuming.
     */
    var currentItem = 0
    /**
     * Set on each automatic transition so that onCarouselScrolled does not seek the player to an
     * item it is already playing.
     */
    var wasAutoScrolled = false
    /**
     * Set by a manual carousel scroll so the next onPlayerReady after a reload skips resumePlayer
     * once.
     */
    private var wasCarouselScrolled = false
    var selectedTimer = ""

    /**
     * Set after a seek so the next onIsPlayingChanged(false) is neither posted nor reported as a
     * pause.
     */
    private var wasItemChanged = false
    /**
     * True until the first onPlayerReady; until then onResume does not post the playing state.
     */
    private var firstReady = true
    /**
     * False after a shuffle change, when the saved index no longer matches the reordered queue, so
     * playback restarts from index 0.
     */
    private var shouldResume = true

    /**
     * Countdown values in milliseconds; 0 means no timer.
     */
    private var totalTime =  0L
    private var timeLeft =  0L
    private var lastBeforeSettingsItem = 0
    /**
     * Written by every pausePlayer call, so it reflects the most recent pause, not only the one
     * before settings.
     */
    private var wasPlayingBeforeSettings = false

    private var audioTimer : Timer? = null
    internal var controller: MediaController? = null
    private var target = ""

    /**
     * Counts automatic transitions for non-PRO users and resets after each block.
     */
    private var listenedCount = 0
    var isListOpen = false

    private var skipPause = false
    /**
     * While true, the listener pauses any playback that starts; only onResume clears it.
     */
    private var isPlaybackBlocked = false

    /**
     * Player setup runs in the background, so the controller and queue are not ready when this
     * returns.
     */
    fun onCreate(idiomIds: List<Int>, context: Context, target: String) {
        preparePlayer(context, idiomIds)

        if (audioRepo.shouldShowNoSound(context)) {
            skipPause = true
            mutablePopUp.postValue(ListenPopUp.noSound)
        }

        this.target = target
    }

    /**
     * Lifts a block set by onAutoScroll and re-syncs the UI with playback that may have changed
     * while the screen was away.
     */
    fun onResume() {
        updateBlockState(false)
        controller?.let { newController ->
            val isPlaying = newController.isPlaying
            if (!firstReady) mutableIsPlaying.postValue(isPlaying)
        }
    }

    fun onPause() {
        // Free users lose playback when leaving the screen, unless an in-app action set skipPause
        // first. The flag covers one pause only; the popup sets it for the pause it causes.
        if (getUserStatus(preferences) != UserStatus.PRO && !skipPause) {
            stopPlayer()
            skipPause = true
            mutablePopUp.postValue(ListenPopUp.subscribe)
        } else skipPause = false
    }

    /**
     * Example: the fifth automatic transition resets the counter to 0, stops the countdown,
     * pauses, shows the subscribe popup and blocks playback; skipPause keeps the popup's pause
     * from stopping the player again.
     */
    private fun onAutoScroll() {

        if (getUserStatus(preferences) != UserStatus.PRO) {
            listenedCount++

            if (listenedCount >= 5) {
                listenedCount = 0
                audioTimer?.cancel()
                pausePlayer()
                skipPause = true
                mutablePopUp.postValue(ListenPopUp.subscribe)
                updateBlockState(true)
            }
        }
    }

    private fun updateBlockState(isBlocked: Boolean) {
        isPlaybackBlocked = isBlocked
    }


    /**
     * Both tasks run concurrently, but the flow is posted only after the controller exists,
     * because collecting it calls addPlayerItem, which uses the controller.
     */
    private fun preparePlayer(context: Context, idiomIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            //init media controller
            val waitForController = async {
                initPlayerController(context = context)
            }
            //get idiom list
            val waitForItems = async {
                loadIdioms(idiomIds, context)
            }

            //wait for media controller
            waitForController.await()

            val items = waitForItems.await()
            //expose flow to fragment
            mutableIdiomList.postValue(items)
        }
    }

    /**
     * Suspends until the controller future completes; the listener runs on the completing thread,
     * assigns the controller and installs the player listener before resuming the caller.
     */
    internal suspend fun initPlayerController(context: Context) = suspendCoroutine { continuation ->
        val sessionToken = SessionToken(context, ComponentName(context, ListenPlayerService::class.java))
        val controllerFuture: ListenableFuture<MediaController> = MediaController.Builder(context, sessionToken).buildAsync()

        controllerFuture.addListener({

            controller = controllerFuture.get() // MediaController holds connection to MediaSession

            initControllerListener()

            continuation.resume(Unit)
        }, MoreExecutors.directExecutor())
    }

    /**
     * Player calls run on Main. The first item clears the old queue and prepares without
     * auto-playing, and later items are appended. onPlayerReady fires only when the queue size
     * equals readyIndex + 1. Example: after a settings change with saved index 3 and no shuffle,
     * it fires when the fourth item is added; on the first load it fires at one item.
     */
    internal suspend fun addPlayerItem(item: MediaItem, firstItem: Boolean, autoplay: Boolean) {
        val itemCount = withContext(Dispatchers.Main) {
            if (firstItem) {
                controller?.clearMediaItems()
                controller?.addMediaItem(item)
                controller?.playWhenReady = false
                controller?.prepare()
            }
            else controller?.addMediaItem(item)
            controller?.mediaItemCount ?: 0
        }
        // After a settings change, wait until the saved item is in the queue before resuming.
        val readyIndex = if (firstReady || !shouldResume) 0 else lastBeforeSettingsItem
        if (itemCount != readyIndex + 1) return
        onPlayerReady(autoplay)
    }

    /**
     * Reports a background stop only if something was playing, then stops while keeping the queue.
     */
    private fun stopPlayer() {
        if (controller?.isPlaying == true) onBackgroundExit()
        if (controller?.isCommandAvailable(Player.COMMAND_STOP) == true) controller?.stop()
    }

    /**
     * Like stopPlayer but reports an exit stop, empties the queue and releases the controller's
     * connection.
     */
    private fun clearPlayer() {
        if (controller?.isPlaying == true) onExitStop()
        if (controller?.isCommandAvailable(Player.COMMAND_STOP) == true) controller?.stop()
        controller?.clearMediaItems()
        controller?.release()
    }

    private fun playerPositionSelected(position: Int) {
        controller?.seekToDefaultPosition(position)
    }

    /**
     * Records whether playback was running before pausing; resumePlayer and onSettingsChanged rely
     * on this.
     */
    internal fun pausePlayer() {
        val isPauseAvailable = controller?.isCommandAvailable(Player.COMMAND_PLAY_PAUSE) == true
        wasPlayingBeforeSettings = controller?.isPlaying == true
        if (isPauseAvailable) if (controller?.isPlaying == true) controller?.pause()
    }

    private fun playPlayer() {
        val isPlayAvailable = controller?.isCommandAvailable(Player.COMMAND_PLAY_PAUSE) == true
        if (isPlayAvailable) controller?.play()
    }

    /**
     * Seeks to the item saved by onSettingsClicked, or 0 after a shuffle, and plays only if it was
     * playing at the last pausePlayer call.
     */
    private fun resumePlayer() {
        controller?.seekToDefaultPosition(if (shouldResume) lastBeforeSettingsItem else 0)
        val isPlayAvailable = controller?.isCommandAvailable(Player.COMMAND_PLAY_PAUSE) == true
        if (isPlayAvailable && wasPlayingBeforeSettings) {
            startTimer()
            controller?.play()
        }
    }

    private fun initControllerListener() {
        // Starts at -1 so the first discontinuity, even to index 0, counts as a change.
        var previousPosition = -1
        controller?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Logger.i("onIsPlayingChanged: wasItemChanged: $wasItemChanged; isPlaying: $isPlaying")
                // After a seek the player briefly reports not playing; that false is dropped once,
                // and any true value is always passed on.
                if (!wasItemChanged || isPlaying) {
                    isPlayingChanged(isPlaying)
                    mutableIsPlaying.postValue(isPlaying)
                }
                wasItemChanged = false
                // Enforces the free-user block from onAutoScroll.
                if (isPlaying && isPlaybackBlocked) controller?.pause()
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {

                // Discontinuities within the same item are ignored; reasons other than automatic
                // transition and seek only update currentItem.
                if (newPosition.mediaItemIndex != previousPosition){
                    previousPosition = newPosition.mediaItemIndex
                    currentItem = newPosition.mediaItemIndex
                    when (reason) {
                        Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                            onAutoScroll()
                            wasAutoScrolled = true
                            mutableSelectedItem.postValue(Event(newPosition.mediaItemIndex))
                        }
                        Player.DISCONTINUITY_REASON_SEEK -> {
                            mutableSeek.postValue(Event(newPosition.mediaItemIndex))
                            wasItemChanged = true
                        }
                    }
                }
            }
        })
    }

    private fun onBackgroundExit() = onListenStop("background")

    /**
     * English audio comes from bundled assets and other languages from filesDir/audio/<code>.
     * Settings are read once when the flow is built. The audio settings are sent to analytics only
     * once, guarded by a stored flag.
     */
    internal fun loadIdioms(idiomIds: List<Int>, context: Context): Flow<Idiom> {
        val baseLang = getBaseLanguage(preferences).netCode
        val targetLang = getTargetLanguage(preferences).netCode
        val settings = listenRepo.listenSettings
        val baseFolder = File(context.filesDir, "/audio").path
        val baseFilePath = (if (baseLang == "en") {
            "asset:///audio/EN"
        } else "$baseFolder/${baseLang}")
        val targetFilePath = (if (targetLang == "en") {
            "asset:///audio/EN"
        } else "$baseFolder/${targetLang}")
        if (!getSentAudioSettings(preferences)) {
            setSentAudioSettings(preferences, true)
            AnalyticsRepo.setAudioSettings(settings)
        }
        // Local to each call, so a reload after a settings change again treats its first item as
        // new and clears the old queue.
        var firstItem = true
        return flow {
            val idiomFlow = idiomRepo.getIdiomsByIdsFlow(idiomIds, settings.shuffle)
                .flowOn(Dispatchers.IO)
                .onEach { idiom ->
                    // add item uri to player controller array
                    addPlayerItem(
                        mediaItemFromIdiom(
                            idiom,
                            baseFilePath,
                            targetFilePath,
                            settings,
                            context = context
                        ), firstItem, settings.autoplay
                    )
                    if (firstItem) firstItem = false
                }
            emitAll(idiomFlow)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On the first load it plays only if autoplay is set. After a reload it resumes the saved
     * item, unless a carousel scroll already chose one.
     */
    private suspend fun onPlayerReady(autoplay: Boolean) {
        if (firstReady) {
            firstReady = false
            if (autoplay) withContext(Dispatchers.Main) { playPlayer() }
        } else {
            if (wasCarouselScrolled) {
                wasCarouselScrolled = false
            } else withContext(Dispatchers.Main) { resumePlayer() }
        }
    }

    private fun onExitStop() { onListenStop("exit") }

    /**
     * With no changes, nothing is reloaded and playback continues if it was running before
     * settings. Otherwise the queue is rebuilt. Because firstReady is already false, addPlayerItem
     * waits for the saved index.
     */
    fun onSettingsChanged(idiomIds: List<Int>, context: Context, settingsChanges: List<SettingsChanges>) {
        if (settingsChanges.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                saveSettingsToAnalytics()
                shouldResume = settingsChanges.none { it is SettingsChanges.Shuffle }
                mutableIdiomList.postValue(loadIdioms(idiomIds, context))
            }
        }
        else if (wasPlayingBeforeSettings) {
            startTimer()
            playPlayer()
        }
    }

    private fun saveSettingsToAnalytics() {
        val settings = listenRepo.listenSettings  // pull fresh settings
        AnalyticsRepo.setAudioSettings(settings)
    }

    /**
     * Saves the current index for resumePlayer and halts the countdown without resetting timeLeft,
     * so startTimer continues it later.
     */
    fun onSettingsClicked() {
        skipPause = true
        lastBeforeSettingsItem = currentItem
        audioTimer?.cancel()
        pausePlayer()
    }

    fun onTimerClicked() { skipPause = true }

    /**
     * The argument is minutes as text; "15" gives 900000 ms, and text that cannot be parsed gives
     * 0, which disables the countdown. When paused, only the full time is shown.
     */
    fun startTimer(time: String) {
        selectedTimer = time
        var timeMillis: Long
        try { timeMillis = time.toInt() * 60000L } catch (e: NumberFormatException) { timeMillis = 0 }
        totalTime = timeMillis
        timeLeft = timeMillis
        if (controller?.isPlaying == true) startTimer()
        else if (totalTime > 0L) postTimerTime(timeLeft, totalTime)
    }

    /**
     * Restarts the per-second timer from the current timeLeft. Each tick runs on the timer's own
     * thread. Example with 60000 ms: ticks show 01:00, 00:59 and so on; the tick after 00:01 finds
     * 0, clears the display, pauses and cancels.
     */
    private fun startTimer() {
        if (totalTime > 0L && timeLeft > 0L) {
            postTimerTime(timeLeft, totalTime)
            audioTimer?.cancel()
            audioTimer = fixedRateTimer(
                period = 1000L,
                daemon = true
            ) {

                if (timeLeft <= 0) {
                    selectedTimer = ""
                    mutableTimerTime.postValue("")
                    //switch to UI thread to pause media controller
                    Handler(Looper.getMainLooper()).post {
                        pausePlayer()
                    }
                    cancel()
                } else postTimerTime(timeLeft, totalTime)

                timeLeft -= 1000L
            }
        }
    }

    /**
     * Clears all countdown state; any later startTimer() call does nothing until a new time is
     * chosen.
     */
    fun stopTimer() {
        selectedTimer = ""
        totalTime = 0L
        timeLeft = 0L
        audioTimer?.cancel()
        mutableTimerTime.postValue("")
    }

    /**
     * Callers post only when totalTime is above 0, which keeps the division defined; 30000 of
     * 60000 gives 50.
     */
    private fun postTimerTime(timeLeft: Long, totalTime: Long) {
        val newProgress = (timeLeft.toFloat() / totalTime * 100).toInt()
        timerProgress.set(newProgress)
        mutableTimerTime.postValue(formatTimeLeft(timeLeft))
    }

    /**
     * Period from milliseconds fills only the hour, minute and second fields, so hours can exceed
     * 24. Example: 3725000 gives "1:02:05", and 65000 gives "01:05".
     */
    private fun formatTimeLeft(timeLeft: Long): String {
        val timespan = Period(timeLeft)
        val hours = timespan.hours
        val mins = timespan.minutes.let { if (it < 10) "0$it" else "$it" }
        val secs = timespan.seconds.let { if (it < 10) "0$it" else "$it" }
        return if (hours > 0) "$hours:$mins:$secs" else "$mins:$secs"
    }

    /**
     * A pause halts the countdown, and play resumes it from timeLeft.
     */
    fun onPlayPauseClicked() {
        if (controller?.isPlaying == true) {
            audioTimer?.cancel()
            pausePlayer()
        }
        else {
            startTimer()
            playPlayer()
        }
    }


    /**
     * The item's URI is the file played first. The second file, the repeat counts, the long pause
     * flag and the icon travel in metadata extras under these keys. Example: with translationFirst
     * set, the base-language file comes first and repeats translationCount times. A missing sound
     * leaves a path ending in "/", and an icon that fails to convert just leaves out the artwork.
     */
    internal fun mediaItemFromIdiom(
        idiom: Idiom,
        basePath: String,
        targetPath: String,
        settings: ListenSettings,
        context: Context
    ): MediaItem {
        val targetSound = idiom.targetWord?.sound ?: ""
        val targetFileName = "$targetPath/$targetSound"
        val baseSound = idiom.baseWord?.sound ?: ""
        val baseFileName = "$basePath/$baseSound"
        val firstFile = if (settings.translationFirst) baseFileName else targetFileName
        val secondFile = if (settings.translationFirst) targetFileName else baseFileName
        val firstRepeat = if (settings.translationFirst) settings.translationCount else settings.wordCount
        val secondRepeat = if (settings.translationFirst) settings.wordCount else settings.translationCount

        val artworkUri = try {
            idiom.icon.pdfToUri(context = context)
        } catch (e: Exception) { null }

        val mediaMetadata = MediaMetadata.Builder()
            .setExtras(Bundle().apply {
                putString("second", secondFile)
                putBoolean("long pause", settings.longPause)
                putInt("first count", firstRepeat)
                putInt("second count", secondRepeat)
                putString("icon", idiom.icon)
            })

        artworkUri?.let { mediaMetadata.setArtworkUri(it) }

        val metadata = mediaMetadata.setTitle(idiom.fullTargetSpelling)
            .setArtist(idiom.fullBaseSpelling)
            .build()

        return MediaItem.Builder().setUri(firstFile).setMediaMetadata(metadata).build()
    }

    /**
     * skipPause keeps the following onPause from showing the subscribe popup.
     */
    fun onBackPressed() {
        skipPause = true
        clearPlayer()
    }

    /**
     * Only manual scrolls move the player, since automatic ones already follow it.
     */
    fun onCarouselScrolled(idiomId: Int, position: Int) {
        mutablePlayingItem.postValue(idiomId)
        if (!wasAutoScrolled) {
            wasCarouselScrolled = true
            playerPositionSelected(position)
        }
    }

    /**
     * A start stores the current time in seconds so the next stop can report the listening
     * duration.
     */
    private fun isPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            setListenStart(preferences, LocalDataUtils.secondsNow())
            AnalyticsRepo.onListenStart(target, if (isListOpen) ListenMode.LIST else ListenMode.CAROUSEL)
        }
        else onListenStop("pause")
    }

    /**
     * Duration is the seconds since the start stored by isPlayingChanged.
     */
    private fun onListenStop(reason: String) {
        val listenTime = LocalDataUtils.secondsNow() - getListenStart(preferences)
        AnalyticsRepo.onListenStop(reason, if (isListOpen) ListenMode.LIST else ListenMode.CAROUSEL, listenTime)
    }

    /**
     * Stops the countdown so its daemon thread does not keep ticking after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        audioTimer?.cancel()
    }
}
