/*
 * Draws a week of daily progress as seven columns of rounded vertical bars, with a weekday letter
 * under each column and the count above it. Setting days stores the list and its highest progress,
 * then requests layout and a redraw. onMeasure turns the measured size into column spacing and
 * usable bar height. onDraw then draws an optional target line, followed by either a scaled bar or
 * a short stub for zero for each day. The count for the day that matches today sits in a purple
 * circle or pill. Paints, bounds rects and the path are reused on every draw.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

import org.joda.time.DateTime

class BarGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val weekDayMargin = dpToPx(6)
    private val lineWidth = dpToPx(22).toFloat()
    private val emptyHeight = dpToPx(6)
    /**
     * Vertical space kept above the tallest bar for its count label. getLevelY adds it, so a bar
     * at max still leaves room for the label.
     */
    private val itemCountWithMargin = dpToPx(40)
    private val itemCountTodayMargin = dpToPx(5)
    private val itemCountMargin = dpToPx(12)
    private val itemCountHeight = dpToPx(30)
    private var weekDayHeightWithMargin = 0
    private var weekDayHalfHeight = 0f
    private var maxBarHeight = 0f
    private var itemOffsetX = 0
    private var itemOffsetX70 = 0f
    private var max = 0
    private val barPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.green_light_dark)
            strokeWidth = lineWidth
        }
    }
    private val emptyDayPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = dpToPx(2).toFloat()
            color = ContextCompat.getColor(context, R.color.fog_100_800)
        }
    }
    private val targetLevelPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            alpha = 2
            color = ContextCompat.getColor(context, R.color.green_light_dark)
            strokeWidth = dpToPx(1).toFloat()
        }
    }
    private val darkTextPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.fog_900_100)
            textSize = dpToPx(10).toFloat()
            typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
            textAlign = Paint.Align.CENTER
        }
    }
    private val todayResultPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            textSize = dpToPx(12).toFloat()
            typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
            textAlign = Paint.Align.CENTER
        }
    }
    private val counterBgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.purple)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = itemCountHeight.toFloat()
        }
    }
    private val rectDarkText = Rect()
    private val rectTodayText = Rect()
    private val path = Path()

    private var weekDays: List<String> = listOf(
        context.getString(R.string.m),
        context.getString(R.string.t),
        context.getString(R.string.w),
        context.getString(R.string.th),
        context.getString(R.string.f),
        context.getString(R.string.sa),
        context.getString(R.string.su)
    )
    /**
     * String resource that is formatted with today's progress for today's label. The value -1
     * means today shows the plain number over a round badge.
     */
    var counterTodayStringId: Int = -1
    var showTargetLevel: Boolean = true


    var days: List<GraphDay> = emptyList()
        set(value) {
            field = value
            // max is 0 for an empty list. requestLayout reruns onMeasure before the next draw.
            max = value.maxByOrNull { it.progress }?.progress ?: 0
            requestLayout()
            invalidate()
        }

    private val now: DateTime get() = DateTime.now()
    /**
     * onDraw compares only the day of the month and the month, so the same day in another year
     * also counts as today.
     */
    private val today: Int get() = now.dayOfMonth
    private val month get() = now.monthOfYear

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 7.4 is six gaps plus 0.7 of a gap on each side. With a width of 740, itemOffsetX is 100
        // and the columns sit at x 70 to 670, leaving 70 at both edges.
        itemOffsetX = (measuredWidth / 7.4).toInt()
        itemOffsetX70 = itemOffsetX * 0.7f

        // Only the first character of the first label is measured, and its height stands in for
        // all the labels.
        darkTextPaint.getTextBounds(weekDays.first(), 0, 1, rectDarkText)
        weekDayHalfHeight = (rectDarkText.height() / 2).toFloat()
        weekDayHeightWithMargin = rectDarkText.height() + weekDayMargin
        // Bar range is the full height minus the label, its margin, one stroke width for the two
        // round caps and the space kept for the count.
        maxBarHeight = measuredHeight - rectDarkText.height() - lineWidth - weekDayMargin - itemCountWithMargin
    }

    override fun onDraw(canvas: Canvas) {
        if (showTargetLevel) drawTargetLevel(canvas)
        // The index selects the weekday label, so days may hold at most seven entries.
        days.forEachIndexed { index, day ->
            val x = itemOffsetX * index + itemOffsetX70
            // Subtracting half of ascent plus descent centres the text on that line. For example,
            // ascent -10 and descent 3 put the baseline 3.5 px lower.
            val y = height - weekDayHalfHeight - (darkTextPaint.descent() + darkTextPaint.ascent()) / 2
            canvas.drawText(weekDays[index], x, y, darkTextPaint)
            val isToday = today == day.day && month == day.month
            if (day.progress == 0) drawEmptyDay(canvas, x, isToday)
            else drawBar(canvas, x, day.progress, isToday)
        }
    }

    private fun drawTargetLevel(canvas: Canvas) {
        val startX = 0f
        val stopX = width.toFloat()
        // Sits where a bar of 7 would reach, raised by half the stroke so it meets the top of that
        // bar's round cap.
        val y = getLevelY(7) - lineWidth / 2
        targetLevelPaint.alpha = 70
        canvas.drawLine(startX, y, stopX, y, targetLevelPaint)
    }

    private fun drawBar(canvas: Canvas, x: Float, progress: Int, isToday: Boolean) {
        val levelY = getLevelY(progress)
        drawCount(canvas, x, levelY, progress, isToday)
        // The bottom end is lifted by half the stroke because the round cap extends that far past
        // it.
        canvas.drawLine(x, levelY, x, height - lineWidth / 2 - rectDarkText.height() - weekDayMargin, barPaint)
    }

    private fun drawCount(canvas: Canvas, x: Float, y: Float, progress: Int, isToday: Boolean) {
        val count =
            if (counterTodayStringId != -1 && isToday) context.getString(counterTodayStringId, progress)
            else progress.toString()
        var textY = y
        if (isToday) {
            if (counterTodayStringId == -1) {
                // A single point drawn with the round-cap paint becomes a circle itemCountHeight
                // across, centred itemCountTodayMargin above the bar's cap.
                canvas.drawPoint(x, textY - itemCountHeight / 2 - itemCountTodayMargin - lineWidth / 2, counterBgPaint)
            } else {
                // The bounds cover count up to but not including its last character. The round
                // caps add half of itemCountHeight past each end, which forms a pill.
                todayResultPaint.getTextBounds(count, 0, count.length - 1, rectTodayText)
                val startY = textY - itemCountHeight / 2 - itemCountTodayMargin - lineWidth / 2
                canvas.drawLine(
                    x - rectTodayText.width() / 2,
                    startY,
                    x + rectTodayText.width() / 2,
                    textY - itemCountHeight / 2 - itemCountTodayMargin - lineWidth / 2,
                    counterBgPaint
                )
            }
            textY -= itemCountTodayMargin
            // The text shares the badge's centre: the margin is taken from textY above, then half
            // the stroke and half the badge height are taken here.
            canvas.drawText(
                count,
                x,
                textY - lineWidth / 2 - itemCountHeight / 2 - (darkTextPaint.descent() + darkTextPaint.ascent()) / 2,
                todayResultPaint
            )
        } else {
            textY -= itemCountMargin
            canvas.drawText(
                count,
                x,
                textY - lineWidth / 2 - (darkTextPaint.descent() + darkTextPaint.ascent()) / 2,
                darkTextPaint
            )
        }
    }

    private fun getLevelY(count: Int): Float {
        // Maps count to y. count == max gives lineWidth/2 + itemCountWithMargin, the top. count 0
        // gives the bars' bottom end.
        return maxBarHeight - ((count.toFloat() / max) * maxBarHeight) + lineWidth / 2 + itemCountWithMargin
    }

    private fun drawEmptyDay(canvas: Canvas, x: Float, isToday: Boolean) {
        val startX = x - lineWidth / 2
        val y = (height - emptyHeight).toFloat() - rectDarkText.height() - weekDayMargin
        drawCount(canvas, x, y, 0, isToday)
        // With lineWidth 22 and emptyHeight 6, the quarter arc, the straight 10 dp line and the
        // second arc span 6 + 10 + 6 = 22, the width of a bar.
        path.addArc(startX, y - emptyHeight, startX + emptyHeight * 2, y + emptyHeight, 180f, -90f)
        path.rLineTo(dpToPx(10).toFloat(), 0f)
        path.addArc(startX + lineWidth - emptyHeight * 2, y - emptyHeight, startX + lineWidth, y + emptyHeight, 90f, -90f)
        path.lineTo(startX, y)
        path.fillType = Path.FillType.WINDING
        canvas.drawPath(path, emptyDayPaint)
        // path is a shared field, so it is cleared after each stub. Otherwise contours from
        // earlier days would be drawn again.
        path.reset()
    }
}
