/*
 * Draws a pill-shaped progress bar whose border and fill colours switch between a selected and a
 * not-selected look. Assigning `progress` or `isLangSelected` triggers a redraw, and the selection
 * setter recolours the shared paints first. On each layout, `initBgPath` rebuilds an
 * inverse-filled pill mask from the measured size. `onDraw` then paints a plain rectangle of
 * progress, covers everything outside the pill with the background colour, and strokes two rounded
 * borders on top.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

class LanguageProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val outerBorderWidth = 7.dpToPx().toFloat()
    private val innerBorderWidth = 2.dpToPx().toFloat()
    /**
     * Inset from the view edge to the inner edge of the inner stroke, since that stroke is centred
     * on `outerBorderWidth`. For example, 7 + 2/2 = 8 px; the progress fill and the mask both
     * start here.
     */
    private val totalBorder = outerBorderWidth + innerBorderWidth / 2

    private val transparent = context.getColor(android.R.color.transparent)

    private val outerBorderColorSelected = context.getColor(R.color.green_light_dark_15)
    private val outerBorderColorNotSelected = transparent

    private val innerBorderColorSelected = context.getColor(R.color.green_light_dark)
    private val innerBorderColorNotSelected = context.getColor(R.color.fog_300_600)

    private val progressColorSelected = context.getColor(R.color.green_light_dark)
    private val progressColorNotSelected = context.getColor(R.color.fog_400_300)

    private val bgColor = context.getColor(R.color.white_black)

    /**
     * Until `isLangSelected` is assigned, these paints stay transparent, because the property's
     * initial value does not run its setter; only the background is visible then.
     */
    private val outerBorderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            this.color=transparent
            strokeWidth = outerBorderWidth
        }
    }
    private val innerBorderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            this.color=transparent
            strokeWidth = innerBorderWidth
        }
    }
    private val progressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
            this.color=transparent
            // 0.2 × 255 = 51, i.e. about 20% opacity.
            this.alpha = 0.2f.times(255).toInt()
        }
    }
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.FILL
            this.color=bgColor
        }
    }

    /**
     * Read as a percentage of the inner width in `drawProgress`; no clamping is applied here.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var isLangSelected: Boolean = false
        set(value) {
            field = value
            if (value) setSelectedState()
            else setNotSelectedState()
            invalidate()
        }


    private val bgPath = Path()

    /**
     * The mask depends on `measuredWidth` and `measuredHeight`, so it is reset and rebuilt on
     * every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initBgPath()
    }

    override fun onDraw(canvas: Canvas) {
        // The order matters: the square-cornered progress rectangle is drawn first, so the
        // background mask painted next hides its corners outside the pill, and the borders go
        // last.
        drawProgress(canvas)
        drawBg(canvas)
        drawBorder(canvas)

    }

    private fun setSelectedState() {
        outerBorderPaint.color = outerBorderColorSelected
        innerBorderPaint.color = innerBorderColorSelected
        progressPaint.color = progressColorSelected
        // Assigning `color` also replaces the alpha with the colour's own, so the 20% alpha must
        // be reapplied afterwards.
        progressPaint.alpha=0.2f.times(255).toInt()
    }

    private fun setNotSelectedState() {
        outerBorderPaint.color = outerBorderColorNotSelected
        innerBorderPaint.color = innerBorderColorNotSelected
        progressPaint.color = progressColorNotSelected
        progressPaint.alpha=0.2f.times(255).toInt()
    }

    // Inverse-filled pill shape that masks everything outside the inner border
    private fun initBgPath() {
        bgPath.reset()
        // This value is the radius of the end caps and equals (height − 2 × `totalBorder`) / 2.
        // For example, height 40 with borders 7 and 2 gives (40 − 16) / 2 = 12, so each cap spans
        // the full inner height of 24.
        val horizontalBorderWidth =
            (measuredHeight.toFloat() - outerBorderWidth - outerBorderWidth - innerBorderWidth) / 2

        bgPath.moveTo(horizontalBorderWidth + totalBorder, totalBorder)
        bgPath.lineTo(measuredWidth - horizontalBorderWidth - totalBorder, totalBorder)
        // Right cap: a 24-wide oval ending at width − `totalBorder`, swept 180° clockwise from the
        // top (270°) down to the bottom.
        bgPath.arcTo(
            measuredWidth - horizontalBorderWidth - horizontalBorderWidth - totalBorder,
            totalBorder,
            measuredWidth.toFloat() - totalBorder,
            measuredHeight.toFloat() - totalBorder,
            270f,
            180f,
            false
        )
        bgPath.lineTo(horizontalBorderWidth + totalBorder, measuredHeight - totalBorder)
        bgPath.arcTo(
            totalBorder,
            totalBorder,
            totalBorder + horizontalBorderWidth + horizontalBorderWidth,
            measuredHeight.toFloat() - totalBorder,
            90f,
            180f,
            false
        )
        // Inverse winding fills everything outside the pill outline, so the background colour
        // masks the area around the inner border.
        bgPath.fillType = Path.FillType.INVERSE_WINDING
    }

    private fun drawBg(canvas: Canvas) {
        canvas.drawPath(bgPath, bgPaint)
    }

    private fun drawBorder(canvas: Canvas) {
        // Strokes are centred on their rectangle. The outer one, at offset 3.5 with width 7,
        // covers 0–7; the inner one, centred at 7 with width 2, covers 6–8, so its inner edge
        // meets `totalBorder`.
        val cornerRadius = (measuredHeight.toFloat() - outerBorderWidth) / 2

        drawBorder(
            canvas = canvas,
            cornerRadius = cornerRadius,
            outerBorderOffset = outerBorderWidth / 2,
            paint = outerBorderPaint
        )
        drawBorder(
            canvas = canvas,
            cornerRadius = cornerRadius,
            outerBorderOffset = outerBorderWidth,
            paint = innerBorderPaint
        )
    }

    private fun drawBorder(
        canvas: Canvas,
        cornerRadius: Float,
        outerBorderOffset: Float,
        paint: Paint
    ) {
        canvas.drawRoundRect(
            outerBorderOffset,
            outerBorderOffset,
            measuredWidth.toFloat() - outerBorderOffset,
            measuredHeight.toFloat() - outerBorderOffset,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.drawRect(
            totalBorder,
            totalBorder,
            totalBorder + (measuredWidth.toFloat() - totalBorder - totalBorder) * (progress / 100f),
            measuredHeight.toFloat() - totalBorder,
            progressPaint
        )
    }
}
