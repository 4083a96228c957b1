/*
 * Holds a single day's learning activity: idioms memorized, idioms reviewed, sessions, and
 * challenge completion.
 */
package com.qualevel.wrd.model

class Statistics(
    val dayMills: Long,
    val idiomsFromMemorizing: List<Idiom>,
    val idiomsReviewed: List<Idiom>,
    val sessionCount: Int,
    val completedDailyChallenge: Boolean
)
