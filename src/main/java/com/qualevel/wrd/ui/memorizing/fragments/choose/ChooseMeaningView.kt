/*
 * Adds the three answer-highlight calls, each taking an option position, to the shared memorizing
 * view.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import com.qualevel.wrd.ui.memorizing.fragments.base.BaseMemorizingView

interface ChooseMeaningView : BaseMemorizingView {

    fun setNotSelectedCorrect(position: Int)

    fun setSelectedCorrect(position: Int)

    fun setSelectedWrong(position: Int)
}
