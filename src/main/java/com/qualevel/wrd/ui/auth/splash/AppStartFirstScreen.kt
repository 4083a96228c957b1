/*
 * Lists the screens the app can open first after the splash. Each case carries what its screen
 * needs: link or connectivity error flags, earned awards, or a deep-link Uri.
 */
package com.qualevel.wrd.ui.auth.splash

import android.net.Uri
import com.qualevel.wrd.model.UserAward

sealed class AppStartFirstScreen {
    class Onboarding(val noInternet: Boolean = false, val errorLink: Boolean = false) :
        AppStartFirstScreen()

    class Subscription(
        val errorLink: Boolean = false,
        val awards: List<UserAward> = emptyList(),
    ) : AppStartFirstScreen()

    class Awards(val awards: List<UserAward>) : AppStartFirstScreen()

    object AccountAlreadyExists : AppStartFirstScreen()

    class LanguageSelector(val data: Uri?) : AppStartFirstScreen()

    object Main : AppStartFirstScreen()
}
