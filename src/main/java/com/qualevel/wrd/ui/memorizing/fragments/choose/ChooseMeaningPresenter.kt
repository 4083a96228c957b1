/*
 * Checks a tapped answer in the meaning quiz. It compares the option's id with the target idiom's
 * id, both held by the base presenter, then reports the result and sends highlight commands to the
 * view.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingPresenter

@InjectViewState
class ChooseMeaningPresenter : BaseMemorizingPresenter<ChooseMeaningView>() {

    override val totalCount: Int = 4

    override val autoplayAudioOnStart: Boolean = true

    fun onAnswerSelected(position: Int) {
        val timeMs = System.currentTimeMillis()
        // For example, with option ids [5, 7, 9, 2] and target 9, tapping position 1 gives id 7,
        // so position 1 is marked wrong and position 2 is highlighted as the missed answer.
        if (idioms.getOrNull(position)?.id != idiom?.id) {
            viewState.onResult(false, false, timeMs)
            viewState.setSelectedWrong(position)
            // Highlight the correct answer the user missed
            val correctIdx = idioms.indexOfFirst { idiom?.let { i -> (it.id == i.id) } == true }
            if (correctIdx >= 0) {
                viewState.setNotSelectedCorrect(correctIdx)
            }
        } else {
            viewState.onResult(true, false, timeMs)
            viewState.setSelectedCorrect(position)
        }
    }
}
