/*
 * Extension functions that animate views. Fades, expand/collapse and top padding are returned as
 * Rx Completables whose work begins only on subscription. Margin, size, color, shadow and position
 * helpers start ValueAnimators right away and report through callbacks or not at all. The
 * Completable helpers start their animation inside a doOnSubscribe hook on a CompletableSubject
 * and complete that subject from the animation's end, so a subscriber sees completion only after
 * the animation finishes. Card flip and shadow shift read tuning from SharedPreferences obtained
 * through DI, or from fixed mem constants, and chain three ViewPropertyAnimator stages through end
 * actions.
 */
package com.qualevel.wrd.utils.extensions

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getCardBounceDuration
import com.qualevel.wrd.local.getCardBounceMaxAngle
import com.qualevel.wrd.local.getCardBouncy
import com.qualevel.wrd.local.getCardCameraDistance
import com.qualevel.wrd.local.getCardDirRight
import com.qualevel.wrd.local.getCardFlipAddShadow
import com.qualevel.wrd.local.getCardFlipDuration
import com.qualevel.wrd.local.getCardFullFlip
import com.qualevel.wrd.local.getCardMaxShadowShift
import com.qualevel.wrd.local.getCardStiffness
import com.qualevel.wrd.local.getMemAnimDuration
import com.qualevel.wrd.local.getMemAnimScale
import com.qualevel.wrd.local.getMemCardDebug
import com.qualevel.wrd.utils.SpringInterpolator
import com.qualevel.wrd.utils.extended.SimpleAnimationListener

import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

import kotlin.math.abs
import kotlin.random.asKotlinRandom

import org.kodein.di.instance

/**
 * Looked up through the app's DI container.
 */
private val preferences: SharedPreferences by MyApp.kodein.instance()

/**
 * Reads the duration of a freshly built ValueAnimator once, on first access, so every helper here
 * defaults to the standard animator duration instead of a hard-coded number.
 */
val defaultAnimDuration by lazy { ValueAnimator().duration }

/**
 * The default here is 0, not defaultAnimDuration. Because fadeIn treats zero specially, each view
 * jumps to full opacity and completes as soon as it is subscribed.
 */
fun mergeFadeIn(vararg views: View, duration: Long = 0) =
    views.mergeObservableWithFade(Fade.FADE_IN, duration)

/**
 * Same as mergeFadeIn but for hiding. With duration 0 each view is set to alpha 0 and hidden with
 * invisible(), since useGone keeps its default of false.
 */
fun mergeFadeOut(vararg views: View, duration: Long = 0) =
    views.mergeObservableWithFade(Fade.FADE_OUT, duration)

/**
 * The seed accumulator is an already completed Completable, and each view's fade is merged into it, so
 * all fades are subscribed and run at the same time.
 */
private fun Array<out View>.mergeObservableWithFade(fade: Fade, duration: Long) =
    CompletableSubject.create().run {
        // Nothing runs until the result is subscribed, because each view's fade starts only in its
        // own doOnSubscribe hook. An empty array yields Completable.complete() unchanged.
        fold<View, Completable>(Completable.complete()) { acc, view ->
            acc.mergeWith(if (fade == Fade.FADE_IN) view.fadeIn(duration) else view.fadeOut(duration))
        }
    }

/**
 * The view is made VISIBLE at subscription time, not when fadeIn is called. The subject completes
 * either at once for duration 0 or from the animator's end action, and callers receive the
 * Completable built by doOnSubscribe.
 */
fun View.fadeIn(duration: Long = defaultAnimDuration) =
    CompletableSubject.create().run {
        doOnSubscribe {
            // Visibility is set before the alpha change so the fade can be seen. The animation
            // starts from the view's current alpha, so a view left at 0 by fadeOut fades up from
            // 0.
            visibility = View.VISIBLE
            if (duration == 0L) {
                alpha = 1F
                onComplete()
            } else {
                // ViewPropertyAnimatorCompat starts by itself, so there is no start() call. Its
                // end action runs only when the animation ends normally, so if another animate()
                // call on this view cancels it, the subject is never completed.
                ViewCompat.animate(this@fadeIn).setDuration(duration).alpha(1F).withEndAction { onComplete() }
            }
        }
    }

/**
 * Grows the view's height from 1 px to its unconstrained measured height, then switches to
 * WRAP_CONTENT on the last frame so later content changes can still resize the view.
 */
fun View.expand(animationTime: Long = defaultAnimDuration) = CompletableSubject.create().run {
    doOnSubscribe {
        // Both measure specs are UNSPECIFIED, so measuredHeight is the height the view asks for
        // with no parent constraint.
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val targetHeight = measuredHeight
        var duration = animationTime
        if (animationTime == -1L)
            // A duration of -1 means one millisecond per dp of height. For example, a 480 px
            // target on a density 3.0 screen gives 480 / 3.0 = 160 ms.
            duration = (targetHeight / context.resources.displayMetrics.density).toLong()

        // Shrinking to 1 px before making the view VISIBLE keeps it from appearing at full size
        // before the first animation frame.
        layoutParams.height = 1
        visibility = View.VISIBLE

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // interpolatedTime is exactly 1f on the final frame, where WRAP_CONTENT replaces
                // the fixed size. For example, at 0.5 with a 300 px target the height is 150.
                layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                requestLayout()
            }

            // Returning true tells the framework that this animation changes the view's bounds.
            override fun willChangeBounds() = true

        }
        a.duration = duration
        a.setAnimationListener(SimpleAnimationListener { onComplete() })
        startAnimation(a)

    }
}

/**
 * Shrinks the height from measuredHeight to zero and sets GONE on the final frame instead of
 * applying 0. Unlike expand it does not re-measure, so it relies on an earlier layout pass.
 * layoutParams.height keeps the value from the frame before the last, and expand resets it to 1
 * before growing.
 */
fun View.collapse(animationTime: Long = defaultAnimDuration) = CompletableSubject.create().run {
    doOnSubscribe {
        val initialHeight = measuredHeight
        var duration = animationTime
        if (animationTime == -1L)
            // With -1, a 300 px view on a density 2.0 screen collapses in 150 ms.
            duration = (initialHeight / context.resources.displayMetrics.density).toLong()

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    visibility = View.GONE
                } else {
                    // For example, with initialHeight 200 at interpolatedTime 0.25, the height
                    // becomes 200 - 50 = 150.
                    layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            override fun willChangeBounds() = true

        }
        a.duration = duration
        a.setAnimationListener(SimpleAnimationListener { onComplete() })
        startAnimation(a)
    }
}

/**
 * Width counterpart of expand. It measures the view unconstrained, grows layoutParams.width from 1
 * px, and ends at WRAP_CONTENT. A duration of -1 again means one millisecond per dp, here of
 * width.
 */
fun View.expandWidth(animationTime: Long = defaultAnimDuration) = CompletableSubject.create().run {
    doOnSubscribe {
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val targetWidth = measuredWidth
        var duration = animationTime
        if (animationTime == -1L)
            duration = (targetWidth / context.resources.displayMetrics.density).toLong()

        layoutParams.width = 1
        visibility = View.VISIBLE

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // For example, with targetWidth 400 at interpolatedTime 0.75 the width is 300. On
                // the last frame WRAP_CONTENT replaces the fixed value.
                layoutParams.width = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetWidth * interpolatedTime).toInt()
                requestLayout()
            }

            override fun willChangeBounds() = true

        }
        a.duration = duration
        a.setAnimationListener(SimpleAnimationListener { onComplete() })
        startAnimation(a)

    }
}

/**
 * Width counterpart of collapse. It starts from the last measured width and ends with GONE rather
 * than width 0.
 */
fun View.collapseWidth(animationTime: Long = defaultAnimDuration) = CompletableSubject.create().run {
    doOnSubscribe {
        val initialWidth = measuredWidth
        var duration = animationTime
        if (animationTime == -1L)
            duration = (initialWidth / context.resources.displayMetrics.density).toLong()

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    visibility = View.GONE
                } else {
                    // toInt truncates, so the width shrinks in whole pixels. For example, 150 ×
                    // 0.33 = 49.5 becomes 49, leaving a width of 101.
                    layoutParams.width = initialWidth - (initialWidth * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            override fun willChangeBounds() = true

        }
        a.duration = duration
        a.setAnimationListener(SimpleAnimationListener { onComplete() })
        startAnimation(a)
    }
}

/**
 * paddingTop is captured when toPadding is called, not at subscription, so any padding change made
 * in between is overwritten from the captured start. Only the top padding animates; the other
 * three sides are re-read on every frame and kept as they are.
 */
fun View.toPadding(paddingTopExpected: Int, animationTime: Long = defaultAnimDuration): Completable {
    val paddingInitial = paddingTop
    return CompletableSubject.create().run {
        doOnSubscribe {
            var duration = animationTime
            if (animationTime == -1L)
                // -1 uses the distance in dp as milliseconds. For example, going from 16 px to 64
                // px at density 2.0 takes 48 / 2.0 = 24 ms.
                duration = (abs(paddingInitial - paddingTopExpected) /
                        context.resources.displayMetrics.density).toLong()

            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // This blends linearly from the captured start to the target, using the exact
                    // target on the last frame so truncation cannot leave it one pixel short. For
                    // example, from 10 to 30 at 0.5 gives 20.
                    val paddingTop = (if (interpolatedTime == 1f)
                        paddingTopExpected
                    else
                        ((paddingTopExpected - paddingInitial) * interpolatedTime).toInt() +
                                paddingInitial)
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }

                // Padding does not move the view's bounds, so this returns false, unlike the size
                // helpers.
                override fun willChangeBounds() = false

            }
            a.duration = duration
            a.setAnimationListener(SimpleAnimationListener { onComplete() })
            startAnimation(a)
        }
    }
}

/**
 * Animates from the current layoutParams.width, which can be a negative MATCH_PARENT or
 * WRAP_CONTENT constant rather than pixels, so the start value is a pixel width only when an exact
 * width was set. Each frame reassigns layoutParams, which requests a new layout.
 */
fun View.animateWidth(finalWidth: Int, duration: Long, interpolator: BaseInterpolator = AccelerateDecelerateInterpolator()) {
    ValueAnimator.ofInt(layoutParams.width, finalWidth).apply {
        addUpdateListener { animation ->
            layoutParams = layoutParams.apply { width = animation.animatedValue as Int }
        }
        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}

/**
 * Mirror of fadeIn. Alpha goes to 0, then the view is hidden with gone() when useGone is true and
 * with invisible() otherwise.
 */
fun View.fadeOut(duration: Long = defaultAnimDuration, useGone: Boolean = false) =
    CompletableSubject.create().run {
        doOnSubscribe {
            if (duration == 0L) {
                alpha = 0F
                if (useGone) gone() else invisible()
                onComplete()
            } else {
                // Visibility changes only in the end action, so the view stays in layout and still
                // receives touches while it fades.
                ViewCompat.animate(this@fadeOut).setDuration(duration).alpha(0F).withEndAction {
                    if (useGone) gone() else invisible()
                    onComplete()
                }
            }
        }
    }

/**
 * Starts at once and returns the animator inside AnimatePropsWrapper. The values are integers, so
 * y moves in whole pixels, and a fractional start such as 120.7 is truncated to 120 before
 * animating.
 */
fun View.moveToY(
    targetY: Int,
    duration: Long = defaultAnimDuration,
    interpolator: TimeInterpolator = LinearInterpolator()
): AnimatePropsWrapper {
    val animator = ValueAnimator.ofInt(y.toInt(), targetY).apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener {
            y = (it.animatedValue as Int).toFloat()
        }
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            // Snaps y to the exact target. Animator calls onAnimationEnd after a cancel as well,
            // so a canceled move still jumps to targetY.
            y = targetY.toFloat()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    })
    animator.start()
    return AnimatePropsWrapper(animator)
}

/**
 * newColor is a color resource id resolved through ContextCompat, not an ARGB value.
 * ObjectAnimator sets the "textColor" property through setTextColor on each frame, and
 * ArgbEvaluator blends each channel separately, which a plain int interpolation would not do.
 */
fun TextView.animateTextColor(newColor: Int, duration: Long = 200) {
    ObjectAnimator.ofObject(
        this,
        "textColor",
        ArgbEvaluator(),
        currentTextColor,
        ContextCompat.getColor(context, newColor)
    ).setDuration(duration).start()
}

/**
 * Animates CardView elevation in pixels from the current cardElevation. The accelerate-decelerate
 * curve eases the shadow change at both ends.
 */
fun CardView.animateShadow(newElevation: Float, duration: Long = defaultAnimDuration) {
    ValueAnimator.ofFloat(this.cardElevation, newElevation)
        .apply {
            this.duration = duration
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                this@animateShadow.cardElevation = animatedValue as Float
            }
        }
        .start()
}

/**
 * The start value is converted with pxToSp because textSize reads back in pixels while the
 * textSize setter takes sp. newSize must therefore be given in sp.
 */
fun TextView.animateTextSize(newSize: Float, duration: Long = defaultAnimDuration) {
    ValueAnimator.ofFloat(pxToSp(this.textSize), newSize)
        .apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            addUpdateListener { this@animateTextSize.textSize = this.animatedValue as Float }
        }
        .start()
}

/**
 * Animates y from its current value and passes each frame's y to onUpdate, so callers can move
 * other views in step. There is no end callback.
 */
fun View.animateY(endY: Float, duration: Long = defaultAnimDuration, onUpdate: (Float) -> Unit = {}) {
    ValueAnimator.ofFloat(y, endY)
        .apply {
            setDuration(duration)
            setInterpolator(DecelerateInterpolator())
            addUpdateListener {
                y = animatedValue as Float
                onUpdate(animatedValue as Float)
            }
        }
        .start()
}

/**
 * updateListener receives each frame's height, and onEnd runs when the animator ends, which also
 * happens after a cancel. When the animation is over, the view keeps finalHeight as an exact pixel
 * height.
 */
fun View.animateHeight(
    finalHeight: Int,
    duration: Long,
    interpolator: BaseInterpolator = AccelerateDecelerateInterpolator(),
    updateListener: (Int) -> Unit = {},
    onEnd: () -> Unit = { }
) {
    // The start is the last laid-out height, not layoutParams.height, so it is a real pixel value
    // even after a WRAP_CONTENT or MATCH_PARENT layout. It is 0 before the first layout.
    val animator = ValueAnimator.ofInt(height, finalHeight)
    animator.apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener {
            val value = it.animatedValue as Int
            layoutParams = layoutParams.apply { height = value }
            updateListener(value)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })
        start()
    }
}

/**
 * Each frame passes the current integer between start and end to clipAllCorners. The decelerating
 * curve puts most of the change early.
 */
fun View.animateClippedCorners(start: Int, end: Int, duration: Long = defaultAnimDuration) {
    ValueAnimator.ofInt(start, end)
        .apply {
            this.duration = duration
            this.interpolator = DecelerateInterpolator()
            addUpdateListener {
                clipAllCorners(animatedValue as Int)
            }
        }
        .start()
}

/**
 * Both bursts are positioned from the view's width, so they must wait until the view has real
 * dimensions. If the view is laid out and no layout is pending, the bursts launch after 300 ms.
 * Otherwise a layout listener waits for the next layout change and then applies the same 300 ms
 * delay.
 */
fun View.showConfetti(confettiView: ViewGroup) {
    if (isLaidOut && !isLayoutRequested) {
        // View is already laid out, so confetti can be shown after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            showLeftConfetti(confettiView, this)
            showRightConfetti(confettiView, this)
        }, 300)
    } else {
        // View is not yet laid out; set a listener to know when it is
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so it fires once. Otherwise every later layout
                // change would launch a fresh pair of bursts.
                view.removeOnLayoutChangeListener(this)

                // Post a delayed action to show the confetti once the view is laid out
                Handler(Looper.getMainLooper()).postDelayed({
                    showLeftConfetti(confettiView, this@showConfetti)
                    showRightConfetti(confettiView, this@showConfetti)
                }, 300)
            }
        })
    }
}

/**
 * Strip sizes are in pixels from dpToPx. Width is fixed, and height is random between these two
 * bounds.
 */
private val confettoWidth = dpToPx(4)
private val confettoHeight = dpToPx(30)
private val colors = listOf(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN)
/**
 * The generator receives a java.util.Random. Each call draws a new bitmap filled with one color,
 * so strips differ in length and color. nextInt(from, until) excludes the upper bound; for
 * example, with bounds of 8 and 60 px, heights range from 8 to 59.
 */
private val confettiGenerator = ConfettoGenerator {
    val bitmap = Bitmap.createBitmap(
        confettoWidth,
        it.asKotlinRandom().nextInt(confettoWidth, confettoHeight),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // nextInt(colors.size) picks an index from 0 to 5, so any of the six colors can appear.
    canvas.drawColor(colors[it.nextInt(colors.size)])
    BitmapConfetto(bitmap)
}

/**
 * Values shared by both bursts, where each pair is a base value and its deviation handed to
 * ConfettiManager. The right burst negates the x-axis values so the two sides mirror each other,
 * and COUNT pieces are emitted up front by setNumInitialCount.
 */
private const val COUNT = 100
private const val VELOCITY_X = 3000f
private const val VELOCITY_X_DEVIATION = 2500f
private const val ACCELERATION_X = -9000f
private const val ACCELERATION_X_DEVIATION = 2000f
private const val TARGET_VELOCITY_X = 1000f
private const val VELOCITY_Y = 0f
private const val VELOCITY_Y_DEVIATION = 1500f
private const val ACCELERATION_Y = 3000f
private const val ACCELERATION_Y_DEVIATION = 300f
private const val ROTATIONAL_VELOCITY = 90f
private const val ROTATIONAL_VELOCITY_DEVIATION = 90f
/**
 * Sources sit X_OFFSET px outside each side of the view, at a height set as a fraction of the
 * view's width. For example, a 1000 px wide view gets sources at y 350, at x -100 and x 1100.
 */
private const val X_OFFSET = 100
private const val Y_RELATIVE_OFFSET = .35

/**
 * The left burst starts just off the view's left edge and moves right with positive x velocity.
 * Negative x acceleration works against that motion, bounded by TARGET_VELOCITY_X, and positive y
 * acceleration pulls pieces down the screen.
 */
private fun showLeftConfetti(confettiView: ViewGroup, view: View) {
    ConfettiManager(
        view.context, confettiGenerator,
        ConfettiSource(-X_OFFSET, (view.width * Y_RELATIVE_OFFSET).toInt()), confettiView
    )
        .setVelocityX(VELOCITY_X, VELOCITY_X_DEVIATION)
        .setAccelerationX(ACCELERATION_X, ACCELERATION_X_DEVIATION)
        .setTargetVelocityX(TARGET_VELOCITY_X)
        .setVelocityY(VELOCITY_Y, VELOCITY_Y_DEVIATION)
        .setAccelerationY(ACCELERATION_Y, ACCELERATION_Y_DEVIATION)
        .setNumInitialCount(COUNT)
        .setRotationalVelocity(ROTATIONAL_VELOCITY, ROTATIONAL_VELOCITY_DEVIATION)
        .animate()
}

/**
 * Mirror of the left burst. The source sits at view.width + X_OFFSET and every x-axis value is
 * negated, so pieces fly left; the y values are the same.
 */
private fun showRightConfetti(confettiView: ViewGroup, view: View) {
    ConfettiManager(
        view.context, confettiGenerator,
        ConfettiSource(view.width + X_OFFSET, (view.width * Y_RELATIVE_OFFSET).toInt()), confettiView
    )
        .setVelocityX(-VELOCITY_X, VELOCITY_X_DEVIATION)
        .setAccelerationX(-ACCELERATION_X, ACCELERATION_X_DEVIATION)
        .setTargetVelocityX(-TARGET_VELOCITY_X)
        .setVelocityY(VELOCITY_Y, VELOCITY_Y_DEVIATION)
        .setAccelerationY(ACCELERATION_Y, ACCELERATION_Y_DEVIATION)
        .setNumInitialCount(COUNT)
        .setRotationalVelocity(ROTATIONAL_VELOCITY, ROTATIONAL_VELOCITY_DEVIATION)
        .animate()
}

/**
 * The start value falls back to 0 when the params lack margins, but each frame casts layoutParams
 * to MarginLayoutParams directly, so the view's params must support margins. Reassigning the same
 * params object requests a new layout. onEnd also runs after a cancel, because Animator reports
 * end after cancel.
 */
fun View.animateMarginStart(targetMargin: Int, duration: Long, onEnd: () -> Unit) {
    val valueAnimator = ValueAnimator.ofInt(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
        targetMargin
    ).apply {
        this.duration = duration
        this.interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animation ->
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = animation.animatedValue as Int
                layoutParams = this
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    valueAnimator.start()
}

/**
 * Animates the horizontal margins (start and end) of a view to the given target margin.
 *
 * @param targetMargin The target margin value in pixels to animate to.
 * @param duration The duration of the animation in milliseconds.
 * @param onEnd The callback to be invoked when the animation ends.
 */
fun View.animateMarginHorizontal(targetMargin: Int, duration: Long, onEnd: () -> Unit = {}) {
    // Only marginStart is read as the starting point, and each frame writes the same value to both
    // start and end. An unequal marginEnd therefore jumps to match marginStart on the first frame.
    val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    val valueAnimator = ValueAnimator.ofInt(
        currentMargin,
        targetMargin
    ).apply {
        this.duration = duration
        this.interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { animation ->
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = animation.animatedValue as Int
                marginEnd = animation.animatedValue as Int
                layoutParams = this
            }
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    valueAnimator.start()
}

/**
 * Animates the top margin of a view to the given target value.
 *
 * @param targetMargin The target margin value in pixels to animate to.
 * @param duration The duration of the animation in milliseconds.
 */
fun View.animateMarginTop(
    targetMargin: Int,
    duration: Long,
    interpolator: BaseInterpolator = AccelerateDecelerateInterpolator()
) {
    // Same per-frame cast and layout request as the other margin helpers. The caller chooses the
    // interpolator, and there is no end callback.
    val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    ValueAnimator.ofInt(currentMargin, targetMargin).apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener { animation ->
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = animation.animatedValue as Int
                layoutParams = this
            }
        }
        start()
    }
}

/**
 * Animates the bottom margin of a view to the given target value.
 *
 * @param targetMargin The target margin value in pixels to animate to.
 * @param duration The duration of the animation in milliseconds.
 */
fun View.animateMarginBottom(targetMargin: Int, duration: Long) {
    // OvershootInterpolator carries the margin past targetMargin before it settles. For example,
    // growing from 0 to 40 briefly exceeds 40.
    val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ValueAnimator.ofInt(currentMargin, targetMargin).apply {
        this.duration = duration
        this.interpolator = OvershootInterpolator()
        addUpdateListener { animation ->
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = animation.animatedValue as Int
                layoutParams = this
            }
        }
        start()
    }
}

/**
 * Fixed tuning for the mem card, used instead of preference values when isMem is true and the
 * mem-card debug preference is off. Durations are in milliseconds. The camera distance is
 * multiplied by density and the shadow shift goes through dpToPx.
 */
private const val MEM_CAMERA_DIST = 50000
private const val MEM_CARD_FLIP_DUR = 400
private const val MEM_BOUNCE_MAX_ANGLE = 24
private const val MEM_FLIP_DIR = false
private const val MEM_CARD_BOUNCE_DUR = 300
private const val MEM_STIFFNESS = 1.5f
private const val MEM_BOUNCY = 3
private const val MEM_MAX_SHADOW_SHIFT = 24

/**
 * Flips in chained stages. The card rotates edge-on over half the flip duration, update() runs
 * while it is edge-on so the content swap cannot be seen, it rotates back to 0 over the other
 * half, and then it spring-rotates by the bounce angle. With the mem values it turns to -90° in
 * 200 ms, back to 0° in 200 ms, then by -24° over 300 ms.
 */
fun View.flipCard(isMem: Boolean = false, update: () -> Unit) {
    val getFromMem = isMem && !preferences.getMemCardDebug()
    val cameraDist = if (getFromMem) MEM_CAMERA_DIST else preferences.getCardCameraDistance()
    // cameraDistance is in pixels, so the setting is scaled by density. For example, 50000 at
    // density 3.0 gives 150000; a larger distance flattens the 3D perspective of the turn.
    cameraDistance = cameraDist * context.resources.displayMetrics.density
    // Integer division splits the flip duration between the two half-turns: 400 becomes 200 ms
    // each.
    val intMedDur = (if (getFromMem) MEM_CARD_FLIP_DUR else preferences.getCardFlipDuration()) / 2L
    val bMaxAngle = if (getFromMem) MEM_BOUNCE_MAX_ANGLE else preferences.getCardBounceMaxAngle()
    val flipDirRight = if (getFromMem) MEM_FLIP_DIR else preferences.getCardDirRight()
    val flipAngle = if (flipDirRight) 90f else -90f
    // The bounce tilts the same way as the flip, because both signs follow flipDirRight.
    val bAngle = if (!flipDirRight) -bMaxAngle else bMaxAngle
    val bDur = (if (getFromMem) MEM_CARD_BOUNCE_DUR else preferences.getCardBounceDuration()).toLong()
    val bStiff = (if (getFromMem) MEM_STIFFNESS else preferences.getCardStiffness()).toFloat()
    val bBouncy = (if (getFromMem) MEM_BOUNCY else preferences.getCardBouncy()).toFloat()
    animate().rotationY(flipAngle).setDuration(intMedDur)
        .setInterpolator(LinearInterpolator())
        .withEndAction {
            // In full-flip mode the card jumps to the opposite edge-on angle, so the second half
            // continues the turn through 180° instead of swinging back the way it came.
            if (preferences.getCardFullFlip())
                rotationY = -flipAngle
            update()
            animate().rotationY(0f)
                .setInterpolator(LinearInterpolator())
                .setDuration(intMedDur).withEndAction {
                    // rotationYBy makes the bounce relative to the 0° the previous stage reached.
                    // SpringInterpolator(bStiff, bBouncy) shapes its timing.
                    animate().rotationYBy(bAngle.toFloat())
                        .setDuration(bDur)
                        .setInterpolator(SpringInterpolator(bStiff, bBouncy))
                }
        }
}

/**
 * Uses the same timing sources as flipCard but moves translationX instead of rotating, so a view
 * driven by it can stay in step with a card driven by flipCard. It does nothing unless the
 * add-shadow preference is on.
 */
fun View.shadowShift(isMem: Boolean = false) {
    val getFromMem = isMem && !preferences.getMemCardDebug()
    if (preferences.getCardFlipAddShadow()) {
        val cameraDist = if (getFromMem) MEM_CAMERA_DIST else preferences.getCardCameraDistance()
        cameraDistance = cameraDist * context.resources.displayMetrics.density
        val duration = (if (getFromMem) MEM_CARD_FLIP_DUR else preferences.getCardFlipDuration()) / 2L
        val maxShadowShift = if (getFromMem) MEM_MAX_SHADOW_SHIFT else preferences.getCardMaxShadowShift()
        val flipDirRight = if (getFromMem) MEM_FLIP_DIR else preferences.getCardDirRight()
        val flipDistance = dpToPx(maxShadowShift).toFloat().run {
            if (flipDirRight) this else -this
        }
        val bMaxAngle = if (getFromMem) MEM_BOUNCE_MAX_ANGLE else preferences.getCardBounceMaxAngle()
        // The bounce shift is scaled by how much of a quarter turn the bounce angle covers, and it
        // points opposite the flip. For example, with 24° and a 48 px flip distance it is -(24/90
        // × 48) = -12.8 px. Unlike the rotation bounce, it is an absolute translation.
        val bounceShift = -abs(bMaxAngle / 90f) * flipDistance
        val bDur = (if (getFromMem) MEM_CARD_BOUNCE_DUR else preferences.getCardBounceDuration()).toLong()
        val bStiff = (if (getFromMem) MEM_STIFFNESS else preferences.getCardStiffness()).toFloat()
        val bBouncy = (if (getFromMem) MEM_BOUNCY else preferences.getCardBouncy()).toFloat()
        animate().translationX(flipDistance).setDuration(duration)
            .setInterpolator(LinearInterpolator())
            .withEndAction {
                // Mirrors the full-flip jump in flipCard: the shadow leaps to the opposite side
                // before sliding back to 0.
                if (preferences.getCardFullFlip())
                    translationX = -flipDistance
                animate().translationX(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(duration).withEndAction {
                        animate().translationX(bounceShift)
                            .setDuration(bDur)
                            .setInterpolator(SpringInterpolator(bStiff, bBouncy))
                    }
            }
    }
}

/**
 * Scales down on press and back up on release. The two flags live in this call's closure, so each
 * view keeps its own state. This replaces any existing touch listener. Returning false leaves the
 * event unconsumed, so the view's own handling such as clicks still runs, and only a view that
 * consumes ACTION_DOWN receives the later UP.
 */
fun View.addScaleOnHold(targetScale: Float = .95f, duration: Long = 200) {
    var upscalePending = false
    var isScalingDown = false
    setOnTouchListener { view: View, motionEvent: MotionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                isScalingDown = true
                view.animate().scaleX(targetScale)
                    .scaleY(targetScale)
                    .setDuration(duration)
                    .withEndAction {
                        // A release that arrives during the shrink sets upscalePending, and this
                        // end action then starts the upscale, so a quick tap still completes its
                        // scale-down first. Clearing isScalingDown lets a later UP upscale
                        // directly.
                        isScalingDown = false
                        if (upscalePending) {
                            upscalePending = false
                            view.upscale(duration)
                        }
                    }
                    .setInterpolator(DecelerateInterpolator())
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isScalingDown)
                    upscalePending = true
                else view.upscale(duration)
            }
        }
        false
    }
}

/**
 * Returns to scale 1 with an overshoot tension of 3, so the view briefly grows past normal size.
 * The returned ViewPropertyAnimator starts by itself.
 */
fun View.upscale(duration: Long) = this.animate().scaleX(1f).scaleY(1f)
    .setDuration(duration)
    .setInterpolator(OvershootInterpolator(3f))

// Function form of View.addScaleOnHold, for the callers that write addScaleOnHold(view).
fun addScaleOnHold(view: View) = view.addScaleOnHold()

/**
 * Clears whatever touch listener is set, not only the one installed by addScaleOnHold.
 */
fun View.removeScaleOnHold() = this.setOnTouchListener(null)

/**
 * Returns the ViewPropertyAnimator so callers can add end actions or change settings before it
 * starts.
 */
fun View.animateBounce(
    targetScale: Float = 1.1f,
    duration: Long = 400,
    bouncy: Float = 8f
) = this.animate().scaleX(targetScale).scaleY(targetScale)
    .setDuration(duration).setInterpolator(SpringInterpolator(2f, bouncy))

/**
 * Scale and total duration are read from preferences on every call. Half the duration grows the
 * view with acceleration and half shrinks it back to 1 with deceleration; for example, a 500 ms
 * setting gives 250 ms each way.
 */
fun View.animateBounceOnce() {
    val scale = preferences.getMemAnimScale()
    val animDuration = preferences.getMemAnimDuration() / 2L

    animate().scaleX(scale).scaleY(scale)
        .setDuration(animDuration)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            animate().scaleX(1f).scaleY(1f)
                .setDuration(animDuration)
                .setInterpolator(DecelerateInterpolator())
        }
}

/**
 * Default arguments are evaluated on each call, so dpToPx(15) is computed when the shake is
 * requested. Only translationX is targeted, and SpringInterpolator(3f, 10f) shapes the motion.
 */
fun View.animateShake(
    targetTranslation: Float = dpToPx(15).toFloat(),
    duration: Long = 200
) {
    this.animate().translationX(targetTranslation)
        .setDuration(duration).setInterpolator(SpringInterpolator(3f, 10f))
}
