/*
 * Supplies Moxy with a new MemorizingCardView$$State each time getViewState is called.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MemorizingCardPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `MemorizingCardView$$State`()
}
