/*
 * Runs the pick-the-translation exercise: onCreate shows the base idiom, and onAnswerSelected
 * checks a tapped option and marks the options through viewState.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingPresenter
import kotlinx.coroutines.CoroutineScope

@InjectViewState
class TranslationPresenter : BaseMemorizingPresenter<TranslationView>() {


    override val autoplayAudioOnStart: Boolean = false
    override val totalCount: Int = 3

    override fun onCreate(idiom: Idiom, packId: String, scope: CoroutineScope) {
        super.onCreate(idiom, packId, scope)

        viewState.setBaseIdiomData(idiom)
    }

    fun onAnswerSelected(position: Int) {
        // An out-of-range position gives null from getOrNull and counts as wrong, e.g. position 5
        // with three idioms.
        if (idioms.getOrNull(position)?.id == idiom?.id) {
            viewState.onResult(true, true, System.currentTimeMillis())
            viewState.setSelectedCorrect(position)
        } else {
            viewState.onResult(false, true, System.currentTimeMillis())
            viewState.setSelectedWrong(position)


            // A result of -1 from indexOfFirst becomes null, so nothing is revealed when the right
            // idiom is absent.
            val notSelectedCorrectPosition = idioms.indexOfFirst { it.id == idiom?.id }.takeIf { it >= 0 }
            notSelectedCorrectPosition?.let { viewState.setNotSelectedCorrect(it) }
        }
    }
}
