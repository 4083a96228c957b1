/*
 * Stands between the presenter and attached TranslationView screens: each method wraps its
 * arguments in a command, queues it in mViewCommands, calls the same method on every attached
 * view, and then calls afterApply. All commands use AddToEndStrategy, which appends every command
 * to the queue, so a view attached later replays them through apply in call order. Repeated calls
 * are not merged, and nothing is ever dropped from the queue by these methods.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language

class `TranslationView$$State` : MvpViewState<TranslationView>(), TranslationView {

    /**
     * Each method follows one order: build the command, queue it with beforeApply, forward to
     * attached views, then call afterApply.
     */
    override fun setSelectedCorrect(position: Int) {
        val command = SetSelectedCorrectCommand(position)
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here, so the command stays queued for replay
        // and afterApply is skipped.
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            // Forwards directly to each view in mViews; the !! throws if mViews holds a null
            // entry.
            view!!.setSelectedCorrect(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Used by the presenter after a wrong pick to reveal where the right option was.
     */
    override fun setNotSelectedCorrect(position: Int) {
        val command = SetNotSelectedCorrectCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setNotSelectedCorrect(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Paired with onResult(false, ...) in the presenter; both are queued, so a later view replays
     * them in that same order.
     */
    override fun setSelectedWrong(position: Int) {
        val command = SetSelectedWrongCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setSelectedWrong(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Sent from TranslationPresenter.onCreate, so on replay the base idiom is queued ahead of any
     * answer marks made afterwards.
     */
    override fun setBaseIdiomData(idiom: Idiom) {
        val command = SetBaseIdiomDataCommand(idiom)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setBaseIdiomData(idiom)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the List instance passed in and hands that same instance to the view on
     * replay.
     */
    override fun setIdioms(idioms: List<Idiom>) {
        val command = SetIdiomsCommand(idioms)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setIdioms(idioms)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTargetIdiom(idiom: Idiom) {
        val command = SetTargetIdiomCommand(idiom)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setTargetIdiom(idiom)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * PlayAudioCommand carries no arguments, so each call adds an identical command and a replay
     * plays audio once per queued call.
     */
    override fun playAudio() {
        val command = PlayAudioCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.playAudio()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * startDelay is kept in the command so a replay uses the same delay choice as the original
     * call.
     */
    override fun autoplayAudio(startDelay: Boolean) {
        val command = AutoplayAudioCommand(startDelay)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.autoplayAudio(startDelay)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All four arguments, clickTime included, are fixed in the command, so a replay reports the
     * original tap time, such as the System.currentTimeMillis() value the presenter read at
     * selection.
     */
    override fun onResult(success: Boolean, autoplayAudio: Boolean, clickTime: Long, noTimer: Boolean) {
        val command = OnResultCommand(success, autoplayAudio, clickTime, noTimer)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.onResult(success, autoplayAudio, clickTime, noTimer)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Counter updates also queue under AddToEndStrategy; calls with 3 then 4 both replay, and the
     * view ends showing 4.
     */
    override fun setGemsCount(gems: Int) {
        val command = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setGemsCount(gems)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A newer learned count does not remove older queued ones; all of them replay in order.
     */
    override fun setLearnedCount(learned: Int) {
        val command = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setLearnedCount(learned)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * progress is passed through as given; no range check happens here.
     */
    override fun setLanguageProgress(progress: Float) {
        val command = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like the other methods, this forwards the Language object unchanged to each view.
     */
    override fun setLanguage(language: Language) {
        val command = SetLanguageCommand(language)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view!!.setLanguage(language)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command's string tag names the method it replays; apply calls that method on the given
     * view with the stored arguments.
     */
    inner class SetSelectedCorrectCommand(val position: Int) : ViewCommand<TranslationView>("setSelectedCorrect", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setSelectedCorrect(position)
        }
    }

    inner class SetNotSelectedCorrectCommand(val position: Int) : ViewCommand<TranslationView>("setNotSelectedCorrect", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setNotSelectedCorrect(position)
        }
    }

    inner class SetSelectedWrongCommand(val position: Int) : ViewCommand<TranslationView>("setSelectedWrong", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setSelectedWrong(position)
        }
    }

    inner class SetBaseIdiomDataCommand(val idiom: Idiom) : ViewCommand<TranslationView>("setBaseIdiomData", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setBaseIdiomData(idiom)
        }
    }

    inner class SetIdiomsCommand(val idioms: List<Idiom>) : ViewCommand<TranslationView>("setIdioms", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setIdioms(idioms)
        }
    }

    inner class SetTargetIdiomCommand(val idiom: Idiom) : ViewCommand<TranslationView>("setTargetIdiom", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setTargetIdiom(idiom)
        }
    }

    inner class PlayAudioCommand : ViewCommand<TranslationView>("playAudio", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.playAudio()
        }
    }

    inner class AutoplayAudioCommand(val startDelay: Boolean) : ViewCommand<TranslationView>("autoplayAudio", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.autoplayAudio(startDelay)
        }
    }

    inner class OnResultCommand(val success: Boolean, val autoplayAudio: Boolean, val clickTime: Long, val noTimer: Boolean) : ViewCommand<TranslationView>("onResult", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }
    }

    inner class SetGemsCountCommand(val gems: Int) : ViewCommand<TranslationView>("setGemsCount", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) : ViewCommand<TranslationView>("setLearnedCount", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setLearnedCount(learned)
        }
    }

    inner class SetLanguageProgressCommand(val progress: Float) : ViewCommand<TranslationView>("setLanguageProgress", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setLanguageProgress(progress)
        }
    }

    inner class SetLanguageCommand(val language: Language) : ViewCommand<TranslationView>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(view: TranslationView) {
            view.setLanguage(language)
        }
    }
}
