package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives MatchingCardsPresenter a state object that records every view call for replay.
 */
class `MatchingCardsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<*> = `MatchingCardsView$$State`()
}
