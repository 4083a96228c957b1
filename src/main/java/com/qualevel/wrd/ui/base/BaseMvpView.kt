/*
 * Base view callbacks; empty default bodies let each view implement only the setters it displays.
 */
package com.qualevel.wrd.ui.base

import com.arellomobile.mvp.MvpView
import com.qualevel.wrd.model.Language

interface BaseMvpView : MvpView {

    fun setLanguage(language: Language) {}

    fun setGemsCount(gems: Int) {}

    fun setLanguageProgress(progress: Float) {}

    fun setLearnedCount(learned: Int) {}
}
