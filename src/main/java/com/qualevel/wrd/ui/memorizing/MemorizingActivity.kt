/*
 * Hosts one memorizing session: it reads launch options from the intent, hands them to
 * MemorizingViewModel, then renders what the view model emits. Two collectors tied to the
 * lifecycle drive the screen. The state flow updates the progress bar and counters. The event flow
 * swaps in one fragment per mechanic, forwards new idioms, and opens result or warning screens.
 * Fragments report answers back through public methods such as onMemorizingResult and
 * onLearnClicked, which hand them to the view model. Finishing events start a result activity and
 * close this one.
 */
package com.qualevel.wrd.ui.memorizing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityMemorizingBinding
import com.qualevel.wrd.local.getShowMemorizingButtons
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.model.MemorizingMechanic
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingFragment
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMvvmMemFragment
import com.qualevel.wrd.ui.memorizing.fragments.card.MemorizingCardFragment
import com.qualevel.wrd.ui.memorizing.fragments.choose.ChooseMeaningFragment
import com.qualevel.wrd.ui.memorizing.fragments.combine.MemCombineFragment
import com.qualevel.wrd.ui.memorizing.fragments.compose.MemComposeFragment
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsFragment
import com.qualevel.wrd.ui.memorizing.fragments.pair.MatchingPairFragment
import com.qualevel.wrd.ui.memorizing.fragments.present.PresentWordFragment
import com.qualevel.wrd.ui.memorizing.fragments.translation.TranslationFragment
import com.qualevel.wrd.ui.memorizing.memorizingresult.MemorizingResultActivity
import com.qualevel.wrd.ui.memorizing.memorizingresult.ResultScreenType
import com.qualevel.wrd.ui.memorizing.refreshresult.RefreshResultActivity
import com.qualevel.wrd.ui.memorizing.skippedtoomuch.SkippedTooMuchActivity
import com.qualevel.wrd.ui.memorizing.skippedtoomuch.SkippedTooMuchScreenType
import com.qualevel.wrd.utils.extensions.animateWidth
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import com.qualevel.wrd.utils.extensions.visible
import kotlinx.coroutines.launch

private const val ANIMATION_DURATION = 300L
/**
 * Gems per idiom after a mistakes review; onMistakesReviewFinished multiplies the count by this,
 * so 4 idioms give 12 gems.
 */
private const val MISTAKE_IDIOM_GEMS_REWARD = 3
/**
 * Gems per idiom after daily memorizing; 4 idioms give 20 gems.
 */
private const val DAILY_MEM_IDIOM_GEMS_REWARD = 5
private const val PACK_MEM_IDIOM_GEMS_REWARD = 1

class MemorizingActivity : BaseMvvmActivity() {

    internal val viewModel: MemorizingViewModel by viewModels()

    /**
     * Falls back to SourceId.DAILY when the extra is absent or is not a SourceId.
     */
    private val sourceId: SourceId by lazy { intent?.getSerializableExtra(SOURCE_ID) as? SourceId ?: SourceId.DAILY }

    val wordpackId: String by lazy { intent?.getStringExtra(WORDPACK_ID) ?: "" }
    /**
     * -1 is the value used when the extra is absent, the same default getIntent writes.
     */
    private val maxIdioms: Int by lazy { intent?.getIntExtra(MAX_IDIOMS, -1) ?: -1 }
    private val dontShowNoSound: Boolean by lazy { intent?.getBooleanExtra(DONT_SHOW_NO_SOUND, false) ?: false }
    private val paidMem: Boolean by lazy { intent?.getBooleanExtra(PAID_MEM, false) ?: false }

    /**
     * The collectors in initStates and initEvents only run once the activity reaches STARTED, so
     * they begin collecting after this method returns, even though viewModel.onCreate is called
     * here last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding sets the content view before super.onCreate runs.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initStates(binding)
        initEvents()
        initOnClickListeners(binding)
        viewModel.onCreate(sourceId, wordpackId, maxIdioms, dontShowNoSound, paidMem)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun initBinding(): ActivityMemorizingBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_memorizing)
    }

    /**
     * Only the top inset is applied, as padding on the root, so content clears the status bar
     * while the sides and bottom stay unpadded.
     */
    override fun onInsets(insets: Insets, rootView: View) {
        rootView.setPadding(0, insets.top, 0, 0)
    }

    private fun initEvents() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts from a fresh
            // collect when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect {
                    // Each finish event maps to its own result screen; the gem totals are computed
                    // in the matching on…Finished handler below.
                    when (it) {
                        is MemorizingEvent.MemFinish -> onMemorizingFinished(it.learned)
                        is MemorizingEvent.PackFinish -> onPackMemorizingFinished(it.learned)
                        is MemorizingEvent.MistakesFinish -> onMistakesReviewFinished(it.learned)
                        is MemorizingEvent.RefreshFinish -> onRefreshMemorizingFinished(
                            it.refreshedCount,
                            it.totalCount,
                            it.gemsCount,
                            it.isFinished
                        )
                        is MemorizingEvent.NextMem -> nextMechanic(it.mem)
                        is MemorizingEvent.NewIdiom -> onNewIdiom(it.idiom)
                        MemorizingEvent.NoSound -> showNoSound()
                        MemorizingEvent.NotEnough -> showNotEnough()
                        MemorizingEvent.IncreaseLevel -> showIncreaseLevel()
                        MemorizingEvent.Back -> finish()
                    }
                }
            }
        }
    }

    /**
     * Only the first fragment in the manager is looked at, and only a PresentWordFragment takes
     * the new idiom; any other fragment type ignores it.
     */
    internal fun onNewIdiom(idiom: Idiom) {
        // Skips the work once the fragment manager is destroyed, so a late event cannot touch
        // fragments of a dead activity.
        if (!supportFragmentManager.isDestroyed) {
            (supportFragmentManager.fragments[0] as? PresentWordFragment)?.replaceIdiom(idiom)
        }
    }

    private fun initStates(binding: ActivityMemorizingBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // The text progress view is only ever shown here, never hidden again, once any
                    // state has memTextVisible true.
                    if (it.memTextVisible) {
                        showMemTextProgress(binding)
                    }
                    // Progress and counters are re-applied on every state emission, even when only
                    // one field changed.
                    setProgress(binding, it.progress, it.animateProgress)
                    setProgressText(binding, it.totalMechanicsCount, it.finishedMechanics)
                }
            }
        }
    }

    internal fun setProgressText(binding: ActivityMemorizingBinding, total: String, finished: String) {
        binding.vTvTotal.text = total
        binding.vTvFinished.text = finished
    }

    internal fun showMemTextProgress(binding: ActivityMemorizingBinding) {
        binding.vLlTextProgress.visible()
    }

    private fun initOnClickListeners(binding: ActivityMemorizingBinding) {
        onBackPressedDispatcher.addCallback {
            // The system back gesture tells the view model whether the session came from a new
            // word or added idioms through onLearnClicked. The toolbar back button calls the
            // no-argument form instead.
            viewModel.onBackPressed(intent.getBooleanExtra(FROM_NEW_WORD, false) || addedIdioms)
        }
        binding.vBtnBack.setOnClickListener {
            viewModel.onBackPressed()
        }

        // The success and fail buttons are only shown and wired when the stored preference enables
        // them.
        if (getShowMemorizingButtons(preferences)) {
            binding.vBtnSuccess.visible()
            binding.vBtnFail.visible()
            binding.vBtnSuccess.setOnClickListener { onDebugButtonClick(true) }
            binding.vBtnFail.setOnClickListener { onDebugButtonClick(false) }
        }
    }

    /**
     * Lets a tester end the current mechanic as passed or failed without answering it.
     */
    private fun onDebugButtonClick(success: Boolean) {
        val fragment = supportFragmentManager.fragments[0]

        // If the fragment is neither base type, finished defaults to true and the click does
        // nothing.
        val finished = (fragment as? BaseMvvmMemFragment<*>)?.isFinished
            ?: (fragment as? BaseMemorizingFragment)?.isFinished ?: true
        // Marking the fragment finished first keeps a second tap, or a later real answer, from
        // reporting the same mechanic twice.
        if (!finished) {
            (fragment as? BaseMvvmMemFragment<*>)?.isFinished = true
            (fragment as? BaseMemorizingFragment)?.isFinished = true

            if (fragment is PresentWordFragment) {
                // The present screen has no pass or fail result, so a debug tap counts as pressing
                // learn for the current idiom.
                onLearnClicked(debugIdiom?.idiom!!)
            } else {
                // clickTime 0 and debug true are passed, so onMemorizingResult skips the
                // vibration.
                onMemorizingResult(0, debugIdiom!!, success, false, true)
            }
        }
    }

    /**
     * Last mechanic handed to nextMechanic; onDebugButtonClick reads it to report on the fragment
     * currently shown.
     */
    private var debugIdiom: MemorizingIdiom? = null

    internal fun nextMechanic(idiom: MemorizingIdiom) {
        debugIdiom = idiom

        if (!supportFragmentManager.isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            // The first mechanic is added without animation. Each later one replaces the previous
            // fragment in vContainer with the mem_in and mem_out animations.
            if (supportFragmentManager.fragments.isEmpty()) {
                transaction.add(R.id.vContainer, getFragment(idiom))
            } else {
                transaction
                    .setCustomAnimations(R.anim.mem_in, R.anim.mem_out)
                    .replace(R.id.vContainer, getFragment(idiom))
            }
            transaction.commit()
        }
    }

    /**
     * The when covers every MemorizingMechanic value, so adding a mechanic requires a new branch
     * here.
     */
    private fun getFragment(idiom: MemorizingIdiom): Fragment = when (idiom.mechanic) {
        MemorizingMechanic.PRESENT -> PresentWordFragment.newInstance(idiom)
        MemorizingMechanic.CHOOSE -> ChooseMeaningFragment.newInstance(idiom)
        MemorizingMechanic.TRANSLATION -> TranslationFragment.newInstance(idiom)
        MemorizingMechanic.CARD -> MemorizingCardFragment.newInstance(idiom)
        MemorizingMechanic.MATCHING_CARDS -> MatchingCardsFragment.newInstance(idiom)
        MemorizingMechanic.COMBINE -> MemCombineFragment.newInstance(idiom)
        MemorizingMechanic.PAIR -> MatchingPairFragment.newInstance(idiom)
        MemorizingMechanic.COMPOSE -> MemComposeFragment.newInstance(idiom)
    }

    fun onMemorizingResult(
        clickTime: Long, idiom: MemorizingIdiom, success: Boolean, autoPlayAudio: Boolean,
        debug: Boolean = false, noTimer: Boolean = false,
    ) {
        // The argument order differs from this method's own parameters: debug is passed before
        // autoPlayAudio, and the activity itself is passed as well.
        viewModel.onMemorizingResult(clickTime, idiom, success, debug, autoPlayAudio, this, noTimer)
        // Debug results skip vibration; real answers vibrate success or error.
        if (!debug) vibrateResult(success)
    }

    private fun vibrateResult(success: Boolean) {
        if (success) vibrateSuccess()
        else vibrateError()
    }

    fun gotItPressed() {
        viewModel.gotItPressed()
    }

    internal fun onMemorizingFinished(idiomsCount: Int) {
        onMemFinished(ResultScreenType.MEMORIZING, idiomsCount * DAILY_MEM_IDIOM_GEMS_REWARD)
    }

    internal fun onPackMemorizingFinished(idiomsCount: Int) {
        // Pack memorizing passes the idiom count straight through as gemsAdded, with no
        // multiplier.
        onMemFinished(ResultScreenType.MEMORIZING, idiomsCount)
    }

    internal fun onMistakesReviewFinished(idiomsCount: Int) {
        onMemFinished(ResultScreenType.MISTAKES, idiomsCount * MISTAKE_IDIOM_GEMS_REWARD)
    }

    internal fun onRefreshMemorizingFinished(refreshedCount: Int, totalCount: Int, gemCount: Int, isFinished: Boolean) {
        // The refresh result screen gets the source and wordpack so it can carry on with the same
        // session type.
        startActivity(RefreshResultActivity.getIntent(this, gemCount, refreshedCount, totalCount, isFinished, sourceId, wordpackId))
        finish()
    }

    /**
     * Starts the result screen, then finishes this activity, so back from the result does not
     * return to the finished session.
     */
    private fun onMemFinished(screenType: ResultScreenType, gemsAdded: Int) {
        startActivity(MemorizingResultActivity.getIntent(this, screenType, gemsAdded))
        finish()
    }

    internal fun setProgress(binding: ActivityMemorizingBinding, progress: Float, animate: Boolean) {
        // The bar width is a fraction of the container width; with a 1000 px container and
        // progress 0.35 it becomes 350 px. Before layout the container width is 0, so the bar is
        // set to 0.
        val finalWidth = (binding.vContainer.width * progress).toInt()
        if (animate) {
            binding.vProgress.animateWidth(finalWidth, ANIMATION_DURATION)
        } else {
            // Without animation the width is written straight into the layout params, and
            // reassigning them triggers a relayout.
            binding.vProgress.apply {
                layoutParams = layoutParams.apply { width = finalWidth }
            }
        }
    }

    /**
     * Set once any idiom is learned in this session; the back callback reads it.
     */
    private var addedIdioms = false

    fun onLearnClicked(idiom: Idiom) {
        addedIdioms = true
        viewModel.onLearnClicked(idiom)
    }

    fun onIKnowClicked(idiom: Idiom) {
        viewModel.onIKnowClicked(idiom)
    }

    fun onLaterClicked(idiom: Idiom) {
        viewModel.onLaterClicked(idiom)
    }

    fun playAudio(fileName: String, idiomId: Int) {
        viewModel.playAudio(this, fileName, idiomId)
    }

    fun autoplayAudio(startDelay: Boolean, fileName: String, idiomId: Int) {
        viewModel.autoplayAudio(startDelay, this, fileName, idiomId)
    }


    internal fun showIncreaseLevel() {
        // Request code 0 links this launch to the branch in onActivityResult.
        startActivityForResultNoAnimation(SkippedTooMuchActivity.getIntent(this, SkippedTooMuchScreenType.CHANGE_LEVEL), 0)
    }

    internal fun showNotEnough() {
        startActivityNoAnimation(SkippedTooMuchActivity.getIntent(this, SkippedTooMuchScreenType.NOT_ENOUGH))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the level screen, result code 0 raises the level, 2 declines it, and any other code
        // is ignored.
        if (requestCode == 0) {
            when (resultCode) {
                0 -> viewModel.increaseLevel()
                2 -> viewModel.declineIncreaseLevel()
            }
        }
    }

    internal fun showNoSound() {
        // Opens the no-sound screen 500 ms later on the main thread; the post is not cancelled if
        // the activity finishes first.
        Handler(Looper.getMainLooper())
            .postDelayed({ startActivityNoAnimation(NoSoundActivity.getIntent(this)) }, 500)
    }

    /**
     * Computed once on first access from the real display metrics, which include system bar areas,
     * so the value is the full screen height in pixels.
     */
    val displayHeight: Int by lazy {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        metrics.heightPixels
    }

    private var isWarningVisible = false

    companion object {

        private const val FROM_NEW_WORD = "FROM_NEW_WORD"
        private const val DONT_SHOW_NO_SOUND = "DONT_SHOW_NO_SOUND"
        private const val WORDPACK_ID = "WORDPACK_ID"
        private const val MAX_IDIOMS = "MAX_IDIOMS"
        private const val SOURCE_ID = "SOURCE_ID"
        private const val PAID_MEM = "PAID_MEM"

        /**
         * Every extra is always written, defaults included, so the fallbacks in the lazy readers
         * only apply to intents built some other way.
         */
        fun getIntent(
            context: Context,
            sourceId: SourceId,
            wordpackId: String = "",
            maxIdioms: Int = -1,
            fromNewWord: Boolean = false,
            dontShowNoSound: Boolean = false,
            paidMem: Boolean = false,
        ) = Intent(context, MemorizingActivity::class.java).apply {
            putExtra(FROM_NEW_WORD, fromNewWord)
            putExtra(DONT_SHOW_NO_SOUND, dontShowNoSound)
            putExtra(WORDPACK_ID, wordpackId)
            putExtra(MAX_IDIOMS, maxIdioms)
            putExtra(SOURCE_ID, sourceId)
            putExtra(PAID_MEM, paidMem)
        }
    }
}
