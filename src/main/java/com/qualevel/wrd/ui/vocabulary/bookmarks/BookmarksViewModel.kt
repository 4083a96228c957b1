/*
 * Supplies the shared idiom list with bookmarked idioms, and shows their translations from the
 * start.
 */
package com.qualevel.wrd.ui.vocabulary.bookmarks

import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import kotlinx.coroutines.flow.Flow

class BookmarksViewModel:BaseIdiomListViewModel(){
    override val initialShowTranslation: Boolean = true

    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom>{
        // The target language code is read on each call rather than cached, so every fetch uses
        // the current preference.
        return dataManager.getBookmarksFlow(sortOrder, preferences.getTargetLanguage().code)
    }
}
