/*
 * Defines the one-shot events CustomPacksFragment reacts to; each subclass carries the data for
 * one action, and isConsumed starts false so the observer handles each instance once.
 */
package com.qualevel.wrd.ui.vocabulary.custompacks

import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

sealed class CustomPacksListState(var isConsumed: Boolean = false) {
    data class SortMenu(val sortOrder: SortOrder) : CustomPacksListState()
    data class ShowPackIdioms(
        val id: String,
        val name: String,
        val count: Int,
        val isFinished: Boolean
    ) : CustomPacksListState()

    /**
     * Has no fields, so it is a plain class and each instance is a distinct event.
     */
    class CreatePack : CustomPacksListState()
    data class Player(val name: String, val idioms: List<Int>) : CustomPacksListState()
    data class DownloadNotComplete(val name: String, val idioms: List<Int>) : CustomPacksListState()
    data class SortVisibility(val isVisible: Boolean) : CustomPacksListState()
}
