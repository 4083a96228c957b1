/*
 * Runs the crossword screen by binding its layout to CrosswordViewModel and connecting the
 * Crossword view's callbacks to view-model handlers. Two coroutines collect view-model flows while
 * the activity is at least STARTED. The event flow opens the gem store, reveals the next button,
 * applies hints or ends the session. The puzzle flow pushes each new puzzle into the view. The
 * puzzle source passed in the intent is reported to analytics once per onCreate.
 */
package com.qualevel.wrd.ui.crossword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityCrosswordBinding
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.PuzzleSource
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.ui.crossword.crosswordresult.CrosswordResultActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateRegular
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.launch

class CrosswordActivity : BaseMvvmActivity() {

    internal val viewModel by viewModels<CrosswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the extra is missing or of another type, and then no
        // puzzle-start event is logged.
        val source = intent?.getSerializableExtra(SOURCE) as? PuzzleSource
        if (source != null) {
            AnalyticsRepo.onPuzzleStart(source)
        }
        initEvent(binding)
        initClickListeners(binding)
        initCrossword(binding)
    }

    private fun initBinding(): ActivityCrosswordBinding =
        DataBindingUtil.setContentView<ActivityCrosswordBinding>(this, R.layout.activity_crossword).apply {
            this.viewModel = this@CrosswordActivity.viewModel
        }

    private fun initEvent(binding: ActivityCrosswordBinding) {
        Logger.i("initEvent")
        lifecycleScope.launch {
            Logger.i("initEvent")
            // Collection is cancelled when the activity stops and starts again each time it
            // returns to STARTED, so events are handled only while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.i("initEvent")
                viewModel.event.collect { event ->
                    Logger.i("collect: $event")
                    when (event) {
                        is CrosswordState.GemStore -> {
                            showGemStore(event.gemStoreSource)
                        }
                        CrosswordState.ShowNextButton -> showNextButton(binding)
                        CrosswordState.ShowHint -> showHint(binding)
                        is CrosswordState.NoMorePuzzles -> onNoMorePuzzles(event.gemsAdded)
                    }
                }
            }
        }
    }

    private fun initClickListeners(binding: ActivityCrosswordBinding) {
        // This routes through the dispatcher so the on-screen back button reaches the same
        // callback registered below as system back.
        binding.vBtnBack.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.vBtnHint.setSafeOnClickListener {
            viewModel.onHintClicked()
        }

        binding.vBtnNext.addScaleOnHold()
        binding.vBtnNext.setSafeOnClickListener {
            viewModel.onNextClicked()
        }

        binding.vLlGems.setSafeOnClickListener {
            showGemStore(GemStoreSource.CROSSWORD)
        }

        // Both back paths log a puzzle break and then finish the activity.
        onBackPressedDispatcher.addCallback {
            AnalyticsRepo.onPuzzleBreak()
            finish()
        }
    }

    internal fun showGemStore(source: GemStoreSource) {
        vibrateRegular()
        startActivityNoAnimation(RefillGemStoreActivity.getIntent(this, source))
    }

    private fun initCrossword(binding: ActivityCrosswordBinding) {
        // This is kept outside repeatOnLifecycle so it survives collection restarts and remembers
        // the last puzzle given to the view.
        var shownPuzzle: Puzzle? = null
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.puzzle.collect { puzzle ->
                    puzzle ?: return@collect
                    // A reference check skips a puzzle instance that the flow delivers again, for
                    // example after a restart. This avoids resetting the board and re-running the
                    // fade-out of the next button.
                    if (puzzle === shownPuzzle) return@collect
                    shownPuzzle = puzzle
                    setPuzzle(binding, puzzle)
                }
            }
        }

        binding.vCrossword.onGemCollected = {
            viewModel.onGemCollected()
        }

        binding.vCrossword.onPuzzleCompleted = {
            viewModel.onPuzzleFinished(this@CrosswordActivity, it)
        }

        binding.vCrossword.onSlicePlaced = {
            viewModel.onSlicePlaced(this@CrosswordActivity)
        }

        binding.vCrossword.onWordDone = {
            viewModel.onWordDone(this@CrosswordActivity)
        }
    }

    internal fun showNextButton(binding: ActivityCrosswordBinding) {
        Logger.i("showNextButton")
        // The container is made visible before the fade-in, because a gone view would not show the
        // animation. The fade starts from the alpha left by setPuzzle's fade-out.
        binding.vLlNext.visible()
        binding.vLlNext.animate().alpha(1f).setDuration(300)
    }

    internal fun setPuzzle(binding: ActivityCrosswordBinding, puzzle: Puzzle) {
        binding.vCrossword.puzzle = puzzle
        // The next button fades to 0 over 300 ms and is removed from layout only when the fade
        // ends, so it stays hidden until showNextButton runs again.
        binding.vLlNext.animate()?.alpha(0f)?.withEndAction {
            binding.vLlNext.gone()
        }?.setDuration(300)
    }

    override fun onDestroy() {
        // The view is looked up by id because the binding is local to onCreate. Its onDestroy runs
        // before the activity's own teardown.
        findViewById<Crossword>(R.id.vCrossword)?.onDestroy()
        super.onDestroy()
    }

    internal fun showHint(binding: ActivityCrosswordBinding) {
        // showHint returns false when no hint could be placed, and that outcome is reported as no
        // more hints.
        if(binding.vCrossword.showHint()) {
            viewModel.onHintShown()
        } else {
            viewModel.onNoMoreHints()
        }
    }

    internal fun onNoMorePuzzles(gemsAdded: Int) {
        // Finishing here takes the crossword off the back stack, so back from the result screen
        // does not return to it.
        startActivity(CrosswordResultActivity.getIntent(this, gemsAdded))
        finish()
    }


    companion object {

        private const val SOURCE = "SOURCE"

        /**
         * The source is stored as a serializable extra under SOURCE and read back in onCreate.
         */
        fun getIntent(context: Context, source: PuzzleSource) =
            Intent(context, CrosswordActivity::class.java).apply { putExtra(SOURCE, source) }
    }

}
