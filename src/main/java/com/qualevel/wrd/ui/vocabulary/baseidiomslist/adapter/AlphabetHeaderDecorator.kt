/*
 * Keeps a separate header TextView showing the letter of the topmost visible row: on every draw
 * pass it asks the adapter for the header of the first attached child and copies it into the view.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist.adapter

import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.ui.base.baseadapter.BaseListAdapter

/**
 * Display alphabet header on top of the list
 */
class AlphabetHeaderDecorator(
    private val adapter: BaseListAdapter<*>,
    private val headerView: TextView
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val firstChild = parent.getChildAt(0)
        // This can be RecyclerView.NO_POSITION (-1) for a child being removed.
        val position = parent.getChildAdapterPosition(firstChild)
        val headerText = adapter.getHeaderForCurrentPosition(position)

        // A null header leaves the previous text showing.
        headerText?.let { headerView.text = headerText }
    }
}
