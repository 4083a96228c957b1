/*
 * Tab button laid out vertically: a 34dp icon frame with a 14dp marker overlaid at its top end,
 * then a title. Setting selected swaps the icon and text style between the selected and deselected
 * resources. A click runs the caller's listener and then selects this button. The title string is
 * resolved when the view is attached.
 */
package com.qualevel.wrd.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.qualevel.wrd.R
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.extensions.gone

class BottomNavigationButton @JvmOverloads constructor(
    private val iconSelected: Int = 0,
    private val iconDeselected: Int = 0,
    private val title: Int = 0,
    val page: MainScreenPages = MainScreenPages.LEARN,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only shows or hides the marker; it has no effect on selection.
     */
    var isMarked: Boolean = false
        set(value) {
            vIvMarker.isVisible = value
            field = value
        }

    private val vFLIcon = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            34.dpToPx(),
            34.dpToPx()
        )
    }
    private val vIvMarker = ImageView(context).apply {
        setImageResource(R.drawable.ic_marker)
        layoutParams = FrameLayout.LayoutParams(
            14.dpToPx(),
            14.dpToPx(),
            Gravity.END
        ).apply {
            topMargin = 2.dpToPx()
        }
    }
    private val vIvIcon = ImageView(context).apply {
        // The icon starts deselected to match the title's initial style, because setSelected is
        // not called during init.
        setImageResource(iconDeselected)
    }
    private val vTvTitle = TextView(context).apply {
        layoutParams = MarginLayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        setTextAppearance(R.style.BottomNavigationTitleDeselected)
    }

    init {
        initLayoutParams()
        // Hidden until isMarked is set to true.
        vIvMarker.gone()
        vFLIcon.addView(vIvIcon)
        vFLIcon.addView(vIvMarker)

        addView(vFLIcon)
        addView(vTvTitle)
    }

    /**
     * The caller's listener runs before isSelected = true, so it still sees the old state; with a
     * null listener a click still selects.
     */
    override fun setOnClickListener(l: OnClickListener?) = super.setOnClickListener { view ->
        l?.onClick(view)
        isSelected = true
    }

    private fun initLayoutParams() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, 2.dpToPx(), 0, 4.dpToPx())
        // Zero width with weight 1 gives each button an equal share of a horizontal LinearLayout
        // parent's width.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            vIvIcon.setImageResource(iconSelected)
            vTvTitle.setTextAppearance(R.style.BottomNavigationTitleSelected)
        } else {
            vIvIcon.setImageResource(iconDeselected)
            vTvTitle.setTextAppearance(R.style.BottomNavigationTitleDeselected)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The text is set each time the view is attached to a window.
        vTvTitle.text = context.getString(title)
    }
}
