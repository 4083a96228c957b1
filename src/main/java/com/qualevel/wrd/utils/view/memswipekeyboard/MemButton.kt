/*
 * Holds one keyboard button: its label, a count, vertical placement, width, pressed state and the
 * position of a counter badge. Three factories build group, letter and delete buttons; each passes
 * constructor values and then sets the position fields declared in the body. Setting xOffset also
 * moves textX. Because the body fields sit outside the constructor, the data class's equals,
 * hashCode and copy ignore them, isPressed and xOffset included.
 */
package com.qualevel.wrd.utils.view.memswipekeyboard

data class MemButton(val text: String,
                     var count: Int,
                     val yOffset: Float,
                     val width: Float,
                     val textY: Float,
                     val isDelete: Boolean = false,
                     val isLetter: Boolean = false) {

    var isPressed = false
    var counterX = 0f
    var counterY = 0f
    var counterTextX = 0f // center x text
    var counterTextY = 0f

    var textX = 0f
    var xOffset = 0f
        set(value) {
            field = value
            textX = field + width / 2
        }

    companion object {
        /**
         * Group buttons start with count 0 and both flags false; xOffset and the counter fields
         * stay 0 until set.
         */
        fun asGroup(text: String,
                    yOffset: Float,
                    width: Float,
                    textY: Float) = MemButton(text,
                                              0,
                                              yOffset,
                                              width,
                                              textY)

        fun asLetter(text: String,
                     count: Int,
                     yOffset: Float,
                     width: Float,
                     textY: Float,
                     xOffset: Float,
                     counterX: Float,
                     counterY: Float,
                     counterSize : Int,
                     counterTextOffsetY: Float) = MemButton(text,
                                                            count,
                                                            yOffset,
                                                            width,
                                                            textY,
                                                            isLetter = true).apply {
            // Goes through the setter, so textX is derived here as well.
            this.xOffset = xOffset
            this.counterX = counterX
            this.counterY = counterY
            // counterSize / 2 is integer division, so a size of 25 adds 12, not 12.5.
            this.counterTextX = counterX + counterSize / 2
            this.counterTextY = counterY + counterTextOffsetY
        }

        fun asDeleteButton(yOffset: Float,
                           width: Float,
                           xOffset: Float,
                           isLetter: Boolean) = MemButton("",
                                                          0,
                                                          yOffset,
                                                          width,
                                                          0f,
                                                          true,
                                                          isLetter).apply {
            // The label is empty and textY is 0; isDelete is true while isLetter comes from the
            // caller.
            this.xOffset = xOffset
        }

    }


}
