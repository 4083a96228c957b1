/*
 * Gives the shared idiom list base class the bookmarks screen's title, its empty-list icon and
 * subtitle, and a view model scoped to this fragment.
 */
package com.qualevel.wrd.ui.vocabulary.bookmarks

import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class BookmarksFragment:BaseIdiomListFragment(){
    override val listTitle: Int =R.string.vocabulary_bookmarks
    override val emptyListIconId: Int = R.drawable.ic_no_bookmarks
    override val emptyListSubtitleId: Int = R.string.vocabulary_no_favorite_words_subtitle

    private val viewModel by viewModels<BookmarksViewModel>()

    /**
     * The getter returns the same lazily created instance each time, so the base class works with
     * this fragment's view model.
     */
    override val currentListViewModel: BookmarksViewModel get() =viewModel

    companion object{
        fun newInstance():BookmarksFragment{
            return BookmarksFragment()
        }
    }
}
