/*
 * Runs a two-column matching exercise. onCreate loads related idioms off the main thread and
 * builds shuffled word and translation columns, each holding the target idiom. checkResult then
 * grades one pick from each column. Both columns are fields shared by the two methods, so
 * checkResult only finds picks after the loading coroutine has assigned them; before that every
 * pick resolves to null against the empty lists.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@InjectViewState
class MatchingPairPresenter : BaseMemorizingPresenter<MatchingPairView>() {

    override val includeBaseIdiom: Boolean
        get() = false

    override val totalCount: Int
        get() = 4

    override val autoplayAudioOnStart: Boolean
        get() = false

    private var words: List<Idiom> = emptyList()
    private var translations: List<Idiom> = emptyList()

    override fun onCreate(idiom: Idiom, packId: String, scope: CoroutineScope) {
        this.idiom = idiom
        scope.launch(Dispatchers.IO) {
            val sameIdioms = dataManager.getIdiomsForMemorizing(idiom, totalCount, shouldHaveIcons, includeBaseIdiom, packId)
            // Each column holds the target idiom plus two other idioms
            words = (sameIdioms.take(2) + idiom).shuffled()
            // takeLast(2) reads from the other end of the fetched list. With four results, words
            // take items 0–1 and translations take items 2–3. With three results, [a, b, c], words
            // get a and b while translations get b and c.
            translations = (sameIdioms.takeLast(2) + idiom).shuffled()
            withContext(Dispatchers.Main) {
                viewState.setIdioms(words, translations)
            }
        }
    }

    fun checkResult(word: Int?, translation: Int?) {
        // A null index becomes -1, which getOrNull maps to null, so an unpicked column can never
        // count toward success.
        val selectedWord = words.getOrNull(word ?: -1)
        val selectedTranslation = translations.getOrNull(translation ?: -1)
        val clickTime = System.currentTimeMillis()

        // A pair counts as matched when both picks carry the target idiom's id.
        val success = selectedWord != null && selectedWord.id == selectedTranslation?.id && selectedWord.id == idiom?.id
        viewState.onResult(success, true, clickTime)

        if (selectedWord?.id == idiom?.id) {
            viewState.setSelectedCorrectWord(word ?: 0)
        } else {
            viewState.setSelectedWrongWord(word ?: 0)

            // After a wrong word pick this finds where the target sits. indexOfFirst gives -1 if
            // the target is absent, and the next check skips that case.
            val correctWordIndex = words.indexOfFirst { idiom != null && it.id == idiom!!.id }
            if (correctWordIndex >= 0)
                viewState.setNotSelectedCorrectWord(correctWordIndex)
        }

        if (selectedTranslation?.id == idiom?.id) {
            viewState.setSelectedCorrectTranslation(translation ?: 0)
        } else {
            viewState.setSelectedWrongTranslation(translation ?: 0)
            val correctTranslationIndex = translations.indexOfFirst { idiom != null && it.id == idiom!!.id }
            if (correctTranslationIndex >= 0)
                viewState.setNotSelectedCorrectTranslation(correctTranslationIndex)
        }
    }
}
