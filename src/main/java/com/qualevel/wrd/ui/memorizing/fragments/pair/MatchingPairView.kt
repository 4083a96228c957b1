/*
 * Declares the matching-pair screen's calls on top of BaseMemorizingView: receiving the word and
 * translation columns and marking a position in either column by how it was picked.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingView

interface MatchingPairView : BaseMemorizingView {

    fun setIdioms(words: List<Idiom>, translations: List<Idiom>)

    fun setSelectedWord(position: Int)

    fun setSelectedCorrectWord(position: Int)

    fun setNotSelectedCorrectWord(position: Int)

    fun setSelectedWrongWord(position: Int)

    fun setSelectedCorrectTranslation(position: Int)

    fun setNotSelectedCorrectTranslation(position: Int)

    fun setSelectedWrongTranslation(position: Int)
}
