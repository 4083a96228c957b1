/*
 * Connects callers to StatisticsManager and passes LocalDataUtils.today's millis as the
 * current-day key for most calls. getStatistics turns the manager's sparse per-day records into a
 * continuous list of days, Monday through Sunday of each week. bigRewardObservable starts as an
 * empty placeholder subject, and init swaps in the manager's stream, so callers should call init
 * before they subscribe.
 */
package com.qualevel.wrd.repo

import com.qualevel.wrd.local.StatisticsManager
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.Statistics
import com.qualevel.wrd.model.StatisticsDay
import com.qualevel.wrd.utils.LocalDataUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class StatisticsRepo(private val statsManager: StatisticsManager) {

    /**
     * Anyone who reads this before init keeps the placeholder and never receives the manager's
     * events.
     */
    var bigRewardObservable: Observable<Any> = BehaviorSubject.create()

    fun init() {
        bigRewardObservable = statsManager.bigRewardObservable
    }

    /**
     * onReady runs inside the manager's callback, so it fires when and on whatever thread the
     * manager delivers its results.
     */
    fun getStatistics(langCode: String, onReady: (statistics: List<StatisticsDay>) -> Unit) {

        statsManager.getStatistics(langCode) {

            // return one entry per day, from the week of the first statistics day up to the end of the current week
            val localStats = mutableListOf<StatisticsDay>()

            // Sunday of the current week, as millis, is the loop's inclusive upper bound.
            val currentWeekMonday = LocalDataUtils.today.withDayOfWeek(DateTimeConstants.MONDAY)
            val lastDisplayedWeekDay = currentWeekMonday.plusDays(6)
                    .millis

            // Range starts at the Monday of the earliest record's week, or this week's Monday if
            // there are no records. For example, if the earliest record is a Thursday two weeks
            // back, the loop yields 21 days.
            val firstDisplayedWeekDay = if (it.isNotEmpty()) {
                DateTime(it.minBy { it.dayMills }!!.dayMills).withTimeAtStartOfDay()
            } else {
                LocalDataUtils.today
            }.withDayOfWeek(DateTimeConstants.MONDAY)

            var nextDay = firstDisplayedWeekDay
            while (nextDay.millis <= lastDisplayedWeekDay) {
                // A record matches only when its dayMills equals nextDay's millis exactly, and
                // each day scans the whole list.
                val dayStats = it.firstOrNull { it.dayMills == nextDay.millis }
                if (dayStats != null) {
                    // Only idioms at progress 100 or more count as learned. The scaled values
                    // divide by 5 and 3, so 4 learned gives 0.8 and 6 reviewed gives 2.0.
                    val learnedCount = dayStats.idiomsFromMemorizing
                            .count { it.progress >= 100 }
                    val reviewedCount = dayStats.idiomsReviewed.size
                    localStats += StatisticsDay(nextDay.millis,
                            nextDay.dayOfMonth, nextDay.monthOfYear, nextDay.year, nextDay.monthOfYear().asText,
                            nextDay.monthOfYear().asShortText, learnedCount / 5f, reviewedCount / 3f,
                            dayStats.idiomsFromMemorizing, dayStats.idiomsReviewed, learnedCount, reviewedCount)
                } else {
                    // Days without a record still get an entry with date fields only, so the list
                    // has no gaps.
                    localStats += StatisticsDay(nextDay.millis, nextDay.dayOfMonth, nextDay.monthOfYear,
                            nextDay.year, nextDay.monthOfYear().asText, nextDay.monthOfYear().asShortText)
                }
                nextDay = nextDay.plusDays(1)
            }

            onReady(localStats)
        }
    }

    fun getTodayStats(langCode: String): Statistics? {
        val todayMills = LocalDataUtils.today.millis
        return statsManager.getTodayStats(todayMills, langCode)
    }

    /**
     * The boolean tells the manager whether the finished session was the daily one.
     */
    fun addFinishedDailyMemSession(langCode: String) {
        statsManager.addFinishedMemorizingSession(langCode, true)
    }

    fun addFinishedNotDailyMemSession(langCode: String) {
        statsManager.addFinishedMemorizingSession(langCode, false)
    }

    fun deleteIdiomsFromStats(ids: List<Int>) {
        val todayMills = LocalDataUtils.today.millis
        statsManager.deleteIdiomsFromStats(ids, todayMills)
    }

    fun deleteLearningFromStats() {
        val todayMills = LocalDataUtils.today.millis
        statsManager.deleteLearningFromStats(todayMills)
    }

    fun getBigRewardStats(langCode: String): List<Statistics> {
        val todayMils = LocalDataUtils.today.millis
        return statsManager.getBigRewardStats(langCode, todayMils)
    }

    fun getTodayMemCount(langCode: String): Pair<Int, Int> {
        return statsManager.getTodayMemCount(langCode)
    }

    fun checkDayForDailyChallenge(targetLanguage: Language) {
        statsManager.checkDayForDailyChallenge(LocalDataUtils.today.millis, targetLanguage)
    }
}
