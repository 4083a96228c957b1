/*
 * Supplies start-of-day timestamps and review due dates as epoch seconds.
 */
package com.qualevel.wrd.utils

import org.joda.time.DateTime

object LocalDataUtils {
    val today: DateTime get() = DateTime.now().withTimeAtStartOfDay()

    /** Function form of today, which the data layer calls. */
    @JvmName("todayDate")
    fun getToday(): DateTime = today

    /**
     * Adds a day offset chosen by reviewCount to date; e.g. count 2 from today's midnight gives
     * midnight six days later, and any count above 2 or below -1 gives 21 days.
     */
    fun getNextReviewDate(reviewCount: Int, date: DateTime = today): Int {
        val days: Int = when (reviewCount) {
            -1 -> -365
            0 -> 0
            1 -> 1
            2 -> 6
            else -> {
                21
            }
        }

        /*compute due date*/
        return (date.plusDays(days)).millis.div(1000).toInt()
    }

    fun secondsNow() = (DateTime.now().millis / 1000).toInt()

}
