/*
 * Draws a full-size overlay that covers the whole view except a rounded-rectangle hole around one
 * list item, so that item stays visible. Setting itemY triggers a layout pass; onMeasure then
 * rebuilds the cutout path at the new position, and onDraw fills that path.
 */
package com.qualevel.wrd.ui.vocabulary.itemmenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

class ItemMenuBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Vertical pixel offset of the item's top edge within this view. The paint gets its colour
     * only here, so the overlay colour is applied once itemY is first assigned.
     */
    var itemY: Float = 0f
        set(value) {
            field = value
            paint.color = ContextCompat.getColor(context, R.color.black_40)
            // Forces a fresh measure pass, which is what rebuilds the cutout path.
            requestLayout()
        }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 20f
        }
    }

    private val horizontalPadding = 20.dpToPx().toFloat()
    private val verticalPadding = 6.dpToPx()
    private val itemHeight = 80.dpToPx()
    private val cornerRadius = 16.dpToPx().toFloat()
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The path needs measuredWidth for its right edge, so it can only be built after
        // measuring.
        setCutoutPath()
    }

    // Everything outside the rounded item rect is filled, leaving the item uncovered.
    private fun setCutoutPath() {
        with(path) {
            reset()
            // The hole is inset 20 dp from each side and spans itemY + 6 dp to itemY + 74 dp,
            // which is an 80 dp item minus 6 dp of padding at the top and bottom.
            addRoundRect(
                horizontalPadding,
                itemY + verticalPadding,
                measuredWidth - horizontalPadding,
                itemY + itemHeight - verticalPadding,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            fillType = Path.FillType.INVERSE_WINDING
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
