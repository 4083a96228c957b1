/*
 * Implements MatchingPairView as a recording proxy. Each interface call wraps its arguments in a
 * ViewCommand, hands it to mViewCommands, then forwards the call to every attached view. Every
 * command here uses AddToEndStrategy, so it is appended to the stored queue. Any view that
 * attaches later gets the queue replayed in order through each command's apply method. The
 * presenter's viewState calls land here rather than on the view directly.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Language

open class `MatchingPairView$$State` : MvpViewState<MatchingPairView>(), MatchingPairView {

    /**
     * Stores references to both column lists as received, so a replay hands the view the same list
     * objects the presenter built in onCreate.
     */
    inner class SetIdiomsCommand(val words: List<Idiom>, val translations: List<Idiom>)
        : ViewCommand<MatchingPairView>(
        "setIdioms",
        AddToEndStrategy::class.java
    ) {
        /**
         * apply runs only when the queue is replayed to a view that attaches later. The live path
         * in setIdioms below calls the views directly instead.
         */
        override fun apply(view: MatchingPairView) {
            view.setIdioms(words, translations)
        }
    }

    override fun setIdioms(words: List<Idiom>, translations: List<Idiom>) {
        val command =
            SetIdiomsCommand(
                words,
                translations
            )
        // Recording comes before the view check. If the presenter's IO load finishes while no view
        // is attached, the columns are still queued and delivered on attach.
        mViewCommands.beforeApply(command)

        // With no attached views, return without calling anyone or afterApply, leaving the
        // already-queued command for replay.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIdioms(words, translations)
        }

        // Reached only after a live dispatch to at least one view.
        mViewCommands.afterApply(command)
    }

    inner class SetSelectedWordCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setSelectedWord",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setSelectedWord(position)
        }
    }

    /**
     * Follows the same sequence as setIdioms: beforeApply, early return when there are no views,
     * direct calls, then afterApply.
     */
    override fun setSelectedWord(position: Int) {
        val command =
            SetSelectedWordCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedWord(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * MatchingPairPresenter.checkResult sends the picked index into its shuffled words list here
     * when that word's id equals the target idiom's id.
     */
    inner class SetSelectedCorrectWordCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setSelectedCorrectWord",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setSelectedCorrectWord(position)
        }
    }

    override fun setSelectedCorrectWord(position: Int) {
        val command =
            SetSelectedCorrectWordCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedCorrectWord(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Sent by checkResult only after a wrong word pick. It carries the target's index from
     * indexOfFirst, and only when that index is 0 or more.
     */
    inner class SetNotSelectedCorrectWordCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setNotSelectedCorrectWord",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setNotSelectedCorrectWord(position)
        }
    }

    override fun setNotSelectedCorrectWord(position: Int) {
        val command =
            SetNotSelectedCorrectWordCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setNotSelectedCorrectWord(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * For words [A, T, B] with target T, picking 0 queues setSelectedWrongWord(0) and then
     * setNotSelectedCorrectWord(1). A replay applies them in that same order.
     */
    inner class SetSelectedWrongWordCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setSelectedWrongWord",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setSelectedWrongWord(position)
        }
    }

    override fun setSelectedWrongWord(position: Int) {
        val command =
            SetSelectedWrongWordCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedWrongWord(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Translation-column counterpart of SetSelectedCorrectWordCommand; position indexes the
     * translations list built in onCreate.
     */
    inner class SetSelectedCorrectTranslationCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setSelectedCorrectTranslation",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setSelectedCorrectTranslation(position)
        }
    }

    override fun setSelectedCorrectTranslation(position: Int) {
        val command =
            SetSelectedCorrectTranslationCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedCorrectTranslation(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the target's index in the translations list, found by indexOfFirst after a wrong
     * translation pick.
     */
    inner class SetNotSelectedCorrectTranslationCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setNotSelectedCorrectTranslation",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setNotSelectedCorrectTranslation(position)
        }
    }

    override fun setNotSelectedCorrectTranslation(position: Int) {
        val command =
            SetNotSelectedCorrectTranslationCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setNotSelectedCorrectTranslation(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued before its paired setNotSelectedCorrectTranslation, so on replay the wrong mark is
     * applied ahead of the correct one.
     */
    inner class SetSelectedWrongTranslationCommand(val position: Int)
        : ViewCommand<MatchingPairView>(
        "setSelectedWrongTranslation",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setSelectedWrongTranslation(position)
        }
    }

    override fun setSelectedWrongTranslation(position: Int) {
        val command =
            SetSelectedWrongTranslationCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedWrongTranslation(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same tag, setIdioms, as SetIdiomsCommand. AddToEndStrategy appends regardless of
     * tag, so both overloads keep separate entries in the queue.
     */
    inner class SetIdioms1Command(val idioms: List<Idiom>)
        : ViewCommand<MatchingPairView>(
        "setIdioms",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setIdioms(idioms)
        }
    }

    /**
     * Overrides the single-list setIdioms that MatchingPairView inherits from BaseMemorizingView.
     * It is recorded and forwarded like the two-list form.
     */
    override fun setIdioms(idioms: List<Idiom>) {
        val command = SetIdioms1Command(idioms)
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
     * Keeps the Idiom reference given at call time, so a replay sets the same target the presenter
     * passed then.
     */
    inner class SetTargetIdiomCommand(val idiom: Idiom)
        : ViewCommand<MatchingPairView>(
        "setTargetIdiom",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setTargetIdiom(idiom)
        }
    }

    override fun setTargetIdiom(idiom: Idiom) {
        val command =
            SetTargetIdiomCommand(idiom)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTargetIdiom(idiom)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Has no fields. Each playAudio call appends a new instance, so a view that attaches later
     * replays the sound once per earlier call.
     */
    inner class PlayAudioCommand : ViewCommand<MatchingPairView>(
        "playAudio",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.playAudio()
        }
    }

    override fun playAudio() {
        val command =
            PlayAudioCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.playAudio()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * startDelay is captured per call and passed unchanged to the view on replay.
     */
    inner class AutoplayAudioCommand(val startDelay: Boolean)
        : ViewCommand<MatchingPairView>(
        "autoplayAudio",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.autoplayAudio(startDelay)
        }
    }

    override fun autoplayAudio(startDelay: Boolean) {
        val command =
            AutoplayAudioCommand(startDelay)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.autoplayAudio(startDelay)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds clickTime as the caller passed it (checkResult reads System.currentTimeMillis at the
     * tap), so a replayed result reports that original time, not the time of replay.
     */
    inner class OnResultCommand(val success: Boolean, val autoplayAudio: Boolean, val clickTime: Long, val noTimer: Boolean)
        : ViewCommand<MatchingPairView>(
        "onResult",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }
    }

    /**
     * Every result is appended, so after several answers a view that attaches late receives each
     * onResult in turn.
     */
    override fun onResult(success: Boolean, autoplayAudio: Boolean, clickTime: Long, noTimer: Boolean) {
        val command =
            OnResultCommand(success, autoplayAudio, clickTime, noTimer)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onResult(success, autoplayAudio, clickTime, noTimer)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each gems update is a separate queued entry. Replay applies them oldest first, ending with
     * the latest count.
     */
    inner class SetGemsCountCommand(val gems: Int)
        : ViewCommand<MatchingPairView>(
        "setGemsCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setGemsCount(gems)
        }
    }

    override fun setGemsCount(gems: Int) {
        val command =
            SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setGemsCount(gems)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed like gems: every learned count in order, newest last.
     */
    inner class SetLearnedCountCommand(val learned: Int)
        : ViewCommand<MatchingPairView>(
        "setLearnedCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setLearnedCount(learned)
        }
    }

    override fun setLearnedCount(learned: Int) {
        val command =
            SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLearnedCount(learned)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * progress is stored as the Float given; no range is enforced here.
     */
    inner class SetLanguageProgressCommand(val progress: Float)
        : ViewCommand<MatchingPairView>(
        "setLanguageProgress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setLanguageProgress(progress)
        }
    }

    override fun setLanguageProgress(progress: Float) {
        val command =
            SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLanguageProgress(progress)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetLanguageCommand(val language: Language)
        : ViewCommand<MatchingPairView>(
        "setLanguage",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: MatchingPairView) {
            view.setLanguage(language)
        }
    }

    /**
     * Same queue-first order, so a language set before any view attaches is applied when one
     * attaches.
     */
    override fun setLanguage(language: Language) {
        val command =
            SetLanguageCommand(
                language
            )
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
