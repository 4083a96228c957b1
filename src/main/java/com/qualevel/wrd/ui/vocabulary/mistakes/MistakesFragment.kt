/*
 * Fills in the shared idiom-list screen for mistakes: the base class gets the view model through
 * currentListViewModel, plus the empty-state resources, title, arrow flag and paywall type
 * declared here.
 */
package com.qualevel.wrd.ui.vocabulary.mistakes

import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class MistakesFragment : BaseIdiomListFragment() {

    private val viewModel by viewModels<MistakesViewModel>()

    override val currentListViewModel: MistakesViewModel
        get() = viewModel

    override val emptyListIconId = R.drawable.ic_no_mistakes
    override val emptyListTitleId = R.string.vocabulary_no_mistakes_title
    override val emptyListSubtitleId = R.string.vocabulary_no_mistakes_subtitle
    override val bigButtonTextId = R.string.review_button_review

    override val listTitle = R.string.vocabulary_mistakes
    override val showArrow = true
    override val paywallType = PayWallType.MISTAKES

    /**
     * Review taps go to onReviewClicked, which picks between memorising, a download prompt or
     * subscription.
     */
    override val bigButtonClickListener: () -> Unit = { viewModel.onReviewClicked() }

    companion object {
        fun newInstance(): MistakesFragment = MistakesFragment()
    }
}
