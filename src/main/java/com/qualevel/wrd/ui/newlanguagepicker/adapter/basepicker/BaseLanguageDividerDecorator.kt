/*
 * Draws each divider in onDraw over the bottom 1dp of a row, not in a gap between rows, so no item
 * offsets are needed. The colour is read from the context on every draw.
 */
package com.qualevel.wrd.ui.newlanguagepicker.adapter.basepicker

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx

/**
 * Draws a 1dp line at the bottom of every native language row but the last, inset by the rows'
 * 16dp padding.
 */
class BaseLanguageDividerDecorator : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val lineHeight = 1.dpToPx()
    private val inset = 16.dpToPx()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        paint.color = ContextCompat.getColor(parent.context, R.color.fog_200_800)
        val left = (parent.paddingLeft + inset).toFloat()
        val right = (parent.width - parent.paddingRight - inset).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Views being animated out have NO_POSITION and get no line. state.itemCount
            // identifies the last row.
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            // translationY is added so the line moves with its row during item animations.
            val bottom = child.bottom + child.translationY
            canvas.drawRect(left, bottom - lineHeight, right, bottom, paint)
        }
    }
}
