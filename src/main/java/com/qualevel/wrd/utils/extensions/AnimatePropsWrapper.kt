package com.qualevel.wrd.utils.extensions

import android.animation.ValueAnimator

/**
 * Returned by the view animation helpers; holds the animator they started.
 */
class AnimatePropsWrapper(val animator: ValueAnimator)
