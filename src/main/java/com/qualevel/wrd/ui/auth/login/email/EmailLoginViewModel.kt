/*
 * Turns each input on the email sign-in screen into an EmailLoginRoutes value posted on route,
 * which the screen acts on. onEmailChanged normalises and checks the address, and
 * onSendLinkClicked sends the link, opens the mail app or reports a bad format. The flags
 * isLoading and isLinkSent are changed only on the main thread, because setting LiveData.value
 * must happen there. For the same reason the background send switches back to Main before it
 * touches them.
 */
package com.qualevel.wrd.ui.auth.login.email

import android.content.Context
import android.content.Intent
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.redeemToken
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.MailgunRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class EmailLoginViewModel : BaseViewModel() {

    private val mailgunRepo: MailgunRepo by MyApp.kodein.instance()

    private val mutableRoute = MutableLiveData<EmailLoginRoutes>()
    val route: LiveData<EmailLoginRoutes>
        get() = mutableRoute

    /**
     * Trimmed and lowercased, the same form the screen shows once the link is sent.
     */
    private var email = ""
    private var isLoading = false
    private var isLinkSent = false

    fun onEmailChanged(text: String) {
        email = text.trim().lowercase()
        mutableRoute.value =
            if (isEmailValid()) EmailLoginRoutes.VALID_EMAIL else EmailLoginRoutes.INVALID_EMAIL
    }

    /**
     * Once the link is sent the same press opens the mail app; an address that is not valid only
     * shows the format warning.
     */
    fun onSendLinkClicked(context: Context, intent: Intent?) {
        when {
            isLinkSent -> {
                AnalyticsRepo.emailAppOpened()
                mutableRoute.value = EmailLoginRoutes.OPEN_EMAIL_APP
            }
            // A press during a running send is ignored, so only one request is made at a time.
            isLoading -> return
            !isEmailValid() -> mutableRoute.value = EmailLoginRoutes.EMAIL_FORMAT_ERROR
            else -> sendLink(context, intent)
        }
    }

    private fun sendLink(context: Context, intent: Intent?) {
        isLoading = true
        mutableRoute.value = EmailLoginRoutes.START_LOADING
        // The login screen's data (a web purchase link, if any) is redeemed by the splash once the
        // emailed link signs the user in.
        preferences.redeemToken = intent?.data?.toString().orEmpty()
        viewModelScope.launch(Dispatchers.IO) {
            // Every failure ends in a route, never in a thrown exception. IOException maps to
            // NO_INTERNET, and any other exception or a false result from sendEmail maps to ERROR.
            val route = try {
                if (mailgunRepo.sendEmail(context, email)) {
                    AnalyticsRepo.emailLinkSent()
                    EmailLoginRoutes.ON_LINK_SENT
                } else {
                    AnalyticsRepo.emailLinkFailed()
                    EmailLoginRoutes.ERROR
                }
            } catch (e: IOException) {
                Logger.e(e)
                AnalyticsRepo.emailLinkFailed()
                EmailLoginRoutes.NO_INTERNET
            } catch (e: Exception) {
                Logger.e(e)
                AnalyticsRepo.emailLinkFailed()
                EmailLoginRoutes.ERROR
            }
            // Only ON_LINK_SENT sets isLinkSent, which makes the next press open the mail app.
            // After an error the same press sends again.
            withContext(Dispatchers.Main) {
                isLoading = false
                isLinkSent = route == EmailLoginRoutes.ON_LINK_SENT
                mutableRoute.value = route
            }
        }
    }

    /**
     * Going back from the sent state clears isLinkSent, so a later press sends a new link instead
     * of opening the mail app.
     */
    fun onBackPressed() {
        if (isLinkSent) {
            isLinkSent = false
            mutableRoute.value = EmailLoginRoutes.BACK_TO_EMAIL
        } else mutableRoute.value = EmailLoginRoutes.BACK
    }

    private fun isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
