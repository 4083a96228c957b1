/*
 * The states a crossword screen can be in; two carry data: the number of gems added, or the source
 * that opened the gem store.
 */
package com.qualevel.wrd.ui.crossword

import com.qualevel.wrd.model.GemStoreSource

sealed class CrosswordState {
    data object ShowHint : CrosswordState()
    data object ShowNextButton : CrosswordState()
    data class NoMorePuzzles(val gemsAdded: Int) : CrosswordState()
    data class GemStore(val gemStoreSource: GemStoreSource) : CrosswordState()
}
