/*
 * Shows a reward popup where a grey backdrop fades in to 0.8 alpha while the rounded container
 * pops up from zero scale with an overshoot. Closing, by the system back action or the claim
 * button, runs through one back callback. That callback adds the gems through the view model,
 * reverses both animations and only then lets the activity finish. The container's start state
 * must be set before its entry animation runs.
 */
package com.qualevel.wrd.ui.bigreward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityBigRewardBinding
import com.qualevel.wrd.ui.base.BaseMvvmActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.clipAllCorners
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone
import com.qualevel.wrd.utils.extensions.visible

/**
 * Duration in milliseconds, shared by the opening and closing animations of both the backdrop and
 * the container.
 */
private const val ANIMATION_DURATION = 300L

class BigRewardActivity : BaseMvvmActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, BigRewardActivity::class.java)
        }
    }

    private val viewModel: BigRewardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        // Order matters here: the container is zeroed before animateContainer runs, so it grows
        // from nothing instead of jumping to full size first.
        setStartContainerParams(binding)
        animateBg(binding)
        initClickListener(binding)
        animateContainer(binding)
        initButtons(binding)
        binding.vLlContainer.clipAllCorners(dpToPx(40))
    }

    private fun initBinding(): ActivityBigRewardBinding {
        val binding: ActivityBigRewardBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_big_reward
        )
        binding.viewModel = viewModel
        return binding
    }

    /**
     * Only the pro button row is shown; the free row is always hidden on this screen.
     */
    private fun initButtons(binding: ActivityBigRewardBinding) {
        binding.vLlProButtons.visible()
        binding.vLlFreeButtons.gone()

        binding.vBtnClaimPro.addScaleOnHold()
        // Claiming goes through onBackPressed, so it shares the back callback's gem grant and
        // closing animation.
        binding.vBtnClaimPro.setOnClickListener {
            onBackPressed()
        }

        binding.vBtnWatchAdPro.setOnClickListener {
            showAd()
        }
    }

    private fun initClickListener(binding: ActivityBigRewardBinding) {
        // Back press grants the reward and plays the closing animation before finishing
        var closing = false
        onBackPressedDispatcher.addCallback {
            if (closing) return@addCallback
            closing = true
            viewModel.addGems()
            binding.vGreyBg.animate().setInterpolator(AccelerateDecelerateInterpolator())
                .alpha(0f).setDuration(ANIMATION_DURATION)
            binding.vLlContainer.animate()
                .scaleY(0f)
                .scaleX(0f)
                .alpha(0f)
                .setInterpolator(AnticipateOvershootInterpolator())
                .withEndAction {
                    // The callback disables itself before calling super, so the default back
                    // handling finishes the activity instead of re-entering this lambda.
                    isEnabled = false
                    super.onBackPressed()
                }
                .setDuration(ANIMATION_DURATION)
        }
    }

    /**
     * Starting values that animateContainer grows from; closing returns the container to them.
     */
    private fun setStartContainerParams(binding: ActivityBigRewardBinding) {
        binding.vLlContainer.scaleX = 0f
        binding.vLlContainer.scaleY = 0f
        binding.vLlContainer.alpha = 0f
    }

    private fun animateBg(binding: ActivityBigRewardBinding) {
        // Stops at 0.8 alpha, so the backdrop dims without fully hiding what is behind it; closing
        // fades it back to 0.
        binding.vGreyBg.animate().setInterpolator(AccelerateDecelerateInterpolator())
            .alpha(0.8f).setDuration(ANIMATION_DURATION)
    }

    private fun animateContainer(binding: ActivityBigRewardBinding) {
        binding.vLlContainer.animate()
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(ANIMATION_DURATION)
    }

    private fun showAd() {
    }
}
