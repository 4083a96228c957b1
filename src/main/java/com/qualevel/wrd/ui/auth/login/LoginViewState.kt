/*
 * Stands between the presenter and the LoginView instances attached to it, built on Moxy's
 * MvpViewState. Each LoginView call is wrapped in a ViewCommand, handed to the command queue's
 * beforeApply, and then run on every attached view. With AddToEndStrategy the queue keeps each
 * command, so a view that attaches later is brought up to date by replaying them in order.
 * Commands carry their arguments as fields, so a replay uses the values of the original call. The
 * same pattern covers four setters that LoginView inherits from its supertypes.
 */
package com.qualevel.wrd.ui.auth.login

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.qualevel.wrd.model.Language

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    /**
     * Recorded in the queue before the attached views are checked, so the call is kept even when
     * no view is attached and runs once one attaches. With views present, it runs on each of them
     * at once.
     */
    override fun goToMainActivity() {
        val command = GoToMainActivityCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns here and skips afterApply; the command is
        // already queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the call, in the order mViews iterates.
        for (view in mViews) {
            view.goToMainActivity()
        }
        // afterApply lets the strategy act after the views have run the command. Every method
        // below repeats this sequence, with only the command and the call changed.
        mViewCommands.afterApply(command)
    }

    override fun goToOnboarding() {
        val command = GoToOnboardingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.goToOnboarding()
        }
        mViewCommands.afterApply(command)
    }

    override fun finish(slideBack: Boolean) {
        // FinishCommand keeps slideBack, so a replayed finish uses the same animation choice as
        // the original call.
        val command = FinishCommand(slideBack)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finish(slideBack)
        }
        mViewCommands.afterApply(command)
    }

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

    override fun goToLanguagePicker() {
        val command = GoToLanguagePickerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.goToLanguagePicker()
        }
        mViewCommands.afterApply(command)
    }

    override fun showNoInternetError() {
        val command = ShowNoInternetErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNoInternetError()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    override fun stopLoading() {
        // startLoading and stopLoading are both kept, so on replay they run in the order issued
        // and the overlay ends in its last requested state: startLoading followed by stopLoading
        // leaves it hidden.
        val command = StopLoadingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.stopLoading()
        }
        mViewCommands.afterApply(command)
    }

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

    override fun signOut() {
        val command = SignOutCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.signOut()
        }
        mViewCommands.afterApply(command)
    }

    override fun toEmailLogin() {
        val command = ToEmailLoginCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.toEmailLogin()
        }
        mViewCommands.afterApply(command)
    }

    override fun accountAlreadyExists() {
        val command = AccountAlreadyExistsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.accountAlreadyExists()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two anonymous-user replacement outcomes go through the queue like any other call;
     * LoginActivity maps them onto showNoInternetError and showError.
     */
    override fun replaceAnonUserNoInternet() {
        val command = ReplaceAnonUserNoInternetCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.replaceAnonUserNoInternet()
        }
        mViewCommands.afterApply(command)
    }

    override fun replaceAnonUserError() {
        val command = ReplaceAnonUserErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.replaceAnonUserError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setGemsCount and the three setters after it are not declared in LoginView itself. They are
     * required by a supertype of LoginView and are queued and dispatched the same way.
     */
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

    /**
     * Each command is named after its view method for the strategy and the queue, and apply calls
     * that method again on a view when the queue replays it.
     */
    inner class GoToMainActivityCommand : ViewCommand<LoginView?>(
        "goToMainActivity", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            // apply expects a view; a null here throws NullPointerException.
            mvpView!!.goToMainActivity()
        }
    }

    inner class GoToOnboardingCommand : ViewCommand<LoginView?>(
        "goToOnboarding", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.goToOnboarding()
        }
    }

    inner class FinishCommand(
        val slideBack: Boolean
    ) : ViewCommand<LoginView?>("finish", AddToEndStrategy::class.java) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.finish(slideBack)
        }
    }

    inner class GoToSubscriptionsCommand : ViewCommand<LoginView?>(
        "goToSubscriptions", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.goToSubscriptions()
        }
    }

    inner class GoToLanguagePickerCommand : ViewCommand<LoginView?>(
        "goToLanguagePicker", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.goToLanguagePicker()
        }
    }

    inner class ShowNoInternetErrorCommand : ViewCommand<LoginView?>(
        "showNoInternetError", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.showNoInternetError()
        }
    }

    inner class ShowErrorCommand : ViewCommand<LoginView?>(
        "showError", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.showError()
        }
    }

    inner class StopLoadingCommand : ViewCommand<LoginView?>(
        "stopLoading", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.stopLoading()
        }
    }

    inner class StartLoadingCommand : ViewCommand<LoginView?>(
        "startLoading", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.startLoading()
        }
    }

    inner class SignOutCommand : ViewCommand<LoginView?>(
        "signOut", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.signOut()
        }
    }

    inner class ToEmailLoginCommand : ViewCommand<LoginView?>(
        "toEmailLogin", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.toEmailLogin()
        }
    }

    inner class AccountAlreadyExistsCommand : ViewCommand<LoginView?>(
        "accountAlreadyExists", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.accountAlreadyExists()
        }
    }

    inner class ReplaceAnonUserNoInternetCommand : ViewCommand<LoginView?>(
        "replaceAnonUserNoInternet", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.replaceAnonUserNoInternet()
        }
    }

    inner class ReplaceAnonUserErrorCommand : ViewCommand<LoginView?>(
        "replaceAnonUserError", AddToEndStrategy::class.java
    ) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.replaceAnonUserError()
        }
    }

    /**
     * gems, learned, progress and language are held as fields in the same way, so a replay repeats
     * the value passed in the original call.
     */
    inner class SetGemsCountCommand(
        val gems: Int
    ) : ViewCommand<LoginView?>("setGemsCount", AddToEndStrategy::class.java) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.setGemsCount(gems)
        }
    }

    inner class SetLearnedCountCommand(
        val learned: Int
    ) : ViewCommand<LoginView?>("setLearnedCount", AddToEndStrategy::class.java) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.setLearnedCount(learned)
        }
    }

    inner class SetLanguageProgressCommand(
        val progress: Float
    ) : ViewCommand<LoginView?>("setLanguageProgress", AddToEndStrategy::class.java) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.setLanguageProgress(progress)
        }
    }

    inner class SetLanguageCommand(
        val language: Language
    ) : ViewCommand<LoginView?>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(
            mvpView: LoginView?
        ) {
            mvpView!!.setLanguage(language)
        }
    }
}
