/*
 * Binds one onboarding page and slides its background and foreground images sideways from a tilt
 * value to give a parallax effect. The background moves against the tilt and up to 120 px, while
 * the foreground moves with it and only up to 35 px. Each update cancels the running translations
 * and starts new 200 ms linear ones, so quick tilt changes redirect the motion instead of
 * queueing.
 */
package com.qualevel.wrd.ui.auth.onboarding.adapter

import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.qualevel.wrd.databinding.ItemOnboardingBinding
import com.qualevel.wrd.ui.base.baseadapter.BaseViewHolder
import kotlin.math.PI
import kotlin.math.tan

/**
 * Tilts beyond ±20 are clamped, so an offset reaches at most maxOffset, because tan(PI/4) is 1.
 */
internal const val MAX_TILT_ANGLE = 20f

class OnboardingViewHolder(
    private val binding: ItemOnboardingBinding
) : BaseViewHolder<OnboardingItem>(binding.root) {
    private var backgroundAnimator: ViewPropertyAnimator? = null
    private var foregroundAnimator: ViewPropertyAnimator? = null

    override fun bind(model: OnboardingItem) {
        binding.item = model
        // The swipe hint is only visible on pages whose item sets hasHint.
        binding.vTvSwipeHint.isVisible = model.hasHint
    }

    fun updateParallaxEffect(tilt: Float) {
        // Tilt 10 maps to PI/8, whose tangent is about 0.414. That gives a background offset of
        // about -49.7 and a foreground offset of about 14.5.
        val bgParallax = -calculateOffset(tilt, maxOffset = 120f)
        val imgParallax = calculateOffset(tilt, maxOffset = 35f)
        // Cancelling first means the new translation starts from wherever the previous one
        // stopped.
        backgroundAnimator?.cancel()
        foregroundAnimator?.cancel()
        backgroundAnimator = binding.vIvBackground.animate()
            .translationX(bgParallax)
            .setDuration(200)
            .setInterpolator(LinearInterpolator())
        foregroundAnimator = binding.vIvForeground.animate()
            .translationX(imgParallax)
            .setDuration(200)
            .setInterpolator(LinearInterpolator())
    }

    // Maps the clamped tilt to [-PI/4, PI/4] and scales its tangent to the max offset
    private fun calculateOffset(tiltAngle: Float, maxOffset: Float): Float {
        return maxOffset * tan((tiltAngle.coerceIn(-MAX_TILT_ANGLE, MAX_TILT_ANGLE) / MAX_TILT_ANGLE) * (PI / 4))
            .toFloat()
    }
}
