/*
 * Holds one day's time spent, with day, month and short month name.
 */
package com.qualevel.wrd.model

class AnalyticsDay(val dayMills: Long,
                   val day: Int,
                   val month: Int,
                   val monthNameShort: String,
                   val timeSpentMills: Long)
