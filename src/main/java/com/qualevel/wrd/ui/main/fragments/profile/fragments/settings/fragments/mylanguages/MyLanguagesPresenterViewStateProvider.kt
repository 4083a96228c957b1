/*
 * Gives Moxy the state object that buffers view commands for MyLanguagesPresenter.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyLanguagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new MyLanguagesView$$State.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MyLanguagesView$$State`()
}
