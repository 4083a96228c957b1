/*
 * Holds one calendar day's learning and review figures, with the date split into parts and named
 * month. It is Serializable so it can be passed as a whole.
 */
package com.qualevel.wrd.model

import java.io.Serializable

class StatisticsDay(
    val dayMills: Long,
    val day: Int,
    val month: Int,
    val year: Int,
    val monthNameFull: String,
    val monthNameShort: String,
    val learnProgress: Float = 0f,
    val reviewProgress: Float = 0f,
    val idiomsFromMemorizing: List<Idiom> = listOf(),
    val idiomsForReview: List<Idiom> = listOf(),
    val learnedCount: Int = 0,
    val reviewedCount: Int = 0
) : Serializable
