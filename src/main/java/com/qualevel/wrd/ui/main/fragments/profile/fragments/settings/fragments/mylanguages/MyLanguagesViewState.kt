/*
 * Records each call made on MyLanguagesView as a command object and forwards it to every view
 * currently attached, so a presenter can call the view at any time. Moxy's queue in mViewCommands
 * decides per command whether it is kept. AddToEndStrategy calls are appended and later replayed
 * in order to a view that attaches or is recreated. SkipStrategy calls are kept nowhere and reach
 * only views attached at that moment. Each forwarding method follows one order: build the command,
 * beforeApply, deliver to the views, afterApply.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningLanguage

import io.reactivex.Observable

/**
 * Every override below is paired with an inner command class whose apply repeats the same call on
 * a given view. The queue uses those apply methods when restoring state, so a change to a method's
 * parameters must be made in both places.
 */
class `MyLanguagesView$$State`: MvpViewState<MyLanguagesView>(), MyLanguagesView {

    override fun setLanguages(languages: List<LearningLanguage>) {
        val command =
            SetLanguagesCommand(
                languages
            )
        // The queue sees the command before any view does, so it is stored even when no view is
        // attached and the method returns early below. An AddToEnd call made while the screen is
        // detached is therefore not lost.
        mViewCommands.beforeApply(command)

        // mViews can be null or empty between detach and reattach; then no view receives the call
        // and afterApply is skipped.
        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        // A presenter may have several attached views, and each one gets the call in the set's
        // iteration order.
        for (view: MyLanguagesView in views) {
            view.setLanguages(languages)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Holds the list reference it was given, not a copy, so a replay hands a recreated view that
     * same object.
     */
    inner class SetLanguagesCommand internal constructor(
        val languages: List<LearningLanguage>
    ) :
        ViewCommand<MyLanguagesView>(
            "setLanguages",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setLanguages(languages)
        }
    }


    /**
     * The history keeps each call. After setAppLang(a) then setAppLang(b), a new view is given a
     * and then b, ending on b.
     */
    override fun setAppLang(langNameId: Int) {
        val command =
            SetAppLangCommand(langNameId)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.setAppLang(langNameId)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetAppLangCommand internal constructor(
        val langNameId: Int
    ) :
        ViewCommand<MyLanguagesView>(
            "setAppLang",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setAppLang(langNameId)
        }
    }


    /**
     * The Observable itself is stored, so on reattach the new view gets the same stream and
     * subscribes to it again. Two initList calls replay as two initList calls on the new view.
     */
    override fun initList(editModeObservable: Observable<Boolean>) {
        val command =
            InitListCommand(editModeObservable)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.initList(editModeObservable)
        }

        mViewCommands.afterApply(command)
    }
    inner class InitListCommand internal constructor(
        val editModeObservable: Observable<Boolean>
    ) :
        ViewCommand<MyLanguagesView>(
            "initList",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.initList(editModeObservable)
        }
    }


    /**
     * If no view is attached when this runs, the navigation request goes nowhere and is not
     * delivered later.
     */
    override fun goToLang(targetLanguage: Language, languageLevel: LanguageLevel) {
        val command =
            GoToLangCommand(targetLanguage, languageLevel)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.goToLang(targetLanguage, languageLevel)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Its strategy keeps nothing in the history, so state restore never reaches this command's
     * apply.
     */
    inner class GoToLangCommand internal constructor(
        val targetLanguage: Language,
        val languageLevel: LanguageLevel
    ) :
        ViewCommand<MyLanguagesView>(
            "goToLang",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.goToLang(targetLanguage, languageLevel)
        }
    }


    /**
     * Same rule as goToLang: a delete request made while detached is dropped, and a recreated
     * screen will not reopen the sheet.
     */
    override fun showDeleteBottomSheet(targetLanguage: Language, baseLanguage: Language) {
        val command =
            ShowDeleteBottomSheetCommand(targetLanguage, baseLanguage)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.showDeleteBottomSheet(targetLanguage, baseLanguage)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowDeleteBottomSheetCommand internal constructor(
        val targetLanguage: Language,
        val baseLanguage: Language
    ) :
        ViewCommand<MyLanguagesView>(
            "showDeleteBottomSheet",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.showDeleteBottomSheet(targetLanguage, baseLanguage)
        }
    }


    /**
     * The flag travels with the command, so the replayed call passes the same doneClicked value as
     * the original.
     */
    override fun showEditModeButton(doneClicked: Boolean) {
        val command =
            ShowEditModeButtonCommand(doneClicked)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.showEditModeButton(doneClicked)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowEditModeButtonCommand internal constructor(
        val doneClicked: Boolean
    ) :
        ViewCommand<MyLanguagesView>(
            "showEditModeButton",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.showEditModeButton(doneClicked)
        }
    }


    /**
     * Show and hide calls for a button are all appended, so restoring replays them in call order
     * and the last one decides visibility. For example, showEditModeButton(false) then
     * hideEditModeButton() leaves the button hidden on a recreated view.
     */
    override fun hideEditModeButton() {
        val command =
            HideEditModeButtonCommand()
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.hideEditModeButton()
        }

        mViewCommands.afterApply(command)
    }
    inner class HideEditModeButtonCommand internal constructor(
    ) :
        ViewCommand<MyLanguagesView>(
            "hideEditModeButton",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.hideEditModeButton()
        }
    }


    override fun showDoneButton() {
        val command =
            ShowDoneButtonCommand()
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.showDoneButton()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowDoneButtonCommand internal constructor(
    ) :
        ViewCommand<MyLanguagesView>(
            "showDoneButton",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.showDoneButton()
        }
    }


    override fun hideDoneButton() {
        val command =
            HideDoneButtonCommand()
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.hideDoneButton()
        }

        mViewCommands.afterApply(command)
    }
    inner class HideDoneButtonCommand internal constructor(
    ) :
        ViewCommand<MyLanguagesView>(
            "hideDoneButton",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.hideDoneButton()
        }
    }


    /**
     * This and the three overrides after it are not declared in MyLanguagesView itself but reach
     * it through its supertype. They follow the same append-and-forward pattern.
     */
    override fun setGemsCount(gems: Int) {
        val command =
            SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.setGemsCount(gems)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetGemsCountCommand internal constructor(
        val gems: Int
    ) :
        ViewCommand<MyLanguagesView>(
            "setGemsCount",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setGemsCount(gems)
        }
    }


    /**
     * The count is captured as a plain Int, so the replayed value is the one from call time.
     */
    override fun setLearnedCount(learned: Int) {
        val command =
            SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.setLearnedCount(learned)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetLearnedCountCommand internal constructor(
        val learned: Int
    ) :
        ViewCommand<MyLanguagesView>(
            "setLearnedCount",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setLearnedCount(learned)
        }
    }


    /**
     * No range check happens here; whatever Float arrives is forwarded and replayed as is.
     */
    override fun setLanguageProgress(progress: Float) {
        val command =
            SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetLanguageProgressCommand internal constructor(
        val progress: Float
    ) :
        ViewCommand<MyLanguagesView>(
            "setLanguageProgress",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setLanguageProgress(progress)
        }
    }


    /**
     * Each language change adds an entry; a view attached later applies them all in order and ends
     * on the last language.
     */
    override fun setLanguage(language: Language) {
        val command =
            SetLanguageCommand(language)
        mViewCommands.beforeApply(command)

        val views: Set<MyLanguagesView>? = mViews
        if (views == null || views.isEmpty())
            return

        for (view: MyLanguagesView in views) {
            view.setLanguage(language)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLanguageCommand internal constructor(
        val language: Language
    ) :
        ViewCommand<MyLanguagesView>(
            "setLanguage",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: MyLanguagesView) {
            view.setLanguage(language)
        }
    }

}
