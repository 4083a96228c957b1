/*
 * Shows the idioms grouped under one tag and drives its learn, review and listen actions. onCreate
 * stores the tag id and finished flag that every later query and event uses, so it must run before
 * the other calls. fetchIdioms streams the group's idioms for the target language. Each list
 * reload recomputes whether all idioms are finished, and that decides the big button state on an
 * IO coroutine. Clicks either post events to the shared event LiveData or start the player.
 */
package com.qualevel.wrd.ui.vocabulary.hashtags.idioms

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListEvent
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class HashtagIdiomsViewModel : BaseIdiomListViewModel() {

    override val onlyForPro = true
    override val showSubscriptionOnClick = true
    override val initialShowTranslation = true
    private val groupRepo by MyApp.kodein.instance<GroupRepo>()

    /**
     * Stays empty until onCreate runs, and every repo query and event uses it as the group key.
     */
    private var tagId = ""
    private var isFinished = false

    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> {
        return dataManager.getGroupIdiomsByIdFlow(
            tagId,
            sortOrder,
            preferences.getTargetLanguage().code, false
        )
    }

    fun onCreate(id: String, isFinished: Boolean) {
        tagId = id
        this.isFinished = isFinished
    }

    override fun onResume(isCustomPack: Boolean) {
        super.onResume(isCustomPack)
        // Resume recomputes the button from the isFinished value last set by onCreate or by a list
        // reload.
        setBigButtonState()
    }

    override fun onRefreshClicked(context: Context) {
        // Refresh posts its start event at once, with no pro check and no download check of the
        // kind learn performs.
        mutableIdiomListEvent.postValue(
            IdiomListEvent.StartMem(
                sourceId = SourceId.REFRESH_TAG,
                packId = tagId
            )
        )
    }

    override fun onListenClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = groupRepo.getGroupIdiomIds(tagId)
            val name = groupRepo.getGroupName(tagId).orEmpty()
            startPlayer(name, ids, "tag:$name")
        }
    }

    fun onLearnClicked() {
        // Users who are not pro get a subscription event instead of a session.
        if (preferences.getUserStatus() != UserStatus.PRO) {
            mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
        } else {
            checkUsedForTagsMem()
        }
    }

    private fun checkUsedForTagsMem() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repo's value goes unchanged into maxIdioms in both branches below.
            val tagMemId = idiomRepo.getAvailableForGroupMem(tagId)
            Logger.i("tag available: $tagMemId")

            // If audio is incomplete, a DownloadNotComplete event carries the same source, pack
            // and maxIdioms values.
            if (audioRepo.isTargetLangDownloadComplete()) {
                mutableIdiomListEvent.postValue(
                    IdiomListEvent.StartMem(
                        sourceId = SourceId.TAG,
                        packId = tagId,
                        maxIdioms = tagMemId
                    )
                )
            } else {
                mutableIdiomListEvent.postValue(
                    IdiomListEvent.DownloadNotComplete(
                        false,
                        sourceId = SourceId.TAG,
                        packId = tagId,
                        maxIdioms = tagMemId
                    )
                )
            }
        }
    }

    override fun onListReloaded(list: List<Idiom>) {
        // The list counts as finished only when every idiom has progress of at least 100. An empty
        // list also counts as finished, because 0 equals 0.
        isFinished = list.size == list.count { it.progress >= 100 }
        setBigButtonState()
    }

    private fun setBigButtonState() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableButtonState.postValue(
                if (!isFinished) {
                    if (preferences.getUserStatus() == UserStatus.PRO) {
                        IdiomListButtonState.LEARN
                    } else {
                        val memAvailable = idiomRepo.isGroupMemAvailable(tagId)
                        if (memAvailable) {
                            IdiomListButtonState.LEARN
                        } else {
                            IdiomListButtonState.HIDDEN
                        }
                    }
                } else {
                    // A finished list switches the button to one of the review states.
                    updateRefreshProgress()
                }
            )
        }
    }

    private fun updateRefreshProgress(): IdiomListButtonState {
        val refreshProgressValue = idiomRepo.getGroupRefreshProgress(tagId)
        // A positive value such as 3 is stored in refreshProgress and gives REVIEW_STARTED. Zero
        // or less gives REVIEW_NOT_STARTED and leaves refreshProgress unchanged.
        return if (refreshProgressValue > 0) {
            refreshProgress.set(refreshProgressValue)
            IdiomListButtonState.REVIEW_STARTED
        } else {
            IdiomListButtonState.REVIEW_NOT_STARTED
        }
    }
}
