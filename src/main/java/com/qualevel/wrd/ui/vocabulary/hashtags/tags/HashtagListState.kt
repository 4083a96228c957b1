/*
 * These are one-shot UI events that HashtagsFragment observes from the view model. isConsumed is
 * mutable, so the observer marks an event as handled and does not act on it again when the same
 * value is delivered a second time.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.tags

import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

sealed class HashtagListState(var isConsumed : Boolean = false) {
  data class SortVisibility(val isVisible : Boolean) : HashtagListState(false)
  class ClearSearch : HashtagListState(false)

  data class ShowTagIdioms(val id : String, val name : String, val count : Int, val isFinished : Boolean) : HashtagListState(false)

  data class DownloadNotComplete(val name : String, val idioms : List<Int>) : HashtagListState(false)
  data class Player(val name : String, val idioms : List<Int>) : HashtagListState(false)
  data class SortMenu(val sortOrder : SortOrder) : HashtagListState(false)
}
