/*
 * Three swipe states a PairSwipeItem can take; NONE is its default.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

enum class PairSwipeState {
    SELECTED, HOLD, NONE
}
