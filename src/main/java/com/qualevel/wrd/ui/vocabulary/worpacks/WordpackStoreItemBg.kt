/*
 * Draws a store item background with two layers. A translucent fill covers a fraction of the width
 * to show progress. An overlay in the overlay colour paints everything outside a rounded
 * rectangle, so the square fill appears with rounded corners. setData stores the values, and both
 * paths are rebuilt from the measured size.
 */
package com.qualevel.wrd.ui.vocabulary.worpacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

class WordpackStoreItemBg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val cornerRadius = dpToPx(24).toFloat()
    private var progress = 0f
    private var progressWidth = 0f
    /**
     * Alpha on a 0 to 255 scale, so the progress colour is drawn at about 30 percent opacity
     * whatever alpha the passed colour had.
     */
    private val progressAlpha = 76

    private val overlayPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = context.getColor(R.color.white_black)
        }
    }

    private val progressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }


    private val overlayPath = Path()
    private val progressPath = Path()

    fun setData(progress: Float, progressColor: Int) {
        progressPaint.color = progressColor
        progressPaint.alpha = progressAlpha
        this.progress = progress

        // Before the first measure the width is 0, so building the path is left to onMeasure by
        // requesting a layout.
        if (measuredWidth > 0) {
            initProgressPath(progress)
            invalidate()
        } else requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initProgressPath(progress)
        initOverlayPath()
    }


    private fun initOverlayPath() {
        overlayPath.reset()
        overlayPath.addRoundRect(
            0f, 0f,
            measuredWidth.toFloat(), measuredHeight.toFloat(),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )

        // Inverse fill paints only outside the rounded rect, masking the corners
        overlayPath.fillType = Path.FillType.INVERSE_EVEN_ODD
    }

    private fun initProgressPath(progress: Float) {
        progressPath.reset()
        // Progress is a fraction of the width: 0.4 on a 300 px view gives a 120 px fill.
        progressWidth = measuredWidth * progress

        progressPath.addRect(
            0f, 0f,
            progressWidth, measuredHeight.toFloat(),
            Path.Direction.CW
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Progress is drawn first so the overlay covers its square corners.
        canvas.drawPath(progressPath, progressPaint)
        canvas.drawPath(overlayPath, overlayPaint)
    }

}
