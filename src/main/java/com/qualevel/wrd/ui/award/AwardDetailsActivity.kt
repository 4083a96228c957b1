/*
 * Shows one user award as a card over a dimmed background. The award comes from the launching
 * intent. onCreate shrinks the card to nothing, then fades in the background and grows the card,
 * and fills in the icon, texts and progress bar. The collect button, a tap on the background and
 * the back key all lead to one back callback. It plays the reverse animation and finishes the
 * activity once that animation has had time to end.
 */
package com.qualevel.wrd.ui.award

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityAwardBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener

/**
 * Shared by the enter animations, the exit animations and the delay before finish, so the activity
 * closes just as the exit animation ends.
 */
private const val ANIMATION_DURATION = 300L

class AwardDetailsActivity : BaseMvvmActivity() {
    companion object {
        /**
         * Stores the award as a Serializable extra under AWARD, which the lazy award property
         * reads back.
         */
        fun getIntent(context: Context, award: UserAward): Intent =
            Intent(context, AwardDetailsActivity::class.java).apply {
                putExtra(AWARD, award)
            }

        private const val AWARD = "AWARD"
    }

    /**
     * The safe cast yields null when the extra is missing or of another type; each setter below
     * then falls back to 0 or 1.
     */
    private val award: UserAward? by lazy {
        (intent.getSerializableExtra(AWARD) as? UserAward)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding: ActivityAwardBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_award)
        super.onCreate(savedInstanceState)

        initClickListeners(binding)

        // Must run before animateContainer so the card grows from scale 0 and alpha 0 instead of
        // appearing at full size.
        setStartContainerParams(binding)

        animateBg(binding)

        animateContainer(binding)

        setImage(binding)

        setTextFields(binding)
    }

    private fun setStartContainerParams(binding: ActivityAwardBinding) {
        binding.vLlContainer.scaleX = 0F
        binding.vLlContainer.scaleY = 0F
        binding.vLlContainer.alpha = 0F
    }

    private fun animateBg(binding: ActivityAwardBinding) {
        // animate() returns the view's one animator, so this interpolator also applies to the
        // alpha change set on the next line.
        binding.vGreyBg.animate().interpolator = AccelerateDecelerateInterpolator()
        binding.vGreyBg
            .animate()
            .alpha(0.8f)
            .setDuration(ANIMATION_DURATION)
    }

    private fun animateContainer(binding: ActivityAwardBinding) {
        binding.vLlContainer
            .animate()
            .scaleY(1F)
            .scaleX(1F)
            .alpha(1F)
            .setInterpolator(OvershootInterpolator())
            .setDuration(ANIMATION_DURATION)
    }

    private fun setImage(binding: ActivityAwardBinding) {
        binding.vIvIcon.setImageResource(
            if ((award?.multiplier ?: 0) >= 1) award?.award?.unlockedIconId ?: 0
            else award?.award?.lockedIconId ?: 0
        )
    }

    private fun setTextFields(binding: ActivityAwardBinding) {
        // At the maximum level the whole step counts as done
        val step: Int? =
            if (award?.multiplier == award?.award?.maxLevel)
                award?.award?.step
            else
                (award?.counter ?: 0) % (award?.award?.step ?: 1)
        val step1 = step ?: 0
        val progress: Int =
            if (award?.multiplier == award?.award?.maxLevel)
                100
            else
                ((step1.toDouble() / (award?.award?.step ?: 1)) * 100).toInt()

        binding.vTvName.setText(award?.award?.nameId ?: 0)
        binding.vTvProgress.text =
            getString(R.string.award_counter_of, step1, award?.award?.step ?: 1)
        binding.vTvDescription.setText(award?.award?.descriptionId ?: 0)
        binding.vPbProgress.progress = progress
    }

    private fun initClickListeners(binding: ActivityAwardBinding) {
        binding.vBtnCollect.addScaleOnHold()
        binding.vBtnCollect.setSafeOnClickListener {
            // Disabling both controls keeps a second tap from starting the close sequence again.
            binding.vBtnCollect.isEnabled = false
            binding.vGreyBg.isEnabled = false
            onBackPressed()
        }
        binding.vGreyBg.setSafeOnClickListener {
            binding.vBtnCollect.isEnabled = false
            binding.vGreyBg.isEnabled = false
            onBackPressed()
        }
        // Registering this callback routes the clicks' onBackPressed() here as well. If the
        // animation calls throw, the activity finishes at once without animating.
        onBackPressedDispatcher.addCallback {
            try {
                binding.vGreyBg.animate()
                    .alpha(0.0f).interpolator = AccelerateDecelerateInterpolator()
                binding.vGreyBg.animate()
                    .setDuration(ANIMATION_DURATION)
                binding.vLlContainer.animate()
                    .scaleY(0F)
                    .scaleX(0F)
                    .alpha(0F)
                    .setInterpolator(AnticipateInterpolator())
                    .setDuration(ANIMATION_DURATION)
                // Close only after the exit animation has finished
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                    // Replaces the window's default exit transition, so only the view animation is
                    // seen.
                    overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
                }, ANIMATION_DURATION)
            } catch (e: Exception) {
                finish()
            }
        }
    }
}
