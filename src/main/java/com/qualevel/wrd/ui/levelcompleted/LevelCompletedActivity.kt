/*
 * Shows an award screen for the LanguageLevel carried in the launching Intent. onCreateActivity
 * sets the layout, fills the icon, title and description, and schedules confetti. It then grows
 * the content card from nothing with an overshoot. The Next button and the back gesture both
 * shrink the card away, and the activity finishes without a transition once the shrink completes.
 * Launch it through getIntent so the extra key matches what level reads.
 */
package com.qualevel.wrd.ui.levelcompleted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityLevelCompletedBinding
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.ui.base.BaseMvpActivity

/**
 * Milliseconds, shared by the open and close animations so they take equal time.
 */
private const val ANIMATION_DURATION = 250L

class LevelCompletedActivity : BaseMvpActivity() {

    private val level by lazy {
        // Read lazily on first use in initLevel. A missing extra or one of another type falls back
        // to BEGINNER instead of failing.
        intent?.getSerializableExtra(LEVEL) as? LanguageLevel ?: LanguageLevel.BEGINNER
    }

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.setContentView<ActivityLevelCompletedBinding>(
            this, R.layout.activity_level_completed
        )

        initLevel(binding)
        showConfetti(binding)
        animate(binding)
        initClickListeners(binding)
    }

    private fun initClickListeners(binding: ActivityLevelCompletedBinding) {
        binding.vBtnNext.setOnClickListener { animateClose(binding) }
        // This callback replaces the default back handling. Without it, back would finish at once
        // and skip the close animation.
        onBackPressedDispatcher.addCallback { animateClose(binding) }
    }

    private fun showConfetti(binding: ActivityLevelCompletedBinding) {
        // Setting the confetti animation waits 300 ms after creation, so it plays while the card
        // is already appearing.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.vAnimationView.setAnimation(R.raw.confetti)
        }, 300)
    }

    private fun animate(binding: ActivityLevelCompletedBinding) {
        // The card starts fully transparent at zero scale. The ViewPropertyAnimator below starts
        // on its own without an explicit start call.
        binding.vCvContent.alpha = 0f
        binding.vCvContent.scaleY = 0f
        binding.vCvContent.scaleX = 0f
        binding.vCvContent.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(ANIMATION_DURATION)
    }

    private fun initLevel(binding: ActivityLevelCompletedBinding) {
        // The when statement covers each of the three levels, pairing each with its own icon,
        // title and description.
        when (level) {
            LanguageLevel.BEGINNER -> setFields(
                binding,
                R.drawable.ic_beginner_completed,
                R.string.award_languageLevel1,
                R.string.award_description_languageLevel1
            )

            LanguageLevel.INTERMEDIATE -> setFields(
                binding,
                R.drawable.ic_intermediate_completed,
                R.string.award_languageLevel2,
                R.string.award_description_languageLevel2
            )

            LanguageLevel.ADVANCED -> setFields(
                binding,
                R.drawable.ic_advanced_completed,
                R.string.award_languageLevel3,
                R.string.award_description_languageLevel3
            )
        }
    }

    private fun setFields(
        binding: ActivityLevelCompletedBinding,
        @DrawableRes iconId: Int,
        @StringRes titleId: Int,
        @StringRes subtitleId: Int
    ) {
        binding.vIvImage.setImageResource(iconId)
        binding.vTvTitle.setText(titleId)
        binding.vTvDescription.setText(subtitleId)
    }

    /**
     * AnticipateInterpolator pulls the card slightly outward before it collapses. The end action,
     * and therefore finishing, runs only when the animation ends normally.
     */
    private fun animateClose(binding: ActivityLevelCompletedBinding) {
        binding.vCvContent.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setInterpolator(AnticipateInterpolator())
            .withEndAction { finishNoAnimation() }
            .setDuration(ANIMATION_DURATION)
    }

    companion object {
        private const val LEVEL = "LEVEL"

        /**
         * Stores the level as a Serializable extra under LEVEL, which the level property reads
         * back. The enum is Serializable by default.
         */
        fun getIntent(context: Context, level: LanguageLevel): Intent {
            return Intent(context, LevelCompletedActivity::class.java).apply {
                putExtra(LEVEL, level)
            }
        }
    }
}
