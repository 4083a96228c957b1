/*
 * Overlays a copy of a button with a pointing hand and loops a press animation until a touch
 * reaches the view. showMainTutorial builds the button and two translucent backgrounds at the
 * caller's y and starts a pulse whose peaks launch fading rings from those backgrounds. It then
 * fades and slides the hand onto the button and starts a press bounce that calls onEnd once after
 * the first press. Each repeating ValueAnimator is kept in animatorList, so a touch or detaching
 * from the window can cancel them. Sizes come from measuredWidth, so the view must already be
 * measured.
 */
package com.qualevel.wrd.utils.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone

/**
 * Shared period of the button pulse, the hand bounce and each ring, whose delay plus duration
 * always sums to it.
 */
private const val LEARN_PRESS_ANIMATION_DURATION = 900L

class TutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Set when rings are launched and cleared by their end action, so the several frames near one
     * pulse peak start the rings only once.
     */
    private var isAnimatingButtonBg = false
    /**
     * Holds the repeating ValueAnimators for cleanup; ViewPropertyAnimators are not in it.
     */
    private var animatorList: MutableList<ValueAnimator> = mutableListOf()
    private var handView: View? = null

    private var onEnd: () -> Unit = { }
    fun setOnEnd(onEnd: () -> Unit) { this.onEnd = onEnd }

    fun showMainTutorial(buttonY: Float, buttonHeight: Int, buttonText: String, buttonMargin: Int) {
        animateButton(buttonY, buttonHeight, buttonText, buttonMargin)
        showHandLearnAnimation(buttonY, buttonHeight)
    }

    private fun animateButton(buttonY: Float, buttonHeight: Int, buttonText: String, buttonMargin: Int) {
        // All three views share this LayoutParams object and are placed only by translation, inset
        // by buttonMargin on each side.
        val params = LayoutParams(
            (measuredWidth - buttonMargin * 2),
            buttonHeight
        )
        val buttonBg1 = View(context).apply {
            layoutParams = params
            setBackgroundResource(R.drawable.bg_purple_rounded)
            translationY = buttonY
            translationX = buttonMargin.toFloat()
            alpha = .5f
        }
        val buttonBg2 = View(context).apply {
            layoutParams = params
            setBackgroundResource(R.drawable.bg_purple_rounded)
            translationY = buttonY
            translationX = buttonMargin.toFloat()
            alpha = .3f
        }
        val button = TextView(context).apply {
            setTextAppearance(R.style.PurpleButton)
            text = buttonText
            layoutParams = params
            setBackgroundResource(R.drawable.bg_purple_rounded)
            translationY = buttonY
            translationX = buttonMargin.toFloat()
            gravity = Gravity.CENTER
        }

        // Adding the button last draws it above both backgrounds.
        addView(buttonBg1)
        addView(buttonBg2)
        addView(button)
        animatorList.apply {
            add(
                ValueAnimator.ofFloat(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1.05f)
                    .apply {
                        addUpdateListener {
                            val scale = it.animatedValue as Float
                            // Matches at 1.04 or above, rising or falling, but the flag lets only
                            // the first such frame start rings.
                            if (scale >= 1.05f - .01 && !isAnimatingButtonBg) {
                                isAnimatingButtonBg = true
                                with(this@TutorialView) {
                                    // The current alpha is passed so each ring returns to 0.5 or
                                    // 0.3 after fading to 0.
                                    animateButtonBg(buttonBg1, 1.3f, 100, buttonBg1.alpha)
                                    animateButtonBg(buttonBg2, 1.2f, 200, buttonBg2.alpha)
                                }
                            }
                            button.scaleX = scale
                            button.scaleY = scale
                        }
                        // Only the first cycle waits 500ms; repeats start at once.
                        startDelay = 500
                        duration = LEARN_PRESS_ANIMATION_DURATION
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
            )
        }
    }

    private fun animateButtonBg(bg: View, scale: Float, delay: Long, oldAlpha: Float) {
        // The ViewPropertyAnimator starts on the next frame without a start call. Ring 1 waits
        // 100ms and runs 800ms, and ring 2 waits 200ms and runs 700ms, so both end 900ms after
        // launch.
        bg.animate()
            .scaleY(scale)
            .scaleX(scale)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(delay)
            .setDuration(LEARN_PRESS_ANIMATION_DURATION - delay)
            .alpha(0f)
            .withEndAction {
                // Either ring's end action resets the flag, and scale and alpha are restored so
                // the next peak starts from the same state.
                isAnimatingButtonBg = false
                bg.scaleX = 1f
                bg.scaleY = 1f
                bg.alpha = oldAlpha
            }
    }

    private fun showHandLearnAnimation(buttonY: Float, buttonHeight: Int) {
        val hand = ImageView(context).apply {
            layoutParams =  LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            setImageResource(R.drawable.ic_tutorial_hand)
            alpha = 0f
        }
        addView(hand)
        handView = hand
        // Starts invisible at 65% of the width, 30dp below the button's vertical centre.
        hand.translationX = measuredWidth * 0.65f
        hand.translationY = buttonY + buttonHeight/2 + 30.dpToPx()
        // Both chains configure the same ViewPropertyAnimator before it starts, so the fade and
        // the 30dp rise run together with the 500ms duration set last, ending at the button's
        // centre.
        hand.animate()
            .alpha(1f)
            .setDuration(300)
        hand.animate()
            .translationYBy(-30.dpToPx().toFloat())
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { animateHandBounce(hand, 0.85f) }
    }

    private fun animateHandBounce(hand: View, scale: Float) {
        // Fresh flags for each bounce animator.
        var hasPressed = false
        var ended = false
        animatorList.apply {
            add(
                ValueAnimator.ofFloat(1f, 1.0f, 1.0f, 1.0f, 1.0f, scale).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        // hasPressed latches after the first press. onEnd runs once, on the first
                        // frame after that where the value is exactly 1.
                        if (value < 1f) hasPressed = true
                        if (hasPressed && value == 1f && !ended) {
                            ended = true
                            onEnd()
                        }
                        hand.scaleX = value
                        hand.scaleY = value
                    }
                    duration = LEARN_PRESS_ANIMATION_DURATION
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
            )
        }
    }

    /**
     * Returning false reports the touch as unhandled, so the parent may offer it to views beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        gone()
        animatorList.forEach {
            it.cancel()
        }
        animatorList = mutableListOf()
        // Cancelling before the rise ends also skips its end action, so the bounce never starts.
        handView?.animate()?.cancel()
        return false
    }

    /**
     * Same cleanup as a touch, so the infinite animators don't keep updating views of a detached
     * overlay.
     */
    override fun onDetachedFromWindow() {
        animatorList.forEach { it.cancel() }
        animatorList = mutableListOf()
        handView?.animate()?.cancel()
        super.onDetachedFromWindow()
    }
}
