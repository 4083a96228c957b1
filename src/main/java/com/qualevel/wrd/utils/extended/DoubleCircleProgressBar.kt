/*
 * Draws two concentric progress rings, an outer one in green tones and an inner one in blue tones,
 * each as a background oval under a gradient arc from drawGradientArc. Geometry, colours and
 * shaders are computed once, on the first measure, in initParams; onDraw draws nothing until
 * isParamsSet is true. All sizes come from measuredHeight, so both rings fit a square as tall as
 * the view, anchored at its left edge. setProgress turns fractions into degrees, and an animated
 * change cancels any running animators before sweeping both rings up from zero.
 */
package com.qualevel.wrd.utils.extended

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.drawGradientArc
import com.qualevel.wrd.utils.extensions.dpToPx
import kotlin.math.floor
import kotlin.math.max

class DoubleCircleProgressBar : View {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DoubleCircleProgressBar, 0, 0
        )
        try {
            // The default of 18 dp is converted to pixels, matching the pixel value getDimension
            // returns.
            progressBarWidth =
                attributes.getDimension(R.styleable.DoubleCircleProgressBar_pbWidth, 18.dpToPx().toFloat())
        } finally {
            attributes.recycle()
        }
        // All six paints share this one stroke width, so both rings have the same thickness.
        paintLineInner.strokeWidth = progressBarWidth
        paintStartInner.strokeWidth = progressBarWidth
        paintStartOuter.strokeWidth = progressBarWidth
        paintLineOuter.strokeWidth = progressBarWidth
        backgroundPaintInner.strokeWidth = progressBarWidth
        backgroundPaintOuter.strokeWidth = progressBarWidth
    }

    private var outerStartColor: Int = 0
    private var outerEndColor: Int = 0
    private var innerStartColor: Int = 0
    private var innerEndColor: Int = 0
    private var outerShadowColor: Int = 0
    private var innerShadowColor: Int = 0

    private var innerRadius: Int = 0
    private var outerRadius: Int = 0

    private var cx: Float = 0f
    private var cy: Float = 0f

    private var outerStopAngle = 0f
    private var innerStopAngle = 0f

    /**
     * These are kept so that a later animated setProgress can cancel sweeps still running.
     */
    private var innerAnimator: ValueAnimator? = null
    private var outerAnimator: ValueAnimator? = null

    /**
     * Set only at the end of initParams; after that, later size changes never recompute the
     * rectangles or shaders.
     */
    private var isParamsSet: Boolean = false

    private val rectOuter = RectF()
    private val rectInner = RectF()

    private val backgroundPaintOuter by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.green_light_15)
        }
    }

    private val backgroundPaintInner by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.puzzle_blue_15)
        }
    }

    private val paintLineOuter by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintStartOuter by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintLineInner by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintStartInner by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintShadow: Paint by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val progressBarWidth: Float

    private fun initParams() {
        if (!isParamsSet) {
            outerStartColor = ContextCompat.getColor(context, R.color.green_progress_start)
            outerEndColor = ContextCompat.getColor(context, R.color.green_progress_end)

            innerStartColor = ContextCompat.getColor(context, R.color.blue_progress_start)
            innerEndColor = ContextCompat.getColor(context, R.color.blue_progress_end)

            outerShadowColor = ContextCompat.getColor(context, R.color.green_progress_shadow)
            innerShadowColor = ContextCompat.getColor(context, R.color.blue_progress_shadow)


            // The inner ring's diameter is 75% of the height, truncated to an Int; for example, a
            // height of 400 gives 300.
            val diameterInner = (measuredHeight * .75).toInt()

            // Creating inner and outer rects
            rectOuter.set(
                0 + progressBarWidth / 2,
                0 + progressBarWidth / 2,
                measuredHeight - progressBarWidth / 2,
                measuredHeight - progressBarWidth / 2
            )

            // Centres the inner square inside the outer one: (400 - 300) / 2 = 50. With an 18 px
            // stroke, the inner rectangle then spans 59 to 341, and the outer one spans 9 to 391.
            val innerTop = (measuredHeight - diameterInner) / 2

            rectInner.set(
                innerTop + progressBarWidth / 2,
                innerTop + progressBarWidth / 2,
                (innerTop + diameterInner) - progressBarWidth / 2,
                (innerTop + diameterInner) - progressBarWidth / 2
            )

            outerRadius = measuredHeight / 2
            innerRadius = diameterInner / 2

            // Both coordinates use the height, so the gradient centre matches the rings' centre
            // even when the view is wider than it is tall.
            cx = measuredHeight / 2f
            cy = measuredHeight / 2f

            paintStartInner.color = innerStartColor
            paintStartOuter.color = outerStartColor

            // Each sweep gradient runs once around the shared centre, from the ring's start colour
            // to its end colour.
            paintLineInner.shader = SweepGradient(
                cx,
                cy,
                innerStartColor,
                innerEndColor
            )

            paintLineOuter.shader = SweepGradient(
                cx,
                cy,
                outerStartColor,
                outerEndColor
            )

            isParamsSet = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initParams()
    }

    override fun onDraw(canvas: Canvas) {
        if (isParamsSet) {
            canvas.drawOval(rectOuter, backgroundPaintOuter)
            canvas.drawOval(rectInner, backgroundPaintInner)

            // A single shadow paint serves both rings, so its colour is reset just before each
            // ring is drawn.
            paintShadow.color = outerShadowColor
            canvas.drawGradientArc(
                rectF = rectOuter,
                stopAngle = outerStopAngle,
                paintStart = paintStartOuter,
                paintLine = paintLineOuter,
                paintShadow = paintShadow,
            )

            paintShadow.color = innerShadowColor
            canvas.drawGradientArc(
                rectF = rectInner,
                stopAngle = innerStopAngle,
                paintStart = paintStartInner,
                paintLine = paintLineInner,
                paintShadow = paintShadow,
            )
        }
    }

    /**
     * The arguments come inner first, so setProgress passes the secondary value before the main
     * one.
     */
    private fun animateProgress(innerAngle: Float, outerAngle: Float) {
        innerAnimator?.cancel()
        outerAnimator?.cancel()
        // Each sweep restarts from 0 rather than from the angle currently shown.
        val animatorInner = ValueAnimator.ofFloat(0f, innerAngle).apply {
            // The same duration rule applies to both rings: 1000 ms per whole turn with a floor of
            // 1500 ms, so 900° gives 2000 ms.
            duration = max(1500, (floor(innerAngle / 360) * 1000).toInt()).toLong()
            interpolator = OvershootInterpolator()
        }
        animatorInner.addUpdateListener {
            innerStopAngle = it.animatedValue as Float
            invalidate()
        }
        animatorInner.start()
        innerAnimator = animatorInner

        val animatorOuter = ValueAnimator.ofFloat(0f, outerAngle).apply {
            duration = max(1500, (floor(outerAngle / 360) * 1000).toInt()).toLong()
            interpolator = OvershootInterpolator()
        }
        animatorOuter.addUpdateListener {
            outerStopAngle = it.animatedValue as Float
            invalidate()
        }
        animatorOuter.start()
        outerAnimator = animatorOuter
    }

    /**
     * Sets both progress bar values as fractions of a full circle (1.0 is one full turn).
     * Both bars are animated if animate is true.
     * @param progressMain - progress of the outer bar
     * @param progressSecondary - progress of the inner bar
     * @param animate - whether the change is animated
     */
    fun setProgress(progressMain: Float, progressSecondary: Float, animate: Boolean = false) {
        // Only negative values are clamped: 0.5 becomes 180° and -1 becomes 0°, while values above
        // one turn pass through.
        val cProgressMain = max(progressMain * 360, 0f)
        val cProgressSecondary = max(progressSecondary * 360, 0f)

        if (animate) {
            // The main value drives the outer ring and the secondary value drives the inner ring,
            // as in the immediate branch below.
            postDelayed({ animateProgress(cProgressSecondary, cProgressMain) }, 150)
        } else {
            outerStopAngle = cProgressMain
            innerStopAngle = cProgressSecondary
            invalidate()
        }
    }

}
