package com.qualevel.wrd.model

import android.graphics.drawable.Drawable

/**
 * A gem drawn on a crossword tile: its drawable, its bounds in view pixels and its alpha (0 to 1).
 * The bounds, drawable and alpha change while the collected gem flies to the counter.
 */
class GemDrawSpecs(
    var drawable: Drawable,
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int
) {
    var alpha: Float = 1f
}
