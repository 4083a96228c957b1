/*
 * Animator listener whose only effect is to run onEnd when the animation ends; the start, cancel
 * and repeat callbacks are empty.
 */
package com.qualevel.wrd.ui.crossword

import android.animation.Animator

class AnimateSliceReturnEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
