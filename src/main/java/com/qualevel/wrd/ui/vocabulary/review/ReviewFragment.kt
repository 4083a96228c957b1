/*
 * Fragment listing the idioms to review; the shared list base class does the work, and this class
 * only supplies the title and the view model feeding it.
 */
package com.qualevel.wrd.ui.vocabulary.review

import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

/**
 * Fragment that displays the idioms due for review.
 */
class ReviewFragment : BaseIdiomListFragment() {

  companion object {
    fun newInstance() = ReviewFragment()
  }

  override val listTitle = R.string.vocabulary_wordToReview
  /**
   * viewModels() creates this lazily on first access and scopes it to the fragment, so it survives
   * configuration changes.
   */
  private val viewModel: ReviewViewModel by viewModels()
  override val currentListViewModel: ReviewViewModel
    get() = viewModel
}
