/*
 * Animator listener that sets the slice's isMoving back to false when the animation ends, but only
 * if animateSlice is true; start, cancel and repeat do nothing.
 */
package com.qualevel.wrd.ui.crossword

import android.animation.Animator

import com.qualevel.wrd.model.SliceDrawSpecs

class AnimateHintEndListener(
    private val animateSlice: Boolean,
    private val slice: SliceDrawSpecs
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (animateSlice) slice.isMoving = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
