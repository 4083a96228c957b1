/*
 * Draws a page indicator as dots placed on a circular arc, with the dot nearest the top center
 * drawn larger in the selected color. onMeasure sizes the arc from the view's width and height. A
 * RecyclerView scroll listener reads the first visible card and how far it has moved past the
 * centered frame. That sets offset, which slides every dot along the arc. Touching the view also
 * sets offset, from the touch's horizontal position.
 */
package com.qualevel.wrd.ui.newword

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

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

@Suppress("DuplicatedCode")
class CurvedIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Adapter position of the first visible card and the adapter size, both refreshed only from
     * scroll callbacks.
     */
    private var currentPosition: Int = 0
    private var itemCount: Int = 0
    /**
     * Width of the first measured card, cached once it is non-zero.
     */
    private var measuredChildWidth: Float = 0f

    /**
     * Every assignment notifies onOffsetChanged and redraws. Values from scrolling and touch stay
     * within 0..1.
     */
    var offset: Float = 0.0f
        set(value) {
            field = value
            onOffsetChanged(value)
            invalidate()
        }

    private var radius: Float = 0f

    // in radians
    private var halfVisibleAngle: Float = 0f
    /**
     * Angular spacing between neighbouring dots, set in onMeasure.
     */
    private var singleDotMaxAngle: Float = 0f
    private var fullAngle: Float = 0f
    private var scaleAngle: Float = 0f

    private val paintDot: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL_AND_STROKE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                color = ContextCompat.getColor(context, R.color.fog_300_700)
            }
    }

    private val selectedPaintDot: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL_AND_STROKE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                color = ContextCompat.getColor(context, R.color.purple)
            }
    }

    var onOffsetChanged: (offset: Float) -> Unit = { _ -> }

    private val maxDotRadius = 4.dpToPx()
    private val selectedDotRadius = 6.dpToPx()

    private val visibleDotCount = 7
    /**
     * Seven visible slots plus one extra slot on each side. centerDot is ceil(7 / 2) = 4.
     */
    private val totalDotCount = visibleDotCount + 2
    private val centerDot: Int = ceil(visibleDotCount.toDouble() / 2).toInt()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateCurrentOffset(recyclerView)
        }
    }

    private fun updateCurrentOffset(recyclerView: RecyclerView) {
        val child = findFirstVisibleView(recyclerView) ?: return
        currentPosition = recyclerView.getChildAdapterPosition(child)
        if (currentPosition == RecyclerView.NO_POSITION) return
        itemCount = recyclerView.adapter?.itemCount ?: 0

        val newVisibleX = getCurrentFrameLeft(recyclerView)
        // Fraction of the card that has passed the frame's left edge. Example: RecyclerView 1000
        // wide with card 600 gives frame left 200. A card at x = -100 gives (200 + 100) / 600 =
        // 0.5.
        val passedFraction = (newVisibleX - (child.x)) / child.measuredWidth
        // Fractions outside 0..1 leave offset unchanged.
        if (passedFraction in 0.0..1.0 && currentPosition < itemCount) {
            offset = passedFraction
        }
    }

    /**
     * Returns the first laid-out child whose right edge reaches the left edge of the centered
     * frame, or null if none does.
     */
    private fun findFirstVisibleView(recyclerView: RecyclerView): View? {
        val childCount = recyclerView.layoutManager?.childCount ?: 0
        if (childCount == 0) return null

        for (i in 0 until childCount) {
            val child = recyclerView.layoutManager?.getChildAt(i) ?: continue
            val childX = child.x.toInt()
            if (childX + child.measuredWidth < Integer.MAX_VALUE &&
                childX + (child.measuredWidth) >= getCurrentFrameLeft(recyclerView)
            ) {
                return child
            }
        }

        return null
    }

    private fun getCurrentFrameLeft(recyclerView: RecyclerView): Float {
        // Left edge of a card-wide frame centered in the RecyclerView.
        return ((recyclerView.measuredWidth - getChildWidth(recyclerView)) / 2)
    }

    private fun getChildWidth(recyclerView: RecyclerView): Float {
        // Stays 0 while no child has been measured, so later calls try again.
        if (measuredChildWidth == 0f) {
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child.measuredWidth != 0) {
                    measuredChildWidth = child.measuredWidth.toFloat()
                    break
                }
            }
        }
        return measuredChildWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the circle through a chord of width w and height h, R = h/2 + w²/(8h), with w and h
        // reduced so the dots fit inside the view.
        radius = initRadius()

        val visibleAngle = findVisibleAngle()
        halfVisibleAngle = visibleAngle / 2
        // Seven visible dots share 85% of the visible angle across six gaps. fullAngle spans all
        // nine slots, and scaleAngle is two slots.
        singleDotMaxAngle = 0.85f * visibleAngle / (visibleDotCount - 1)
        fullAngle = (totalDotCount - 1) * singleDotMaxAngle
        scaleAngle = (centerDot - 2) * singleDotMaxAngle
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until totalDotCount) {
            // Slot i shows item currentPosition + 4 - i. Example: at position 0 with 10 items,
            // slots 0..4 map to items 4..0 and are drawn, while slots 5..8 map to negative indices
            // and are skipped.
            val itemIndex = currentPosition - i + centerDot
            if (itemIndex in 0 until itemCount) drawDot(canvas, i)
        }
    }

    /**
     * Only redraws; itemCount changes on the next scroll callback.
     */
    fun onListChanged() = invalidate()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun drawDot(canvas: Canvas, position: Int) {
        // Slot 4 at offset 0 lands at π, because π - 4s + 4s = π with s the slot angle.
        val angle = getAngle(maxAngle = singleDotMaxAngle, angleOffset = singleDotMaxAngle * position)
        val pointX = getPointX(angle)
        val pointY = getPointY(angle)
        // angular distance beyond the two dots nearest to the bottom center
        val intoHalfVisibleAngle = abs(angle - PI) - (singleDotMaxAngle * 2)
        // Full size within two slots of π, shrinking beyond that. Since halfVisibleAngle ≈ 3.53s,
        // a dot 3s from π gets scale 1 - s / 1.53s ≈ 0.35.
        val scale =
            if (intoHalfVisibleAngle > 0) 1 - (intoHalfVisibleAngle.toFloat() / (halfVisibleAngle - scaleAngle)) else 1f
        val radiusDot = scale * maxDotRadius

        // Draws the selected style for a dot within half a slot of π.
        if (angle in (PI - singleDotMaxAngle / 2)..(singleDotMaxAngle / 2 + PI)) canvas.drawCircle(pointX, pointY, selectedDotRadius.toFloat(), selectedPaintDot)
        else canvas.drawCircle(pointX, pointY, radiusDot, paintDot)
    }

    private fun initRadius(): Float {
        val dotCoverWidth = measuredWidth - maxDotRadius
        val dotCoverHeight = measuredHeight - (selectedDotRadius * 1.7f)
        return (dotCoverHeight / 2) + ((dotCoverWidth.toDouble().pow(2.0)).toFloat() / (8 * dotCoverHeight))
    }

    private fun findVisibleAngle(): Float {
        return 2 * asin(((measuredWidth - maxDotRadius) / (2 * radius)).toDouble()).toFloat()
    }

    private fun getAngle(
        offset: Float = this.offset,
        maxAngle: Float = fullAngle,
        angleOffset: Float = 0f
    ): Float {
        // maxAngle scales offset, so offset 1 moves a dot by maxAngle; drawDot passes one slot.
        return PI.toFloat() - (fullAngle / 2) + angleOffset + maxAngle * (offset)
    }

    private fun getPointX(angle: Float): Float {
        return ((width / 2) + radius * sin(angle))
    }

    private fun getPointY(angle: Float): Float {
        // The circle's center is at (width/2, radius + selectedDotRadius), so angle π sits at y =
        // selectedDotRadius, the arc's top point.
        return (radius + radius * cos(angle) + selectedDotRadius)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Maps touch x to a 0..1 fraction of the width, treating a null event as 0. Returning true
        // consumes every event.
        offset = max(min(1.0f, (event?.x ?: 0.0f) / measuredWidth), 0.0f)
        return true
    }
}
