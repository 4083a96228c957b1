/*
 * Configures the shared idiom list view model for the whole word set: translations shown at start,
 * pro-only, and alphabet index on. Both fetch paths read the target language from preferences each
 * time they run.
 */
package com.qualevel.wrd.ui.vocabulary.allwords

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import kotlinx.coroutines.flow.Flow
import org.kodein.di.instance

class AllWordsViewModel : BaseIdiomListViewModel() {

    override val initialShowTranslation: Boolean = true

    override val onlyForPro: Boolean = true

    override val showAlphabetIndex: Boolean = true

    /**
     * Resolved from the app-wide Kodein container on first use.
     */
    private val wordsManager: WordsManager by MyApp.kodein.instance()

    /**
     * Reads the language inside the lambda, so each call uses the current target language.
     */
    override val alphabetFetchFunc: (SortOrder, String) -> List<Idiom> = { sortOrder, searchQuery ->
        wordsManager.getAllIdiomsAlphabet(
            sortOrder,
            searchQuery,
            preferences.getTargetLanguage().code
        )
    }

    /**
     * Unlike the alphabet path, this passes no search query but adds the language's hasAlphabet
     * flag.
     */
    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> = wordsManager.getAllIdiomsFlow(
        sortOrder,
        preferences.getTargetLanguage().code,
        preferences.getTargetLanguage().hasAlphabet
    )
}
