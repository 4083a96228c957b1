package com.qualevel.wrd.ui.memorizing

import android.content.Context

import kotlin.time.ExperimentalTime

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay

// Optionally waits a moment, then autoplays the idiom's audio if it is available.
@ExperimentalTime
@ExperimentalCoroutinesApi
internal suspend fun MemorizingViewModel.autoplayAudioAfterDelay(
    startDelay: Boolean,
    context: Context,
    fileName: String,
    idiomId: Int
) {
    // The pause comes before the availability check, so the check sees the state after the wait.
    if (startDelay) delay(200L)
    if (checkAudio(context, true)) {
        audioRepo.autoplay(context, fileName, idiomId)
    }
}
