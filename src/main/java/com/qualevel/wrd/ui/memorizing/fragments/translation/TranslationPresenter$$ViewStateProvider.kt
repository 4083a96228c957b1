/*
 * Gives TranslationPresenter a new TranslationView$$State each time the framework asks it for a
 * view state.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TranslationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TranslationView$$State`()
    }
}
