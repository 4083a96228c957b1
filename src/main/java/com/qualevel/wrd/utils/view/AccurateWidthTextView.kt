package com.qualevel.wrd.utils.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

// Get alignment property from layout
internal fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    // A layout with no lines reports LEFT.
    if (this.lineCount == 0) {
        return ExplicitLayoutAlignment.LEFT
    }

    val alignments = mutableListOf<ExplicitLayoutAlignment>()

    for (index in 0 until lineCount) {
        getLineExplicitAlignment(index)?.let(alignments::add)
    }

    val uniqueAlignments = alignments.distinct()
    // Differing line alignments give MIXED; if none were collected, LEFT.
    return if (uniqueAlignments.size > 1)
        ExplicitLayoutAlignment.MIXED
    else
        uniqueAlignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
}

// Get alignment property of a certain line within the layout
private fun Layout.getLineExplicitAlignment(index: Int): ExplicitLayoutAlignment? {
    if (index < 0 || index >= lineCount)
        return null

    val ltrParagraph = getParagraphDirection(index) == Layout.DIR_LEFT_TO_RIGHT
    val alignment = getParagraphAlignment(index)

    return when {
        // ALIGN_RIGHT and ALIGN_LEFT are hidden SDK constants, so they are matched by name.
        alignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        alignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        alignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        // In right-to-left paragraphs NORMAL means RIGHT and OPPOSITE falls through to LEFT.
        ltrParagraph && alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        ltrParagraph && alignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}

/**
 * A TextView whose wrap_content width is that of its widest line rather than all the width it was
 * offered, so wrapped text takes no more room than it shows. The text keeps the layout built for
 * the offered width, so the lines are shifted back by the room that alignment left beside them.
 */
class AccurateWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        // A single line or an exact width already fits.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY || layout.lineCount < 2) return

        val width = ceil(layout.maxLineWidth()).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            setMeasuredDimension(width, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout == null || layout.lineCount < 2) {
            super.onDraw(canvas)
            return
        }

        val freeSpace = layout.width - ceil(layout.maxLineWidth())
        val shift = when (layout.getExplicitAlignment()) {
            ExplicitLayoutAlignment.CENTER -> -freeSpace / 2
            ExplicitLayoutAlignment.RIGHT -> -freeSpace
            // Left-aligned lines already start at the edge; mixed ones cannot all be fitted.
            ExplicitLayoutAlignment.LEFT,
            ExplicitLayoutAlignment.MIXED -> 0f
        }

        canvas.save()
        canvas.translate(shift, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    private fun Layout.maxLineWidth(): Float = (0 until lineCount).maxOf { getLineWidth(it) }
}
