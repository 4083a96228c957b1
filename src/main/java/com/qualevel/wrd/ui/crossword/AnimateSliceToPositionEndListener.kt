/*
 * Animator listener that runs the onEnd callback when the animation ends and does nothing on
 * start, cancel or repeat.
 */
package com.qualevel.wrd.ui.crossword

import android.animation.Animator

class AnimateSliceToPositionEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {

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
