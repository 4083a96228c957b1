/*
 * Gives Moxy the StatisticsView$$State instance, which records StatisticsView commands and replays
 * them to attached views.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class StatisticsPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StatisticsView$$State`()
}
