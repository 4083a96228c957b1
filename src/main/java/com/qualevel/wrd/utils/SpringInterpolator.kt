/*
 * Maps animation progress to an exponentially damped cosine that starts at zero, then to a
 * straight tail toward zero for the last tenth.
 */
package com.qualevel.wrd.utils

import android.view.animation.BaseInterpolator

/**
 * Inputs at or above this fraction use the linear tail.
 */
private const val DECELERATE_LEVEL = 9.0f / 10

class SpringInterpolator(
    private val stiffness: Float,
    private val bouncy: Float
) : BaseInterpolator() {
    private val startAngle: Double = 0.5 * Math.PI //90°
    private var lastSpring = 0.0f

    override fun getInterpolation(input: Float): Float {
        if (input < DECELERATE_LEVEL) {
            val result = (StrictMath.pow(Math.E, (-stiffness * input).toDouble()) *
                    Math.cos(bouncy * input + startAngle)).toFloat()
            lastSpring = result
            return result
        } else {
            // The tail keeps the sign of the last curve value, so input 0.95 gives 0.05 or -0.05.
            if (lastSpring > 0) return (1 - input) else return (input - 1)
        }
    }
}
