/*
 * Gives Moxy the state object for LoginPresenter, which records the commands sent to LoginView and
 * plays them back when a view attaches.
 */
package com.qualevel.wrd.ui.auth.login

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Creates a new LoginView$$State on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LoginView$$State`()
}
