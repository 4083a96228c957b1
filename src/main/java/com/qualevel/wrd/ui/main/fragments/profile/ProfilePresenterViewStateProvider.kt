/*
 * Supplies the MVP framework with a fresh ProfileView$$State whenever a view state is requested.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
