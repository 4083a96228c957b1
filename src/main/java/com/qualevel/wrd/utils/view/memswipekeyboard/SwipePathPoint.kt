/*
 * Holds one swipe-path point; only scale can change after construction, and it defaults to 1.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

data class SwipePathPoint(
    val x: Float,
    val y: Float,
    val timestamp: Long = 0,
    var scale: Float = 1f
)
