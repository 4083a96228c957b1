/*
 * Presenters use this card-matching view contract to mark card positions as selected correct, not
 * selected correct, or wrong.
 */
package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingView

interface MatchingCardsView : BaseMemorizingView {

    fun setSelectedCorrect(position: Int)

    fun setNotSelectedCorrect(position: Int)

    fun setSelectedWrong(position: Int)

}
