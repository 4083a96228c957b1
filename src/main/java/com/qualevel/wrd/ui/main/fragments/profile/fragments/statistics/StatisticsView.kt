/*
 * Declares the display calls of the statistics screen, each taking ready data (day lists, an
 * average, minutes for today) for a view to render.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.StatisticsDay
import com.qualevel.wrd.ui.base.BaseMvpView

interface StatisticsView : BaseMvpView {
    fun setLearningLanguage()
    fun setDailyChallenges(list: List<StatisticsDay>)
    fun setLearnedData(list: List<StatisticsDay>)
    fun setAppTimeData(list: List<AnalyticsDay>)
    fun setAverageLearned(average: Double)
    fun setTodayLearnedTime(minutes: Int)
}
