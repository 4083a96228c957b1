/*
 * SliceDrawSpecs holds the drawing state of a draggable slice: its background path, its position,
 * and the cell positions of its letters laid out in rows and columns. A caller sizes the cells
 * with the first updateDrawSpecs, then calls setPosition during a drag to shift the path and every
 * letter together. The flags record the drag and placement state.
 */
package com.qualevel.wrd.model

import android.graphics.Matrix
import android.graphics.Paint

class SliceDrawSpecs(
    letters: List<PuzzleLetter>,
    bgPaint: Paint,
    val sortedLetters: List<List<PuzzleLetter>>,
    val cellsWidth: Int,
    val topXOffset: Int,
    bgColor: Int
) : CrosswordDrawSpecs(letters, bgPaint, bgColor) {

    private val translateMatrix = Matrix()

    var shadowOffset = 0f
    var shadowRadius = 0f
    var itemWidth: Float = 0f
    /**
     * Setting the base width also resets the current itemWidth, so scaled sizes can be returned to
     * the base.
     */
    var baseItemWidth: Float = 0f
        set(value) {
            itemWidth = value
            field = value
        }

    var isMoving = false
    var isPlaced = false
    var isPlacedCorrectly = false
    var isComplete = false

    var isHintUsed = false

    var x: Float = 0f
    var y: Float = 0f

    /**
     * Setting a start point also moves the current position there, so that later setPosition
     * deltas are measured from it.
     */
    var startX: Float = 0f
        set(value) {
            x = value
            field = value
        }
    var startY: Float = 0f
        set(value) {
            y = value
            field = value
        }

    var tOffsetX: Float = 0f
    var tOffsetY: Float = 0f
    private var nX = 0f
    private var nY = 0f

    /**
     * Subtracts the touch offset first, so the grab point stays under the finger. For example,
     * with tOffset (10, 5), x=100, y=50 and a touch at (130, 60), the new position is (120, 55)
     * and the path moves by (20, 5).
     */
    fun setPosition(newX: Float, newY: Float) {
        nX = newX - tOffsetX
        nY = newY - tOffsetY

        // The path is shifted by the relative delta rather than rebuilt, so x and y must match the
        // path's current location.
        translateMatrix.setTranslate(nX - x, nY - y)
        bgPath.transform(translateMatrix)

        x = nX
        y = nY

        // The row index i sets the vertical offset and the column index ii sets the horizontal
        // offset, each scaled by itemWidth.
        sortedLetters.forEachIndexed { i, letters ->
            letters.forEachIndexed { ii, letter ->
                letter.drawSpecs?.let {
                    it.x = x + ii * itemWidth
                    it.y = y + i * itemWidth
                }
            }
        }
    }

    fun updateDrawSpecs(
        itemWidth: Float,
        cornerRadius: Float,
        textSize: Float,
        innerBgPadding: Float,
        reverseCornerRadius: Float
    ) {
        // Updating itemWidth here means later setPosition calls use the new cell size.
        this.itemWidth = itemWidth

        sortedLetters.forEachIndexed { i, letters ->
            letters.forEachIndexed { ii, letter ->
                letter.drawSpecs?.let {
                    it.x = x + ii * itemWidth
                    it.y = y + i * itemWidth
                    it.itemWidth = itemWidth
                    it.textSize = textSize
                    it.innerBgPadding = innerBgPadding
                    it.bgCornerRadius = cornerRadius
                    it.reverseCornerRadius = reverseCornerRadius
                }
            }
        }
    }

    /**
     * Only text colour goes to the letters, while the background colour is stored on this object.
     */
    fun updateDrawSpecs(backgroundColor: Int, textColor: Int) {
        bgColor = backgroundColor

        sortedLetters.forEach {
            it.forEach {
                it.drawSpecs?.textColor = textColor
            }
        }
    }
}
