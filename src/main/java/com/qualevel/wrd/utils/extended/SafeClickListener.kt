package com.qualevel.wrd.utils.extended

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * Passes a click on only when the previous one it passed is at least a second old, so a double
 * tap cannot start the same action twice. The first click always passes.
 */
class SafeClickListener(
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        lastTimeClicked?.let {
            if (now - it < SAFE_CLICK_INTERVAL) return
        }
        lastTimeClicked = now
        onSafeClick(v)
    }
}
