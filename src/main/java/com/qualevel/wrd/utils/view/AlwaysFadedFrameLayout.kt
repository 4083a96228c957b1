package com.qualevel.wrd.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows a frame layout with fading edge drawn on it. The fading edge is drawn for any contents
 * irrespective of scroll.
 * */
class AlwaysFadedFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Full strength regardless of scroll; edges still draw only when vertical fading edges are
     * enabled.
     */
    override fun getTopFadingEdgeStrength() = if (this.childCount == 0) {
        0F
    } else {
        1F
    }

    /**
     * Zero with no children, so an empty layout shows no fade.
     */
    override fun getBottomFadingEdgeStrength() = if (this.childCount == 0) {
        0F
    } else {
        1F
    }
}
