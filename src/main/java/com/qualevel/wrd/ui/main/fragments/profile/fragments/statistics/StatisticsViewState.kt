/*
 * Records each statistics view call as a command so it can be replayed later, and forwards it to
 * the attached views. Each method wraps its arguments in an inner command and passes it to
 * mViewCommands.beforeApply, which under AddToEndStrategy appends it to the queue. It then calls
 * the same method on every attached view and finishes with afterApply. Queuing happens before the
 * check for attached views, so calls made while no view is attached are still kept and reach a
 * later view in call order. Each call adds a new entry; earlier entries with the same name are not
 * replaced.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.StatisticsDay

/**
 * Every override follows the same steps. beforeApply must stay ahead of the early return, or calls
 * made with no view attached are lost.
 */
class `StatisticsView$$State` : MvpViewState<StatisticsView>(), StatisticsView {
    override fun setLearningLanguage() {
        val statisticsCommand =
            SetLearningLanguageCommand()
        // Queuing here is what a view that attaches later receives when the state is restored.
        mViewCommands.beforeApply(statisticsCommand)
        // When no view is attached, the command stays queued but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Each attached view gets the call directly, so several views see calls in the same order.
        for (view in mViews) {
            view.setLearningLanguage()
        }
        // afterApply runs only when at least one view received the call.
        mViewCommands.afterApply(statisticsCommand)
    }

    /**
     * The command keeps this same list reference, so a view attaching later gets whatever the list
     * holds at replay time.
     */
    override fun setDailyChallenges(list: List<StatisticsDay>) {
        val statisticsCommand =
            SetDailyChallengesCommand(list)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDailyChallenges(list)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    override fun setLearnedData(list: List<StatisticsDay>) {
        val statisticsCommand =
            SetLearnedDataCommand(list)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLearnedData(list)
        }
        mViewCommands.afterApply(statisticsCommand)
    }
    override fun setAppTimeData(list: List<AnalyticsDay>) {
        val statisticsCommand =
            SetAppTimeDataCommand(list)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAppTimeData(list)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    override fun setTodayLearnedTime(minutes: Int) {
        val statisticsCommand =
            SetTodayLearnedTimeCommand(minutes)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTodayLearnedTime(minutes)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    override fun setAverageLearned(average: Double) {
        val statisticsCommand =
            SetAverageLearnedCommand(average)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAverageLearned(average)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    /**
     * This override and the three after it take the same path: queue the command, forward it to
     * the attached views, then call afterApply.
     */
    override fun setGemsCount(gems: Int) {
        val statisticsCommand =
            SetGemsCountCommand(gems)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setGemsCount(gems)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    override fun setLearnedCount(learned: Int) {
        val statisticsCommand =
            SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLearnedCount(learned)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    override fun setLanguageProgress(progress: Float) {
        val statisticsCommand =
            SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLanguageProgress(progress)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    /**
     * SetLanguageCommand holds the Language object by reference for replay.
     */
    override fun setLanguage(language: Language) {
        val statisticsCommand =
            SetLanguageCommand(language)
        mViewCommands.beforeApply(statisticsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLanguage(language)
        }
        mViewCommands.afterApply(statisticsCommand)
    }

    /**
     * Each inner command carries the arguments of one call. Its name string and AddToEndStrategy
     * tell mViewCommands how to queue it.
     */
    inner class SetLearningLanguageCommand :
        ViewCommand<StatisticsView>(
            "setLearningLanguage",
            AddToEndStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed to a view and repeats the call, which has no arguments.
         */
        override fun apply(t: StatisticsView) {
            t.setLearningLanguage()
        }
    }
    inner class SetDailyChallengesCommand(val list: List<StatisticsDay>) :
        ViewCommand<StatisticsView>(
            "setDailyChallenges",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setDailyChallenges(list)
        }
    }

    inner class SetLearnedDataCommand(val list: List<StatisticsDay>) :
        ViewCommand<StatisticsView>(
            "setLearnedData",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setLearnedData(list)
        }
    }
    inner class SetAppTimeDataCommand(val list: List<AnalyticsDay>) :
        ViewCommand<StatisticsView>(
            "setAppTimeData",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setAppTimeData(list)
        }
    }

    /**
     * On replay, every queued SetTodayLearnedTimeCommand is applied in order, so the view ends on
     * the most recent minutes value.
     */
    inner class SetTodayLearnedTimeCommand(val minutes: Int) :
        ViewCommand<StatisticsView>(
            "setTodayLearnedTime",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setTodayLearnedTime(minutes)
        }
    }

    inner class SetAverageLearnedCommand(val average: Double) :
        ViewCommand<StatisticsView>(
            "setAverageLearned",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setAverageLearned(average)
        }
    }

    inner class SetGemsCountCommand(val gems: Int) :
        ViewCommand<StatisticsView>(
            "setGemsCount",
            AddToEndStrategy::class.java
        ) {
        override fun apply(t: StatisticsView) {
            t.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(val learned: Int) : ViewCommand<StatisticsView>(
        "setLearnedCount",
        AddToEndStrategy::class.java
    ) {
        override fun apply(t: StatisticsView) {
            t.setLearnedCount(learned)
        }
    }

    /**
     * The Float progress is replayed exactly as it was passed, with no scaling.
     */
    inner class SetLanguageProgressCommand(val progress: Float) : ViewCommand<StatisticsView>(
        "setLanguageProgress",
        AddToEndStrategy::class.java
    ) {
        override fun apply(t: StatisticsView) {
            t.setLanguageProgress(progress)
        }
    }


    /**
     * Replay hands the stored Language back to setLanguage on the view that is attaching.
     */
    inner class SetLanguageCommand(val language: Language) : ViewCommand<StatisticsView>(
        "setLanguage",
        AddToEndStrategy::class.java
    ) {
        /**
         * t is the view being restored, which need not be a view that was attached when the call
         * was first made.
         */
        override fun apply(t: StatisticsView) {
            t.setLanguage(language)
        }
    }
}
