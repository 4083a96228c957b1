/*
 * Lets a swipe handler reach a view, find the item under an event, click it and check whether it
 * is next.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

import android.view.MotionEvent
import android.view.View

interface Swipable {
    fun getView(): View

    fun onSwipe(event: MotionEvent): Any?

    fun onSwipeClick(clicked: Any)

    fun isNextCorrect(item: Any): Boolean
}
