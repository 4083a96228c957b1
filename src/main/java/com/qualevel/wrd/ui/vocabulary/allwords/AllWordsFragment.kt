/*
 * Plugs the all-words title string and its own view model into the shared idiom list fragment
 * through overrides.
 */
package com.qualevel.wrd.ui.vocabulary.allwords

import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class AllWordsFragment : BaseIdiomListFragment() {

    override val listTitle = R.string.vocabulary_allWords

    /**
     * Created lazily on first access and scoped to this fragment, so the getter below always
     * returns one instance.
     */
    private val viewModel: AllWordsViewModel by viewModels()

    override val currentListViewModel: AllWordsViewModel
        get() = viewModel

    companion object {
        fun newInstance() = AllWordsFragment()
    }
}
