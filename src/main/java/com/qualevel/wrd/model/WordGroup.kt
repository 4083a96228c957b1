/*
 * Abstract base holding fields shared by group types such as WordPack; colour ints start at -1 and
 * counts at zero.
 */
package com.qualevel.wrd.model

import android.graphics.Bitmap

abstract class WordGroup {
    var id: String = ""
    var name: String = ""
    var icon: String = ""
    var iconBitmap: Bitmap? = null
    var bgColorDay: Int = -1
    var bgColorNight: Int = -1
    var learnedCount: Int = 0
    var idiomCount: Int = 0
    var progress: Float = 0.0f
}
