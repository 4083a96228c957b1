/*
 * Cross-fades a full-size background between drawables. Init reads the first styleable attribute,
 * falling back to the not-selected drawable, and adds one opaque child. switchBg stacks a
 * transparent child on top, fades the old one out and the new one in, then removes the bottom
 * child.
 */
package com.qualevel.wrd.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import com.qualevel.wrd.R

class BackgroundSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at 0 and only switchBg updates it, so the drawable chosen in init is not reflected
     * here.
     */
    internal var currentBgId: Int = 0

    init {
        val resourceId = context.obtainStyledAttributes(
            attrs,
            R.styleable.BackgroundSwitcher,
            defStyleAttr,
            0
        ).run {
            val id = getResourceId(
                0,
                R.drawable.bg_memorizing_not_selected
            )
            // The typed array must be recycled, so the id is read before recycling and returned
            // afterwards.
            recycle()
            id
        }
        addView(getBgView(resourceId, 1f))
    }

    fun switchBg(bgId: Int, duration: Long = ANIMATION_DURATION) {
        currentBgId = bgId
        val bgTo = getBgView(bgId)
        // Index 0 is the bottom child, the one currently shown; bgTo is added above it.
        val bgFrom = this[0]
        addView(bgTo)
        val destroyAnim = bgFrom.animate()
            .alpha(0f)
            .setDuration(duration)
        bgTo.animate()
            .alpha(1f)
            .withEndAction {
                // Stops the fade-out before the faded view at index 0 is detached.
                destroyAnim.cancel()
                removeViewAt(0)
            }
            .setDuration(duration)
    }

    fun getCurrentBgId(): Int = currentBgId

    private fun getBgView(
        bgId: Int,
        alpha: Float = 0f
    ): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            setBackgroundResource(bgId)
            this.alpha = alpha
        }
    }
}

private const val ANIMATION_DURATION = 200L
