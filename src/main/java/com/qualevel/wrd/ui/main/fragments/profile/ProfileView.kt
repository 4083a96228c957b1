/*
 * Declares the calls a presenter makes on the profile screen: name, status, avatar, per-language
 * progress, sign-in method and award counts. The two SkipStrategy calls are one-shot events that
 * reach only a view attached at that moment.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.base.BaseMvpView

interface ProfileView : BaseMvpView {

    fun setUserName(name: String)

    fun setUserStatus(status: UserStatus)

    fun setAvatarText(text: String)

    fun setAvatar(avatar: String)

    @StateStrategyType(SkipStrategy::class)
    fun showSubscriptions()

    @StateStrategyType(SkipStrategy::class)
    fun languageChanged()

    fun showLanguagesProgress(languages: List<LearningLanguage>)

    fun setAuthMethod(authMethod: AuthMethod, email: String)

    fun setAwardsCount(earned: Int, total: Int)
}
