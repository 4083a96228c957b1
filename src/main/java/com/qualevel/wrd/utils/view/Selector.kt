/*
 * Draws a three-stop horizontal slider: a track with a dot at each stop, and a white shadowed
 * thumb that can be dragged or tapped into place. onMeasure splits the width left inside
 * horizontalOffset into two equal gaps and places the thumb from selectedPosition. onTouchEvent
 * moves thumbOffset while dragging and, on release, picks the nearest stop. animateThumb commits a
 * stop chosen by touch: it clamps it, stores it, emits it through positionChangedObservable,
 * animates the thumb there and vibrates when the animation ends.
 */
package com.qualevel.wrd.utils.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.vibrateLight
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.kodein.di.instance

class Selector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val preferences: SharedPreferences by MyApp.kodein.instance()

    /**
     * Receives each stop chosen by touch, repeats included; the public observable drops
     * consecutive duplicates, so subscribers only see changes, and setSelectedPosition emits
     * nothing.
     */
    private val positionChangedSubject = PublishSubject.create<Int>()
    val positionChangedObservable: Observable<Int> = positionChangedSubject.distinctUntilChanged()

    private val shadowColor = ContextCompat.getColor(context, R.color.slice_shadow_color)

    private val bgColor = ContextCompat.getColor(context, R.color.fog_300_700)

    private val positionCircleRadius = 5.dpToPx().toFloat()

    /**
     * Lazy, so the paint is built at first draw, after the shadow fields declared below it are
     * initialised; an eager initializer here would read them as 0.
     */
    private val thumbPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.setShadowLayer(thumbShadowRadius, thumbShadowXOffset, thumbShadowYOffset, shadowColor)
        paint
    }

    private val thumbRadius = 14.dpToPx().toFloat()
    private val thumbShadowRadius = 16f
    private var thumbShadowXOffset = 0f
    private val thumbShadowYOffset = 8f
    private var thumbOffset = 0f

    /**
     * Margin from each edge to the first and last stop: thumbRadius plus 16 raw pixels, so a thumb
     * at either end stays inside the view.
     */
    private val horizontalOffset = thumbRadius + 16f
    /**
     * Distance between neighbouring stops; trackWidth is the span from the first stop to the last.
     */
    private var positionWidth = 0f
    private var trackWidth = 0f

    private val bgPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = bgColor
        paint.strokeWidth = 3.dpToPx().toFloat()

        paint
    }

    private val positionPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = bgColor

        paint
    }

    private var halfHeight: Float = 0f

    /**
     * Extra reach in pixels around the thumb, used both for grabbing it and for tapping a stop.
     */
    private val thumbTouchMargin = 4.dpToPx()

    private var touchStartX = 0f
    private var lastTouchX = 0f

    /**
     * A release farther than this many pixels from the press point is not treated as a tap.
     */
    private val touchMoveOffset = 50
    /**
     * True from the start to the end of a snap animation; taps that arrive meanwhile are ignored,
     * while drags are not.
     */
    private var isAnimatingThumb = false
    private var isMovingThumb = false

    private var selectedPosition = 0
    /**
     * Stores the stop and requests layout so onMeasure recomputes thumbOffset; it neither animates
     * nor emits.
     */
    fun setSelectedPosition(value: Int) {
            selectedPosition = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example at density 1 with a 300 px wide view: horizontalOffset = 30, trackWidth = 240
        // and positionWidth = 120, so the stops sit at x 30, 150 and 270.
        trackWidth = (measuredWidth - horizontalOffset * 2)
        positionWidth = trackWidth / 2
        halfHeight = measuredHeight / 2f

        // Replaces any drag or animation offset with the stored stop; stop 2 gives 240 in the
        // example above.
        thumbOffset = selectedPosition * positionWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The call order sets the stacking: dots first, then the track line over them, then the
        // thumb on top.
        drawPositions(canvas)
        drawBg(canvas)
        drawThumb(canvas)
    }

    private fun drawPositions(canvas: Canvas) {
        for (i in 0 until POSITION_COUNT) {
            canvas.drawCircle(
                horizontalOffset + i * positionWidth,
                halfHeight, positionCircleRadius, positionPaint
            )
        }
    }

    private fun drawBg(canvas: Canvas) {
        canvas.drawLine(
            horizontalOffset, halfHeight, measuredWidth - horizontalOffset,
            halfHeight, bgPaint
        )
    }

    private fun drawThumb(canvas: Canvas) {
        canvas.drawCircle(horizontalOffset + thumbOffset, halfHeight, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        invalidate()

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                lastTouchX = event.x

                // A drag starts only when the press lands within thumbRadius + thumbTouchMargin of
                // the thumb centre horizontally; the vertical position is not checked.
                if (((horizontalOffset + thumbOffset - thumbRadius - thumbTouchMargin) <= event.x) &&
                    (event.x <= (horizontalOffset + thumbOffset + thumbRadius + thumbTouchMargin))
                ) {
                    isMovingThumb = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The thumb moves by the distance since the previous touch event. A
                // move that would leave 0..trackWidth is ignored rather than clamped.
                if (isMovingThumb) {
                    // Measured from lastTouchX rather than touchStartX, so each move adds only the
                    // distance since the previous event.
                    val tmpThumbPos = thumbOffset + (event.x - lastTouchX)
                    lastTouchX = event.x
                    if (tmpThumbPos in 0.0f..trackWidth) {
                        thumbOffset = tmpThumbPos
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Snap to the nearest position
                val approximatePosition = (event.x - horizontalOffset) / positionWidth
                val roundedPosition = approximatePosition.roundToInt()

                if (isMovingThumb) {
                    isMovingThumb = false
                    animateThumb(roundedPosition)
                } else if (abs(event.x - touchStartX) < touchMoveOffset) {
                    // Jumps only when the tap lands within thumbRadius + thumbTouchMargin of a
                    // stop; a tap at x 145 is 5 px from stop 1 at x 150, inside 18, so the thumb
                    // animates there.
                    if (!isAnimatingThumb && abs((roundedPosition * positionWidth) - (event.x - horizontalOffset)) < (thumbRadius + thumbTouchMargin)) {
                        animateThumb(roundedPosition)
                    }
                }
            }
            // Returns the thumb to selectedPosition, which still holds the last committed stop
            // because dragging only changes thumbOffset.
            MotionEvent.ACTION_CANCEL -> {
                if (isMovingThumb) {
                    isMovingThumb = false
                    animateThumb(selectedPosition)
                }
            }
        }

        // Returning true for every action, ACTION_DOWN included, keeps the following MOVE and UP
        // events coming to this view.
        return true
    }

    private fun animateThumb(position: Int) {
        // Clamps into 0..POSITION_COUNT − 1, so a drag released beyond either end, such as −1 or
        // 3, becomes 0 or 2.
        val roundedPosition = min(max(position, 0), POSITION_COUNT - 1)
        selectedPosition = roundedPosition

        // Emitted before the animation starts, so observers learn the new stop at once.
        positionChangedSubject.onNext(roundedPosition)

        val newOffset = roundedPosition * positionWidth

        // Animates from wherever the thumb currently is, so a drag released midway glides over the
        // remaining distance.
        ValueAnimator.ofFloat(thumbOffset, newOffset).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                // Keeps the previous offset if the animated value is not a Float.
                thumbOffset = (it.animatedValue as? Float) ?: thumbOffset
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {}

                // Runs once the thumb has reached the stop, clearing the flag that blocks taps.
                override fun onAnimationEnd(animation: Animator?) {
                    this@Selector.context?.vibrateLight()
                    isAnimatingThumb = false
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}
            })

            // Set before start so taps are blocked from the first frame of the animation.
            isAnimatingThumb = true
            start()
        }
    }
}

/**
 * Stop count used for drawing dots and clamping; the division by 2 in onMeasure gives the two gaps
 * between these three stops.
 */
private const val POSITION_COUNT = 3
private const val ANIMATION_DURATION = 200L
