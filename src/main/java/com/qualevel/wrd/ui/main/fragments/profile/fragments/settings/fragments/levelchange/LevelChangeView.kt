package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.ui.base.BaseMvpView

/**
 * Calls reach the view through LevelChangeView$$State. Most use AddToEndStrategy, so each call is
 * kept and replayed when a view attaches again; startLoading, goToSubscriptions, onError and
 * onNoInternet use OneExecutionStateStrategy and are delivered once.
 */
interface LevelChangeView : BaseMvpView {
    fun setLanguageName(language: Language)

    fun showBeginner()
    fun showIntermediate()
    fun showAdvanced()

    fun setLevel(level: LanguageLevel)
    fun setIdioms(idioms: List<WordCloudItem>)
    fun goToSubscriptions()
    fun onLevelChanged(level: LanguageLevel)

    fun onError()
    fun onNoInternet()
    fun onLevelNotChanged(languageLevel: LanguageLevel)
    fun startLoading()
}
