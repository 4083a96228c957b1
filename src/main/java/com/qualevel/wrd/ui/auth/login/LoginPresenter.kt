/*
 * Drives the login screen: Google and Facebook sign-ins become an account-creation request, which
 * goes through the auth repository, and each outcome is turned into view commands. Repository work
 * runs on the IO dispatcher of a scope the caller supplies, and view calls made from those
 * coroutines are switched back to Main. The arguments of the latest login are kept in fields, so
 * replaceAnonUser can delete the current account and repeat that same login. A stored
 * unfinished-account flag makes the Google, Facebook and email flows check the account through the
 * user repository first, and the flag is set when login reports no languages.
 */
package com.qualevel.wrd.ui.auth.login

import android.content.Context
import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getHasUnfinishedAccount
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setEmailLoginSource
import com.qualevel.wrd.local.setHasUnfinishedAccount
import com.qualevel.wrd.model.AccountCreationData
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.UserExceptions
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseMvpPresenter
import com.qualevel.wrd.utils.extensions.dpToPx
import com.qualevel.wrd.utils.log.Logger
import com.revenuecat.purchases.asWebPurchaseRedemption
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@InjectViewState
class LoginPresenter : BaseMvpPresenter<LoginView>() {

    private val authRepo by MyApp.kodein.instance<AuthRepo>()
    private val userRepo by MyApp.kodein.instance<UserRepo>()
    private val purchasesRepo by MyApp.kodein.instance<PurchasesRepo>()
    private val dataManager by MyApp.kodein.instance<DataManager>()

    /**
     * These hold the arguments of the most recent login() call for replaceAnonUser; until a login
     * has run they stay ANONYMOUS and empty strings.
     */
    private var authMethod: AuthMethod = AuthMethod.ANONYMOUS
    private var token: String = ""
    private var avatar: String = ""
    private var email: String = ""
    private var firstName: String = ""
    private var lastName: String = ""

    fun loginWithGoogle(
        lifecycleScope: CoroutineScope,
        account: GoogleSignInAccount,
        context: Context,
        loginSource: LoginSource,
        intent: Intent?
    ) {
        // An account without a photo sends an empty avatar string instead of null.
        val avatar = if (account.photoUrl != null) account.photoUrl.toString() else ""
        lifecycleScope.launch(Dispatchers.IO) {
            // checkUnfinishedAccount catches and reports its own failures, so login still runs
            // after a failed check.
            if (getHasUnfinishedAccount(preferences)) checkUnfinishedAccount(context)
            login(
                AuthMethod.GOOGLE,
                account.id ?: "",
                avatar,
                account.email ?: "",
                account.givenName ?: "",
                account.familyName ?: "",
                loginSource,
                intent
            )
        }

    }

    fun emailLogin(lifecycleScope: CoroutineScope, context: Context, loginSource: LoginSource) {
        // The source is saved before either branch, so it is stored whether or not the
        // unfinished-account check runs.
        setEmailLoginSource(preferences, loginSource)
        if (getHasUnfinishedAccount(preferences)) {
            viewState.startLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                checkUnfinishedAccount(context)
                // Navigation happens even if the check failed, because the check catches its own
                // exceptions after showing an error.
                withContext(Dispatchers.Main) {
                    viewState.stopLoading()
                    viewState.toEmailLogin()
                }
            }
        } else viewState.toEmailLogin()
    }

    private suspend fun checkUnfinishedAccount(context: Context) {
        // IOException is caught before Exception, so network failures show the no-internet message
        // and other failures are logged; neither is rethrown.
        try {
            userRepo.checkUnfinishedAccount(context)
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewState.showNoInternetError()
                viewState.stopLoading()
            }
        } catch (e: Exception) {
            Logger.e(e)
            withContext(Dispatchers.Main) {
                viewState.showError()
                viewState.stopLoading()
            }
        }
    }

    fun loginWithFacebook(
        lifecycleScope: CoroutineScope,
        context: Context,
        email: String?,
        loginSource: LoginSource,
        intent: Intent?
    ) {
        // Without a current Facebook profile the method returns at once: nothing is launched and
        // the view gets no callback.
        val profile = Profile.getCurrentProfile() ?: return
        // The picture is requested as a 62dp square, converted to pixels for the screen density.
        val profileUri = profile.getProfilePictureUri(62.dpToPx(), 62.dpToPx()).toString()
        lifecycleScope.launch(Dispatchers.IO) {
            if (getHasUnfinishedAccount(preferences)) checkUnfinishedAccount(context)
            login(
                AuthMethod.FACEBOOK,
                profile.id ?: "",
                profileUri,
                email ?: "",
                profile.firstName ?: "",
                profile.lastName ?: "",
                loginSource,
                intent
            )
        }
    }

    private suspend fun login(
        authMethod: AuthMethod, token: String, avatar: String, email: String,
        firstName: String, lastName: String, loginSource: LoginSource, intent: Intent?
    ) {
        // These are stored before the request, so a failure such as UserExistsException can be
        // retried through replaceAnonUser with the same data.
        this.authMethod = authMethod
        this.token = token
        this.avatar = avatar
        this.email = email
        this.firstName = firstName
        this.lastName = lastName
        val data = AccountCreationData(
            authMethod,
            token,
            avatar,
            email,
            firstName,
            lastName
        )

        // The specific exceptions are matched before the general Exception catch-all, which is the
        // only branch that logs.
        try {
            authRepo.login(data, loginSource, true)
            // Redemption runs only when the intent carries a web purchase link, and after
            // authRepo.login succeeds; if redemption throws, the catch blocks below handle it like
            // a login failure.
            intent?.asWebPurchaseRedemption()?.let { redemption -> purchasesRepo.redeemLink(redemption) }
            onLogin()
        } catch (e: UserExceptions.UserExistsException) {
            onAccountAlreadyExists()
        } catch (e: IOException) {
            noInternet()
        } catch (e: UserExceptions.NoLanguagesException) {
            onNoLanguages()
        } catch (e: Exception) {
            Logger.e(e)
            loginError()
        }
    }

    private suspend fun onLogin() {
        withContext(Dispatchers.Main) {
            viewState.stopLoading()
            // The user status is read from preferences after login: PRO users go to the main
            // screen and all others go to subscriptions.
            if (getUserStatus(preferences) == UserStatus.PRO)
                viewState.goToMainActivity()
            else
                viewState.goToSubscriptions()
        }
    }

    private suspend fun onAccountAlreadyExists() {
        withContext(Dispatchers.Main) {
            viewState.accountAlreadyExists()
        }
    }

    private suspend fun onNoLanguages() {
        withContext(Dispatchers.Main) {
            // Setting this flag makes the next Google, Facebook or email attempt run
            // checkUnfinishedAccount first.
            setHasUnfinishedAccount(preferences, true)
            viewState.stopLoading()
            viewState.goToLanguagePicker()
        }
    }

    private suspend fun loginError() {
        // The repository is told about the error on the IO thread before the view signs out and
        // shows it.
        authRepo.onLoginError()
        withContext(Dispatchers.Main) {
            viewState.stopLoading()
            viewState.signOut()
            viewState.showError()
        }
    }

    private suspend fun noInternet() {
        authRepo.onLoginError()
        withContext(Dispatchers.Main) {
            viewState.stopLoading()
            viewState.signOut()
            viewState.showNoInternetError()
        }
    }

    /**
     * Deletes the current account, then replays the stored login with a null intent, so no web
     * purchase redemption is attempted; errors from either step get the replace-specific view
     * messages.
     */
    fun replaceAnonUser(lifecycleScope: CoroutineScope, context: Context, loginSource: LoginSource) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                userRepo.deleteAccount(context)
                login(authMethod, token, avatar, email, firstName, lastName, loginSource, null)
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    viewState.replaceAnonUserNoInternet()
                }
            } catch (e: Exception) {
                Logger.e(e)
                withContext(Dispatchers.Main) {
                    viewState.replaceAnonUserError()
                }
            }
        }
    }

    fun onBackPressed() {
        // finish receives true when there is no current user.
        dataManager.getCurrentUser { user -> viewState.finish(user == null) }
    }

}
