/*
 * Extends BaseMemorizingView with answer marking by option position and display of the base idiom
 * for the translation exercise.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingView

interface TranslationView : BaseMemorizingView {

    fun setSelectedCorrect(position: Int)

    fun setNotSelectedCorrect(position: Int)

    fun setSelectedWrong(position: Int)

    fun setBaseIdiomData(idiom: Idiom)
}
