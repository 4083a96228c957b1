/*
 * Supplies the learned-idioms list to the shared idiom-list screen and decides what its action
 * button shows. Each reload of the list either hides the button or reads the stored refresh
 * progress to choose between a started and a not-started review state. The refresh action starts
 * memorisation through an event. The listen action starts the player with all learned idioms.
 */
package com.qualevel.wrd.ui.vocabulary.learned

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.local.targetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.main.fragments.listen.adapter.UpNextItemType
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListEvent
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LearnedViewModel : BaseIdiomListViewModel() {

    override val initialShowTranslation = true

    /**
     * Runs on the IO dispatcher, so the new state is sent with postValue rather than set directly.
     */
    private fun updateRefreshProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            val learnedRefreshProgress = idiomRepo.getLearnedRefreshProgress()
            mutableButtonState.postValue(
                if (learnedRefreshProgress > 0) {
                    // Progress is only recorded when it is positive. On zero, the earlier value is
                    // left unchanged.
                    refreshProgress.set(learnedRefreshProgress)
                    IdiomListButtonState.REVIEW_STARTED
                } else {
                    IdiomListButtonState.REVIEW_NOT_STARTED
                }
            )
        }
    }

    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> {
        // The idioms are filtered by the current target language code and ordered by the chosen
        // sort order.
        return dataManager.getLearnedIdiomsFlow(sortOrder, preferences.targetLanguage.code)
    }

    override fun onListReloaded(list: List<Idiom>) {
        // An empty list hides the button without calling the repository.
        if (list.isNotEmpty()) {
            updateRefreshProgress()
        } else {
            mutableButtonState.postValue(IdiomListButtonState.HIDDEN)
        }
    }

    override fun onRefreshClicked(context: Context) {
        // No work happens here; the observer of this event starts the memorisation session.
        mutableIdiomListEvent.postValue(IdiomListEvent.StartMem(SourceId.REFRESH_LEARNED))
    }

    override fun onListenClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            startPlayer(
                name = context.getString(UpNextItemType.LEARNED.nameId),
                list = idiomRepo.getLearnedIdiomsDatesSync().map { it.first },
                target = "learn"
            )
        }
    }
}
