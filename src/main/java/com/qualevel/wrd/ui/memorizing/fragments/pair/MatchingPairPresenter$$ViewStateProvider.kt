/*
 * Supplies the view state for the matching-pair presenter by creating a new
 * MatchingPairView$$State instance on each call.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MatchingPairPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<*> = `MatchingPairView$$State`()
}
