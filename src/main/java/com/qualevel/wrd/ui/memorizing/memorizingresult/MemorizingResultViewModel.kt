/*
 * Drives the result screen. onCreate plays an appear sound and then, on the IO dispatcher,
 * publishes a state through the state flow, chosen by the screen type. close then picks one event
 * for the screen: a subscription prompt for non-PRO users, awards for PRO users who earned some,
 * or a plain close. Events go through a shared flow with no replay, so close waits for a collector
 * before it emits.
 */
package com.qualevel.wrd.ui.memorizing.memorizingresult

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UISounds
import com.qualevel.wrd.ui.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.kodein.di.instance

class MemorizingResultViewModel : BaseViewModel() {
    private val statisticsRepo by MyApp.kodein.instance<StatisticsRepo>()
    private val audioRepo by MyApp.kodein.instance<AudioRepo>()
    private val awardsManager by MyApp.kodein.instance<AwardsManager>()

    private val mutableState = MutableStateFlow<MemResultState>(MemResultState.Init)
    val state: StateFlow<MemResultState> = mutableState

    private val mutableEvent = MutableSharedFlow<MemorizingResultEvent>()
    val event: SharedFlow<MemorizingResultEvent> = mutableEvent

    /**
     * Guards close against repeat calls. It is never reset, so every later call does nothing.
     */
    private var isClosing = false

    fun onCreate(context: Context, resultScreenType: ResultScreenType) {
        audioRepo.playUISound(context, UISounds.COMPLETE_SCREEN_APPEAR)

        viewModelScope.launch(Dispatchers.IO) {
            when (resultScreenType) {
                ResultScreenType.MEMORIZING -> {
                    // If today has no statistics, nothing is emitted and the state stays Init.
                    statisticsRepo.getTodayStats(preferences.getTargetLanguage().code)?.let {
                        val bigRewardStats =
                            statisticsRepo.getBigRewardStats(preferences.getTargetLanguage().code)
                        // An idiom counts as learned once its progress reaches 100. For example,
                        // progresses 100, 60 and 120 give 2.
                        val idiomsLearned = it.idiomsFromMemorizing.count { idiom ->
                            idiom.progress >= 100
                        }
                        mutableState.emit(
                            MemResultState.Mem(
                                idiomsLearned = idiomsLearned,
                                bigRewardDays = bigRewardStats
                            )
                        )
                    }
                }
                ResultScreenType.MISTAKES -> mutableState.emit(MemResultState.Mistakes)
            }
        }
    }

    fun close() {
        if (isClosing) return
        isClosing = true
        viewModelScope.launch(Dispatchers.Default) {
            val earnedAwards = awardsManager.getEarnedAwards()
            // Only the first close() emits, so the event waits for the screen to collect again
            // rather than being dropped while it is stopped.
            mutableEvent.subscriptionCount.first { it > 0 }

            // Any status other than PRO gets Subscriptions, which carries the earned awards even
            // when the list is empty.
            if (preferences.getUserStatus() != UserStatus.PRO) {
                mutableEvent.emit(MemorizingResultEvent.Subscriptions(awards = earnedAwards))
            } else {
                // PRO users get Awards only if some were earned; an empty list leads straight to
                // Close.
                if (earnedAwards.isNotEmpty()) {
                    mutableEvent.emit(MemorizingResultEvent.Awards(earnedAwards))
                } else {
                    mutableEvent.emit(MemorizingResultEvent.Close)
                }
            }
        }
    }
}
