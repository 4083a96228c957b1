/*
 * Shows the learning-now idiom list on top of the base list fragment, supplying its title, the
 * view model that feeds it, and the big button's action. Pressing that button logs two analytics
 * events and then opens the memorizing screen for the daily source.
 */
package com.qualevel.wrd.ui.vocabulary.learningnow

import androidx.fragment.app.viewModels

import com.qualevel.wrd.R
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LearnButtonSource
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListFragment

class LearningNowFragment : BaseIdiomListFragment() {

    companion object {
        fun newInstance(): LearningNowFragment = LearningNowFragment()
    }

    override val listTitle = R.string.vocabulary_learningNow

    override val bigButtonClickListener: () -> Unit = {
        context?.let {
            AnalyticsRepo.onMemorizingResume(SourceId.DAILY)
            AnalyticsRepo.onLearnPressed(LearnButtonSource.VOCABULARY)
            startActivity(MemorizingActivity.getIntent(it, SourceId.DAILY))
        }
    }

    private val viewModel: LearningNowViewModel by viewModels()
    override val currentListViewModel get() = viewModel
}
