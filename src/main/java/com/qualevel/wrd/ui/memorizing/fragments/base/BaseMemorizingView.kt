/*
 * Contract between memorizing presenters and fragments: the presenter pushes the target and the
 * option idioms, and the view reports answers and drives audio.
 */
package com.qualevel.wrd.ui.memorizing.fragments.base

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.ui.base.BaseMvpView

interface BaseMemorizingView : BaseMvpView {
    fun setIdioms(idioms: List<Idiom>) {}
    fun setTargetIdiom(idiom: Idiom)
    fun onResult(
        success: Boolean,
        autoplayAudio: Boolean,
        clickTime: Long,
        noTimer: Boolean = false
    )

    fun playAudio()
    fun autoplayAudio(startDelay: Boolean)
}
