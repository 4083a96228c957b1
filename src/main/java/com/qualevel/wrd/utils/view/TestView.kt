/*
 * Draws a horizontal arch of seven dots over a thick track inside a centred desiredWidth by
 * desiredHeight rectangle, and slides the dots along the arch as offset changes. offset is driven
 * either by the horizontal scroll of an attached RecyclerView (dx as a fraction of its width) or
 * by the touch position. The setter wraps it so the dots appear to move without end. onMeasure
 * must run before onDraw because it derives the radius and angles that every point calculation
 * reads.
 */
package com.qualevel.wrd.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.log.Logger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class TestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Colour only; drawDot passes each dot's radius itself.
     */
    private val paintDot by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.fog_300_700)
        }
    }
    private val selectedPaintDot by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.purple)
        }
    }
    /**
     * Stroke width sets the size of each point drawn by drawTrack, and with a round cap each point
     * is a disc, so 101 close points read as one band.
     */
    private val paintTrack by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 8.dpToPx().toFloat()
            alpha = 100
            color = ContextCompat.getColor(context, R.color.pink_20)
        }
    }
    private val paintBorder by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 2f
            color = ContextCompat.getColor(context, R.color.green_light_dark)
        }
    }

    /**
     * Receives the wrapped offset on each accepted change, before invalidate is requested.
     */
    var onOffsetChanged: (Float) -> Unit = { }

    // Wraps the offset back into (-1, 1) through the setter itself
    var offset: Float = 0f
        set(value) {
            field = value
            // On a wrap, the inner assignment runs the callback and invalidate, and the outer
            // call returns, so 1.3 reports 0.3 once.
            if (value >= 1f) { offset = value - 1; return }
            if (field <= -1f) { offset = field + 1; return }
            onOffsetChanged(field)
            invalidate()
        }

    private val maxDotRadius = 4.dpToPx().toFloat()
    private val selectedDotRadius = 6.dpToPx().toFloat()
    private val dotCount = 7
    private val desiredWidth = 217.dpToPx().toFloat()
    /**
     * The arch's sagitta is desiredHeight minus selectedDotRadius, so the enlarged top dot still
     * fits inside the border.
     */
    private val desiredHeight = 17.dpToPx().toFloat()
    /**
     * fullAngle, singleDotMaxAngle and radius stay zero until onMeasure fills them in.
     */
    private var fullAngle: Float = 0f
    private var singleDotMaxAngle: Float = 0f
    private var radius = 0f

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        private var itemView: View? = null
        private var positionOffset: Int = 0

        private var previousState: Int = -1

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dx = 54 on a 1080px list adds 0.05. A full page of scroll adds 1, which the setter
            // wraps back to the same value.
            offset += dx.toFloat() / recyclerView.width.toFloat()
            Logger.i("offset: $offset; dx: $dx; dif: ${dx / recyclerView.width}")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Radius first, because initFullAngle reads it.
        radius = initRadius()
        // With 217dp by 17dp and a 6dp selected dot, the sagitta is 11dp, the radius is about
        // 540.6dp, the chord angle is about 0.404 rad and fullAngle is about 0.384 rad.
        fullAngle = initFullAngle() * 0.95f
        // Seven dots span six gaps, so this is both the dot spacing (about 0.064 rad above) and
        // how far one unit of offset moves each dot.
        singleDotMaxAngle =
            fullAngle / (dotCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            width/2f - desiredWidth/2f,
            height/2f - desiredHeight/2f,
            width/2f + desiredWidth/2f,
            height/2f + desiredHeight/2f,
            paintBorder)
        // Its centre sits radius below the border's top, which is selectedDotRadius above the
        // centre that getPointY uses.
        canvas.drawCircle(
            width / 2f,
            height / 2 - desiredHeight / 2 + radius,
            10.dpToPx().toFloat(),
            selectedPaintDot
        )
        // The track is drawn before the dots, so the dots paint over it.
        drawTrack(canvas)
        repeat(dotCount) { drawDot(canvas = canvas, position = it) }
    }

    /**
     * Each call registers the same listener again, so attaching twice adds every scroll twice.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun drawTrack(canvas: Canvas) {
        val list = mutableListOf<Float>()
        // Samples at offsets 0, 0.01 … 1 cover the whole fullAngle, from one end of the arch to
        // the other.
        for (i in 0..100) {
            val alpha = getAngle(offset = i / 100f)
            val x = getPointX(angle = alpha)
            val y = getPointY(angle = alpha)
            list.add(x)
            list.add(y)
        }
        canvas.drawPoints(list.toFloatArray(), paintTrack)
    }

    private fun drawDot(canvas: Canvas, position: Int) {
        // Dot n starts n spacings from the arch's first angle and moves up to one more spacing as
        // offset goes from 0 to 1, so at the wrap it lands where dot n+1 was.
        val alpha = getAngle(maxAngle = singleDotMaxAngle, angleOffset = singleDotMaxAngle * position)
        val x = getPointX(angle = alpha)
        val y = getPointY(angle = alpha)
        // The last and first spacing of the arch are where dots shrink out and grow in.
        val isOutOfRightSide = alpha > Math.PI + fullAngle / 2 - singleDotMaxAngle
        val isOutOfLeftSide = alpha < Math.PI - fullAngle / 2 + singleDotMaxAngle
        // Offsets below 0.1, negatives included, count as 0.1. At offset 0.3 the dot in the last
        // spacing has 0.7 × maxDotRadius and the dot in the first has 0.3 × maxDotRadius.
        val progress = 1 - max(offset, 0.1f)
        val radius = when {
            isOutOfRightSide -> progress * maxDotRadius
            isOutOfLeftSide -> max(offset, 0.1f) * maxDotRadius
            else -> maxDotRadius
        }
        // A dot within half a spacing of π, the top of the arch, is drawn as the purple selected
        // dot; at offset 0 that is dot 3, the middle of seven.
        if (Math.PI - singleDotMaxAngle / 2 <= alpha &&
            alpha <= Math.PI + singleDotMaxAngle / 2
        ) {
            canvas.drawCircle(x, y, selectedDotRadius, selectedPaintDot)
        } else {
            canvas.drawCircle(x, y, radius, paintDot)
        }
    }

    /**
     * Radius of a circle from chord c = desiredWidth and sagitta s: R = c²/(8s) + s/2. For s > 0
     * this R is never below c/2, so the asin argument in initFullAngle stays within [0, 1].
     */
    private fun initRadius() =
        desiredWidth.pow(2f) / (8 * (desiredHeight - selectedDotRadius)) + (desiredHeight - selectedDotRadius) / 2

    private fun initFullAngle() = 2 * asin(desiredWidth / (2 * radius)).toFloat()

    /**
     * The range starts fullAngle/2 before π and moves maxAngle per unit of offset.
     */
    private fun getAngle(
        offset: Float = this.offset,
        maxAngle: Float = fullAngle,
        angleOffset: Float = 0f
    ) = (Math.PI.toFloat() - fullAngle / 2 + angleOffset + maxAngle * offset)

    /**
     * Angles below π have positive sine and land right of centre, so rising offset moves points
     * leftward.
     */
    private fun getPointX(angle: Float) = width / 2 + radius * sin(angle)

    /**
     * At π, cos is −1, so the point sits selectedDotRadius below the border's top, and points away
     * from π drop lower.
     */
    private fun getPointY(angle: Float) =
        height / 2 - desiredHeight / 2 + radius + radius * cos(angle) + selectedDotRadius

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touching the right edge gives 1, which the setter wraps to 0, and a null event gives 0.
        offset = (min(1f, (event?.x ?: 0f) / measuredWidth)).coerceAtLeast(0f)
        return true
    }
}
