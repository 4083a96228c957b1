/*
 * Learn screen state, locked or unlocked, each holding the daily and pack session counts.
 */
package com.qualevel.wrd.ui.main

sealed class LearnState(
    val dailySessionCount: Int,
    val packSessionCount: Int
) {

    class Locked(sessionCount: Int, packSessionCount: Int) :
        LearnState(sessionCount, packSessionCount)

    class Unlocked(sessionCount: Int, packSessionCount: Int) :
        LearnState(sessionCount, packSessionCount)

}
