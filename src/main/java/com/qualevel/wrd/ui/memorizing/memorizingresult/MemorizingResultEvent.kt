/*
 * Events close() emits: Subscriptions for non-PRO users, Awards for PRO users with earned awards,
 * otherwise Close.
 */
package com.qualevel.wrd.ui.memorizing.memorizingresult

import com.qualevel.wrd.model.UserAward

sealed class MemorizingResultEvent {
    class Awards(val awards: List<UserAward>) : MemorizingResultEvent()
    class Subscriptions(val awards: List<UserAward>) : MemorizingResultEvent()
    object Close : MemorizingResultEvent()
}
