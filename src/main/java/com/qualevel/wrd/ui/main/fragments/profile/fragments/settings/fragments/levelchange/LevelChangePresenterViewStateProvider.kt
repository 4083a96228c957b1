/*
 * Supplies LevelChangePresenter's view state: each getViewState call returns a new
 * LevelChangeView$$State instance.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LevelChangePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LevelChangeView$$State`()
    }
}
