/*
 * Draws a horizontal stepper with a round minus button at the start, a round plus button at the
 * end and the current value centred between them. A tap changes the value within 1..2. onMeasure
 * computes every centre, line end and the plus path once per measure. onDraw only reads those
 * cached coordinates, so drawing before the first measure uses zeros. A button whose limit is
 * reached is drawn with semi-transparent paints, and each release reports the value to the
 * listener, which the binding adapters can set.
 */
package com.qualevel.wrd.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

class PlusMinusCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called on every ACTION_UP with the value after the tap; when null, taps still change the
     * value but nothing is notified.
     */
    var onCounterChangedListener: OnCounterChangedListener? = null

    private val textPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 15.dpToPx().toFloat()
        paint.textAlign = Paint.Align.CENTER
        paint.color = context.getColor(R.color.fog_900_100)
        paint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)

        paint
    }

    private val availableBgPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.getColor(R.color.fog_200_700)
        paint.style = Paint.Style.FILL

        paint
    }

    private val notAvailableBgPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.getColor(R.color.fog_200_700)
        // Alpha is set after color because assigning a color also replaces its alpha; 100 of 255
        // dims the disabled button to about 40% opacity.
        paint.alpha = 100
        paint.style = Paint.Style.FILL

        paint
    }

    private val availableIconPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.getColor(R.color.fog_700_200)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 2.dpToPx().toFloat()

        paint
    }

    private val notAvailableIconPaint: Paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = context.getColor(R.color.fog_700_200)
        paint.alpha = 100
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 2.dpToPx().toFloat()

        paint
    }

    /**
     * Both buttons are circles of this radius, so with zero padding their centres sit one radius
     * in from each edge.
     */
    private val buttonRadius = 14.dpToPx().toFloat()

    /**
     * Half the length of each icon stroke: the minus and both arms of the plus span 2 ×
     * halfIconSize around the button centre.
     */
    private val halfIconSize = 4.dpToPx().toFloat()

    private val plusPath = Path()

    private var cY: Float = 0f
    private var minusCX: Float = 0f
    private var plusCX: Float = 0f

    private var textX: Float = 0f
    private var textY: Float = 0f

    private var minusStartX: Float = 0f
    private var minusEndX: Float = 0f

    private var plusHStartX: Float = 0f
    private var plusVStartY: Float = 0f

    private var plusHEndX: Float = 0f
    private var plusVEndY: Float = 0f

    /**
     * Inclusive bounds enforced only by onTouchEvent; when value equals either bound, the matching
     * button is drawn dimmed.
     */
    private val maxValue = 2
    private val minValue = 1

    /**
     * The setter stores any number as given, for example from setCounter, and redraws; it does not
     * clamp to minValue..maxValue.
     */
    var value = 1
        set(value) {
            field = value
            invalidate()
        }

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example at density 1 with a 120 px wide view and no padding: minusCX = 14 and plusCX =
        // 106, while cY is the middle of the height left after padding.
        minusCX = paddingStart + buttonRadius
        plusCX = measuredWidth - buttonRadius - paddingEnd
        cY = (measuredHeight - paddingTop - paddingBottom) / 2f + paddingTop

        textX = measuredWidth / 2f
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the glyphs on cY; with ascent −14 and descent 4 the baseline is cY + 5.
        textY = cY - (textPaint.descent() + textPaint.ascent()) / 2

        minusStartX = minusCX - halfIconSize
        minusEndX = minusCX + halfIconSize

        // Built here rather than in onDraw because it depends on plusCX and cY, which only exist
        // after measuring.
        initPlusPath()
    }

    private fun initPlusPath() {
        plusHStartX = plusCX - halfIconSize
        plusHEndX = plusCX + halfIconSize

        plusVStartY = cY - halfIconSize
        plusVEndY = cY + halfIconSize

        // reset clears the strokes from the previous measure; without it each onMeasure would
        // append another plus at the new position.
        plusPath.reset()
        // The arms are two subpaths, because the moveTo before the vertical arm keeps it from
        // being joined to the end of the horizontal one.
        plusPath.moveTo(plusHStartX, cY)
        plusPath.lineTo(plusHEndX, cY)
        plusPath.moveTo(plusCX, plusVStartY)
        plusPath.lineTo(plusCX, plusVEndY)
    }

    override fun onDraw(canvas: Canvas) {
        drawMinus(canvas)
        drawPlus(canvas)

        // Drawn last so the value sits on top; textX is the view centre, which is also the point
        // that splits touches into minus and plus.
        canvas.drawText(value.toString(), textX, textY, textPaint)
    }

    private fun drawMinus(canvas: Canvas) {
        // At value 1 the minus is shown dimmed because a tap on it would not decrement.
        if (value == minValue) {
            canvas.drawCircle(minusCX, cY, buttonRadius, notAvailableBgPaint)
            canvas.drawLine(minusStartX, cY, minusEndX, cY, notAvailableIconPaint)
        } else {
            canvas.drawCircle(minusCX, cY, buttonRadius, availableBgPaint)
            canvas.drawLine(minusStartX, cY, minusEndX, cY, availableIconPaint)
        }
    }

    private fun drawPlus(canvas: Canvas) {
        if (value == maxValue) {
            canvas.drawCircle(plusCX, cY, buttonRadius, notAvailableBgPaint)
            canvas.drawPath(plusPath, notAvailableIconPaint)
        } else {
            canvas.drawCircle(plusCX, cY, buttonRadius, availableBgPaint)
            canvas.drawPath(plusPath, availableIconPaint)
        }
    }

    /**
     * Only the release is acted on; other actions go to View, which handles press state since the
     * view is clickable.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // Left half decrements, right half increments
                if (event.x < textX && value > minValue) value -= 1
                else if (event.x >= textX && value < maxValue) value += 1

                // Fires on every release, even when the tap hit a limit and value stayed the same;
                // for example, tapping plus at 2 reports 2 again.
                onCounterChangedListener?.onCounterChanged(value)

                invalidate()
                return true
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * Receives the counter value after each release; it is set directly or through the
     * app:onCounterChanged binding adapter.
     */
    interface OnCounterChangedListener {
        fun onCounterChanged(newValue: Int)
    }
}
