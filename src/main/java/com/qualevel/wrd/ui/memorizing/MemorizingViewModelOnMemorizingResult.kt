/*
 * Routes a memorizing answer to the success or failure handler, passing along the click time,
 * idiom, debug and autoplay flags.
 */
package com.qualevel.wrd.ui.memorizing

import android.content.Context

import com.qualevel.wrd.model.MemorizingIdiom

internal suspend fun MemorizingViewModel.onMemorizingResult(
    success: Boolean,
    clickTime: Long,
    idiom: MemorizingIdiom,
    debug: Boolean,
    autoPlayAudio: Boolean,
    context: Context,
    noTimer: Boolean
) {
    // Only the failure path receives noTimer.
    if (success) onMemSuccess(clickTime, idiom, debug, autoPlayAudio, context)
    else onMemFail(clickTime, idiom, debug, autoPlayAudio, context, noTimer)
}
