/*
 * Immutable listen options; by default only autoplay is on and both counts are one.
 */
package com.qualevel.wrd.model

class ListenSettings (
    val autoplay: Boolean = true,
    val shuffle: Boolean = false,
    val longPause: Boolean = false,
    val translationFirst: Boolean = false,
    val wordCount: Int = 1,
    val translationCount: Int = 1
)
