/*
 * Gives ChooseMeaningPresenter its view state by returning a new ChooseMeaningView$$State on every
 * call.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChooseMeaningPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChooseMeaningView$$State`()
    }
}
