/*
 * Holds the position, size, letter and colours for one square tile, and derives drawing rectangles
 * from them. Fields stay mutable after construction, and every bound is a getter, so it reflects
 * current values. The outer, background and inner rectangles all share the centre (cX, cY).
 */
package com.qualevel.wrd.model

import android.graphics.Paint

class TileDrawSpecs constructor(
    x: Float, y: Float, val letter: String, val withText: Boolean, innerPaint: Paint?,
    val bgPadding: Float, bgCornerRadius: Float, innerBgPadding: Float, itemWidth: Float,
    reverseCornerRadius: Float, textSize: Float, textColor: Int, bgColor: Int
) {

    var x: Float = x
    var y: Float = y
    var bgCornerRadius: Float = bgCornerRadius
    var innerBgPadding: Float = innerBgPadding
    var itemWidth: Float = itemWidth
    var reverseCornerRadius: Float = reverseCornerRadius
    var textSize: Float = textSize
    var textColor = textColor
    var bgColor = bgColor
    var innerPaint: Paint? = innerPaint

    /**
     * With x=0, itemWidth=100, innerBgPadding=10 and bgPadding=4, bgOffset is 6. The background
     * then spans 6..94, the inner rectangle 10..90 and the outer one -10..110.
     */
    private val bgOffset get() = innerBgPadding - bgPadding
    val bgCornerDiameter get() = bgCornerRadius * 2f
    val reverseCornerDiameter get() = reverseCornerRadius * 2f

    val bgLeft get() = x + bgOffset
    val bgTop get() = y + bgOffset
    val bgRight get() = x + itemWidth - bgOffset
    val bgBottom get() = y + itemWidth - bgOffset

    val innerLeft get() = bgLeft + bgPadding
    val innerTop get() = bgTop + bgPadding
    val innerRight get() = bgRight - bgPadding
    val innerBottom get() = bgBottom - bgPadding

    val outerLeft get() = x - innerBgPadding
    val outerTop get() = y - innerBgPadding
    val outerRight get() = x + itemWidth + innerBgPadding
    val outerBottom get() = y + itemWidth + innerBgPadding

    val cX get() = x + itemWidth / 2f
    val cY get() = y + itemWidth / 2f

    var gem: GemDrawSpecs? = null
        private set
}
