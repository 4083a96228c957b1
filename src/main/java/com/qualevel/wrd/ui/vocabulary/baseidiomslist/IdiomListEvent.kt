/*
 * Carries one-shot commands from the list view model to BaseIdiomListFragment, each subclass
 * holding the arguments of a single UI action. Through ConsumableMessage each value has an
 * isConsumed flag, which the fragment sets before acting so a value LiveData delivers again is not
 * replayed.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import com.qualevel.wrd.model.ConsumableMessage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.net.responses.SourceId

sealed class IdiomListEvent : ConsumableMessage() {
    data class StartPlayer(val idList: List<Int>, val listName: String, val target: String) :
        IdiomListEvent()

    data class IdiomDetails(val idiomId: Int, val progress: Int) : IdiomListEvent()
    data class ScrollPosition(val position: Int, val expandBar: Boolean) : IdiomListEvent()
    data class AlphabetUpdate(val alphabet: List<Idiom>) : IdiomListEvent()
    data class ItemMenu(val itemY: Int, val idiom: Idiom, val isBookmarked: Boolean) :
        IdiomListEvent()

    /**
     * Only isListen is required; the rest default to empty values, SourceId.DAILY and -1, and are
     * passed unchanged to DownloadNotCompleteActivity.
     */
    data class DownloadNotComplete(
        val isListen: Boolean,
        val idList: List<Int> = emptyList(),
        val listName: String = "",
        val target: String = "",
        val sourceId: SourceId = SourceId.DAILY,
        val packId: String = "",
        val maxIdioms: Int = -1
    ) :
        IdiomListEvent()

    data class StartMem(
        val sourceId: SourceId,
        val packId: String = "",
        val maxIdioms: Int = -1
    ) : IdiomListEvent()

    class EmptyList : IdiomListEvent()
    class ProCover : IdiomListEvent()
    class Subscription : IdiomListEvent()
}
