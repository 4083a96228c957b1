/*
 * Serializable word entry with a no-argument constructor; its strings default to empty and
 * frequency to -1.
 */
package com.qualevel.wrd.model

import java.io.Serializable

class Word constructor() : Serializable {
    var sound: String = ""
    var fullSpelling: String = ""
    var spelling: String = ""
    var spellingLowerCase: String = ""
    var transcription: String = ""
    var article: String = ""
    var frequency: Int = -1
}
