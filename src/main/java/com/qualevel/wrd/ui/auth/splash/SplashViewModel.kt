/*
 * Chooses the first screen to show at app start and publishes it through the route LiveData.
 * onCreate preloads prices, stores the default locale and starts an IO coroutine. That coroutine
 * checks the word database, then walks a chain of checks: unfinished account, stored access token,
 * local or backend user, languages, and finally subscription, awards or main. Email login links
 * carrying id and token query parameters are checked against stored email-login preferences; a
 * valid link triggers an email login whose outcome picks the route. replaceAnonUser and
 * declineReplaceUser resume that login flow after an account conflict.
 */
package com.qualevel.wrd.ui.auth.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.accessToken
import com.qualevel.wrd.local.email
import com.qualevel.wrd.local.emailDate
import com.qualevel.wrd.local.emailId
import com.qualevel.wrd.local.emailLoginSource
import com.qualevel.wrd.local.emailToken
import com.qualevel.wrd.local.hasUnfinishedAccount
import com.qualevel.wrd.local.redeemToken
import com.qualevel.wrd.local.userStatus
import com.qualevel.wrd.local.setDefaultLocale
import com.qualevel.wrd.local.showLinkWarning
import com.qualevel.wrd.model.AccountCreationData
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.model.UserExceptions.NoLanguagesException
import com.qualevel.wrd.model.UserExceptions.UserExistsException
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.AccountAlreadyExists
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.Awards
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.LanguageSelector
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.Main
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.Onboarding
import com.qualevel.wrd.ui.auth.splash.AppStartFirstScreen.Subscription
import com.qualevel.wrd.utils.log.Logger
import com.revenuecat.purchases.asWebPurchaseRedemption
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.Duration
import org.kodein.di.instance

class SplashViewModel : ViewModel() {
    /**
     * Each dependency comes from the app's Kodein container through a property delegate.
     */
    private val preferences: SharedPreferences by MyApp.kodein.instance()
    private val wordsManager: WordsManager by MyApp.kodein.instance()
    private val authRepo: AuthRepo by MyApp.kodein.instance()
    private val awardsManager: AwardsManager by MyApp.kodein.instance()
    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val dataManager: DataManager by MyApp.kodein.instance()
    private val purchasesRepo: PurchasesRepo by MyApp.kodein.instance()

    /**
     * Routes are posted from IO coroutines with postValue, so an observer sees only the latest
     * value if several posts land before the main thread runs.
     */
    private val mutableRoute by lazy { MutableLiveData<AppStartFirstScreen>() }
    val route: LiveData<AppStartFirstScreen> = mutableRoute
    private val mutableToast by lazy { MutableLiveData<String>() }
    val toast: LiveData<String> = mutableToast

    /**
     * Email of the last login attempt, kept so replaceAnonUser can retry the same login; it stays
     * empty until login has run.
     */
    private var email: String = ""

    fun onCreate(context: Context, intent: Intent?) {
        purchasesRepo.preloadPrices()
        val language = Locale.getDefault().language
        preferences.setDefaultLocale(language)
        val id = intent?.data?.getQueryParameter("id")
        val token = intent?.data?.getQueryParameter("token")
        // The token is never logged: it shows as "***" when present and "null" when absent.
        Logger.i("Splash screen created: id: $id; token: ${token?.let { "***" }}")
        AnalyticsRepo.firstLaunchEvent()
        // Returns at once; the route is posted later from the coroutine.
        checkDb(context, intent)
    }

    private fun checkDb(context: Context, intent: Intent?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The database check finishes before any user check, because both run in order in the
            // same coroutine.
            wordsManager.checkDb(context)
            checkUser(context, intent)
        }
    }

    private suspend fun checkUser(context: Context, intent: Intent?) {
        Logger.i("user check")

        // An unfinished account takes priority over any stored token, and that path always ends in
        // onNoToken.
        if (preferences.hasUnfinishedAccount) {
            checkUnfinishedAccount(context, intent?.data)
            return
        }

        val tokenExists = preferences.accessToken.isNotBlank()

        // A blank token, including whitespace only, counts as no token.
        if (tokenExists) onTokenExists(context, intent)
        else onNoToken(intent?.data)
    }

    // Continues with the no-token flow whether or not the check succeeds; errors are logged.
    private suspend fun checkUnfinishedAccount(context: Context, data: Uri?) {
        try {
            userRepo.checkUnfinishedAccount(context)
        } catch (e: Exception) {
            Logger.e(e)
        } finally {
            onNoToken(data)
        }
    }

    private suspend fun onTokenExists(context: Context, intent: Intent?) {
        Logger.i("token exists")
        val id = intent?.data?.getQueryParameter("id")
        val currentUser = dataManager.currentUser
        Logger.i("is user exists in db: ${currentUser != null}")
        // Only an anonymous user opening an id link goes straight to link validation. An email
        // user with the same link goes through languages and onExistingUserAppStart, where the id
        // only sets linkWorked.
        if (currentUser?.authMethod == AuthMethod.ANONYMOUS && id != null) checkLoginLinkData(intent?.data)
        else currentUser?.let {
            checkUserLanguages(intent)
        } ?: run {
            Logger.i("load user data from backend")
            // With a token but no local user, data is fetched from the backend; on failure the
            // user is logged out and the no-token flow can still process the link.
            try {
                authRepo.loadUserData()
                Logger.i("loaded user data")
                checkUserLanguages(intent)
            } catch (e: Exception) {
                Logger.e(e, "user data load error")
                userRepo.logout(context)
                onNoToken(intent?.data)
            }
        }
    }

    private suspend fun checkUserLanguages(intent: Intent?) {
        val hasAnyLanguages = wordsManager.hasAnyLanguages()
        Logger.i("user has any languages: $hasAnyLanguages")
        Logger.i("user has any languages: intent id ${intent?.data?.getQueryParameter("id")}")
        // With no languages, the link URI is handed to the language selector instead of being
        // handled here.
        if (hasAnyLanguages) onExistingUserAppStart(intent)
        else mutableRoute.postValue(LanguageSelector(intent?.data))
    }

    private suspend fun onExistingUserAppStart(intent: Intent?) {
        try {
            authRepo.onAppStart()
            // Redemption is attempted only when the intent converts to a web purchase redemption;
            // otherwise the result is false.
            val redeemedSuc = intent
                ?.asWebPurchaseRedemption()
                ?.let {
                    purchasesRepo.redeemLink(it)
                } ?: false
            Logger.i("normal app init: success")
            val idLinkUsed = intent?.data?.getQueryParameter("id") != null
            // True when an id link was opened or a redemption succeeded.
            val linkWorked = idLinkUsed || redeemedSuc
            val earnedAwards = awardsManager.getEarnedAwards()
            // PRO users never see the subscription screen. For non-PRO users shown subscription,
            // the link flag and awards travel in the route instead of the showLinkWarning
            // preference.
            if (preferences.userStatus == UserStatus.PRO) {
                preferences.showLinkWarning = linkWorked
                awardsOrMain(earnedAwards)
            } else
                if (userRepo.shouldShowAutoSubscriptionOnStart())
                    mutableRoute.postValue(
                        Subscription(
                        errorLink = linkWorked,
                        awards = earnedAwards
                    ))
                else {
                    preferences.showLinkWarning = linkWorked
                    awardsOrMain(earnedAwards)
                }

        } catch (e: Exception) {
            Logger.e(e)
            Logger.e("normal app init: error")
            // Any failure in startup or redemption falls back to the no-token flow.
            onNoToken(intent?.data)
        }
    }

    private fun awardsOrMain(awards: List<UserAward>) {
        if (awards.isNotEmpty()) mutableRoute.postValue(Awards(awards))
        else mutableRoute.postValue(Main)
    }

    private suspend fun onNoToken(data: Uri?) {
        Logger.i("no token")
        // A link with an id goes to validation even if its token is missing; a null token then
        // fails the match with the stored one.
        if(data?.getQueryParameter("id") != null) checkLoginLinkData(data)
        else mutableRoute.postValue(Onboarding())
    }

    // A login link is accepted only within 20 minutes and only if its id and token match the stored ones.
    private suspend fun checkLoginLinkData(data: Uri?) {
        Logger.i("checkLoginLinkData")
        val id = data?.getQueryParameter("id")
        val token = data?.getQueryParameter("token")
        // standardMinutes truncates, so 20 minutes 59 seconds gives 20 and passes, while 21
        // minutes fails.
        val approvedDuration = Duration(preferences.emailDate, System.currentTimeMillis()).standardMinutes <= 20
        if(!approvedDuration || id != preferences.emailId || token != preferences.emailToken)  {
            // Any failed check gives the same route as loginError, with analytics code 11.
            AnalyticsRepo.onEmailLoginError(11, "")
            mutableRoute.postValue(Onboarding(false, true))
        }
        else login(preferences.email)
    }

    private suspend fun login(email: String) {
        this.email = email
        val userCreationData = AccountCreationData(
            authMethod = AuthMethod.EMAIL,
            email = email,
            firstName = email.substringBefore('@')
        )
        Logger.i("email login")
        try {
            // The general Exception catch comes last, so the specific ones take precedence: an
            // existing user leads to AccountAlreadyExists, an IO error to Onboarding(true), no
            // languages to the language selector, anything else to loginError.
            authRepo.emailLogin(userCreationData, preferences.emailLoginSource)
            onLogin()
        } catch (e: UserExistsException) {
            Logger.e(e)
            mutableRoute.postValue(AccountAlreadyExists)
        } catch (e: IOException) {
            Logger.e(e)
            mutableRoute.postValue(Onboarding(true))
        } catch (e: NoLanguagesException) {
            Logger.e(e)
            onNoLanguages()
        } catch (e: Exception) {
            Logger.e(e)
            loginError()
        }
    }

    private suspend fun onLogin() {
        // The stored redemption string is wrapped in an Intent so asWebPurchaseRedemption can be
        // reused; it has to be read before clearEmailPreferences runs.
        val redeemLink = Intent().apply {
            data = Uri.parse(preferences.redeemToken)
        }
        redeemLink.asWebPurchaseRedemption()?.let { purchasesRepo.redeemLink(it) }
        clearEmailPreferences()
        // PRO users go straight to Main, without the awards check used at normal start.
        if (preferences.userStatus == UserStatus.PRO) mutableRoute.postValue(Main)
        else mutableRoute.postValue(Subscription())
    }

    private fun onNoLanguages() {
        // Read before clearEmailPreferences wipes it, so the picker still gets the redemption link.
        val redeemLink = Uri.parse(preferences.redeemToken)
        clearEmailPreferences()
        // Makes the next app start go through checkUnfinishedAccount.
        preferences.hasUnfinishedAccount = true
        mutableRoute.postValue(
            LanguageSelector(
                redeemLink)
        )
    }

    private fun loginError() {
        mutableRoute.postValue(Onboarding(false, true))
    }

    private fun clearEmailPreferences() {
        preferences.email = ""
        preferences.emailId = ""
        // With emailDate at 0, a later link appears far older than 20 minutes, so an already used
        // link fails validation.
        preferences.emailDate = 0L
        preferences.emailToken = ""
        preferences.redeemToken = ""
    }

    fun replaceAnonUser(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The account is deleted first and login retried with the saved email. login
                // catches its own errors, so the catches here mostly cover deletion: IO errors
                // give code 10, other errors code 9.
                userRepo.deleteAccount(context)
                login(email)
            } catch (e: IOException) {
                AnalyticsRepo.onEmailLoginError(10, "")
                mutableRoute.postValue(Onboarding(true))
            } catch (e: Exception) {
                AnalyticsRepo.onEmailLoginError(9, "")
                mutableRoute.postValue(Onboarding(false, true))
            }
        }
    }

    fun declineReplaceUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // Declining keeps the current account: with languages, onLogin redeems any pending
            // link and clears email data; otherwise the language selector opens with no link.
            if (wordsManager.hasAnyLanguages()) onLogin()
            else mutableRoute.postValue(LanguageSelector(null))
        }
    }
}
