/*
 * Draws a row of day cells, each with a weekday label on top and, below it, a circle showing that
 * day's learn progress. Assigning `days` records which entry's day number matches today's day of
 * month, then asks for a new layout and a redraw. `onMeasure` works out the gap width, and
 * `onDraw` walks the list, using that gap to place each cell's label and circle. Paints are built
 * lazily from colors and fonts. The single `rectF` is shared by the helpers, so each one sets it
 * before it draws.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.model.StatisticsDay
import com.qualevel.wrd.utils.extensions.drawGradientArc
import com.qualevel.wrd.utils.extensions.dpToPx
import org.joda.time.DateTime

class DailyChallengesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Set in `onMeasure` and read in `onDraw`: the gap between cells, and the gap plus one cell
     * width, which is the distance from one cell to the next.
     */
    private var itemOffset = 0
    private var itemWithOffset = 0

    /**
     * Side of one square cell in pixels. It is used both for the label row height and for the
     * circle diameter.
     */
    private val itemSize = dpToPx(40)
    private val indicatorMargin = dpToPx(5).toFloat()
    private val weekDayMargin = dpToPx(10).toFloat()
    private val progressBarWidth = dpToPx(4).toFloat()
    private val dayTextSize = dpToPx(15).toFloat()

    /**
     * The ring's bounds are inset by half the stroke, so the stroke stays inside the cell. With a
     * 4dp stroke the bounds run from 2dp to 38dp, and the stroke covers 0 to 40dp.
     */
    private var outerStart = progressBarWidth / 2
    private var outerEnd = itemSize - progressBarWidth / 2

    private val backgroundPaintOuter by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.green_light_15)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressBarWidth
        paint
    }

    private val weekDayPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.fog_900_100)
        paint.textSize = dpToPx(15).toFloat()
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val weekDayTodayPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.textSize = dpToPx(15).toFloat()
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val notCompletedDayPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.fog_900_100)
        paint.textSize = dayTextSize
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val completedDayTextPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.textSize = dayTextSize
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val emptyDayTextPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.fog_400_500)
        paint.textSize = dayTextSize
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private val bgEmptyPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.fog_100_800)
        paint
    }

    private val bgCompletedPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.green_light_dark)
        paint
    }

    private val paintLineOuter by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = progressBarWidth
        paint
    }

    private val paintStartOuter by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = progressBarWidth
        paint
    }

    private val paintShadow by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.progress_shadow)
        paint.strokeCap = Paint.Cap.ROUND
        paint
    }

    private val indicatorPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.purple)
        paint
    }

    private val testPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.red)
        paint.strokeWidth = dpToPx(1).toFloat()
        paint
    }

    private val rectF = RectF()

    private var weekDays = listOf(
        context.getString(R.string.m),
        context.getString(R.string.t),
        context.getString(R.string.w),
        context.getString(R.string.th),
        context.getString(R.string.f),
        context.getString(R.string.sa),
        context.getString(R.string.su)
    )

    /**
     * A position no entry can have when there are seven or fewer entries, so no cell is
     * highlighted before data arrives.
     */
    private var todayIndex = 8

    var days: List<StatisticsDay> = emptyList()
        set(value) {
            field = value
            // Matches on day of month only, using the clock at assignment time. If no entry
            // matches, the result is -1, so no cell is highlighted. The value is not recomputed
            // until `days` is assigned again.
            todayIndex = value.indexOfFirst { it.day == today }
            // Requests a new measure and layout pass, and a redraw, after the data changes.
            requestLayout()
            invalidate()
        }

    /**
     * Reads the clock again on every access.
     */
    private val now: DateTime
        get() = DateTime.now()

    private val today: Int
        get() = now.dayOfMonth

    /**
     * Declared above the `init` block, so it already holds the color when that block runs.
     * Property initializers and `init` blocks run in source order.
     */
    private val outerStartColor =
        ContextCompat.getColor(context, R.color.green_progress_start)
    private val outerEndColor = ContextCompat.getColor(context, R.color.green_progress_end)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Seven items share the width with eight equal gaps around them
        val emptySpace = measuredWidth - itemSize * 7
        // Integer division drops the remainder. For example, width 1080 with a 120px cell leaves
        // 240, giving a 30px gap and 150px per step. A view narrower than seven cells gives a
        // negative gap.
        itemOffset = emptySpace / (7 + 1)
        itemWithOffset = itemSize + itemOffset
    }

    init {
        // Gives the start paint its color once, here, since `drawOuterProgress` never sets it.
        paintStartOuter.color = outerStartColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each entry takes the weekday label at its own position, so entry 0 always gets the first
        // label in `weekDays`.
        days.forEachIndexed { index, day ->

            val xOffset = itemWithOffset * index + itemOffset

            if (index == todayIndex) {
                // The indicator is drawn before the label, so today's label appears in its white
                // paint on top of the filled circle.
                drawIndicator(canvas, xOffset.toFloat())
                drawWeekDay(
                    canvas,
                    xOffset.toFloat(),
                    weekDays[index],
                    weekDayTodayPaint
                )
            } else {
                drawWeekDay(
                    canvas,
                    xOffset.toFloat(),
                    weekDays[index],
                    weekDayPaint
                )
            }

            when {
                // Zero and negative progress both count as empty, and progress of 1 or more counts
                // as complete. Only values strictly between 0 and 1 get a partial ring.
                day.learnProgress <= 0f -> {
                    drawBg(canvas, xOffset.toFloat(), bgEmptyPaint)
                    drawDate(
                        day.day.toString(),
                        canvas,
                        xOffset.toFloat(),
                        emptyDayTextPaint
                    )
                }
                day.learnProgress >= 1f -> {
                    drawBg(canvas, xOffset.toFloat(), bgCompletedPaint)
                    drawDate(
                        day.day.toString(),
                        canvas,
                        xOffset.toFloat(),
                        completedDayTextPaint
                    )
                }
                else -> {
                    drawOuterProgress(canvas, day.learnProgress, xOffset.toFloat())
                    drawDate(
                        day.day.toString(),
                        canvas,
                        xOffset.toFloat(),
                        notCompletedDayPaint
                    )
                }
            }
        }
    }

    private fun drawIndicator(canvas: Canvas, xOffset: Float) {
        // A filled circle in the top row, inset by `indicatorMargin` on every side of the cell.
        canvas.drawOval(
            xOffset + indicatorMargin,
            indicatorMargin,
            xOffset + itemSize - indicatorMargin,
            itemSize - indicatorMargin,
            indicatorPaint
        )
    }

    private fun drawWeekDay(canvas: Canvas, xOffset: Float, day: String, paint: Paint) {
        canvas.drawText(
            day,
            xOffset + itemSize / 2,
            itemSize / 2 - (paint.descent() + paint.ascent()) / 2,
            paint
        )
    }

    private fun drawOuterProgress(canvas: Canvas, progress: Float, xOffset: Float) {
        // The bottom row starts below the label row and `weekDayMargin`, which is why every y
        // value carries `itemSize + weekDayMargin`.
        rectF.set(
            xOffset + outerStart,
            itemSize + weekDayMargin + outerStart,
            xOffset + outerEnd,
            itemSize + weekDayMargin + outerEnd
        )
        // The full pale track is drawn first, so the progress arc paints over it.
        canvas.drawOval(rectF, backgroundPaintOuter)

        // A new gradient is built for each cell and centered on that cell's circle, so every
        // ring's colors run around its own center.
        paintLineOuter.shader = SweepGradient(
            xOffset + itemSize / 2,
            itemSize + weekDayMargin + itemSize / 2,
            outerStartColor,
            outerEndColor
        )

        // The sweep is proportional to progress. For example, 0.25 gives 90 degrees.
        canvas.drawGradientArc(
            rectF,
            360f * progress,
            paintStartOuter,
            paintLineOuter,
            paintShadow
        )
    }

    private fun drawBg(canvas: Canvas, xOffset: Float, paint: Paint) {
        // A filled circle covering the whole cell in the bottom row, with no stroke inset.
        rectF.set(
            xOffset,
            itemSize + weekDayMargin,
            xOffset + itemSize,
            itemSize + weekDayMargin + itemSize
        )
        canvas.drawOval(rectF, paint)
    }

    private fun drawDate(date: String, canvas: Canvas, xOffset: Float, paint: Paint) {
        // Uses the same baseline centering as `drawWeekDay`, shifted down into the bottom row so
        // the number sits in the middle of the circle.
        canvas.drawText(
            date,
            xOffset + itemSize / 2,
            itemSize + weekDayMargin + itemSize / 2 - (paint.descent() + paint.ascent()) / 2,
            paint
        )
    }
}
