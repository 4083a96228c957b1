/*
 * Shows one of two forms of the skipped-too-much screen, chosen by the screenType extra, and
 * passes each button press together with that type to SkippedTooMuchViewModel. The view model
 * answers through its action LiveData. The observer here turns each action into one of four
 * things: a finish with a result, a finish without one, a loading overlay, or a warning that
 * slides down and back up. Each finish call here runs without a transition.
 */
package com.qualevel.wrd.ui.memorizing.skippedtoomuch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivitySkippedTooMuchBinding
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateError
import com.qualevel.wrd.utils.extensions.visible

/**
 * Result code read by the callers' onActivityResult (request 0): 2 declines the higher level.
 * Closing without a result leaves RESULT_CANCELED (0), which the callers take as "level raised".
 */
private const val RESULT_DECLINE_INCREASE = 2

class SkippedTooMuchActivity : BaseMvvmActivity() {

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        /**
         * Stores the type as a Serializable extra, which is the form screenType casts it back
         * from.
         */
        fun getIntent(context: Context, screenType: SkippedTooMuchScreenType): Intent {
            return Intent(context, SkippedTooMuchActivity::class.java).apply {
                putExtra(SCREEN_TYPE, screenType)
            }
        }
    }

    private val screenType: SkippedTooMuchScreenType by lazy {
        // Falls back to NOT_ENOUGH, whose buttons only close the screen.
        intent?.getSerializableExtra(SCREEN_TYPE) as? SkippedTooMuchScreenType ?: SkippedTooMuchScreenType.NOT_ENOUGH
    }

    private val viewModel: SkippedTooMuchViewModel by viewModels()

    /**
     * While true, further warnings are dropped rather than queued.
     */
    private var isWarningVisible = false

    /**
     * The binding is created before super.onCreate, so the content view is already set when the
     * base class's onCreate runs. The three init steps that follow need only the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initTexts(binding)
        initClickListeners(binding)
        initActionObserver(binding)
    }

    private fun initBinding(): ActivitySkippedTooMuchBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_skipped_too_much)

    private fun initTexts(binding: ActivitySkippedTooMuchBinding) {
        // CHANGE_LEVEL keeps the button texts and both buttons from the layout; NOT_ENOUGH leaves
        // a single OK button.
        when (screenType) {
            SkippedTooMuchScreenType.CHANGE_LEVEL -> {
                binding.vTvTitle.setText(R.string.skipped_too_much_title)
                binding.vTvSubtitle.setText(R.string.skipped_too_much_subtitle)
            }
            SkippedTooMuchScreenType.NOT_ENOUGH -> {
                binding.vTvTitle.setText(R.string.skipped_too_much_not_enough_title)
                binding.vTvSubtitle.setText(R.string.skipped_too_much_not_enough_subtitle)
                binding.vBtnBigButton.setText(R.string.ok)
                binding.vBtnNoThanks.gone()
            }
        }
    }

    private fun initClickListeners(binding: ActivitySkippedTooMuchBinding) {
        binding.vBtnBigButton.setSafeOnClickListener { viewModel.onBigButtonPressed(screenType) }
        binding.vBtnNoThanks.setSafeOnClickListener { viewModel.onNoThanks(screenType) }
    }

    private fun initActionObserver(binding: ActivitySkippedTooMuchBinding) {
        // LiveData hands its latest action again to a new observer, as after recreation. Marking
        // the action consumed before acting on it keeps a finish or a warning from running twice.
        viewModel.action.observe(this) { action ->
            if (!action.isConsumed) {
                action.isConsumed = true
                when (action) {
                    is SkippedTooMuchAction.DeclineIncrease -> {
                        setResult(RESULT_DECLINE_INCREASE)
                        finish()
                    }
                    is SkippedTooMuchAction.StartLoading -> startLoading(binding)
                    is SkippedTooMuchAction.Close -> finish()
                    is SkippedTooMuchAction.Error -> showWarning(binding, R.string.error_app_common)
                    is SkippedTooMuchAction.NoInternet -> showWarning(binding, R.string.error_network_noInternet)
                    // No result is set, so the caller gets RESULT_CANCELED (0) and reloads the words.
                    is SkippedTooMuchAction.IncreasedResult -> finish()
                }
            }
        }
    }

    private fun startLoading(binding: ActivitySkippedTooMuchBinding) {
        binding.vBgLoading.visible()
        binding.vPbLoading.visible()
    }

    private fun stopLoading(binding: ActivitySkippedTooMuchBinding) {
        binding.vBgLoading.gone()
        binding.vPbLoading.gone()
    }

    private fun showWarning(binding: ActivitySkippedTooMuchBinding, textId: Int) {
        // Every warning ends a running load, so the overlay does not stay up under the warning.
        stopLoading(binding)

        if (!isWarningVisible) {
            isWarningVisible = true
            binding.vTvWarning.setText(textId)
            // Slides the warning from its current translation to its laid-out place, then vibrates
            // once it arrives.
            binding.vTvWarning.animate()
                .translationY(0f)
                .withEndAction { vibrateError() }

            // After 3000 ms the warning slides back above the top edge.
            Handler(Looper.getMainLooper()).postDelayed({
                // Moves the warning up by its own height plus the status bar plus 16dp. For
                // example, 120px + 72px + 48px at density 3 gives -240px. A new warning can show
                // only once this slide ends.
                binding.vTvWarning.animate()
                    .translationY(-(binding.vTvWarning.measuredHeight + statusBarHeight + 16.dpToPx()).toFloat())
                    .withEndAction { isWarningVisible = false }
            }, 3000L)
        }
    }

    /**
     * The screen opens without a transition (startActivityNoAnimation), so it closes without one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }
}
