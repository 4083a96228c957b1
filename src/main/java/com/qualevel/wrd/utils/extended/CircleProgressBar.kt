/*
 * Draws a circular progress ring: a background oval, then a gradient arc that drawGradientArc
 * draws up to stopAngle degrees. The constructor reads the stroke width and a colour choice from
 * XML attributes, and setColor turns that choice into gradient endpoints and a background tint.
 * onMeasure fits the arc rectangle inside the view and builds the sweep shader from the current
 * colours. setProgress turns a fraction of a turn into degrees, and then either redraws at once
 * or, after 150 ms, animates with an overshoot.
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
import kotlin.math.floor
import kotlin.math.max

class CircleProgressBar : View {

    private var colorStart: Int = 0
    private var colorEnd: Int = 0
    /**
     * Angle in degrees that the arc reaches; 360 is one full turn, and larger values are passed on
     * unchanged.
     */
    private var stopAngle = 0f
    private var isShaderInit: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar, 0, 0
        )
        try {
            // getDimension returns pixels, so the width falls back to 1 px when the attribute is
            // absent.
            barWidth = attributes.getDimension(R.styleable.CircleProgressBar_barWidth, 1f)
            // Enum index 0 selects green and 1 selects blue, which is also the default; any other
            // value throws, and finally still recycles the attributes.
            when(attributes.getInt(R.styleable.CircleProgressBar_pbColor,1)){
                0 -> setColor(PbColor.GREEN)
                1 -> setColor(PbColor.BLUE)
                else -> throw NotImplementedError()
            }
        } finally {
            attributes.recycle()
        }
        // The lazy paints are created on first access, so each one gets the width read above.
        backgroundPaint.strokeWidth = barWidth
        paintLine.strokeWidth = barWidth
        paintStart.strokeWidth = barWidth
    }

    /**
     * paintStart takes the start colour at once, but paintLine's gradient is only rebuilt in
     * onMeasure, which the requestLayout call triggers.
     */
    fun setColor(pbColor: PbColor) {
        when (pbColor) {
            PbColor.GREEN -> {
                colorStart = ContextCompat.getColor(context, R.color.green_progress_start)
                colorEnd = ContextCompat.getColor(context, R.color.green_progress_end)
                backgroundPaint.color = ContextCompat.getColor(context, R.color.green_light_15)
            }

            PbColor.BLUE -> {
                colorStart = ContextCompat.getColor(context, R.color.blue_progress_start)
                colorEnd = ContextCompat.getColor(context, R.color.blue_progress_end)
                backgroundPaint.color = ContextCompat.getColor(context, R.color.puzzle_blue_15)
            }
        }
        paintStart.color = colorStart
        requestLayout()
    }

    private val rectF = RectF()
    private val backgroundPaint by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    private val paintLine by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintStart by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val paintShadow: Paint by lazy {
        Paint(ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.progress_shadow)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val barWidth: Float

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangle is inset by half the stroke so the stroke stays inside the view; for
        // example, width 200 with barWidth 20 gives a rectangle from 10 to 190.
        rectF.set(
            0 + barWidth / 2,
            0 + barWidth / 2,
            measuredWidth - barWidth / 2,
            measuredHeight - barWidth / 2
        )
        // isShaderInit stays false in this class, so the shader is rebuilt on every measure with
        // the latest colours.
        if (!isShaderInit){
            paintLine.shader =
                SweepGradient(measuredWidth / 2f, measuredHeight / 2f, colorStart, colorEnd)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background ring is drawn first so the progress arc paints over it.
        canvas.drawOval(rectF, backgroundPaint)

        canvas.drawGradientArc(
            rectF = rectF,
            stopAngle = stopAngle,
            paintStart = paintStart,
            paintLine = paintLine,
            paintShadow = paintShadow,
        )
    }

    private fun animateProgress(endAngle: Float) {
        // The animation starts from 1 degree rather than from the current stopAngle, so each
        // animated change sweeps up again from the top.
        val animator = ValueAnimator.ofFloat(1f, endAngle).apply {
            // Duration is 1000 ms per whole turn, but never less than 1500 ms: 540° gives
            // floor(1.5)*1000 = 1000, which rounds up to 1500, while 720° gives 2000.
            duration = max(1500, (floor(endAngle / 360) * 1000).toInt()).toLong()
            interpolator = OvershootInterpolator()
        }
        animator.addUpdateListener {
            stopAngle = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    /**
     * Sets the progress bar value as a fraction of a full circle (1.0 is one full turn).
     * Animates if animate is true.
     * @param progress - fraction of a full circle, negative values are treated as 0
     * @param animate - whether the change is animated
     */
    @JvmOverloads
    fun setProgress(progress: Float, animate: Boolean = false){
        // Only negative values are clamped: 0.25 becomes 90°, -0.5 becomes 0° and 1.5 becomes
        // 540°.
        val cProgress = max(0f, progress) * 360
        if (animate){
            postDelayed({animateProgress(cProgress)}, 150)
        }else{
            stopAngle = cProgress
            invalidate()
        }
    }

}
