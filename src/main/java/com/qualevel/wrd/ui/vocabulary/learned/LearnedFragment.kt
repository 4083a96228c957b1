/*
 * Fragment for the learned-idioms list, which hands the shared list behaviour a title and its own
 * view model.
 */
package com.qualevel.wrd.ui.vocabulary.learned

import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class LearnedFragment : BaseIdiomListFragment() {

    companion object {
        fun newInstance(): LearnedFragment = LearnedFragment()
    }

    override val listTitle: Int = R.string.vocabulary_learned

    private val viewModel: LearnedViewModel by viewModels<LearnedViewModel>()

    /**
     * The base list fragment reads this property, so it drives the list through LearnedViewModel.
     */
    override val currentListViewModel: LearnedViewModel
        get() = viewModel
}
