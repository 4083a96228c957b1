/*
 * Rotates, shrinks and lowers each card of a horizontal list by its distance from the list's
 * center. The card centered in the list stays upright at full size. The transform reruns after
 * every layout pass and every horizontal scroll, so card poses follow the scroll position.
 */
package com.qualevel.wrd.ui.newword

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val CARD_SCALE_DELTA = 0.2f

private const val CARD_ROTATION_DEGREES = 8

class CarouselLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler,
                                      state: RecyclerView.State?): Int {
        // Only a horizontal layout scrolls here; a vertical one reports 0 pixels scrolled.
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            // Runs after super so the transform uses the child positions produced by this scroll.
            transformChildren()
            return scrolled
        } else {
            return 0
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        transformChildren()
    }

    private fun transformChildren() {
        val mid = width / 2.0f
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue

            val childMid = child.x + (child.width / 2)
            // Signed distance from center, where 0 is centered and ±1 is half a width away.
            // Example: width 1000 (mid 500) and a child centered at 250 give d = 0.5.
            var d = (mid - childMid) / mid

            // snap a nearly centered card to exactly centered
            if (!(d > 0.01f || d < -0.01f)) {
                d = 0.0f
            }
            val absD = Math.abs(d)

            // With d = 0.5 the rotation is 8 × -0.5 = -4 degrees, so the sign of the tilt follows
            // the side the card is on.
            child.rotation = CARD_ROTATION_DEGREES * -d
            // With d = 0.5 the scale is 1 - 0.2 × 0.5 = 0.9.
            val scale = 1 - CARD_SCALE_DELTA * absD
            child.scaleX = scale
            child.scaleY = scale
            val delta = child.height - child.height * child.scaleX
            // Pushes shrunken cards down. With height 500 and scale 0.9, delta is 50 and
            // translationY = 0.2 × 0.5 × 50 × 2 = 10px.
            child.translationY = (CARD_SCALE_DELTA * absD * delta * 2)
        }
    }
}
