/*
 * Lists what a presenter can ask of the login screen: overlay, warning banners, sign-out,
 * anonymous-user replacement outcomes and navigation. Implemented by LoginActivity and queued by
 * LoginView$$State.
 */
package com.qualevel.wrd.ui.auth.login

import com.qualevel.wrd.ui.base.BaseMvpView

interface LoginView : BaseMvpView {
    fun startLoading()
    fun stopLoading()
    fun showError()
    fun showNoInternetError()
    fun goToMainActivity()
    fun accountAlreadyExists()
    fun goToOnboarding()
    fun goToSubscriptions()
    fun goToLanguagePicker()
    fun toEmailLogin()
    fun finish(slideBack: Boolean)
    fun signOut()
    fun replaceAnonUserNoInternet()
    fun replaceAnonUserError()
}
