package com.qualevel.wrd.utils.extended

/**
 * Colour schemes of CircleProgressBar; the pbColor attribute maps 0 to GREEN and 1 to BLUE.
 */
enum class PbColor {
    GREEN,
    BLUE
}
