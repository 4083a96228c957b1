/*
 * Sits between the profile presenter and its views. Each call is wrapped in a command object,
 * handed to the inherited command queue, and then forwarded to every attached view. Commands built
 * on AddToEndStrategy stay in the queue, so a view that attaches later, for example after being
 * recreated, gets them replayed through the command's apply. SkipStrategy commands are not kept.
 * Every override follows the same pattern, so adding a view method means adding both an override
 * and a matching inner command class.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus

/**
 * Holds no profile data of its own. Everything it remembers lives in the inherited mViewCommands
 * queue, and mViews holds the views attached right now.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * This is the template for every override below. beforeApply runs first, so the command is
     * recorded even when no view is attached. With no views the method returns early and skips
     * afterApply. Otherwise each attached view gets the call directly rather than through apply.
     */
    override fun setUserName(name: String) {
        val command = SetUserNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setUserName(name)
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the argument so a replay shows the value from the time of the call. Under
     * AddToEndStrategy every call is kept: setUserName("A") then setUserName("B") leaves both in
     * the queue, so a view that attaches later gets A and then B, ending on B.
     */
    inner class SetUserNameCommand(val name: String) :
        ViewCommand<ProfileView>("setUserName", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setUserName(name)
        }
    }

    override fun setUserStatus(status: UserStatus) {
        val command = SetUserStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setUserStatus(status)
        mViewCommands.afterApply(command)
    }

    inner class SetUserStatusCommand(val status: UserStatus) :
        ViewCommand<ProfileView>("setUserStatus", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setUserStatus(status)
        }
    }


    override fun setAvatarText(text: String) {
        val command = SetAvatarTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setAvatarText(text)
        mViewCommands.afterApply(command)
    }

    inner class SetAvatarTextCommand(val text: String) :
        ViewCommand<ProfileView>("setAvatarText", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setAvatarText(text)
        }
    }

    override fun setAvatar(avatar: String) {
        val command = SetAvatarCommand(avatar)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setAvatar(avatar)
        mViewCommands.afterApply(command)
    }

    inner class SetAvatarCommand(val avatar: String) :
        ViewCommand<ProfileView>("setAvatar", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setAvatar(avatar)
        }
    }

    /**
     * Uses SkipStrategy, so a call made while no view is attached is dropped rather than shown
     * later. languageChanged below behaves the same way.
     */
    override fun showSubscriptions() {
        val command = ShowSubscriptionsCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.showSubscriptions()
        mViewCommands.afterApply(command)
    }

    inner class ShowSubscriptionsCommand :
        ViewCommand<ProfileView>("showSubscriptions", SkipStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.showSubscriptions()
        }
    }

    override fun languageChanged() {
        val command = LanguageChangedCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.languageChanged()
        mViewCommands.afterApply(command)
    }

    inner class LanguageChangedCommand :
        ViewCommand<ProfileView>("languageChanged", SkipStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.languageChanged()
        }
    }

    override fun showLanguagesProgress(languages: List<LearningLanguage>) {
        val command = ShowLanguagesProgressCommand(languages)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.showLanguagesProgress(languages)
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, not a copy.
     */
    inner class ShowLanguagesProgressCommand(val languages: List<LearningLanguage>) :
        ViewCommand<ProfileView>("showLanguagesProgress", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.showLanguagesProgress(languages)
        }
    }

    override fun setAuthMethod(authMethod: AuthMethod, email: String) {
        val command = SetAuthMethodCommand(authMethod, email)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setAuthMethod(authMethod, email)
        mViewCommands.afterApply(command)
    }

    /**
     * Auth method and email travel in one command, so a replay always restores them as a pair.
     */
    inner class SetAuthMethodCommand(val authMethod: AuthMethod, val email: String) :
        ViewCommand<ProfileView>("setAuthMethod", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setAuthMethod(authMethod, email)
        }
    }

    override fun setAwardsCount(earned: Int, total: Int) {
        val command = SetAwardsCountCommand(earned, total)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setAwardsCount(earned, total)
        mViewCommands.afterApply(command)
    }

    /**
     * Earned and total are stored together and replayed unchanged, so any ratio or formatting is
     * left to the view.
     */
    inner class SetAwardsCountCommand(val earned: Int, val total: Int) :
        ViewCommand<ProfileView>("setAwardsCount", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setAwardsCount(earned, total)
        }
    }

    /**
     * Gems, learned count, language progress and language follow the same AddToEndStrategy
     * pattern, replaying every recorded call in order to a view that attaches later.
     */
    override fun setGemsCount(gems: Int) {
        val command = SetGemsCountCommand(gems)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setGemsCount(gems)
        mViewCommands.afterApply(command)
    }

    inner class SetGemsCountCommand(val gems: Int) :
        ViewCommand<ProfileView>("setGemsCount", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setGemsCount(gems)
        }
    }

    override fun setLearnedCount(learned: Int) {
        val command = SetLearnedCountCommand(learned)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setLearnedCount(learned)
        mViewCommands.afterApply(command)
    }

    inner class SetLearnedCountCommand(val learned: Int) :
        ViewCommand<ProfileView>("setLearnedCount", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setLearnedCount(learned)
        }
    }

    override fun setLanguageProgress(progress: Float) {
        val command = SetLanguageProgressCommand(progress)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setLanguageProgress(progress)
        mViewCommands.afterApply(command)
    }

    /**
     * The progress value passes through untouched, since this layer does no clamping or scaling.
     */
    inner class SetLanguageProgressCommand(val progress: Float) :
        ViewCommand<ProfileView>("setLanguageProgress", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setLanguageProgress(progress)
        }
    }

    override fun setLanguage(language: Language) {
        val command = SetLanguageCommand(language)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (v in mViews) v.setLanguage(language)
        mViewCommands.afterApply(command)
    }

    inner class SetLanguageCommand(val language: Language) :
        ViewCommand<ProfileView>("setLanguage", AddToEndStrategy::class.java) {
        override fun apply(v: ProfileView) {
            v.setLanguage(language)
        }
    }

}
