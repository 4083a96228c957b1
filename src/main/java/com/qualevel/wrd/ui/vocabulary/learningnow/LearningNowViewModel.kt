/*
 * Supplies the learning-now list: idioms come from the data manager's learning flow for the stored
 * target language, translations start visible, and the big button's state is rechecked at creation
 * and on each resume.
 */
package com.qualevel.wrd.ui.vocabulary.learningnow

import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LearningNowViewModel : BaseIdiomListViewModel() {

    override val initialShowTranslation = true

    init {
        // Clears the learning marker once per view model, on an IO coroutine.
        viewModelScope.launch(Dispatchers.IO) { dataManager.setLearningMarker(false) }
        checkMemSession()
    }

    override fun onResume(isCustomPack: Boolean) {
        super.onResume(isCustomPack)
        checkMemSession()
    }

    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> {
        return dataManager.getLearningIdiomsFlow(sortOrder, getTargetLanguage(preferences).code)
    }

    private fun checkMemSession() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue because this runs on an IO thread; the button is LEARN only when a
            // daily session can be resumed, otherwise HIDDEN.
            mutableButtonState.postValue(
                if (userRepo.canResumeDailyMem()) IdiomListButtonState.LEARN
                else IdiomListButtonState.HIDDEN
            )
        }
    }
}
