/*
 * A RecyclerView that draws its top and bottom fading edges at full strength whenever it holds any
 * child, whatever the scroll position, and draws none while empty.
 */
package com.qualevel.wrd.utils.extended

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AlwaysFadedRecyclerView:RecyclerView{
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ):super(context, attrs, defStyleAttr)

    override fun getTopFadingEdgeStrength() =
        if (childCount == 0) 0f else 1f

    override fun getBottomFadingEdgeStrength() =
        if (childCount == 0) 0f else 1f

}
