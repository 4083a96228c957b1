/*
 * Drives the statistics screen. onResume fetches per-day learning statistics for the target
 * language, caches them in days, and sends the latest seven days, the app-time data and the weekly
 * average to the view on the main thread. The paging methods move backward or forward one week
 * from a boundary day. Learned-count paging reads the cached days, so onResume must have delivered
 * data first. App-time paging reads AnalyticsRepo again on the IO dispatcher on each call. A page
 * that comes out empty leaves the view unchanged.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.StatisticsDay
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.ui.base.BaseMvpPresenter
import com.qualevel.wrd.utils.LocalDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@InjectViewState
class StatisticsPresenter : BaseMvpPresenter<StatisticsView>() {

    private val statisticsRepo: StatisticsRepo by MyApp.kodein.instance()

    /**
     * Full statistics list from the last getStatistics callback, read by onPreviousWords and
     * onNextWords; it stays empty until that callback runs.
     */
    private var days = listOf<StatisticsDay>()

    fun onResume(lifecycleScope: CoroutineScope) {
        viewState.setLearningLanguage()
        statisticsRepo.getStatistics(getTargetLanguage(preferences).code) {
            days = it
            // View updates are posted to the main looper rather than run on whatever thread
            // invokes the callback.
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.post {
                val latestWeek = it.takeLast(7)
                viewState.setDailyChallenges(latestWeek)
                viewState.setLearnedData(latestWeek)

                setAppTime(lifecycleScope)

                // Average of the weekly learned totals
                val averageLearned = it.chunked(7).map { week ->
                    week.sumOf {
                        it.learnedCount
                    }
                }.average()
                // Weeks are chunked from the start of the list, so 10 days give chunks of 7 and 3;
                // totals 14 and 3 average to 8.5. An empty list gives NaN.
                viewState.setAverageLearned(averageLearned)
            }
        }
    }

    private fun setAppTime(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val days = AnalyticsRepo.getAppTimeStats()
            val todayMillis = LocalDataUtils.getToday().millis
            // Integer division by 60,000, so 90,000 ms becomes 1 minute; with no entry for today
            // the result is 0.
            val timeSpentMinutes =
                (days.find { it.dayMills == todayMillis }?.timeSpentMills
                    ?: 0L) / (1000 * 60)
            val latestWeek = days.takeLast(7)

            withContext(Dispatchers.Main)
            {
                viewState.setTodayLearnedTime(timeSpentMinutes.toInt())
                viewState.setAppTimeData(latestWeek)
            }
        }

    }

    /**
     * Collects the days before the first match of firstDay by equality and shows up to seven of
     * them; if firstDay is absent, it shows the last seven days overall.
     */
    fun onPreviousWords(firstDay: StatisticsDay) {
        val newDays = mutableListOf<StatisticsDay>()
        for (day in days) {
            if (day == firstDay)
                break
            newDays.add(day)
        }
        val newData = newDays.takeLast(7)
        if (newData.isNotEmpty())
            viewState.setLearnedData(newData)
    }

    fun onNextWords(lastDay: StatisticsDay) {
        var newDays = mutableListOf<StatisticsDay>()
        if (days.isNotEmpty()) {
            // Starting past the end and moving backward finds the latest day equal to lastDay.
            val iterator = days.listIterator(days.size)
            var found = false

            while (iterator.hasPrevious()) {
                if (iterator.previous() == lastDay) {
                    // Steps forward over the matched day so the iterator sits just after it. For
                    // example, with 10 days and a match at index 6, nextIndex is 7, subListSize is
                    // 3, and indices 7 to 9 are copied.
                    iterator.next()
                    found = true
                    break
                }
            }
            // If lastDay is not found, the next page starts again from the first day.
            if (found) {
                val subListSize = days.size - iterator.nextIndex()

                if (subListSize == 0) {
                    newDays = mutableListOf()
                } else newDays = ArrayList<StatisticsDay>(
                    subListSize
                ).apply {
                    while (iterator.hasNext()) {
                        add(iterator.next())
                    }
                }

            } else newDays = days.toMutableList()

        } else newDays = mutableListOf()
        // take(7) keeps the earliest seven days after lastDay, which is the following week.
        val newData = newDays.take(7)
        if (newData.isNotEmpty())
            viewState.setLearnedData(newData)
    }

    /**
     * Same backward paging as onPreviousWords, but it matches on dayMills against a fresh read of
     * the app-time stats.
     */
    fun onPreviousTime(lifecycleScope: CoroutineScope, firstDay: AnalyticsDay) {
        lifecycleScope.launch(Dispatchers.IO) {
            val days = AnalyticsRepo.getAppTimeStats()
            val newDays = mutableListOf<AnalyticsDay>()
            for (day in days) {
                if (day.dayMills == firstDay.dayMills)
                    break
                newDays.add(day)
            }
            val previousWeek = newDays.takeLast(7)

            if (previousWeek.isNotEmpty())
                withContext(Dispatchers.Main)
                {
                    viewState.setAppTimeData(previousWeek)
                }
        }

    }

    /**
     * Mirrors onNextWords, matching on dayMills against a fresh read of the app-time stats.
     */
    fun onNextTime(lifecycleScope: CoroutineScope, lastDay: AnalyticsDay) {

        lifecycleScope.launch(Dispatchers.IO) {
            val days = AnalyticsRepo.getAppTimeStats()
            var newDays = mutableListOf<AnalyticsDay>()
            if (days.isNotEmpty()) {
                val iterator = days.listIterator(days.size)
                var found = false

                while (iterator.hasPrevious()) {
                    if (iterator.previous().dayMills == lastDay.dayMills) {
                        iterator.next()
                        found = true
                        break
                    }
                }
                if (found) {
                    val subListSize = days.size - iterator.nextIndex()

                    if (subListSize == 0) {
                        newDays = mutableListOf()
                    } else newDays = ArrayList<AnalyticsDay>(
                        subListSize
                    ).apply {
                        while (iterator.hasNext()) {
                            add(iterator.next())
                        }
                    }

                } else newDays = days.toMutableList()

            } else newDays = mutableListOf()
            val newData = newDays.take(7)
            if (newData.isNotEmpty())
                withContext(Dispatchers.Main)
                {
                    viewState.setAppTimeData(newData)
                }
        }
    }

    override fun addLearnedListener() = true
}
