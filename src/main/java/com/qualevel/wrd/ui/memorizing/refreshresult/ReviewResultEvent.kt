package com.qualevel.wrd.ui.memorizing.refreshresult

import com.qualevel.wrd.model.UserAward

/**
 * Events for the result screen: a plain Close, or Awards carrying the earned awards.
 */
sealed class ReviewResultEvent {
    object Close : ReviewResultEvent()
    class Awards(val awards: List<UserAward>) : ReviewResultEvent()
}
