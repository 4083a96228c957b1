/*
 * Lists the one-shot signals the view model sends MemorizingActivity. They cover the next
 * mechanic, a replacement idiom, the finish variants with their counts, and the screens for no
 * sound, not enough idioms, raising the level, and going back.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.MemorizingIdiom

sealed class MemorizingEvent {

    data class NextMem(val mem: MemorizingIdiom) : MemorizingEvent()

    data class MemFinish(val learned: Int) : MemorizingEvent()

    data class PackFinish(val learned: Int) : MemorizingEvent()

    data class MistakesFinish(val learned: Int) : MemorizingEvent()

    /**
     * Carries everything RefreshResultActivity needs; gemsCount is passed through unchanged.
     */
    data class RefreshFinish(
        val refreshedCount: Int,
        val totalCount: Int,
        val gemsCount: Int,
        val isFinished: Boolean
    ) : MemorizingEvent()

    data class NewIdiom(val idiom: Idiom) : MemorizingEvent()

    data object IncreaseLevel : MemorizingEvent()

    data object NoSound : MemorizingEvent()

    data object Back : MemorizingEvent()

    data object NotEnough : MemorizingEvent()
}
