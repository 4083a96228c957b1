/*
 * Contract between the language-settings presenter and its screen. Calls are kept and replayed to
 * a recreated screen unless they are marked otherwise. The edit and done buttons are toggled
 * through paired show and hide calls.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.ui.base.BaseMvpView

import io.reactivex.Observable

interface MyLanguagesView: BaseMvpView {

    fun setLanguages(languages: List<LearningLanguage>)
    fun setAppLang(langNameId: Int)

    fun initList(editModeObservable: Observable<Boolean>)
    /**
     * With SkipStrategy, navigation and the delete sheet reach only screens attached at call time
     * and are never replayed later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun goToLang(targetLanguage: Language, languageLevel: LanguageLevel)
    @StateStrategyType(value = SkipStrategy::class)
    fun showDeleteBottomSheet(targetLanguage: Language, baseLanguage: Language)

    fun showEditModeButton(doneClicked: Boolean)
    fun hideEditModeButton()
    fun showDoneButton()
    fun hideDoneButton()
}
