/*
 * A debug screen that lets a tester rewrite local learning data and tune preference values by
 * hand. onCreateView inflates the layout, fills count labels through setIdiomCounts, and wires
 * each button to a one-off edit of Realm objects (IntIdiom, UserMemIdiom, IdiomForReview, IntUser)
 * or to a repository call. Checkboxes and text fields are seeded from SharedPreferences getters
 * and write back through the matching setters. Several handlers pass a second lambda to the
 * execute extension next to the Realm block; lists filled inside the block are read by that
 * lambda. All idiom edits are scoped to the target language read from preferences at the time of
 * the click.
 */
package com.qualevel.wrd.ui.debug

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.databinding.FragmentDebugBinding
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.*
import com.qualevel.wrd.model.IdiomType
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.net.request.IdiomRequest
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.debug.osort.OSortFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.utils.LocalDataUtils
import com.qualevel.wrd.utils.extensions.execute
import com.qualevel.wrd.utils.extensions.normalize
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.Duration
import org.kodein.di.instance

/**
 * Built through newInstance; it holds no state of its own beyond the injected dependencies and the
 * toast lambda.
 */
class DebugFragment : BaseMvpFragment() {
    /**
     * Each dependency is resolved from the app-wide Kodein container through a property delegate
     * rather than passed in.
     */
    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val preferences: SharedPreferences by MyApp.kodein.instance()
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()
    private val statisticsRepo: StatisticsRepo by MyApp.kodein.instance()
    private val puzzleRepo: PuzzleRepo by MyApp.kodein.instance()
    private val memorizingManager: MemorizingManager by MyApp.kodein.instance()
    private val dataManager: DataManager by MyApp.kodein.instance()

    /**
     * Checks context first because the callback can fire after the fragment is detached, when
     * there is no context to show a toast with.
     */
    private val doneToast = { if (context != null) Toast.makeText(context, "done", Toast.LENGTH_SHORT).show() }

    /**
     * The whole setup sits in one try block, so an exception while wiring a control skips every
     * control after it, yet the inflated root is still returned.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is a local and is captured by every listener below, so the handlers keep
        // referring to this view hierarchy.
        val binding = FragmentDebugBinding.inflate(inflater, container, false)

        try {
            setIdiomCounts(binding)
            initLearnIdioms(binding)

            binding.vBtnAddLearnedIdioms.setSafeOnClickListener {
                // Blank or non-numeric input gives 0, which makes the loop below do nothing.
                var amount = binding.vEtLearnedIdioms.text.toString().toIntOrNull() ?: 0
                // 22 days before now, in milliseconds; each fake learn date is then spread over
                // the following 10 days.
                val time = System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 22)
                val targetLanguageCode = getTargetLanguage(preferences).code
                Realm.getDefaultInstance().execute { realm ->
                    val idioms = realm.where(IntIdiom::class.java).findAll().filter {
                        it.getMemIdiom(realm, targetLanguageCode) == null
                    }.shuffled().toMutableList()
                    // Stops at the requested amount or when candidates run out, so asking for 50
                    // with 30 free idioms creates 30.
                    while (amount > 0 && idioms.isNotEmpty()) {
                        val idiom = idioms.removeAt(0)
                        // 864000000 ms is 10 days, so dates fall between 22 and 12 days ago; for
                        // example an offset of 432000000 gives a date 17 days back.
                        val dateMillis = time + Random.nextLong(864000000 * 1L)
                        val dateSeconds = (dateMillis / 1000).toInt()
                        // Progress 100 marks the idiom as fully learned, and dateLearned is set to
                        // the same randomized second as the record's date.
                        UserMemIdiom.createWithRealm(realm, idiom.id, dateSeconds, targetLanguage = targetLanguageCode, progress = 100)
                            .apply { dateLearned = dateSeconds }
                        // Each learned idiom also gets a review entry with the same date and the
                        // daily source, so it shows up in review.
                        IdiomForReview.createWithRealm(realm, idiom.id, dateSeconds, sourceId = SourceId.DAILY, targetLanguage = targetLanguageCode)
                        amount--
                    }
                }
                binding.vEtLearnedIdioms.text.clear()
            }

            // Throws on the main thread to exercise crash reporting.
            binding.vBtnCrash.setOnClickListener {
                throw Exception("Test crash")
            }

            // The hang button is wired only on API 30 and above; on older devices it has no
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.vBtnANR.setOnClickListener {
                    // Spins forever on the main thread so the system reports the app as not
                    // responding.
                    while (true) {
                    }
                }
            }

            binding.vBtnAddGems.setOnClickListener {
                // Blank input is skipped, but text that fails to parse still calls modifyGemsCount
                // with 0.
                if (binding.vEtGems.text.isNotBlank()) {
                    val gems = binding.vEtGems.text.toString().toIntOrNull() ?: 0
                    // A new IO scope is used, so the gem change is not cancelled if the fragment
                    // is destroyed.
                    CoroutineScope(Dispatchers.IO).launch {
                        userRepo.modifyGemsCount(gems)
                    }
                }
                binding.vEtGems.setText("")
            }

            binding.vBtnAddReviewIdioms.setOnClickListener {
                // The field is cleared before the Realm work, so the amount is read first.
                val amount = binding.vEtReview.text.toString().toIntOrNull() ?: 0
                binding.vEtReview.setText("")
                Realm.getDefaultInstance().execute(doneToast) { realm ->
                    val secondsNow = LocalDataUtils.secondsNow()
                    val idioms = realm.where(IntIdiom::class.java).findAll().shuffled()
                    var i = 0
                    var j = 0
                    // i counts created review entries and j walks the shuffled idioms, so the loop
                    // ends at the requested amount or after every idiom has been checked.
                    while (i < amount && j < idioms.size) {
                        val idiom = idioms[j]
                        // Only idioms that already have both a review entry and a memorizing
                        // record for the target language get another review entry dated now.
                        if (idiom.getReviewIdiom(realm, getTargetLanguage(preferences).code) != null
                            && idiom.getMemIdiom(realm, getTargetLanguage(preferences).code) != null) {
                            IdiomForReview.createWithRealm(realm, idiom.id, secondsNow, sourceId = SourceId.DAILY, targetLanguage = getTargetLanguage(preferences).code)
                            i++
                        }
                        j++
                        if (j == idioms.size) break
                    }
                }
            }

            // Both list buttons open the same fragment type and differ only in the boolean passed
            // to newInstance.
            binding.vBtnOList.setSafeOnClickListener {
                (activity as? MainActivity)?.startFragment(
                    OSortFragment.newInstance(false),
                    withAnimation = false)
            }

            binding.vBtnQueueList.setSafeOnClickListener {
                (activity as? MainActivity)?.startFragment(
                    OSortFragment.newInstance(true),
                    withAnimation = false)
            }

            binding.vBtnIsReviewed.setOnClickListener {
                // Zeroes the review counter and next date of every review entry in the target
                // language, so all of them look due and unreviewed.
                Realm.getDefaultInstance().execute(doneToast) { realm ->
                    realm.where(IdiomForReview::class.java).equalTo("targetLanguage", getTargetLanguage(preferences).code).findAll()?.forEach {
                        it.reviewCount = 0
                        it.nextDate = 0
                    }
                }
            }

            binding.vBtnWpTest.setOnClickListener {
                // The search text is used as typed, with no trimming or case change.
                val searchText = binding.vEtWpTestCount.text.toString()
                val lang = getTargetLanguage(preferences).code
                val base = getBaseLanguage(preferences).code
                val word = IdiomType.WORD.code
                val startTime = System.currentTimeMillis()
                // Runs on the IO dispatcher inside lifecycleScope, so leaving the screen cancels
                // the timing test.
                lifecycleScope.launch(Dispatchers.IO) {
                    // A Realm instance is opened on this background thread and closed before
                    // logging, since it cannot be shared with the UI thread.
                    val realm = Realm.getDefaultInstance()
                    // Selects word-type entries written in either the target or the base language.
                    val list = realm.where(IntWord::class.java)
                        .beginGroup()
                        .equalTo("typeCode", word)
                        .equalTo("language", lang)
                        .or()
                        .equalTo("language", base)
                        .equalTo("typeCode", word)
                        .endGroup()
                        .findAll()

                    val matches = mutableListOf<IntWord>()
                    list.forEach {
                        // A spelling, with its article, shorter than the search text cannot
                        // contain it, so the word is skipped before building the string.
                        if (searchText.length > it.spelling.length + (if (it.article.isBlank()) 0 else it.article.length + 1)) return@forEach
                        val spelling = if (it.article.isBlank()) {
                            it.spelling
                        } else {
                            it.article + " " + it.spelling
                        }
                        if (spelling.contains(searchText)) {
                            matches.add(it)
                            return@forEach
                        }
                        // Only the word's own text is normalized before the second check; the
                        // search text is compared unchanged.
                        if (spelling.normalize().contains(searchText)) {
                            matches.add(it)
                            return@forEach
                        }
                    }
                    // HashSet.add returns false for an id already seen, so the filter keeps only
                    // the first matching word per idiomId; a base and target word of the same
                    // idiom count once.
                    val matchesIds = HashSet<Int>()
                    val uniqueMatches = matches.filter {
                        matchesIds.add(it.idiomId)
                    }
                    val count = uniqueMatches.size
                    realm.close()
                    val finish = System.currentTimeMillis()
                    // Logs elapsed milliseconds since the click together with the number of
                    // distinct idioms found.
                    Logger.i("test time: ${finish - startTime}; count: $count")
                }
            }

            binding.vBtnAddMemMinutes.setOnClickListener {
                // Minutes are converted to milliseconds below, so 3 adds 180000 to the stored
                // memorizing time.
                val minutes = binding.vEtMemMinutes.text.toString().toLongOrNull() ?: 0L
                Realm.getDefaultInstance().execute { realm ->
                    realm.where(IntUser::class.java).findFirst()?.apply {
                        totalMemorizingTime += minutes * 1000 * 60
                        // Posted to the main looper because the view may only be touched on the
                        // main thread.
                        Handler(Looper.getMainLooper()).post {
                            binding.vEtMemMinutes.setText("")
                        }
                    }
                }
                binding.vEtMemMinutes.setText("")
            }

            // Shows the stored memorizing time as minutes:seconds with unpadded seconds; for
            // 125000 ms, standardMinutes is 2 and standardSeconds is 125, giving "2:5".
            var duration = Duration(Realm.getDefaultInstance().use { it.where(IntUser::class.java).findFirst()?.totalMemorizingTime })?.run {
                "$standardMinutes:${standardSeconds - standardMinutes * 60}"
            }
            binding.vTvMemMinutes.text = duration

            binding.vBtnClearLearningNow.setOnClickListener {
                // Filled with the user's learning idiom ids inside the Realm block, then handed to
                // the statistics and idiom repositories in the first lambda.
                val idiomsToDelete = arrayListOf<Int>()
                Realm.getDefaultInstance().execute({
                    statisticsRepo.deleteIdiomsFromStats(idiomsToDelete)
                    idiomRepo.deleteLearningIdioms(idiomsToDelete, SourceId.DAILY)
                }) { realm ->
                    val user = realm.where(IntUser::class.java).findFirst()
                    user?.apply {
                        // The ids are copied before the memorizing records are deleted, so the
                        // repositories still receive the full list.
                        idiomsToDelete.addAll(learningIdioms ?: listOf())
                        learningIdioms?.forEach {
                            // Removes each learning idiom's memorizing record for the target
                            // language and then drops the current session.
                            IntIdiom.getMemIdiom(it, realm, getTargetLanguage(preferences).code)?.deleteFromRealm()
                        }
                        currentMemSession = null
                    }
                }
            }

            binding.vBtnClearSkipped.setOnClickListener {
                Realm.getDefaultInstance().execute(doneToast) { realm ->
                    realm.where(IntUser::class.java).findFirst()?.let { user ->
                        user.currentMemSession?.skippedCount = 0
                    }
                }
            }

            binding.vBtnClearReview.setOnClickListener {
                Realm.getDefaultInstance().execute(doneToast) { realm ->
                    val reviewIdioms = realm.where(IdiomForReview::class.java).equalTo("targetLanguage", getTargetLanguage(preferences).code).findAll()
                    // Ids are taken before deleteAllFromRealm, since the managed objects are no
                    // longer readable after deletion.
                    val ids = reviewIdioms?.mapNotNull { it.idiomId } ?: emptyList()

                    reviewIdioms?.deleteAllFromRealm()

                    val user = realm.where(IntUser::class.java).findFirst()
                    // index starts one past the highest queued request id and is incremented again
                    // before each use; with a highest id of 7, new requests get 9, 10 and so on.
                    var index = (user?.memRequestsQueue?.maxByOrNull { it.requestId }?.requestId ?: 0) + 1
                    val serverRequests = ids.map {
                        // One delete-review request per removed entry is built with the network
                        // codes of both languages.
                        IdiomRequest.deleteReview(it, baseLanguage = getBaseLanguage(preferences).netCode, targetLanguage = getTargetLanguage(preferences).netCode).toIntIdiomRequest()
                    }
                    for (request in serverRequests) {
                        request.requestId = ++index
                        // Requests are appended to the user's memorizing request queue; with no
                        // user, the entries are deleted locally but nothing is queued.
                        user?.memRequestsQueue?.add(request)
                    }
                }
            }

            binding.vBtnClearLearningIdiomsStats.setOnClickListener {
                statisticsRepo.deleteLearningFromStats()
            }

            // Each checkbox is set from its stored preference before its listener is attached, so
            // seeding the state does not write the value back.
            binding.vForcePremium.isChecked = getForcePremium(preferences)
            binding.vForcePremium.setOnCheckedChangeListener { buttonView, isChecked ->
                setForcePremium(preferences, isChecked)
                purchasesRepo.onForcePremium(isChecked)
            }

            binding.vGemsOnOff.isChecked = getPaidMemTest(preferences)
            binding.vGemsOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
                Logger.i("vGemsOnOff")
                // Besides storing the new value, a flag records that this setting was changed by
                // hand.
                setPaidMemTest(preferences, isChecked)
                setPaidMemTestWasChanged(preferences, true)
            }

            binding.vAlwaysShowTutorial.isChecked = getAlwaysShowTutorial(preferences)
            binding.vAlwaysShowTutorial.setOnCheckedChangeListener { buttonView, isChecked ->
                setAlwaysShowTutorial(preferences, isChecked)
            }

            binding.vForceAudioRedownload.isChecked = getRedownloadAudio(preferences)
            binding.vForceAudioRedownload.setOnCheckedChangeListener { buttonView, isChecked ->
                setRedownloadAudio(preferences, isChecked)
            }

            binding.vIgnoreTimeWasChanged.isChecked = getIgnoreTimeWasChanged(preferences)
            binding.vIgnoreTimeWasChanged.setOnCheckedChangeListener { buttonView, isChecked ->
                setIgnoreTimeWasChanged(preferences, isChecked)
            }

            binding.vLongAudioLoading.isChecked = getLongAudioLoading(preferences)
            binding.vLongAudioLoading.setOnCheckedChangeListener { buttonView, isChecked ->
                setLongAudioLoading(preferences, isChecked)
            }

            binding.vEnableAnalytics.isChecked = getEnableAnalytics(preferences)
            binding.vEnableAnalytics.setOnCheckedChangeListener { buttonView, isChecked ->
                setEnableAnalytics(preferences, isChecked)
                // Turning analytics off does not clear the was-enabled flag set by an earlier
                // switch-on.
                if (isChecked) {
                    setWasEnabledAnalytics(preferences, true)
                }
            }

            binding.vFullFlip.isChecked = getCardFullFlip(preferences)
            binding.vFullFlip.setOnCheckedChangeListener { buttonView, isChecked ->
                setCardFullFlip(preferences, isChecked)
            }

            binding.vMemCardDebug.isChecked = getMemCardDebug(preferences)
            binding.vMemCardDebug.setOnCheckedChangeListener { buttonView, isChecked ->
                setMemCardDebug(preferences, isChecked)
            }

            binding.vFlipShadow.isChecked = getCardFlipAddShadow(preferences)
            binding.vFlipShadow.setOnCheckedChangeListener { buttonView, isChecked ->
                setCardFlipAddShadow(preferences, isChecked)
            }

            binding.vNoSound.isChecked = getDontShowNoSound(preferences)
            binding.vNoSound.setOnCheckedChangeListener { buttonView, isChecked ->
                setDontShowNoSound(preferences, isChecked)
            }

            binding.vFLipDirection.isChecked = getCardDirRight(preferences)
            binding.vFLipDirection.setOnCheckedChangeListener { buttonView, isChecked ->
                setCardDirRight(preferences, isChecked)
            }

            // Text fields show the current stored value; on Set, input that does not parse stores
            // the fallback given there, mostly 0.
            binding.vEtFlipInterval.setText(getLearnFlipInterval(preferences).toString())
            binding.vBtnSetInterval.setSafeOnClickListener() {
                setLearnFlipInterval(preferences, binding.vEtFlipInterval.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtShadowShift.setText(getCardMaxShadowShift(preferences).toString())
            binding.vBtnSetShadowShift.setSafeOnClickListener() {
                setCardMaxShadowShift(preferences, binding.vEtShadowShift.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtCameraDistance.setText(getCardCameraDistance(preferences).toString())
            binding.vBtnSetCameraDistance.setSafeOnClickListener() {
                setCardCameraDistance(preferences, binding.vEtCameraDistance.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtStiffness.setText(getCardStiffness(preferences).toString())
            binding.vBtnSetStiffness.setSafeOnClickListener() {
                // Unlike the integer fields, stiffness and carousel speed keep the old value when
                // the input is not a valid float.
                binding.vEtStiffness.text.toString().toFloatOrNull()?.let { setCardStiffness(preferences, it) }
            }

            binding.vEtCarouselSpeed.setText(getCarouselSpeed(preferences).toString())
            binding.vBtnCarouselSpeed.setSafeOnClickListener() {
                binding.vEtCarouselSpeed.text.toString().toFloatOrNull()?.let { setCarouselSpeed(preferences, it) }
            }

            binding.vEtBouncy.setText(getCardBouncy(preferences).toString())
            binding.vBtnSetBouncy.setSafeOnClickListener() {
                setCardBouncy(preferences, binding.vEtBouncy.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtBounceAngle.setText(getCardBounceMaxAngle(preferences).toString())
            binding.vBtnSetBounceAngle.setSafeOnClickListener() {
                setCardBounceMaxAngle(preferences, binding.vEtBounceAngle.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtBounceScale.setText(getMemAnimScale(preferences).toString())
            binding.vBtnBounceScale.setSafeOnClickListener() {
                // Unparsable input stores 0.95 here, 170 for the duration below and 0.6 for the
                // swipe click percent, rather than 0.
                setMemAnimScale(preferences, binding.vEtBounceScale.text.toString().toFloatOrNull() ?: 0.95f)
            }

            binding.vEtBounceMemDur.setText(getMemAnimDuration(preferences).toString())
            binding.vBtnBounceMemDur.setSafeOnClickListener() {
                setMemAnimDuration(preferences, binding.vEtBounceMemDur.text.toString().toIntOrNull() ?: 170)
            }

            binding.vEtFlipDuration.setText(getCardFlipDuration(preferences).toString())
            binding.vBtnSetFlipDuration.setSafeOnClickListener() {
                setCardFlipDuration(preferences, binding.vEtFlipDuration.text.toString().toIntOrNull() ?: 0)
            }

            binding.vEtSwipeClick.setText(getSwipeClickPercent(preferences).toString())
            binding.vBtnSwipeClick.setSafeOnClickListener() {
                setSwipeClickPercent(preferences, binding.vEtSwipeClick.text.toString().toFloatOrNull() ?: 0.6f)
            }

            binding.vEtBounceDuration.setText(getCardBounceDuration(preferences).toString())
            binding.vBtnSetBounceDuration.setSafeOnClickListener() {
                setCardBounceDuration(preferences, binding.vEtBounceDuration.text.toString().toIntOrNull() ?: 0)
            }

            binding.vMemButtons.isChecked = getShowMemorizingButtons(preferences)
            binding.vMemButtons.setOnCheckedChangeListener { buttonView, isChecked ->
                setShowMemorizingButtons(preferences, isChecked)
            }

            binding.vMemTextProgress.isChecked = getShowMemProgressText(preferences)
            binding.vMemTextProgress.setOnCheckedChangeListener { buttonView, isChecked ->
                setShowMemProgressText(preferences, isChecked)
            }


        } catch (e: Exception) {
        }

        return binding.root
    }

    /**
     * Errors are logged here instead of being swallowed, so a failure leaves the labels unchanged
     * but shows in the log.
     */
    private fun setIdiomCounts(binding: FragmentDebugBinding) {
        try {
            val base = getBaseLanguage(preferences).code
            val target = getTargetLanguage(preferences).code
            Realm.getDefaultInstance().execute { realm ->
                val ids = realm.where(IntWord::class.java)
                    .equalTo("language", base)
                    .equalTo("typeCode", IdiomType.WORD.code)
                    .findAll().map { it.idiomId }
                val words = realm.where(IntWord::class.java)
                    .`in`("idiomId", ids.toTypedArray())
                    .equalTo("language", target)
                    .findAll()

                // Looks up the idiom of each target-language word, keeping only difficulty 1 to 3;
                // an idiom with several target-language words is counted once per word.
                val idioms = words.mapNotNull {
                    realm.where(IntIdiom::class.java).equalTo("id", it.idiomId).`in`("difficulty", arrayOf(1, 2, 3)).findFirst()
                }

                val beginnerCount = idioms.count { it.difficulty == 1 }
                val intermediateCount = idioms.count { it.difficulty == 2 }
                val advancedCount = idioms.count { it.difficulty == 3 }
                // A learned idiom is one whose target-language memorizing progress is at least
                // 100; a missing record counts as 0.
                val beginnerLearned = idioms.count { it.difficulty == 1 && (it.getMemIdiom(realm, target)?.progress ?: 0) >= 100 }
                val intermediateLearned = idioms.count { it.difficulty == 2 && (it.getMemIdiom(realm, target)?.progress ?: 0) >= 100 }
                val advancedLearned = idioms.count { it.difficulty == 3 && (it.getMemIdiom(realm, target)?.progress ?: 0) >= 100 }

                // The counts are posted to the main looper so the labels are updated on the main
                // thread.
                Handler(Looper.getMainLooper()).post {
                    binding.vTvBeginnerIdioms.text = beginnerCount.toString()
                    binding.vTvIntermediateIdioms.text = intermediateCount.toString()
                    binding.vTvAdvancedIdioms.text = advancedCount.toString()
                    binding.vTvLearnedBeginner.text = beginnerLearned.toString()
                    binding.vTvLearnedIntermediate.text = intermediateLearned.toString()
                    binding.vTvLearnedAdvanced.text = advancedLearned.toString()
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    private fun initLearnIdioms(binding: FragmentDebugBinding) {
        binding.vBtnMarkIKnow.setOnClickListener {
            // Collected inside the Realm block and passed to createALotOfLearnedIdioms in the
            // first lambda, together with the same now timestamp.
            val learnedIdiomIds = arrayListOf<Int>()
            val now = LocalDataUtils.secondsNow()
            Realm.getDefaultInstance().execute({
                idiomRepo.createALotOfLearnedIdioms(learnedIdiomIds, SourceId.DAILY, now, true)
                // After creating the records, the first lambda clears both inputs and recomputes
                // the counts so the labels show the new learned totals.
                binding.vEtLevel.text.clear()
                binding.vEtCount.text.clear()
                setIdiomCounts(binding)
            }) { realm ->
                val level = binding.vEtLevel.text.toString().toIntOrNull() ?: 0
                val target = getTargetLanguage(preferences).code
                // Candidates are word-type idioms at the chosen level with no memorizing record
                // for the target language yet.
                val idioms = realm.where(IntIdiom::class.java)
                    .equalTo("typeCode", IdiomType.WORD.code)
                    .findAll()
                    .filter { it.difficulty == level && it.getMemIdiom(realm, target) == null }

                val user = realm.where(IntUser::class.java).findFirst()
                // With no user or no learning language nothing is created, so the list stays
                // empty.
                if (user != null && user.getLearningLanguage() != null) {
                    val count = binding.vEtCount.text.toString().toIntOrNull() ?: 0
                    idioms.take(count).forEach {
                        // Each picked idiom gets a fully learned memorizing record, a review entry
                        // and a learned mark in its word group, all dated now.
                        UserMemIdiom.createWithRealm(realm, it.id, now, source = SourceId.DAILY, targetLanguage = target, secondsSpent = 1, progress = 100)
                        IdiomForReview.createWithRealm(realm, it.id, now, SourceId.DAILY, target, 6)
                        IntWordGroup.addLearnedIdiom(realm, it, target)
                        learnedIdiomIds.add(it.id)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since every value it shows is read from
         * preferences and Realm.
         */
        fun newInstance(): DebugFragment {
            return DebugFragment()
        }
    }
}
