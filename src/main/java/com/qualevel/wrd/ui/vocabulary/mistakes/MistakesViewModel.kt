/*
 * Supplies the mistakes list to the shared idiom-list logic and turns review taps into events.
 * fetchIdioms returns the repository's mistakes flow and posts the button state as a side effect,
 * while onReviewClicked posts a StartMem, DownloadNotComplete or Subscription event.
 */
package com.qualevel.wrd.ui.vocabulary.mistakes

import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListEvent
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty

class MistakesViewModel : BaseIdiomListViewModel() {

    override val initialShowTranslation = true

    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> {
        // A new flag is made for each returned flow, so LEARN is posted once, on the first idiom,
        // and not on every item.
        var isFirst = true
        return idiomRepo.getMistakesFlow(sortOrder)
            .onEach {
                // Show the learn button once the first mistake arrives
                if (isFirst) {
                    mutableButtonState.postValue(IdiomListButtonState.LEARN)
                    isFirst = false
                }
            }
            .onEmpty {
                // onEmpty runs only if the flow completes without emitting, so an empty mistakes
                // list hides the button.
                mutableButtonState.postValue(IdiomListButtonState.HIDDEN)
            }
    }

    fun onReviewClicked() {
        AnalyticsRepo.onMistakesReviewClicked()
        // PRO users start review once the target-language audio download is complete and otherwise
        // get the download prompt; all other users get the subscription event.
        if (preferences.getUserStatus() == UserStatus.PRO) {
            if (audioRepo.isTargetLangDownloadComplete()) {
                mutableIdiomListEvent.postValue(IdiomListEvent.StartMem(SourceId.MISTAKES))
            } else {
                mutableIdiomListEvent.postValue(
                    IdiomListEvent.DownloadNotComplete(false, sourceId = SourceId.MISTAKES)
                )
            }
        } else {
            mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
        }
    }
}
