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

    private var days = listOf<StatisticsDay>()

    fun onResume(lifecycleScope: CoroutineScope) {
        viewState.setLearningLanguage()
        statisticsRepo.getStatistics(getTargetLanguage(preferences).code) {
            days = it
            // The repository callback may arrive off the main thread, so view updates are posted
            // to the main looper.
            val uiHandler = Handler(Looper.getMainLooper())
            uiHandler.post {
                // Assumes days run oldest to newest, so this is the latest week, or fewer days if
                // the list is shorter.
                val firstWeek = it.takeLast(7)
                viewState.setDailyChallenges(firstWeek)
                viewState.setLearnedData(firstWeek)

                setAppTime(lifecycleScope)

                // Average of the weekly learned totals
                val averageLearned = it.chunked(7).map { lastWeek ->
                    lastWeek.sumOf {
                        it.learnedCount
                    }
                }.average()
                viewState.setAverageLearned(averageLearned)
            }
        }
    }

    private fun setAppTime(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val days = AnalyticsRepo.getAppTimeStats()
            val todayMillis = LocalDataUtils.getToday().millis
            val timeSpentMinutes =
                (days.find { it.dayMills == todayMillis }?.timeSpentMills
                    ?: 0L) / (1000 * 60)
            val firstWeek = days.takeLast(7)

            withContext(Dispatchers.Main)
            {
                viewState.setTodayLearnedTime(timeSpentMinutes.toInt())
                viewState.setAppTimeData(firstWeek)
            }
        }

    }

    /**
     * Shows up to seven days before firstDay. If firstDay is not found, the newest seven are
     * shown. If it is the first day, the view is left unchanged.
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
            // Walks back from the end to the last match. next() steps over it, so the cursor sits
            // on the day after lastDay.
            val it = days.listIterator(days.size)
            var found = false

            while (it.hasPrevious()) {
                if (it.previous() == lastDay) {
                    it.next()
                    found = true
                    break
                }
            }
            if (found) {
                val subListSize = days.size - it.nextIndex()

                // lastDay was the newest entry, so there is no later page and the view is not
                // updated.
                if (subListSize == 0) {
                    newDays = mutableListOf()
                } else newDays = ArrayList<StatisticsDay>(
                    subListSize
                ).apply {
                    while (it.hasNext()) {
                        add(it.next())
                    }
                }

            } else newDays = days.toMutableList()

        } else newDays = mutableListOf()
        val newData = newDays.take(7)
        if (newData.isNotEmpty())
            viewState.setLearnedData(newData)
    }

    fun onPreviousTime(lifecycleScope: CoroutineScope, firstDay: AnalyticsDay) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Reloads the stats instead of reusing a cached list. Days are matched by dayMills
            // rather than equality.
            val days = AnalyticsRepo.getAppTimeStats()
            val newDays = mutableListOf<AnalyticsDay>()
            for (day in days) {
                if (day.dayMills == firstDay.dayMills)
                    break
                newDays.add(day)
            }
            val firstWeek = newDays.takeLast(7)

            if (firstWeek.isNotEmpty())
                withContext(Dispatchers.Main)
                {
                    viewState.setAppTimeData(firstWeek)
                }
        }

    }

    fun onNextTime(lifecycleScope: CoroutineScope, lastDay: AnalyticsDay) {

        lifecycleScope.launch(Dispatchers.IO) {
            val days = AnalyticsRepo.getAppTimeStats()
            var newDays = mutableListOf<AnalyticsDay>()
            if (days.isNotEmpty()) {
                val it = days.listIterator(days.size)
                var found = false

                while (it.hasPrevious()) {
                    if (it.previous().dayMills == lastDay.dayMills) {
                        it.next()
                        found = true
                        break
                    }
                }
                if (found) {
                    val subListSize = days.size - it.nextIndex()

                    if (subListSize == 0) {
                        newDays = mutableListOf()
                    } else newDays = ArrayList<AnalyticsDay>(
                        subListSize
                    ).apply {
                        while (it.hasNext()) {
                            add(it.next())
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
