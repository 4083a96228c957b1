/*
 * Card presenter that judges a right or wrong click by comparing the idiom's id with the id of the
 * translation shown, then reports the click time to the view.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingPresenter

@InjectViewState
class MemorizingCardPresenter: BaseMemorizingPresenter<MemorizingCardView>() {
    override val totalCount: Int = 2
    override val autoplayAudioOnStart: Boolean = true
    internal var shownTranslationId: Int = 0

    fun setShownTranslationId(id: Int) {
        shownTranslationId = id
    }

    fun onWrongClicked() {
        val clickTime = System.currentTimeMillis()
        // Example: idiom id 5 and shown id 5 mean the pair matched, so pressing wrong is the
        // error; with a null idiom the ids never match.
        if(idiom?.id == shownTranslationId) viewState.onWrongClickedIncorrectly(clickTime)
        else viewState.onWrongClickedCorrectly(clickTime)
    }

    fun onRightSelected() {
        val clickTime = System.currentTimeMillis()
        if(idiom?.id == shownTranslationId) viewState.onRightClickedCorrectly(clickTime)
        else viewState.onRightClickedIncorrectly(clickTime, idiom?.baseWord?.fullSpelling ?: "")
    }

}
