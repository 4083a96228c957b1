/*
 * Feeds the review list by streaming idioms from the data manager in the requested sort order,
 * limited to the target language code read from preferences.
 */
package com.qualevel.wrd.ui.vocabulary.review

import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import kotlinx.coroutines.flow.Flow

class ReviewViewModel : BaseIdiomListViewModel() {

  override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> =
      dataManager.getReviewIdiomsFlow(sortOrder, preferences.getTargetLanguage().code)
}
