/*
 * Backs a screen showing one idiom. onCreate stores the idiom id and starts background loads of
 * the bookmark flag, the idiom with other meanings of its target word, its learning status and its
 * tags, each published through observable fields or LiveData. The learning actions run on the IO
 * dispatcher and then reload only the status. The isLoading flag is cleared only when a status is
 * computed, so a learning action is ignored while an earlier one is still pending. onCreate should
 * run before any action, because idiomId starts at 0.
 */
package com.qualevel.wrd.ui.idiom

import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Hashtag
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.utils.LocalDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class IdiomViewModel: ViewModel() {

    private var idiomId: Int = 0

    private val wordsManager: WordsManager by MyApp.kodein.instance()
    private val idiomsManager: IdiomsManager by MyApp.kodein.instance()
    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()
    private val dataManager: DataManager by MyApp.kodein.instance()
    private val preferences: SharedPreferences by MyApp.kodein.instance()
    private val memorizingManager: MemorizingManager by MyApp.kodein.instance()

    val isBookmarked = ObservableBoolean()
    val idiom = ObservableField<Idiom?>()

    /**
     * Each public LiveData below hands out the same lazily built mutable instance as a read-only
     * type, so only this class can post values.
     */
    private val mutableIdiom by lazy { MutableLiveData<Idiom>() }
    val idiomLiveData: LiveData<Idiom> by lazy { mutableIdiom }

    private val mutableTags by lazy { MutableLiveData<List<Hashtag>>() }
    val tags: LiveData<List<Hashtag>> by lazy { mutableTags }

    private val mutableOtherMeanings by lazy { MutableLiveData<List<Idiom>>() }
    val otherMeanings: LiveData<List<Idiom>> by lazy { mutableOtherMeanings }

    private val mutableIdiomStatus by lazy { MutableLiveData<IdiomLearningStatus>() }
    val idiomStatus: LiveData<IdiomLearningStatus> by lazy { mutableIdiomStatus }

    private val mutableSelectedTag by lazy { MutableLiveData<Hashtag>() }
    val selectedTag: LiveData<Hashtag> by lazy { mutableSelectedTag }

    /**
     * Starts true, so learning actions are ignored until the first status is computed; if
     * getIdiomById returns null, it is never cleared.
     */
    private var isLoading = true

    fun onCreate(idiomId: Int) {
        this.idiomId = idiomId
        loadData()
    }

    private fun loadData() {
        checkBookmarks()
        loadIdiomData()
        loadIdiomTags()
    }

    private fun checkBookmarks() {
        viewModelScope.launch(Dispatchers.IO) {
            isBookmarked.set(idiomsManager.isInBookmarks(idiomId, getTargetLanguage(preferences).code))
        }
    }

    /**
     * With onlyStatus true, the idiom is re-read only to recompute its status, and the idiom and
     * other meanings are not posted again.
     */
    private fun loadIdiomData(onlyStatus: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            wordsManager.getIdiomById(idiomId)?.let {
                if (!onlyStatus) {
                    mutableIdiom.postValue(it)
                    // Other meanings are fetched only when the idiom has a target word with a
                    // spelling; otherwise otherMeanings is left as it was.
                    it.targetWord?.spelling?.let { spelling ->
                        mutableOtherMeanings.postValue(
                            wordsManager.getOtherMeanings(
                                spelling,
                                getTargetLanguage(preferences).code
                            )
                        )
                    }
                }

                setIdiomStatus(it)
            }
        }
    }

    private fun setIdiomStatus(idiom: Idiom) {
        // Branch order matters: queue membership wins over progress, and progress 0 wins over
        // isAlreadyLearned. Since && binds tighter than ||, progress 100 learned yesterday gives
        // CAN_BE_LEARNED_AGAIN, progress 100 learned today gives LEARNED, and progress 40 outside
        // the queue gives LEARNING.
        mutableIdiomStatus.postValue(when {
            idiom.isInMemQueue -> IdiomLearningStatus.IN_LEARNING_QUEUE
            idiom.progress == 0 -> IdiomLearningStatus.NOT_LEARNING
            idiom.progress >= 100 && idiom.dateLearned.withTimeAtStartOfDay()
                .isBefore(LocalDataUtils.today) || idiom.isAlreadyLearned -> IdiomLearningStatus.CAN_BE_LEARNED_AGAIN
            idiom.progress >= 100 -> IdiomLearningStatus.LEARNED
            else -> IdiomLearningStatus.LEARNING
        })
        // Cleared only after a status is posted; this re-enables the guarded actions below.
        isLoading = false
    }

    private fun loadIdiomTags() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableTags.postValue(wordsManager.getIdiomTags(idiomId))
        }
    }

    fun onBookmarkClicked() {
        // The flag is flipped on the caller's thread before the repo call, so the UI updates at
        // once. The branch below reads the new value.
        isBookmarked.set(!isBookmarked.get())
        viewModelScope.launch(Dispatchers.IO) {
            if (isBookmarked.get()) {
                idiomRepo.createBookmark(idiomId)
            } else {
                idiomRepo.deleteBookmark(idiomId)
            }
        }
    }

    fun addToLearningQueue() {
        // The check and the set both happen before the launch, so a second tap before the status
        // reload finishes returns early.
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            memorizingManager.addToLearningQueue(idiomId, getTargetLanguage(preferences).code)
            // Re-reads the idiom so the posted status reflects the queue change.
            reloadIdiomStatus()
        }
    }

    fun onRemoveFromQueueClicked() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            memorizingManager.removeFromLearningQueue(idiomId, getTargetLanguage(preferences).code)
            reloadIdiomStatus()
        }
    }

    fun markAsLearned() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.markAsLearned(idiomId)
            reloadIdiomStatus()
        }
    }

    fun learnAgain() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.learnAgain(idiomId)
            reloadIdiomStatus()
        }
    }

    private fun reloadIdiomStatus() {
        loadIdiomData(true)
    }

    fun playAudio(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The caller's Context is passed on to audioRepo from an IO-dispatcher coroutine.
            audioRepo.play(context, idiomId)
        }
    }

    fun onTagClick(tagId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resolves the tag id to a Hashtag off the main thread and posts it for observers of
            // selectedTag.
            mutableSelectedTag.postValue(wordsManager.getTagById(tagId))
        }
    }
}
