/*
 * Backs the result screen shown after words are refreshed. onCreate plays the completion sound and
 * fills two bindable strings: the gem count and a localized subtitle with the refreshed count
 * written in words. close then looks up earned awards off the main thread and sends exactly one
 * event on the shared flow, either Awards or Close.
 */
package com.qualevel.wrd.ui.memorizing.refreshresult

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.UISounds
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.extensions.toStringWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.instance

class RefreshResultViewModel() : BaseViewModel() {
    /**
     * Both dependencies are resolved from the app's Kodein container only when first used.
     */
    private val audioRepo: AudioRepo by MyApp.kodein.instance()
    private val awardsManager: AwardsManager by MyApp.kodein.instance()

    /**
     * Both strings stay unset until onCreate fills them.
     */
    val gemsAddedString = ObservableField<String>()
    val wordsReviewedString = ObservableField<String>()

    /**
     * The flow has no replay, so an event emitted with no collector would be lost.
     */
    private val mutableEvent = MutableSharedFlow<ReviewResultEvent>()
    val event: SharedFlow<ReviewResultEvent> = mutableEvent

    fun onCreate(context: Context, gemCount: Int, refreshedCount: Int) {
        audioRepo.playUISound(context, UISounds.COMPLETE_SCREEN_APPEAR)

        // A gemCount of 5 shows as "+5".
        gemsAddedString.set("+$gemCount")

        initWordsCount(
            context = context,
            refreshedCount = refreshedCount
        )
    }

    private fun initWordsCount(context: Context, refreshedCount: Int) {
        wordsReviewedString.set(
            context.getString(
                R.string.memorizing_chapterComplete_subtitle,
                refreshedCount.toStringWords(context)
            )
        )
    }

    /**
     * This flag is never reset, so each instance closes at most once.
     */
    private var isClosing = false

    fun close() {
        if (isClosing) return
        isClosing = true
        // Runs off the main thread. Only the first call emits an event, and earned awards take the
        // place of Close.
        viewModelScope.launch(Dispatchers.Default) {
            // Awards are fetched before waiting for a collector, so that lookup is not held up
            // while the screen is stopped.
            val earnedAwards = awardsManager.getEarnedAwards()
            // As later calls emit nothing, the event waits for the screen to collect again rather
            // than being dropped while it is stopped.
            mutableEvent.subscriptionCount.first { it > 0 }
            if (earnedAwards.isNotEmpty()) {
                mutableEvent.emit(ReviewResultEvent.Awards(earnedAwards))
            } else {
                mutableEvent.emit(ReviewResultEvent.Close)
            }
        }
    }
}
