/*
 * Sits between the presenter and the attached ChooseMeaningView instances so that calls are not
 * lost while no view is attached. Each method wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply. It then forwards the call to every view in mViews and finally calls
 * afterApply. Every command uses AddToEndStrategy, so the queue keeps each call in order, and a
 * view that attaches later has the whole sequence replayed through the commands' apply methods.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language

/**
 * Implements ChooseMeaningView itself, so the presenter's viewState receives the same calls a real
 * view would.
 */
class `ChooseMeaningView$$State` : MvpViewState<ChooseMeaningView>(), ChooseMeaningView {

    override fun setSelectedCorrect(position: Int) {
        val command = SetSelectedCorrectCommand(position)
        // The command is recorded before the attached-view check, so with no view attached it is
        // still queued and reaches the view once one attaches; placing this below the return would
        // drop the call.
        mViewCommands.beforeApply(command)
        // With no views attached the method stops here and skips both the direct call and
        // afterApply, while the command stays queued from beforeApply.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setSelectedCorrect(position)
        }
        // afterApply runs only after every attached view has received the call; the methods below
        // repeat this same record, forward and finish sequence.
        mViewCommands.afterApply(command)
    }

    override fun setNotSelectedCorrect(position: Int) {
        val command = SetNotSelectedCorrectCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setNotSelectedCorrect(position)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSelectedWrong(position: Int) {
        val command = SetSelectedWrongCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setSelectedWrong(position)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the list object it is given, so a replay hands views the same list
     * reference that was passed here.
     */
    override fun setIdioms(idioms: List<Idiom>) {
        val command = SetIdiomsCommand(idioms)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setIdioms(idioms)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTargetIdiom(idiom: Idiom) {
        val command = SetTargetIdiomCommand(idiom)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setTargetIdiom(idiom)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Audio calls are queued like the rest, so a view that attaches later is sent playAudio again
     * when the queue is replayed.
     */
    override fun playAudio() {
        val command = PlayAudioCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.playAudio()
        }
        mViewCommands.afterApply(command)
    }

    override fun autoplayAudio(startDelay: Boolean) {
        val command = AutoplayAudioCommand(startDelay)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.autoplayAudio(startDelay)
        }
        mViewCommands.afterApply(command)
    }

    override fun onResult(
        success: Boolean,
        autoplayAudio: Boolean,
        clickTime: Long,
        noTimer: Boolean
    ) {
        // clickTime is captured in the command, so a replayed result carries the original tap
        // time, such as the System.currentTimeMillis() value taken in the presenter, rather than
        // the time of the replay.
        val command = OnResultCommand(success, autoplayAudio, clickTime, noTimer)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }
        mViewCommands.afterApply(command)
    }

    override fun setGemsCount(gems: Int) {
        val command = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setGemsCount(gems)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLearnedCount(learned: Int) {
        val command = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setLearnedCount(learned)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLanguageProgress(progress: Float) {
        val command = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setLanguageProgress(progress)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLanguage(language: Language) {
        val command = SetLanguageCommand(language)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews!!) {
            view.setLanguage(language)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores the arguments of one call and re-issues that call on a given view in
     * apply; the string passed to ViewCommand is its tag, and AddToEndStrategy appends it to the
     * queue.
     */
    inner class SetSelectedCorrectCommand(val position: Int) :
        ViewCommand<ChooseMeaningView>("setSelectedCorrect", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setSelectedCorrect(position)
        }
    }

    /**
     * For a wrong answer, replaying this after SetSelectedWrongCommand restores both highlights in
     * the order the presenter sent them.
     */
    inner class SetNotSelectedCorrectCommand(val position: Int) :
        ViewCommand<ChooseMeaningView>("setNotSelectedCorrect", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setNotSelectedCorrect(position)
        }
    }

    inner class SetSelectedWrongCommand(val position: Int) :
        ViewCommand<ChooseMeaningView>("setSelectedWrong", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setSelectedWrong(position)
        }
    }

    inner class SetIdiomsCommand(val idioms: List<Idiom>) :
        ViewCommand<ChooseMeaningView>("setIdioms", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setIdioms(idioms)
        }
    }

    inner class SetTargetIdiomCommand(val idiom: Idiom) :
        ViewCommand<ChooseMeaningView>("setTargetIdiom", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setTargetIdiom(idiom)
        }
    }

    inner class PlayAudioCommand :
        ViewCommand<ChooseMeaningView>("playAudio", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.playAudio()
        }
    }

    inner class AutoplayAudioCommand(val startDelay: Boolean) :
        ViewCommand<ChooseMeaningView>("autoplayAudio", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.autoplayAudio(startDelay)
        }
    }

    inner class OnResultCommand(val success: Boolean, val autoplayAudio: Boolean, val clickTime: Long, val noTimer: Boolean) :
        ViewCommand<ChooseMeaningView>("onResult", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.onResult(success, autoplayAudio, clickTime, noTimer)
        }
    }

    inner class SetGemsCountCommand(val gems: Int) :
        ViewCommand<ChooseMeaningView>("setGemsCount", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) :
        ViewCommand<ChooseMeaningView>("setLearnedCount", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setLearnedCount(learned)
        }
    }

    inner class SetLanguageProgressCommand(val progress: Float) :
        ViewCommand<ChooseMeaningView>("setLanguageProgress", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setLanguageProgress(progress)
        }
    }

    /**
     * Like every command here, the language is replayed exactly as recorded; with
     * AddToEndStrategy, earlier SetLanguageCommand entries stay in the queue and are replayed
     * before later ones.
     */
    inner class SetLanguageCommand(val language: Language) :
        ViewCommand<ChooseMeaningView>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(v: ChooseMeaningView) {
            v.setLanguage(language)
        }
    }
}
