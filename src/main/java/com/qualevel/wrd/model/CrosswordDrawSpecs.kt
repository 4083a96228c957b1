/*
 * Holds crossword letters with a background paint, a colour and an initially empty Path.
 */
package com.qualevel.wrd.model

import android.graphics.Paint
import android.graphics.Path

open class CrosswordDrawSpecs(val letters: List<PuzzleLetter>, var bgPaint: Paint, var bgColor : Int) {
    var bgPath: Path = Path()
}
