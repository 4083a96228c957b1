/*
 * Card view contract: the base memorizing calls plus four right/wrong click outcomes, each given
 * the click time in milliseconds.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingView

interface MemorizingCardView: BaseMemorizingView {
    fun onRightClickedCorrectly(clickTime: Long)

    fun onRightClickedIncorrectly(clickTime: Long, baseWord: String)

    fun onWrongClickedCorrectly(clickTime: Long)

    fun onWrongClickedIncorrectly(clickTime: Long)

}
