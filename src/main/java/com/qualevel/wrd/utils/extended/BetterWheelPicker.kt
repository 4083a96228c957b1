/*
 * Keeps the whole wheel state in one pixel value, scrollOffset. onDraw places every item from it,
 * drags change it directly, and flings and snaps run in a Scroller whose positions computeScroll
 * copies into it. Every gesture ends in snapToNearest. That call either animates to the nearest
 * item or, when the wheel already sits on one, passes it to onSettled, which updates
 * selectedPosition and tells the listener. setData and setSelectedItemPosition change
 * selectedPosition without notifying.
 */
package com.qualevel.wrd.utils.extended

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.content.ContextCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * When the parent lets the view choose its height, the view is this many items tall plus padding:
 * two items above the middle one and two below.
 */
private const val VISIBLE_ITEMS = 5
/**
 * Length in ms of snaps and animated moves; flings use the Scroller's own duration.
 */
private const val SNAP_DURATION = 200

/**
 * A vertical wheel of text items. The item in the middle is the selected one: it is drawn larger
 * and darker, the others shrink and fade towards the edges. Dragging and flinging scroll the wheel,
 * which always settles on an item; the listener hears of a newly selected item once it settles.
 * Items are centred between the horizontal paddings.
 */
class BetterWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(picker: BetterWheelPicker?, data: Any?, position: Int)
    }

    /**
     * Holds any values. Each is drawn with toString, so a null item shows as "null".
     */
    private val items = mutableListOf<Any?>()
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Holds the last position reported to the listener or set from code. onSettled compares
     * against it, so only changes are reported.
     */
    private var selectedPosition = 0

    private val itemHeight = 40.dpToPx()
    /**
     * The Paint takes these sizes in pixels from dp values, so they do not follow the user's font
     * scale.
     */
    private val itemTextSize = 16.dpToPx().toFloat()
    private val selectedTextSize = 20.dpToPx().toFloat()
    private val itemColor = ContextCompat.getColor(context, R.color.fog_400_600)
    private val selectedColor = ContextCompat.getColor(context, R.color.fog_900_white)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    var typeface: Typeface? = null
        set(value) {
            field = value
            paint.typeface = value
            invalidate()
        }

    /**
     * Item i is in the middle when the offset is i * itemHeight.
     */
    private var scrollOffset = 0f
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY = 0f
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    /**
     * Offset of the last item, or 0 for an empty or one-item list. For example, 10 items with 80px
     * rows give 9 * 80 = 720.
     */
    private val maxOffset: Int
        get() = max(0, items.size - 1) * itemHeight

    fun setData(data: List<*>) {
        items.clear()
        items.addAll(data)
        scroller.forceFinished(true)
        // Keeps the old selection if it still exists and otherwise clamps it to the last item. For
        // example, selection 7 with 3 new items becomes 2, and an empty list gives 0.
        selectedPosition = min(selectedPosition, max(0, items.size - 1))
        scrollOffset = (selectedPosition * itemHeight).toFloat()
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    /**
     * Moves the wheel to the item without telling the listener.
     */
    fun setSelectedItemPosition(position: Int, animated: Boolean) {
        // Out-of-range positions are clamped, so -1 becomes 0.
        val target = position.coerceIn(0, max(0, items.size - 1))
        scroller.forceFinished(true)
        selectedPosition = target
        if (animated) {
            val start = scrollOffset.roundToInt()
            // The Scroller animates from the rounded current offset to the target, and
            // computeScroll copies each step into scrollOffset.
            scroller.startScroll(0, start, 0, target * itemHeight - start, SNAP_DURATION)
            postInvalidateOnAnimation()
        } else {
            scrollOffset = (target * itemHeight).toFloat()
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(itemHeight * VISIBLE_ITEMS + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Items farther from the middle than this are skipped, and the rest fade linearly to
        // transparent at this distance. For example, a 200px-tall unpadded view with 40px rows
        // fades over 100 + 40 = 140px.
        val fadeDistance = centerY + itemHeight

        items.forEachIndexed { index, item ->
            val offset = index * itemHeight - scrollOffset
            val distance = abs(offset)
            if (distance > fadeDistance) return@forEachIndexed

            // 1 in the middle, 0 from one item away: grows the text from 16dp to 20dp.
            val closeness = 1f - min(1f, distance / itemHeight)
            paint.textSize = itemTextSize + (selectedTextSize - itemTextSize) * closeness
            // The colour switches at half an item from the middle, the same point where
            // nearestPosition picks a different item.
            paint.color = if (closeness > 0.5f) selectedColor else itemColor
            paint.alpha = (255 * (1f - distance / fadeDistance)).toInt().coerceIn(0, 255)

            // Shifts the baseline so that the text's vertical middle, not its baseline, sits at
            // the item's centre. Because ascent is negative, (descent + ascent) / 2 is the
            // distance from the baseline to that middle.
            val baseline = centerY + offset - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(item.toString(), centerX, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no items the view takes no touches, so its parent can handle them.
        if (items.isEmpty()) return false
        // One tracker serves each gesture and is recycled by releaseTouch on UP or CANCEL.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touching a running fling or snap stops it, and scrollOffset keeps the last value
                // computeScroll copied.
                scroller.forceFinished(true)
                lastTouchY = event.y
                // The bottom sheet around the picker must not take the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // A finger moving up (y falling) raises the offset and brings later items to the
                // middle. The offset stays between the first and the last item.
                scrollOffset = (scrollOffset + lastTouchY - event.y).coerceIn(0f, maxOffset.toFloat())
                lastTouchY = event.y
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Velocity is in px per second, capped at the system maximum. It is negated for
                // the fling because a downward finger must lower the offset.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker.yVelocity.toInt()
                if (abs(velocity) > minFlingVelocity) {
                    val start = scrollOffset.roundToInt()
                    // The fling stays between the first and the last item, and its end is then
                    // rounded to an item. For example, a finalY of 130 with 80px rows becomes 160.
                    scroller.fling(0, start, 0, -velocity, 0, 0, 0, maxOffset)
                    // The fling ends on an item, not between two.
                    scroller.finalY = nearestPosition(scroller.finalY.toFloat()) * itemHeight
                    postInvalidateOnAnimation()
                } else {
                    snapToNearest()
                }
                // Runs after the fling or snap is set up and hands the touch stream back to the
                // parent.
                releaseTouch()
            }

            MotionEvent.ACTION_CANCEL -> {
                snapToNearest()
                releaseTouch()
            }
        }
        return true
    }

    override fun computeScroll() {
        // With no animation running there is nothing to copy, and no further redraw is posted.
        if (!scroller.computeScrollOffset()) return
        scrollOffset = scroller.currY.toFloat()
        // A finished fling or snap rests on an item, so snapToNearest finds a distance of 0 and
        // passes that item to onSettled.
        if (scroller.isFinished) snapToNearest()
        postInvalidateOnAnimation()
    }

    private fun releaseTouch() {
        velocityTracker?.recycle()
        velocityTracker = null
        parent?.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Rounds to the closest item. With 80px rows, an offset of 119 gives 1 and 120 gives 2, since
     * roundToInt rounds halves up.
     */
    private fun nearestPosition(offset: Float): Int =
        (offset / itemHeight).roundToInt().coerceIn(0, max(0, items.size - 1))

    private fun snapToNearest() {
        val target = nearestPosition(scrollOffset)
        val start = scrollOffset.roundToInt()
        val distance = target * itemHeight - start
        // The wheel already sits on an item. The float offset may still hold a fraction under
        // 0.5px, so it is set to the exact item offset.
        if (distance == 0) {
            scrollOffset = start.toFloat()
            onSettled(target)
        } else {
            scroller.startScroll(0, start, 0, distance, SNAP_DURATION)
            postInvalidateOnAnimation()
        }
    }

    private fun onSettled(position: Int) {
        // Settling again on the current item, as after setSelectedItemPosition or a drag back to
        // it, tells the listener nothing.
        if (position == selectedPosition) return
        selectedPosition = position
        onItemSelectedListener?.onItemSelected(this, items.getOrNull(position), position)
    }
}
