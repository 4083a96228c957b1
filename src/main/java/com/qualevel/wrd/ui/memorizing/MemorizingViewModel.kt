/*
 * Runs one memorizing session: it reads the session from dataManager, emits the head of its queue
 * as a NextMem event, and, when the queue is empty, builds a new batch for the current stage
 * (easy, medium or hard), stores it and reads the session again. checkMemorizingSession is the hub
 * of this loop. Builders fill tempMemorizingQueue, and addMemsToQueue hands it over and clears it.
 * Screen answers come in through onMemorizingResult, which saves the result, plays sounds, waits
 * and then re-checks the session. Counters, startTime and timeCountedFrom are shared by these
 * paths and feed analytics and the finish call; events go out on a SharedFlow and progress on a
 * StateFlow.
 */
package com.qualevel.wrd.ui.memorizing

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.getShowMemProgressText
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingIdiomType
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.MemorizingRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UISounds
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.instance
import kotlin.math.max
import kotlin.math.min

/**
 * Pause before the next mem after an answer. startTimer subtracts the time already spent since the
 * click: a success 300 ms after the click waits 700 ms, and one at 1200 ms waits 0.
 */
private const val MEM_FAIL_DELAY = 1400L
private const val MEM_SUCCESS_DELAY = 1000L
private const val START_DELAY = 200L
private const val MEM_ANIMATION_DURATION = 250
private const val PROCESSING_SUCCESS_CORRECTION_DELAY = 50
private const val PROCESSING_FAIL_CORRECTION_DELAY = 50

/**
 * Every public entry point launches on viewModelScope with Dispatchers.Default, so the fields
 * below are read and written from those coroutines.
 */
class MemorizingViewModel : BaseViewModel() {

    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val idiomManager: IdiomsManager by MyApp.kodein.instance()
    private val statsRepo: StatisticsRepo by MyApp.kodein.instance()
    internal val audioRepo: AudioRepo by MyApp.kodein.instance()
    private val memorizingRepo: MemorizingRepo by MyApp.kodein.instance()
    private val groupRepo: GroupRepo by MyApp.kodein.instance()

    /**
     * With no replay or buffer, emit waits for active collectors and drops the value when there
     * are none, which is why onCreate waits for a subscriber.
     */
    private val mutableEvent = MutableSharedFlow<MemorizingEvent>()
    val event: SharedFlow<MemorizingEvent> = mutableEvent

    /**
     * Holds the progress bar value that updateProgress replaces.
     */
    private val mutableState = MutableStateFlow(MemorizingState())
    val state: StateFlow<MemorizingState> = mutableState

    /**
     * Counted per answer in onMemSuccess and onMemFail, and reported on back press and on finish.
     */
    private var correctCount = 0
    private var packId = ""
    /**
     * Upper bound on idioms learned at once. Daily sessions set it to at most 5, other sources
     * take it from onCreate, and replaceIdiom may lower it.
     */
    private var maxIdioms = 5
    private var mistakesCount = 0
    /**
     * Size of learningIdioms from the last session read; replaceIdiom uses it.
     */
    private var learningCount = 0
    /**
     * Set when onIKnowSelected answers false, and read by declineIncreaseLevel after the screen's
     * choice.
     */
    private var increaseLevelWaitIdiom: Idiom? = null

    private var sourceId = SourceId.DAILY
    private val tempMemorizingQueue = mutableListOf<MemorizingIdiom>()

    /**
     * Session start, used for analytics durations and passed to onMemFinished.
     */
    private var startTime = 0L
    /**
     * Start of the time not yet added to the memorizing time.
     */
    private var timeCountedFrom = 0L
    /**
     * Becomes true once NoSound is emitted, so the notice shows at most once per view model.
     */
    private var dontShowNoSound = false
    /**
     * After a back press, onBackPressed flushes the time itself, so onPause stops adding it a
     * second time.
     */
    private var wasBackPressed = false

    /**
     * Adds the time since timeCountedFrom and moves the mark to now, so the next flush starts
     * there. The write runs in a standalone scope that is not cancelled when viewModelScope is.
     */
    fun onPause() {
        if (!wasBackPressed) {
            val now = System.currentTimeMillis()
            val elapsed = now - timeCountedFrom
            timeCountedFrom = now
            CoroutineScope(Dispatchers.Default).launch {
                dataManager.addMemorizingTime(elapsed)
            }
        }
    }

    /**
     * sourceId picks the mode. For DAILY, the passed maxIdioms and packId are not used, and
     * maxIdioms comes from checkMaxAvailableForDaily.
     */
    fun onCreate(
        sourceId: SourceId,
        packId: String,
        maxIdioms: Int,
        dontShowNoSound: Boolean,
        paidMem: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // The first mem is emitted only once the screen collects, or it would be dropped.
            mutableEvent.subscriptionCount.first { it > 0 }
            this@MemorizingViewModel.dontShowNoSound = dontShowNoSound
            preferences.getShowMemProgressText()
            this@MemorizingViewModel.startTime = System.currentTimeMillis()
            this@MemorizingViewModel.timeCountedFrom = this@MemorizingViewModel.startTime
            this@MemorizingViewModel.sourceId = sourceId

            if (sourceId != SourceId.DAILY) {
                this@MemorizingViewModel.maxIdioms = maxIdioms
                this@MemorizingViewModel.packId = packId
                // firstCall makes checkMemorizingSession set the starting progress without
                // animation and log the queues.
                checkMemorizingSession(paidMem, firstCall = true)
            } else {
                checkMaxAvailableForDaily()
                showTodayStats()
            }
        }
    }

    /**
     * Logs nothing when there are no stats for today. The session number is the stored count plus
     * one, and an idiom counts as learned at progress 100 or more.
     */
    private fun showTodayStats() {
        val statistics = statsRepo.getTodayStats(preferences.getTargetLanguage().code) ?: return
        Logger.i("Session number: ${statistics.sessionCount + 1}")
        Logger.i("Learned today: ${statistics.idiomsFromMemorizing.count {
            it.progress >= 100
        }}")
    }

    /**
     * Counts distinct idioms by id, separate from mechanics. Three review mems for two idioms log
     * 2 words and 3 mechanics.
     */
    private fun logReviewInfo(memsForReview: List<MemorizingIdiom>) {
        val seenIds = HashSet<Int>()
        val uniqueReviewIdioms = ArrayList<MemorizingIdiom>()

        for (mem in memsForReview) {
            if (seenIds.add(mem.idiom.id)) {
                uniqueReviewIdioms.add(mem)
            }
        }

        Logger.i("review words count: ${uniqueReviewIdioms.size}")
        Logger.i("review mechanics count: ${memsForReview.size}")

        memsForReview.forEach {
            logAdded(it)
        }
    }

    /**
     * Caps the daily limit at 5: a manager value of 3 gives 3, and 8 gives 5.
     */
    private suspend fun checkMaxAvailableForDaily() {
        maxIdioms = min(5, idiomManager.getMaxIdiomsForDailyMem(preferences.getTargetLanguage().code))

        checkMemorizingSession(firstCall = true)
    }

    /**
     * Marks the back press at once, before the launch, so an onPause arriving meanwhile does not
     * add time too.
     */
    fun onBackPressed(showLearningMarker: Boolean = false) {
        wasBackPressed = true
        viewModelScope.launch(Dispatchers.Default) {
            if (sourceId in listOf(
                    SourceId.REFRESH_TAG, SourceId.REFRESH_PACK,
                    SourceId.REFRESH_LEARNED, SourceId.REFRESH_CUSTOM_PACK
                )
            ) {
                // Session time is in whole seconds by integer division: 65,400 ms gives 65.
                AnalyticsRepo.onRefreshBreak(
                    name = groupRepo.getGroupName(packId),
                    sourceId = sourceId,
                    sessionTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                )
            } else {
                AnalyticsRepo.onMemorizingBackPressed(
                    sessionTime = ((System.currentTimeMillis() - startTime) / 1000).toInt(),
                    correctCount = correctCount,
                    mistakesCount = mistakesCount,
                    sourceId = sourceId
                )
            }
            if (showLearningMarker) {
                dataManager.setLearningMarker(true)
            }
            val now = System.currentTimeMillis()
            dataManager.addMemorizingTime(now - timeCountedFrom)
            timeCountedFrom = now
            // Back is emitted last, after the analytics and time writes are started.
            mutableEvent.emit(MemorizingEvent.Back)
        }
    }

    /**
     * A null session ends the session. Otherwise the head of the queue is shown, or, when the
     * queue is empty, onEmptyMemQueue builds a batch, and addMemsToQueue calls back here to show
     * its first mem.
     */
    private suspend fun checkMemorizingSession(
        paidMem: Boolean = false,
        showLog: Boolean = false,
        firstCall: Boolean = false
    ) {
        val memSession = dataManager.getMemorizingSession(
            sourceId,
            packId,
            maxIdioms,
            firstCall,
            preferences.getTargetLanguage().code,
            paidMem
        )
        if (memSession != null) {
            learningCount = memSession.learningIdioms.size
            preferences.getShowMemProgressText()
            if (showLog) {
                Logger.i("Learning now: ${memSession.learningIdioms.size}")
            }
            if (firstCall) {
                // Progress is finished over total mechanics, for example 3 / 12 = 0.25. On the
                // first call it is set without animation, and then again below with animation.
                updateProgress(
                    memSession.finishedMechanics.toFloat() / memSession.totalMechanicsCount,
                    animate = false
                )
                if (sourceId.memWithLevels) {
                    logReviewInfo(memsForReview = memSession.memsForReview)
                }
                logCurrentQueue(memorizingQueue = memSession.memorizingQueue)
            }
            updateProgress(
                memSession.finishedMechanics.toFloat() / memSession.totalMechanicsCount,
                animate = true
            )
            val mem = memSession.memorizingQueue.firstOrNull()
            if (mem != null) {
                mutableEvent.emit(MemorizingEvent.NextMem(mem))
            } else {
                // memsForReview is copied into a mutable list because addReviewMemToTempQueue
                // removes the mems it takes from it.
                onEmptyMemQueue(
                    learningNow = memSession.learningIdioms,
                    forReview = memSession.memsForReview.toMutableList(),
                    errors = memSession.errorsQueue
                )
            }
        } else {
            onMemorizingFinished()
        }
    }

    private fun logCurrentQueue(memorizingQueue: List<MemorizingIdiom>) {
        Logger.i("current queue:")
        memorizingQueue.forEach { logAdded(it) }
    }

    /**
     * Sources with levels either add or drill easy mechanics while below maxIdioms, or move by
     * stage once full. Other sources only replay errors once and then finish.
     */
    private suspend fun onEmptyMemQueue(
        learningNow: List<Idiom>,
        forReview: List<MemorizingIdiom>,
        errors: List<MemorizingIdiom>
    ) {
        if (sourceId.memWithLevels) {
            if (learningNow.size < maxIdioms) {
                val unfinished = getEasyUnfinished(learningNow)
                startEasyMemorizing(learningNow, unfinished, forReview)
            } else { // max idioms = learning now
                checkMemMinLevel(learningNow, forReview, errors)
            }
        } else {
            if (!checkErrorMems(errors = errors)) return
            onMemorizingFinished()
        }
    }

    /**
     * Picks the stage from the fewest finished mechanics of any learning idiom. Exactly at a level
     * value, errors are replayed first and then the next stage starts. Between values, the current
     * stage goes on without replaying errors. A false from checkErrorMems means it already re-ran
     * the session, so the branch returns.
     */
    private suspend fun checkMemMinLevel(
        learningNow: List<Idiom>,
        forReview: List<MemorizingIdiom>,
        errors: List<MemorizingIdiom>
    ) {
        val minLevel = getMinFinished(learningNow)
        when {
            minLevel < MemorizingMechanic.easyLevel -> {
                val unfinished = getEasyUnfinished(learningNow)
                onNotAllEasyFinished(unfinished, forReview, learningNow)
            }

            minLevel == MemorizingMechanic.easyLevel -> {
                if (!checkErrorMems(errors = errors)) return
                val unfinished = getMediumUnfinished(learningNow)
                startMediumMemorizing(unfinished, forReview)
            }

            minLevel < MemorizingMechanic.mediumLevel -> {
                val unfinished = getMediumUnfinished(learningNow)
                startMediumMemorizing(unfinished, forReview)
            }

            minLevel == MemorizingMechanic.mediumLevel -> {
                if (!checkErrorMems(errors = errors)) return
                val unfinished = getHardUnfinished(learningNow)
                startHardMemorizing(unfinished, forReview)
            }

            minLevel < MemorizingMechanic.hardLevel -> {
                val unfinished = getHardUnfinished(learningNow)
                startHardMemorizing(unfinished, forReview)
            }

            else -> { // min level = hardLevel
                if (!checkErrorMems(errors = errors)) return
                onMemorizingFinished()
            }
        }
    }

    /**
     * An empty list gives 0. Counts of 1, 3 and 2 finished mechanics give 1.
     */
    private fun getMinFinished(learningNow: List<Idiom>) =
        learningNow.minByOrNull { it.finishedMechanics.size }?.finishedMechanics?.size ?: 0

    private fun getEasyUnfinished(learningNow: List<Idiom>) =
        getUnfinished(learningNow, MemorizingMechanic.easyLevel)

    private fun getMediumUnfinished(learningNow: List<Idiom>) =
        getUnfinished(learningNow, MemorizingMechanic.mediumLevel)

    private fun getHardUnfinished(learningNow: List<Idiom>) =
        getUnfinished(learningNow, MemorizingMechanic.hardLevel)

    /**
     * Keeps idioms with fewer finished mechanics than maxLevels: a value of 2 keeps those with 0
     * or 1.
     */
    private fun getUnfinished(learningNow: List<Idiom>, maxLevels: Int) =
        learningNow.filter { it.finishedMechanics.size < maxLevels }

    /**
     * Asks for one idiom, excluding none, and shows it with the PRESENT mechanic. If there is no
     * idiom, the session finishes. An exception is only logged, so no event is emitted in that
     * case.
     */
    private suspend fun presentIdiom() {
        try {
            val idiom = idiomRepo.getIdiomsToLearn(1, emptyList(), sourceId, packId).firstOrNull()
            if (idiom != null) {
                Logger.i("present idiom: [${idiom.id} : ${idiom.name}]")
                mutableEvent.emit(
                    MemorizingEvent.NextMem(
                        MemorizingIdiom(
                            "",
                            idiom,
                            MemorizingMechanic.PRESENT,
                            type = MemorizingIdiomType.CURRENT
                        )
                    )
                )
            } else {
                onMemorizingFinished()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Returns true when there are no errors, so the caller may go on. Otherwise it moves them back
     * into the queue, starts the session loop again and returns false so that the caller stops.
     */
    private suspend fun checkErrorMems(errors: List<MemorizingIdiom>): Boolean {
        if (errors.isNotEmpty()) {
            logErrorMems(errors)
            dataManager.moveErrorMemsToQueue(
                sourceId,
                packId,
                preferences.getTargetLanguage().code
            ) // moves error mems back to the memorizing queue
            checkMemorizingSession()
            return false
        }
        return true
    }

    private fun logErrorMems(errors: List<MemorizingIdiom>) {
        Logger.i("Errors count: ${errors.size}")
        errors.forEach { logAdded(it) }
    }

    /**
     * With one idiom, it continues that idiom's easy mechanics only when exactly one is finished,
     * and presents a new idiom otherwise. With more idioms, exactly two unfinished ones are
     * drilled, and any other count presents a new idiom: 3 learning with 2 unfinished drills those
     * 2.
     */
    private suspend fun startEasyMemorizing(
        learningNow: List<Idiom>,
        unfinished: List<Idiom>,
        forReview: List<MemorizingIdiom>
    ) {
        if (learningNow.size == 1) {
            if (learningNow.firstOrNull()?.finishedMechanics?.size == 1) {
                onNotAllEasyFinished(unfinished, forReview, learningNow)
            } else {
                presentIdiom()
            }
            return
        }

        if (unfinished.size == 2) {
            onNotAllEasyFinished(unfinished, forReview, learningNow)
        } else {
            presentIdiom()
        }
    }

    /**
     * Puts a review mem first when more than one idiom is learned and more than one is unfinished.
     * Idioms are sorted by finished count so the least advanced come first. An idiom with two
     * finished mechanics asks getOneUnfinished with 2, and the others ask with 1. A null result is
     * skipped by addMemToTempQueue.
     */
    private suspend fun onNotAllEasyFinished(
        unfinished: List<Idiom>,
        forReview: List<MemorizingIdiom>,
        learningNow: List<Idiom>
    ) {
        Logger.i("added easy:")
        if (learningNow.size > 1 && unfinished.size > 1) {
            addReviewMemToTempQueue(forReview)
        }
        unfinished.sortedBy { it.finishedMechanics.size }.forEach {
            if (it.finishedMechanics.size == 2) {
                val notFinished = MemorizingMechanic.getOneUnfinished(it, 2)
                addMemToTempQueue(notFinished)
            } else {
                val notFinished = MemorizingMechanic.getOneUnfinished(it, 1)
                addMemToTempQueue(notFinished)
            }
        }
        // With a full set of 5 and only one idiom left, the review mem goes after it instead.
        if (learningNow.size == 5 && unfinished.size == 1) {
            addReviewMemToTempQueue(forReview)
        }
        addMemsToQueue()
    }

    /**
     * Pools the mechanics from getUnfinished with 2 and with 1 for each idiom, then draws them at
     * random without putting them back.
     */
    private suspend fun startMediumMemorizing(
        unfinished: List<Idiom>,
        forReview: List<MemorizingIdiom>
    ) {
        Logger.i("start medium memorizing. idioms: ")
        val mediumUnfinished =
            unfinished.flatMap { MemorizingMechanic.getUnfinished(it, 2) }
        val easyUnfinished =
            unfinished.flatMap { MemorizingMechanic.getUnfinished(it, 1) }
        val shuffled = (mediumUnfinished + easyUnfinished).toMutableList()
        var index = 0
        var prev: MemorizingIdiom? = null
        while (shuffled.isNotEmpty()) {
            var next = shuffled.random()
            // avoid the same idiom twice in a row while another idiom is still left
            if (prev != null) {
                // The inner draw only runs when some other idiom is still in the pool, so the loop
                // ends. When only the previous idiom is left, it may repeat.
                for (r in shuffled) {
                    if (r.idiom.id != prev.idiom.id) {
                        while (next.idiom.id == prev.idiom.id) {
                            next = shuffled.random()
                        }
                        break
                    }
                }
            }
            prev = next
            addMemToTempQueue(prev)
            shuffled.remove(next)
            // Adds a review after draws 0, 2, 4 and so on, so 5 mems get up to 3 reviews between
            // them.
            if (index % 2 == 0) {
                addReviewMemToTempQueue(forReview)
            }
            index++
        }

        Logger.i("added count: ${tempMemorizingQueue.size}")
        addMemsToQueue()
    }

    /**
     * Takes at most one compose, pair and combine mem per idiom (a null is dropped), and shuffles
     * each list.
     */
    private suspend fun startHardMemorizing(
        unfinished: List<Idiom>,
        forReview: List<MemorizingIdiom>
    ) {
        Logger.i("start hard memorizing. idioms: ")
        val composeMems =
            unfinished.mapNotNull { MemorizingMechanic.getHardUnfinished(it, MemorizingMechanic.COMPOSE) }
                .shuffled().toMutableList()
        val pairMems =
            unfinished.mapNotNull { MemorizingMechanic.getHardUnfinished(it, MemorizingMechanic.PAIR) }
                .shuffled().toMutableList()
        val combineMems =
            unfinished.mapNotNull { MemorizingMechanic.getHardUnfinished(it, MemorizingMechanic.COMBINE) }
                .shuffled().toMutableList()

        var index = 0
        // Takes one from each list per round, with a review after rounds 0, 2 and so on. Two
        // compose, three pair and one combine mems give the rounds C P M, C P and P, with reviews
        // after the first and third.
        while (composeMems.isNotEmpty() || pairMems.isNotEmpty() || combineMems.isNotEmpty()) {
            addFirstAndRemove(composeMems)
            addFirstAndRemove(pairMems)
            addFirstAndRemove(combineMems)
            if (index % 2 == 0) {
                addReviewMemToTempQueue(forReview)
            }
            index++
        }
        addMemsToQueue()
        Logger.i("added count: ${tempMemorizingQueue.size}")
    }

    /**
     * An empty list is left unchanged and adds nothing.
     */
    private fun addFirstAndRemove(queue: MutableList<MemorizingIdiom>) {
        queue.firstOrNull()?.let {
            addMemToTempQueue(it)
            queue.remove(it)
        }
    }

    /**
     * A null mem, such as an empty review pick or a mechanic that is not found, is ignored.
     */
    private fun addMemToTempQueue(mem: MemorizingIdiom?) {
        mem?.let {
            tempMemorizingQueue.add(it)
            logAdded(it)
        }
    }

    private fun logAdded(mem: MemorizingIdiom) {
    }

    /**
     * The list must be mutable: the picked mem is removed so one batch never adds the same review
     * twice, and later calls see fewer left.
     */
    private fun addReviewMemToTempQueue(forReview: List<MemorizingIdiom>) {
        if (forReview.isNotEmpty()) {
            val rev = forReview.randomOrNull()
            // the review list is mutable; a taken mem is removed from it
            (forReview as MutableCollection<MemorizingIdiom?>).remove(rev)
            addMemToTempQueue(rev)
        }
    }

    /**
     * An empty batch means there is nothing left to learn, so the session finishes. Otherwise the
     * batch is stored, cleared for the next build, and the session is read again to emit the first
     * new mem.
     */
    private suspend fun addMemsToQueue() {
        if (tempMemorizingQueue.isEmpty()) {
            onMemorizingFinished()
        } else {
            dataManager.addMemsToQueue(
                sourceId,
                packId,
                tempMemorizingQueue,
                preferences.getTargetLanguage().code
            )
            tempMemorizingQueue.clear()
            checkMemorizingSession(showLog = false)
        }
    }

    /**
     * Saves the idiom as learning, then re-reads the session, which now includes it.
     */
    fun onLearnClicked(idiom: Idiom) {
        viewModelScope.launch(Dispatchers.Default) {
            val level = dataManager.getLanguageLevel().level
            AnalyticsRepo.onAddedMemorizingIdiom(
                idiomId = idiom.id,
                idiomName = idiom.name,
                langLevel = level,
                source = sourceId
            )
            idiomRepo.saveLearningIdiom(idiom = idiom, sourceId = sourceId, packId = packId)
            checkMemorizingSession(showLog = true)
        }
    }

    /**
     * onIKnowSelected has three outcomes: true skips the idiom and offers another, false keeps the
     * idiom and asks the screen about raising the level, and null reports NotEnough.
     */
    fun onIKnowClicked(idiom: Idiom) {
        viewModelScope.launch(Dispatchers.Default) {
            when (idiomRepo.onIKnowSelected(idiom.id, sourceId, packId)) {
                true -> {
                    AnalyticsRepo.onIdiomSkipped(
                        isIKnow = true,
                        idiomId = idiom.id,
                        idiomName = idiom.name,
                        langLevel = dataManager.getLanguageLevel().level,
                        source = sourceId
                    )
                    replaceIdiom(postpone = idiom)
                }
                false -> {
                    increaseLevelWaitIdiom = idiom
                    mutableEvent.emit(MemorizingEvent.IncreaseLevel)
                }
                null -> {
                    mutableEvent.emit(MemorizingEvent.NotEnough)
                }
            }
        }
    }

    /**
     * Accepting the higher level presents the next idiom straight away.
     */
    fun increaseLevel() {
        viewModelScope.launch(Dispatchers.Default) {
            presentIdiom()
        }
    }

    /**
     * Does nothing unless an onIKnowClicked that returned false has set the waiting idiom.
     */
    fun declineIncreaseLevel() {
        viewModelScope.launch(Dispatchers.Default) {
            increaseLevelWaitIdiom?.let { idiom ->
                idiomRepo.declineIncreaseLevel(idiom.id, sourceId)
                AnalyticsRepo.onIdiomSkipped(
                    isIKnow = true,
                    idiomId = idiom.id,
                    idiomName = idiom.name,
                    langLevel = dataManager.getLanguageLevel().level,
                    source = sourceId
                )
                replaceIdiom(postpone = idiom)
            }
        }
    }

    /**
     * A false result from onLaterSelected reports NotEnough instead of replacing the idiom.
     */
    fun onLaterClicked(idiom: Idiom) {
        viewModelScope.launch(Dispatchers.Default) {
            if (idiomRepo.onLaterSelected(idiom.id, sourceId, packId)) {
                AnalyticsRepo.onIdiomSkipped(
                    isIKnow = false,
                    idiomId = idiom.id,
                    idiomName = idiom.name,
                    langLevel = dataManager.getLanguageLevel().level,
                    source = sourceId
                )
                replaceIdiom(postpone = idiom)
            } else {
                mutableEvent.emit(MemorizingEvent.NotEnough)
            }
        }
    }

    /**
     * Fetches up to 5 idioms, excluding the postponed one. When these plus the idioms being
     * learned fall short of maxIdioms, the limit drops to that sum, capped at 5: a max of 5, 2
     * learning and 1 available gives 3. The first idiom with a different id is offered; with none,
     * the session is read again.
     */
    private suspend fun replaceIdiom(postpone: Idiom) {
        val idioms = idiomRepo.getIdiomsToLearn(5, listOf(postpone), sourceId, packId)
        Logger.i("list: ${idioms.size}; max: $maxIdioms; learning: $learningCount")
        if (idioms.size + learningCount < maxIdioms) {
            maxIdioms = min(idioms.size + learningCount, 5)
        }
        idioms.firstOrNull { it.id != postpone.id }?.let {
            mutableEvent.emit(MemorizingEvent.NewIdiom(it))
        } ?: run {
            checkMemorizingSession()
        }
    }

    /**
     * The answer is handled in a coroutine, so the call returns before saving and sounds.
     */
    fun onMemorizingResult(
        clickTime: Long,
        idiom: MemorizingIdiom,
        success: Boolean,
        debug: Boolean,
        autoPlayAudio: Boolean,
        context: Context,
        noTimer: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (success) {
                onMemSuccess(clickTime, idiom, debug, autoPlayAudio, context)
            } else {
                onMemFail(clickTime, idiom, debug, autoPlayAudio, context, noTimer)
            }
        }
    }

    /**
     * Saves the correct mem and counts it. The success path always uses the timer.
     */
    internal suspend fun onMemSuccess(
        clickTime: Long,
        idiom: MemorizingIdiom,
        debug: Boolean,
        autoPlayAudio: Boolean,
        context: Context
    ) {
        idiomRepo.saveFinishedCorrectMem(idiom = idiom, sourceId = sourceId, packId = packId)
        correctCount++
        playResultSounds(
            context = context,
            debug = debug,
            autoPlayAudio = autoPlayAudio,
            idiom = idiom,
            clickTime = clickTime,
            uiSounds = UISounds.MEMORIZING_CORRECT,
            success = true
        )
    }

    /**
     * Debug skips every sound and re-checks at once. Otherwise the no-sound check, the UI sound
     * and the optional word audio (empty file name when there is no target word) play first, and
     * the delay is measured from clickTime so their time counts toward the pause. With noTimer,
     * the session is not re-checked here, and the next mem waits for a later call such as
     * gotItPressed.
     */
    private suspend fun playResultSounds(
        context: Context,
        debug: Boolean,
        autoPlayAudio: Boolean,
        idiom: MemorizingIdiom,
        clickTime: Long,
        uiSounds: UISounds,
        success: Boolean,
        noTimer: Boolean = false
    ) {
        if (debug) {
            startTimer(success, 0, debug = true)
            return
        }

        checkAudio(context = context, autoPlay = true)
        audioRepo.playUISoundSuspend(context, uiSounds)
        if (autoPlayAudio) {
            audioRepo.autoplaySuspend(context, idiom.idiom.targetWord?.sound ?: "", idiom.idiom.id)
        }
        if (noTimer) {
            return
        }
        startTimer(success, audioDelay = System.currentTimeMillis() - clickTime)
    }

    /**
     * Saves the wrong answer and counts the mistake. Only this path passes noTimer on.
     */
    internal suspend fun onMemFail(
        clickTime: Long,
        idiom: MemorizingIdiom,
        debug: Boolean,
        autoPlayAudio: Boolean,
        context: Context,
        noTimer: Boolean
    ) {
        idiomRepo.saveWrongMemorizing(idiom = idiom, sourceId = sourceId, packId = packId)
        mistakesCount++
        Logger.i("memorizing wrong: $idiom")
        playResultSounds(
            context,
            debug,
            autoPlayAudio,
            idiom,
            clickTime,
            UISounds.MEMORIZING_INCORRECT,
            false,
            noTimer
        )
    }

    /**
     * Emits NoSound only when the repo says so and neither the screen flag nor an earlier notice
     * has set dontShowNoSound.
     */
    internal suspend fun checkAudio(context: Context, autoPlay: Boolean): Boolean {
        if (audioRepo.shouldShowNoSound(context, autoPlay) && !dontShowNoSound) {
            dontShowNoSound = true
            mutableEvent.emit(MemorizingEvent.NoSound)
        }
        return true
    }

    /**
     * Replaces the state with the copy from newProgress, so collectors get the progress and
     * animate flag together.
     */
    private fun updateProgress(progress: Float, animate: Boolean = true) {
        mutableState.value = mutableState.value.newProgress(progress, animate)
    }

    /**
     * Records the session with memorizingRepo first. Refresh sources then emit RefreshFinish with
     * their counts, and the others get the event type that matches their source.
     */
    private suspend fun onMemorizingFinished() {
        memorizingRepo.onMemFinished(startTime, sourceId, correctCount, mistakesCount, packId)

        if (sourceId in listOf(
                SourceId.REFRESH_LEARNED, SourceId.REFRESH_PACK,
                SourceId.REFRESH_TAG, SourceId.REFRESH_CUSTOM_PACK
            )
        ) {
            val result = idiomRepo.onRefreshMemFinished(sourceId = sourceId, packId = packId)
            mutableEvent.emit(
                MemorizingEvent.RefreshFinish(
                    result.refreshedCount,
                    result.totalCount,
                    result.gemsCount,
                    result.isFinished
                )
            )
        } else {
            val result = idiomRepo.onMemSessionFinished(sourceId = sourceId, packId = packId)

            mutableEvent.emit(
                when (sourceId) {
                    SourceId.MISTAKES -> MemorizingEvent.MistakesFinish(result)
                    SourceId.CUSTOM_PACK, SourceId.DAILY -> MemorizingEvent.MemFinish(result)
                    SourceId.TAG, SourceId.WORDPACK -> MemorizingEvent.PackFinish(result)
                    else -> TODO()
                }
            )
        }
    }

    /**
     * A fail with 400 ms already spent waits 1000 ms, and any spent time beyond the limit gives 0.
     * It then re-reads the session to show the next mem.
     */
    private suspend fun startTimer(success: Boolean, audioDelay: Long, debug: Boolean = false) {
        val delay = when {
            debug -> 0L
            success -> max(0L, MEM_SUCCESS_DELAY - audioDelay)
            else -> max(0L, MEM_FAIL_DELAY - audioDelay)
        }
        delay(delay)
        checkMemorizingSession(showLog = false)
    }

    /**
     * Moves on to the next mem without saving anything, for example after a screen that has no
     * timer.
     */
    fun gotItPressed() {
        viewModelScope.launch(Dispatchers.Default) {
            checkMemorizingSession()
        }
    }

    /**
     * Passes autoPlay false, so the no-sound check treats this as a tapped play.
     */
    fun playAudio(context: Context, fileName: String, idiomId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            if (checkAudio(context, false)) {
                audioRepo.play(context, fileName, idiomId)
            }
        }
    }

    /**
     * With startDelay it waits 500 ms before the no-sound check and the autoplay.
     */
    fun autoplayAudio(startDelay: Boolean, context: Context, fileName: String, idiomId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            if (startDelay) {
                delay(500L)
            }
            if (checkAudio(context, true)) {
                audioRepo.autoplaySuspend(context, fileName, idiomId)
            }
        }
    }
}
