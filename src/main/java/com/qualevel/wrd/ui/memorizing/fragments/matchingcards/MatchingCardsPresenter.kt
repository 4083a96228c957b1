/*
 * Checks the user's tapped card against the target idiom and tells the view how to restyle the
 * cards. A match counts as correct only when the tapped idiom's id equals the target's id. On a
 * wrong pick, the presenter marks the tapped card and then highlights the correct card when it is
 * on screen.
 */
package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingPresenter

@InjectViewState
class MatchingCardsPresenter : BaseMemorizingPresenter<MatchingCardsView>() {

    override val shouldHaveIcons = true
    override val totalCount = 4
    override val autoplayAudioOnStart = false

    fun onAnswerSelected(i: Int) {
        // Captured before any view call, so the reported click time does not include the rendering
        // work.
        val timeEnd = System.currentTimeMillis()
        // An out-of-range index gives null here, so that tap is treated as a mismatch.
        val idiom = idioms.getOrNull(i)

        if (idiom?.id == this.idiom?.id) {
            viewState.onResult(success = true, autoplayAudio = true, clickTime = timeEnd)
            viewState.setSelectedCorrect(i)
        } else {
            viewState.onResult(success = false, autoplayAudio = true, clickTime = timeEnd)
            viewState.setSelectedWrong(i)

            // Returns -1 when the target idiom is not among the cards, and then no card is
            // highlighted.
            val correctPos = idioms.indexOfFirst { it.id == this.idiom?.id }
            if (correctPos >= 0) {
                viewState.setNotSelectedCorrect(correctPos)
            }
        }
    }

}
