/*
 * Pairs a view with a mutable swipe state, NONE by default.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

import android.view.View

data class PairSwipeItem(val view: View) {
    var state: PairSwipeState = PairSwipeState.NONE
}
