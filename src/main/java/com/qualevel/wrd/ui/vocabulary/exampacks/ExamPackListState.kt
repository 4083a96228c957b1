/*
 * A sealed type for entries in the exam pack list (a player, a pack or an unfinished download),
 * each with a mutable consumed flag.
 */
package com.qualevel.wrd.ui.vocabulary.exampacks

import com.qualevel.wrd.model.WordPack

sealed class ExamPackListState(isConsumed: Boolean = false) {
    /**
     * No subclass passes the constructor argument, so every instance starts unconsumed until set
     * to true.
     */
    var isConsumed: Boolean = isConsumed

    data class Player(val name: String, val idioms: List<Int>) : ExamPackListState()
    data class Pack(val pack: WordPack) : ExamPackListState()
    data class DownloadNotComplete(val name: String, val idioms: List<Int>) : ExamPackListState()
}
