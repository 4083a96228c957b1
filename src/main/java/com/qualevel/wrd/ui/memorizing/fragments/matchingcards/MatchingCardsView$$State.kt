/*
 * Records every MatchingCardsView call made by a presenter and forwards it to whatever views are
 * attached at the moment. Each interface method wraps its arguments in an inner ViewCommand and
 * registers it with mViewCommands. It then calls the same method on each view in mViews and
 * finally calls afterApply. Every command uses AddToEndStrategy, so the queue keeps each call in
 * the order it was made, and a view that attaches later receives the whole sequence again through
 * each command's apply. The order of steps matters: beforeApply runs first so that a call is
 * recorded even when no view is attached.
 */
package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language

/**
 * Implementing the view interface lets a presenter call this object as if it were the view, while
 * MvpViewState supplies mViews and mViewCommands.
 */
class `MatchingCardsView$$State` : MvpViewState<MatchingCardsView>(), MatchingCardsView {

    /**
     * The position passes through unchanged: setSelectedCorrect(3) queues a command holding 3 and
     * calls setSelectedCorrect(3) on each attached view.
     */
    override fun setSelectedCorrect(position: Int) {
        val mSetSelectedCorrectCommand = SetSelectedCorrectCommand(position)
        // Recording the command before touching any view means the call survives even with no view
        // attached, and it is replayed from the queue on the next attach.
        mViewCommands.beforeApply(mSetSelectedCorrectCommand)

        // With no attached view the method returns straight after queuing, so afterApply is
        // skipped, but the command stays in the queue from beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the identical call, which keeps several views in step.
        for (view in mViews) {
            view.setSelectedCorrect(position)
        }

        // afterApply gives the strategy a chance to adjust the queue after delivery, and under
        // AddToEndStrategy the command remains queued.
        mViewCommands.afterApply(mSetSelectedCorrectCommand)
    }

    /**
     * This follows the same record, deliver and afterApply sequence, so its command also stays
     * queued for replay.
     */
    override fun setNotSelectedCorrect(position: Int) {
        val mSetNotSelectedCorrectCommand = SetNotSelectedCorrectCommand(position)
        mViewCommands.beforeApply(mSetNotSelectedCorrectCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setNotSelectedCorrect(position)
        }

        mViewCommands.afterApply(mSetNotSelectedCorrectCommand)
    }

    /**
     * A wrong selection is recorded like a correct one, so on replay a view repaints all marked
     * positions in call order.
     */
    override fun setSelectedWrong(position: Int) {
        val mSetSelectedWrongCommand = SetSelectedWrongCommand(position)
        mViewCommands.beforeApply(mSetSelectedWrongCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedWrong(position)
        }

        mViewCommands.afterApply(mSetSelectedWrongCommand)
    }

    /**
     * The command keeps this list reference, so a replay hands the view the same list object
     * passed here.
     */
    override fun setIdioms(idiomList: List<Idiom>) {
        val mSetIdiomsCommand = SetIdiomsCommand(idiomList)
        mViewCommands.beforeApply(mSetIdiomsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIdioms(idiomList)
        }

        mViewCommands.afterApply(mSetIdiomsCommand)
    }

    override fun setTargetIdiom(idiom: Idiom) {
        val mSetTargetIdiomCommand = SetTargetIdiomCommand(idiom)
        mViewCommands.beforeApply(mSetTargetIdiomCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTargetIdiom(idiom)
        }

        mViewCommands.afterApply(mSetTargetIdiomCommand)
    }

    /**
     * Argument-free calls are queued too, so each recorded playAudio is repeated when a view is
     * given the queue again.
     */
    override fun playAudio() {
        val mPlayAudioCommand = PlayAudioCommand()
        mViewCommands.beforeApply(mPlayAudioCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.playAudio()
        }

        mViewCommands.afterApply(mPlayAudioCommand)
    }

    override fun autoplayAudio(startDelay: Boolean) {
        val mAutoplayAudioCommand = AutoplayAudioCommand(startDelay)
        mViewCommands.beforeApply(mAutoplayAudioCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.autoplayAudio(startDelay)
        }

        mViewCommands.afterApply(mAutoplayAudioCommand)
    }

    /**
     * The four values are frozen into the command, so a replay delivers the clickTime recorded at
     * this call rather than a new one.
     */
    override fun onResult(success: Boolean, autoplayAudio: Boolean, clickTime: Long, noTimer: Boolean) {
        val mOnResultCommand = OnResultCommand(success, autoplayAudio, clickTime, noTimer)
        mViewCommands.beforeApply(mOnResultCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }

        mViewCommands.afterApply(mOnResultCommand)
    }

    override fun setGemsCount(gems: Int) {
        val mSetGemsCountCommand = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(mSetGemsCountCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGemsCount(gems)
        }

        mViewCommands.afterApply(mSetGemsCountCommand)
    }

    override fun setLearnedCount(learned: Int) {
        val mSetLearnedCountCommand = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(mSetLearnedCountCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLearnedCount(learned)
        }

        mViewCommands.afterApply(mSetLearnedCountCommand)
    }

    /**
     * The Float is stored as given, with no clamping or range check before it reaches the view.
     */
    override fun setLanguageProgress(progress: Float) {
        val mSetLanguageProgressCommand = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(mSetLanguageProgressCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(mSetLanguageProgressCommand)
    }

    override fun setLanguage(language: Language) {
        val mSetLanguageCommand = SetLanguageCommand(language)
        mViewCommands.beforeApply(mSetLanguageCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLanguage(language)
        }

        mViewCommands.afterApply(mSetLanguageCommand)
    }

    /**
     * Each inner command pairs a tag with the method's name and AddToEndStrategy, and its apply
     * repeats the original call with the stored arguments when the queue is replayed.
     */
    inner class SetSelectedCorrectCommand(val position: Int) : ViewCommand<MatchingCardsView>("setSelectedCorrect", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setSelectedCorrect(position)
        }
    }

    /**
     * The stored position is the only state, so replaying gives the view exactly the index of the
     * original call.
     */
    inner class SetNotSelectedCorrectCommand(val position: Int) : ViewCommand<MatchingCardsView>("setNotSelectedCorrect", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setNotSelectedCorrect(position)
        }
    }

    inner class SetSelectedWrongCommand(val position: Int) : ViewCommand<MatchingCardsView>("setSelectedWrong", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setSelectedWrong(position)
        }
    }

    inner class SetIdiomsCommand(val idioms: List<Idiom>) : ViewCommand<MatchingCardsView>("setIdioms", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setIdioms(idioms)
        }
    }

    inner class SetTargetIdiomCommand(val idiom: Idiom) : ViewCommand<MatchingCardsView>("setTargetIdiom", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setTargetIdiom(idiom)
        }
    }

    /**
     * With no fields to hold, every instance replays the same call.
     */
    inner class PlayAudioCommand : ViewCommand<MatchingCardsView>("playAudio", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.playAudio()
        }
    }

    inner class AutoplayAudioCommand(val startDelay: Boolean) : ViewCommand<MatchingCardsView>("autoplayAudio", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.autoplayAudio(startDelay)
        }
    }

    /**
     * The fields keep the constructor order, which matches the parameter order of onResult, so the
     * replayed call matches the live one.
     */
    inner class OnResultCommand(val success: Boolean,
                                val autoplayAudio: Boolean,
                                val clickTime: Long,
                                val noTimer: Boolean) : ViewCommand<MatchingCardsView>("onResult", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }
    }

    inner class SetGemsCountCommand(val gems: Int) : ViewCommand<MatchingCardsView>("setGemsCount", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) : ViewCommand<MatchingCardsView>("setLearnedCount", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setLearnedCount(learned)
        }
    }

    inner class SetLanguageProgressCommand(val progress: Float) : ViewCommand<MatchingCardsView>("setLanguageProgress", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setLanguageProgress(progress)
        }
    }

    /**
     * Like every other command here, replay passes the same Language object that was given to
     * setLanguage.
     */
    inner class SetLanguageCommand(val language: Language) : ViewCommand<MatchingCardsView>("setLanguage", AddToEndStrategy::class.java) {

        override fun apply(view: MatchingCardsView) {
            view.setLanguage(language)
        }
    }
}
