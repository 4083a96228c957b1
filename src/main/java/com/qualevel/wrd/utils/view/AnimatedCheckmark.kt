/*
 * Draws a checkmark as one stroked path that grows from point A down to B and then up to C over
 * two chained animations. onMeasure must run first, because it fixes the three points and both
 * durations from the measured size and resets the path to start at A. startAnimation waits 150 ms
 * on the main looper, then the first animator appends segments toward B, and when it ends the
 * second appends segments toward C. Every update invalidates the view so onDraw strokes the path
 * built so far.
 */
package com.qualevel.wrd.utils.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import kotlin.math.sqrt

/**
 * Shows an animated custom check mark
 * */
class AnimatedCheckmark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var path = Path()
    private val paintLine by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.green_light_dark)
            strokeJoin = Paint.Join.MITER
        }
    }

    private val paintTest by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.red)
            strokeWidth = 2.dpToPx().toFloat()
            strokeJoin = Paint.Join.BEVEL
        }
    }

    private var lineWidth = 1f // default Line Width
    private var halfLineWidth = 0f


    // A, B and C are the three points of the checkmark.
    private var ax = 0f
    private var ay = 0f
    private var bx = 0f
    private var by = 0f
    private var cx = 0f
    private var cy = 0f

    private var firstAnimationDuration = 0L
    private var secondAnimationDuration = 0L



    /**
     * Reads the stroke width from the AnimatedCheckmark styleable, defaulting to 1 px, and applies
     * it to the lazily created line paint.
     */
    init {
        // obtain a typed array to access the attributes in the Custom Xml defined
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AnimatedCheckmark,
            0, 0
        )

        try {
            // obtain the values from the attribute defined in attrs.xml
            lineWidth = a.getDimension(R.styleable.AnimatedCheckmark_lineWidth, 1f)
            // initialize the paintLine
            paintLine.strokeWidth = lineWidth
            // Half the stroke width is used to inset the points so the thick stroke stays inside
            // the view bounds.
            halfLineWidth = lineWidth / 2
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Animation durations are split by line length so both lines are drawn with the same speed
        val ratio = sqrt(2f)
        // The first stroke runs at 45 degrees, so its length is √2 times its horizontal span w −
        // h; the second spans h horizontally, giving √2·h.
        val firstLineLength = ratio * (measuredWidth - measuredHeight)
        // For 100×60 px: first = 400 × 56.6 / (56.6 + 84.9) ≈ 160 ms, and second is 240 ms. The
        // two always sum to 400.
        firstAnimationDuration = (ANIMATION_DURATION * (firstLineLength / (firstLineLength + ratio * measuredHeight))).toLong()
        secondAnimationDuration = ANIMATION_DURATION - firstAnimationDuration

        // For 100×60 px and a zero stroke width: A = (0, 20), B = (40, 60) and C = (100, 0),
        // giving two perpendicular 45-degree strokes.
        ax = halfLineWidth
        ay = 2 * measuredHeight - measuredWidth - halfLineWidth
        bx = measuredWidth - measuredHeight + halfLineWidth
        by = measuredHeight - halfLineWidth * 1.2F
        cx = measuredWidth - halfLineWidth
        cy = halfLineWidth

        // Clearing the path drops any stroke from an earlier layout, so drawing restarts at A.
        path.reset()
        path.moveTo(ax, ay)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paintLine)
    }

    fun startAnimation() {
        Handler(Looper.getMainLooper()).postDelayed({
            animateFirstLine()
        }, 150)
    }

    private fun animateFirstLine() {
        val xe = bx - ax
        val ye = by - ay

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = firstAnimationDuration
            // The stroke speeds up toward B here, and the second animator slows it toward C.
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                // animatedFraction runs from 0 to 1, so each update extends the path from its last
                // point to the matching point on A→B, ending exactly at B.
                path.lineTo(ax + xe * animatedFraction, ay + ye * animatedFraction)
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    animateSecondLine()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        animator.start()
    }

    private fun animateSecondLine() {
        val xe = cx - bx
        val ye = cy - by

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = secondAnimationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                path.lineTo(bx + xe * animatedFraction, by + ye * animatedFraction)
                invalidate()
            }
        }
        animator.start()
    }
}

/**
 * Total time in milliseconds for both strokes, split in onMeasure by their lengths.
 */
private const val ANIMATION_DURATION = 400
