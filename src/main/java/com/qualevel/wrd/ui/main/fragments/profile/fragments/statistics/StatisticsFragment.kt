/*
 * Shows the user's learning statistics: it inflates the view binding, wires the back button and
 * asks the presenter to refresh on every resume. The presenter then calls the setters here to fill
 * the daily challenge strip, the words graph, the app-time graph and the counters. The binding
 * exists only between onCreateView and onDestroyView, so every setter uses safe calls and does
 * nothing once the view is gone. The arrow buttons capture the first and last day of the range on
 * screen, so the presenter pages from the edges of what is shown.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentStatisticsBinding
import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.StatisticsDay
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.view.GraphDay
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import org.joda.time.DateTime
import java.text.DecimalFormat

class StatisticsFragment : BaseMvpFragment(), StatisticsView {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the destroyed view hierarchy
     * is not kept.
     */
    private var binding: FragmentStatisticsBinding? = null

    @InjectPresenter
    lateinit var presenter: StatisticsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)

        initClickListeners(binding!!)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, not only on first display, so returning to the screen
        // reloads the data.
        presenter.onResume(lifecycleScope)
    }

    private fun initClickListeners(binding: FragmentStatisticsBinding) {
        binding.vBtnBack.setSafeOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun setLearningLanguage() {
        binding?.vTvTitle?.text = getString(R.string.language_statistics_title)
    }

    override fun setDailyChallenges(list: List<StatisticsDay>) {
        val today = DateTime.now().dayOfMonth
        // A day counts as reached only at full progress (learnProgress at least 1).
        val reachedCount = list.count { it.learnProgress >= 1f }

        // Days up to and including today
        val currentWeek = list.indexOfLast { it.day == today }
            .takeIf { it >= 0 }
            ?.let { list.take(it + 1) } ?: emptyList()
        // The average covers only days up to today. For example, with days 10 to 16 and today the
        // 13th, index 3 keeps four days. Days match by day of month only, and if none matches the
        // list is empty and average() returns NaN.
        val reachedAverage = currentWeek.map { it.learnedCount }.average()
        // Shows at most one fractional digit, e.g. 2.67 becomes "2.7" and 3.0 becomes "3".
        val formatter = DecimalFormat("###.#")

        binding?.vDailyChallenges?.days = list
        binding?.vTvAverage?.text =
            getString(R.string.statistics_average) + ": " + formatter.format(reachedAverage) + "/5"
        binding?.vTvReachedCount?.text = "$reachedCount/5"
        binding?.vTbReachedDays?.apply {
            setText(
                when (reachedCount) {
                    1 -> R.string.days_one
                    in 2..4 -> R.string.days_couple
                    else -> R.string.days_many
                }
            )
        }
    }

    override fun setLearnedData(list: List<StatisticsDay>) {
        // The graph always gets the new list. The date label and arrow listeners change only when
        // the list has entries, so an empty list leaves the previous ones in place.
        binding?.vWordsGraph?.days = list.map { GraphDay(it.day, it.month, it.learnedCount) }

        val from = list.firstOrNull()
        val to = list.lastOrNull()
        if (to != null && from != null) {

            binding?.vTvWordsDate?.text =
                "${from.monthNameShort} ${from.day} - ${to.monthNameShort} ${to.day}"

            binding?.vBtnArrowNextWords?.setSafeOnClickListener {
                presenter.onNextWords(to)
            }

            binding?.vBtnArrowPreviousWords?.setSafeOnClickListener {
                presenter.onPreviousWords(from)
            }
        }

    }

    override fun setAppTimeData(list: List<AnalyticsDay>) {
        binding?.vAppTimeGraph?.showTargetLevel = false
        binding?.vAppTimeGraph?.counterTodayStringId = R.string.statistics_minutes
        // Integer division turns milliseconds into whole minutes, dropping the remainder, e.g.
        // 150000 ms gives 2.
        binding?.vAppTimeGraph?.days = list.map { GraphDay(it.day, it.month, (it.timeSpentMills / 60000).toInt() )}

        val reachedAverage = list.map { it.timeSpentMills }.average()
        // The average is taken in milliseconds and then divided into fractional minutes. An empty
        // list gives NaN.
        binding?.vTvAverageTime?.text = getString(R.string.statistics_average_per_day, reachedAverage / 60000)

        val from = list.firstOrNull()
        val to = list.lastOrNull()
        binding?.vTvAppTimeDate?.text =
            "${from?.monthNameShort} ${from?.day} - ${to?.monthNameShort} ${to?.day}"

        // Unlike the words arrows, these listeners are removed when the list is empty, so stale
        // ranges cannot be paged.
        binding?.vBtnArrowNextTime?.let { arrowNext ->
            if (to != null) {
                arrowNext.setSafeOnClickListener {
                    presenter.onNextTime(lifecycleScope, to)
                }
            } else {
                arrowNext.setOnClickListener(null)
            }
        }
        binding?.vBtnArrowPreviousTime?.let { arrowPrevious ->
            if (from != null) {
                arrowPrevious.setSafeOnClickListener {
                    presenter.onPreviousTime(lifecycleScope, from)
                }
            } else {
                arrowPrevious.setOnClickListener(null)
            }
        }
    }

    override fun setTodayLearnedTime(minutes: Int) {
        binding?.vTvTodayTime?.text = getString(R.string.statistics_min, minutes.toString())
    }

    override fun setLearnedCount(learned: Int) {
        binding?.vTvTotalCount?.text = learned.toString()
    }

    override fun setAverageLearned(average: Double) {
        binding?.vTvAverageWords?.text =
            getString(R.string.statistics_average_per_week, average)
    }

    companion object {

        /**
         * Factory with no arguments; the fragment needs no input bundle.
         */
        fun newInstance() = StatisticsFragment()

    }

}
