/*
 * States the result screen can show: Init before loading, Mistakes, or Mem with a learned count
 * and reward days.
 */
package com.qualevel.wrd.ui.memorizing.memorizingresult

import com.qualevel.wrd.model.Statistics

sealed class MemResultState {
    data object Init : MemResultState()
    data object Mistakes : MemResultState()
    data class Mem(
        val idiomsLearned: Int,
        val bigRewardDays: List<Statistics>
    ) : MemResultState()
}
