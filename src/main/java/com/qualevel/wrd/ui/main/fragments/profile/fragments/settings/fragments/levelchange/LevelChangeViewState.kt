/*
 * Moxy view state for the level-change screen: it implements LevelChangeView, so the presenter
 * calls it in place of a real view. Each call wraps its arguments in a command and lets the
 * command queue record it according to the command's strategy. It then forwards the call to every
 * attached view and tells the queue the command was applied. When no view is attached the call
 * stops after recording, so the command waits in the queue and its apply replays it on the next
 * view that attaches.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel

/**
 * mViews and mViewCommands are inherited from MvpViewState and hold the attached views and the
 * queue of recorded commands.
 */
class `LevelChangeView$$State` : MvpViewState<LevelChangeView>(), LevelChangeView {
    /**
     * Commands are inner classes that keep the call's arguments, so apply can repeat the exact
     * call later; the string passed up is the command's tag.
     */
    inner class SetLanguageNameCommand(val language: Language) :
        ViewCommand<LevelChangeView>("setLanguageName", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setLanguageName(language)
        }
    }

    /**
     * Show commands take no arguments; queued together, they replay the card animations in the
     * order they were called.
     */
    inner class ShowBeginnerCommand :
        ViewCommand<LevelChangeView>("showBeginner", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.showBeginner()
        }
    }

    inner class ShowIntermediateCommand :
        ViewCommand<LevelChangeView>("showIntermediate", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.showIntermediate()
        }
    }

    inner class ShowAdvancedCommand :
        ViewCommand<LevelChangeView>("showAdvanced", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.showAdvanced()
        }
    }

    /**
     * AddToEndStrategy keeps every call, so several level changes queue several SetLevelCommands,
     * and all of them replay in order.
     */
    inner class SetLevelCommand(val level: LanguageLevel) :
        ViewCommand<LevelChangeView>("setLevel", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setLevel(level)
        }
    }

    /**
     * Keeps the list reference it was given, so a replayed word cloud is built from that same
     * list.
     */
    inner class SetIdiomsCommand(val idioms: List<WordCloudItem>) :
        ViewCommand<LevelChangeView>("setIdioms", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setIdioms(idioms)
        }
    }

    /**
     * Navigation is queued only until it has been delivered once, so it is not replayed when a
     * view attaches again.
     */
    inner class GoToSubscriptionsCommand :
        ViewCommand<LevelChangeView>("goToSubscriptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.goToSubscriptions()
        }
    }

    inner class OnLevelChangedCommand(val level: LanguageLevel) :
        ViewCommand<LevelChangeView>("onLevelChanged", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.onLevelChanged(level)
        }
    }

    /**
     * Error and no-internet signals are kept in the queue only until they have been shown once.
     */
    inner class OnErrorCommand : ViewCommand<LevelChangeView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.onError()
        }
    }

    inner class OnNoInternetCommand :
        ViewCommand<LevelChangeView>("onNoInternet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.onNoInternet()
        }
    }

    inner class OnLevelNotChangedCommand(val languageLevel: LanguageLevel) :
        ViewCommand<LevelChangeView>("onLevelNotChanged", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.onLevelNotChanged(languageLevel)
        }
    }

    /**
     * The loading overlay is requested once; a view that attaches later does not get it again from
     * this command.
     */
    inner class StartLoadingCommand :
        ViewCommand<LevelChangeView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.startLoading()
        }
    }

    inner class SetGemsCountCommand(val gems: Int) :
        ViewCommand<LevelChangeView>("setGemsCount", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) :
        ViewCommand<LevelChangeView>("setLearnedCount", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setLearnedCount(learned)
        }
    }

    inner class SetLanguageProgressCommand(val progress: Float) :
        ViewCommand<LevelChangeView>("setLanguageProgress", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setLanguageProgress(progress)
        }
    }

    inner class SetLanguageCommand(val language: Language) :
        ViewCommand<LevelChangeView>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(view: LevelChangeView) {
            view.setLanguage(language)
        }
    }

    /**
     * Pattern shared by every method below: record the command, return early when no views are
     * attached, otherwise call each view and then mark the command applied.
     */
    override fun setLanguageName(language: Language) {
        val command = SetLanguageNameCommand(language)
        // Recording happens before the view check so the call is kept even when nothing is
        // attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // until a view receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLanguageName(language)
        }

        // For OneExecutionStateStrategy commands this removes them from the queue;
        // AddToEndStrategy commands remain for replay.
        mViewCommands.afterApply(command)
    }

    override fun showBeginner() {
        val command = ShowBeginnerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showBeginner()
        }

        mViewCommands.afterApply(command)
    }

    override fun showIntermediate() {
        val command = ShowIntermediateCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showIntermediate()
        }

        mViewCommands.afterApply(command)
    }

    override fun showAdvanced() {
        val command = ShowAdvancedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAdvanced()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Attached views are called directly rather than through SetLevelCommand.apply; the command
     * object serves only the queue.
     */
    override fun setLevel(level: LanguageLevel) {
        val command = SetLevelCommand(level)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLevel(level)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With several attached views, each one rebuilds its own word cloud from the same list.
     */
    override fun setIdioms(idioms: List<WordCloudItem>) {
        val command = SetIdiomsCommand(idioms)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setIdioms(idioms)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, navigation to the paywall waits in the queue until one attaches.
     */
    override fun goToSubscriptions() {
        val command = GoToSubscriptionsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.goToSubscriptions()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the new level to the view, which closes the screen and shows the notice.
     */
    override fun onLevelChanged(level: LanguageLevel) {
        val command = OnLevelChangedCommand(level)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onLevelChanged(level)
        }

        mViewCommands.afterApply(command)
    }

    override fun onError() {
        val command = OnErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onError()
        }

        mViewCommands.afterApply(command)
    }

    override fun onNoInternet() {
        val command = OnNoInternetCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onNoInternet()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the level the presenter reports as kept, which the view passes on to its
     * notification.
     */
    override fun onLevelNotChanged(languageLevel: LanguageLevel) {
        val command = OnLevelNotChangedCommand(languageLevel)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onLevelNotChanged(languageLevel)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A startLoading sent while detached reaches the next view that attaches and is then dropped.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.startLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun setGemsCount(gems: Int) {
        val command = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setGemsCount(gems)
        }

        mViewCommands.afterApply(command)
    }

    override fun setLearnedCount(learned: Int) {
        val command = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLearnedCount(learned)
        }

        mViewCommands.afterApply(command)
    }

    override fun setLanguageProgress(progress: Float) {
        val command = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(command)
    }

    override fun setLanguage(language: Language) {
        val command = SetLanguageCommand(language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLanguage(language)
        }

        mViewCommands.afterApply(command)
    }
}
