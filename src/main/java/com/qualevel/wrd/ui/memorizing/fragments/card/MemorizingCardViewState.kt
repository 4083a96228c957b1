/*
 * Moxy view state for MemorizingCardView. Each call wraps its arguments in a command, lets the
 * command's strategy record it, forwards the call to every attached view and then calls
 * afterApply. Every command uses AddToEndStrategy, which appends each command to the stored queue,
 * so views attached later receive the whole history in call order. When no view is attached the
 * call is only recorded, and the base MvpViewState delivers it on attach. Each inner command class
 * keeps the arguments of one method and replays them through apply.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language

/**
 * Acts both as the state holder and as a MemorizingCardView, so the presenter calls it exactly as
 * it would call a view.
 */
open class `MemorizingCardView$$State` : MvpViewState<MemorizingCardView>(), MemorizingCardView {
    override fun onRightClickedCorrectly(clickTime: Long) {
        var currentState = OnRightClickedCorrectlyCommand(clickTime)
        // beforeApply runs first so the command is queued even when no view is attached; with
        // AddToEndStrategy it appends without removing earlier commands.
        mViewCommands.beforeApply(currentState)

        // With no views the method stops after recording; afterApply is then skipped, which
        // changes nothing for AddToEndStrategy.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        // Attached views get the call directly; the queued copy serves views that attach later.
        for (view in mViews!!) {
            view.onRightClickedCorrectly(clickTime)
        }

        // Runs only after every view has handled the call, letting the strategy adjust the queue.
        mViewCommands.afterApply(currentState)
    }

    override fun onRightClickedIncorrectly(clickTime: Long, baseWord: String) {
        var currentState = OnRightClickedIncorrectlyCommand(clickTime, baseWord)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.onRightClickedIncorrectly(clickTime, baseWord)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun onWrongClickedCorrectly(clickTime: Long) {
        // Same record-then-dispatch order as above; the four click outcomes differ only in which
        // view method runs.
        var currentState = OnWrongClickedCorrectlyCommand(clickTime)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.onWrongClickedCorrectly(clickTime)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun onWrongClickedIncorrectly(clickTime: Long) {
        var currentState = OnWrongClickedIncorrectlyCommand(clickTime)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.onWrongClickedIncorrectly(clickTime)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setIdioms(idioms: List<Idiom>) {
        // Because the queue is append-only, every setIdioms call stays queued, so a newly attached
        // view gets each list in turn and ends with the latest.
        var currentState = SetIdiomsCommand(idioms)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setIdioms(idioms)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setTargetIdiom(idiom: Idiom) {
        var currentState = SetTargetIdiomCommand(idiom)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setTargetIdiom(idiom)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun playAudio() {
        // Audio commands are queued too, so a view attaching later also replays earlier playAudio
        // and autoplayAudio calls.
        var currentState = PlayAudioCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.playAudio()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun autoplayAudio(startDelay: Boolean) {
        var currentState = AutoplayAudioCommand(startDelay)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.autoplayAudio(startDelay)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun onResult(success: Boolean, autoplayAudio: Boolean, clickTime: Long, noTimer: Boolean) {
        // Arguments are stored in the order success, autoplayAudio, clickTime, noTimer and
        // replayed in that same order.
        var currentState = OnResultCommand(success, autoplayAudio, clickTime, noTimer)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setGemsCount(gems: Int) {
        // Example: setGemsCount(3) then setGemsCount(5) with no view attached queues both; a view
        // attaching afterwards receives 3 and then 5, ending on 5.
        var currentState = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setGemsCount(gems)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setLearnedCount(learned: Int) {
        var currentState = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setLearnedCount(learned)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setLanguageProgress(progress: Float) {
        var currentState = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setLanguage(language: Language) {
        // Like the other base-view methods, it reaches attached views now and any view that
        // attaches later.
        var currentState = SetLanguageCommand(language)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setLanguage(language)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * The first constructor argument is the command tag, set to the method name; the strategy
     * class decides how the command enters the queue.
     */
    inner class OnRightClickedCorrectlyCommand(val clickTime: Long) : ViewCommand<MemorizingCardView>(
            "onRightClickedCorrectly",
            AddToEndStrategy::class.java
    ) {
        /**
         * Replay calls apply, which repeats the call with the saved clickTime rather than the time
         * of replay.
         */
        override fun apply(view: MemorizingCardView) {
            view.onRightClickedCorrectly(clickTime)
        }
    }

    /**
     * Holds both arguments so a replayed view receives the same base word that the live views did.
     */
    inner class OnRightClickedIncorrectlyCommand(
            val clickTime: Long,
            val baseWord: String
    ) : ViewCommand<MemorizingCardView>(
            "onRightClickedIncorrectly",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.onRightClickedIncorrectly(clickTime, baseWord)
        }
    }

    inner class OnWrongClickedCorrectlyCommand(val clickTime: Long) : ViewCommand<MemorizingCardView>(
            "onWrongClickedCorrectly",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.onWrongClickedCorrectly(clickTime)
        }
    }

    inner class OnWrongClickedIncorrectlyCommand(val clickTime: Long) : ViewCommand<MemorizingCardView>(
            "onWrongClickedIncorrectly",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.onWrongClickedIncorrectly(clickTime)
        }
    }

    /**
     * Keeps the idioms list for replay to views attached later.
     */
    inner class SetIdiomsCommand(val idioms: List<Idiom>) : ViewCommand<MemorizingCardView>(
            "setIdioms",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.setIdioms(idioms)
        }
    }

    inner class SetTargetIdiomCommand(
            val idiom: Idiom
    ) : ViewCommand<MemorizingCardView>(
            "setTargetIdiom",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.setTargetIdiom(idiom)
        }
    }

    /**
     * Carries no data, so every replay just asks the view to play audio again.
     */
    inner class PlayAudioCommand : ViewCommand<MemorizingCardView>(
            "playAudio",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.playAudio()
        }
    }

    /**
     * startDelay is saved so a replay starts autoplay with the same delay choice.
     */
    inner class AutoplayAudioCommand(val startDelay: Boolean) : ViewCommand<MemorizingCardView>(
            "autoplayAudio",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.autoplayAudio(startDelay)
        }
    }

    /**
     * The four saved values reproduce one reported result on replay.
     */
    inner class OnResultCommand(
            val success: Boolean,
            val autoplayAudio: Boolean,
            val clickTime: Long,
            val noTimer: Boolean
    ) : ViewCommand<MemorizingCardView>(
            "onResult",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }
    }

    /**
     * Each count command holds one value; repeated calls queue separate commands rather than
     * replacing one.
     */
    inner class SetGemsCountCommand(val gems: Int) : ViewCommand<MemorizingCardView>(
            "setGemsCount",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) : ViewCommand<MemorizingCardView>(
            "setLearnedCount",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.setLearnedCount(learned)
        }
    }

    /**
     * Keeps the Float progress value for replay.
     */
    inner class SetLanguageProgressCommand(val progress: Float) : ViewCommand<MemorizingCardView>(
            "setLanguageProgress",
            AddToEndStrategy::class.java
    ) {
        override fun apply(view: MemorizingCardView) {
            view.setLanguageProgress(progress)
        }
    }

    /**
     * Keeps the Language passed to setLanguage so views attached later receive it too.
     */
    inner class SetLanguageCommand(
            val language: Language
    ) : ViewCommand<MemorizingCardView>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(view: MemorizingCardView) {
            view.setLanguage(language)
        }
    }

}
