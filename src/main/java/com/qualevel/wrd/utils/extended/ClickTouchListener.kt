/*
 * Calls listener when a touch ends within 200 px on each axis of where it began. For every event,
 * absorbPointer alone decides whether the event is reported as consumed.
 */
package com.qualevel.wrd.utils.extended

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class ClickTouchListener(
    var absorbPointer: Boolean = false,
    var listener:()-> Unit
) : View.OnTouchListener{

    private var startX: Float? = null
    private var startY: Float? = null
    private val CLICK_ACTION_THRESHOLD = 200

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                // The !! needs an ACTION_DOWN to come before the ACTION_UP. The start point is not
                // cleared afterwards. A move of 150 px in x and 50 px in y counts as a click; 201
                // px on either axis does not.
                if (isAClick(startX!!, endX, startY!!, endY)) {
                    listener.invoke()
                    return absorbPointer
                }
            }
        }
        // Every event returns absorbPointer, so this flag alone decides whether the event counts
        // as consumed.
        return absorbPointer
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }


}
