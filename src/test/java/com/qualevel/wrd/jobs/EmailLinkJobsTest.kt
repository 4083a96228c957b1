/*
 * Drives the e-mail login screen, the deep-link entry and the captured outgoing mail end to end.
 * requestLink sends an address through EmailLoginActivity and reads the link out of the newest
 * captured mail. open hands that link to DeepLinkActivity and follows the splash; each test then
 * follows the screen the app starts next and checks server rows and shared preferences. Tests that
 * need a returning user call existingEmailAccount first, so the next link lands on an account the
 * server already has. The EMAIL_ID, EMAIL_TOKEN, EMAIL_DATE and REDEEM_TOKEN preferences are read
 * or rewritten directly to check how a link is matched, aged out and carried through login.
 */
package com.qualevel.wrd.jobs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.auth.deeplink.DeepLinkActivity
import com.qualevel.wrd.ui.auth.login.email.EmailLoginActivity
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.auth.splash.SplashActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelViewModel
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 6, 7, 10: ask for an e-mail login link, finish the login from it, redeem a web purchase link. */
class EmailLinkJobsTest : AppTestBase() {

    /**
     * A non-null data Uri is passed into the screen's intent; job10 uses it to carry a web
     * purchase link into the login.
     */
    private fun emailScreen(data: Uri? = null): EmailLoginActivity =
        launch(EmailLoginActivity::class.java, EmailLoginActivity.getIntent(app, data)).get()

    /**
     * The same warning view shows both the bad-address and the no-network messages, so tests
     * compare its text, not its visibility.
     */
    private fun warning(screen: EmailLoginActivity) = screen.findViewById<TextView>(R.id.vTvNotAcceptedWarning)

    /** Types the address and taps the send button that is showing; returns the screen. */
    private fun typeAndSend(screen: EmailLoginActivity, address: String): EmailLoginActivity {
        screen.findViewById<EditText>(R.id.vEtEmail).setText(address)
        idle()
        val active = screen.findViewById<View>(R.id.vBtnSendLinkActive)
        (if (active.visibility == View.VISIBLE) active else screen.findViewById(R.id.vBtnSendLinkInactive)).performClick()
        idle()
        return screen
    }

    /** Asks for a link through the e-mail screen and reads it from the mail Mailgun kept. */
    private fun requestLink(address: String, data: Uri? = null): String {
        // Counting the mails first lets the wait below end only on a new mail, so a mail left from
        // an earlier request in the same test is never read by mistake.
        val before = sentMail().size()
        typeAndSend(emailScreen(data), address)
        settle { sentMail().size() > before }
        // The newest mail is taken because existingEmailAccount and job7 ask for more than one
        // link in a test.
        return sentMail().last().asJsonObject["variables"].asJsonObject["link"].asString
    }

    /** Opens a link as the system does (DeepLinkActivity), then the splash it hands over to. */
    private fun open(link: String) {
        launch(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        follow(SplashActivity::class.java)
    }

    /** An e-mail account with a language pair on the server, signed out on this device. */
    private fun existingEmailAccount(address: String) {
        // Seeded words come first because the sign-up below goes on to create a language pair.
        seedWords()
        open(requestLink(address))
        follow(BaseLanguageActivity::class.java)
        // The pair is created through the view model rather than the pickers: Russian as base,
        // English as target, with no UI steps.
        val level = LanguageLevelViewModel()
        level.onNextClicked(Language.RUSSIAN, LangPairSource.CREATING, Language.ENGLISH, null)
        settle { level.langLevelAction.value != null }
        // Logging out leaves the account and its pair on the server while the device is signed
        // out, which is the state the returning-user tests need.
        await { instance<UserRepo>().logout(app) }
    }

    @Test
    fun job6_requestLinkSendsMailAndShowsCheckYourMail() {
        // Leading and trailing spaces and capitals in the address are expected to be trimmed and
        // lower-cased before sending, as checked against the mail's "to" field.
        val screen = typeAndSend(emailScreen(), "  Ann.Lee@Example.com ")
        val title = screen.findViewById<TextView>(R.id.vTvTitle)
        settle { title.text.toString() == screen.getString(R.string.authorization_link_check_mail_title) }
        val mail = sentMail().single().asJsonObject
        assertEquals("ann.lee@example.com", mail["to"].asString)
        assertEquals("login-link-en", mail["template"].asString)
        val link = Uri.parse(mail["variables"].asJsonObject["link"].asString)
        // The link's id and token must equal the pair the device stored when it asked for the
        // link; that stored pair is what the link is checked against later.
        assertEquals(prefs.getString("EMAIL_ID", null), link.getQueryParameter("id"))
        assertEquals(prefs.getString("EMAIL_TOKEN", null), link.getQueryParameter("token"))
        assertTrue(screen.findViewById<View>(R.id.vBtnOpenEmailApp).isShown)
    }

    @Test
    fun job6_badAddressOrNoNetworkWarnsAndSendsNothing() {
        // An empty address and one with no domain part both take the inactive-button path in
        // typeAndSend; a fresh screen is opened for each.
        for (address in listOf("", "ann.lee@")) {
            val screen = typeAndSend(emailScreen(), address)
            assertEquals(screen.getString(R.string.error_app_invalidEmail), warning(screen).text.toString())
        }
        // Neither bad address may reach the server, so no mail at all is captured.
        assertEquals(0, sentMail().size())

        goOffline()
        val screen = typeAndSend(emailScreen(), "ann.lee@example.com")
        settle { warning(screen).text.isNotEmpty() }
        assertEquals(screen.getString(R.string.error_network_noInternet), warning(screen).text.toString())
        // The field stays enabled after a network failure so the same address can be sent again.
        assertTrue(screen.findViewById<EditText>(R.id.vEtEmail).isEnabled)
    }

    @Test
    fun job6_afterSendingOpenMailAppAndBackReturnsToTheForm() {
        val screen = typeAndSend(emailScreen(), "ann.lee@example.com")
        val openMail = screen.findViewById<View>(R.id.vBtnOpenEmailApp)
        settle { openMail.isShown }
        openMail.performClick()
        idle()
        // The mail button starts a chooser, not one mail app, so only the action of the started
        // intent is checked.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted()?.action)
        screen.onBackPressedDispatcher.onBackPressed()
        idle()
        // The first back press leaves the check-your-mail state and returns to an emptied form
        // without closing the screen; only the second back press finishes it.
        assertEquals("", screen.findViewById<EditText>(R.id.vEtEmail).text.toString())
        assertFalse(screen.isFinishing)
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun job7_linkFromMailSignsUpAndAsksForLanguages() {
        seedWords()
        open(requestLink("ann.lee@example.com"))
        follow(BaseLanguageActivity::class.java)
        val user = serverRows("user").single()
        assertEquals(4, user["auth_provider_id"].asInt)
        assertEquals("ann.lee@example.com", user["email"].asString)
        assertEquals("", prefs.getString("EMAIL_TOKEN", null)) // a link works once
    }

    @Test
    fun job7_wrongOrOldLinkSaysSoOnOnboarding() {
        seedWords()
        val link = requestLink("ann.lee@example.com")
        // Inserting a character after "token=" keeps the link well-formed but makes its token
        // differ from the stored one.
        open(link.replace("token=", "token=x"))
        val onboarding = follow(OnboardingActivity::class.java).get()
        assertEquals(onboarding.getString(R.string.login_link_expired_or_broken),
            onboarding.findViewById<TextView>(R.id.vTvNotAcceptedWarning).text.toString())

        // The link itself is unchanged here; only its stored send date is pushed back, so the
        // rejection comes from age alone, and no user row is created.
        prefs.edit().putLong("EMAIL_DATE", System.currentTimeMillis() - 21 * 60_000).commit() // sent 21 minutes ago
        open(link)
        assertTrue(follow(OnboardingActivity::class.java).get().intent.getBooleanExtra("ERROR_LINK", false))
        assertTrue(serverRows("user").isEmpty())
    }

    @Test
    fun job7_linkSignsInExistingAccountOrUpgradesTheGuest() {
        existingEmailAccount("ann.lee@example.com")
        val link = requestLink("ann.lee@example.com")
        open(link)
        follow(SubscriptionActivity::class.java)
        assertEquals(1, serverRows("user").size)
        open(link) // again, signed in now (the paywall just shown): the main screen says so
        val main = follow(MainActivity::class.java).get()
        settle { main.findViewById<TextView>(R.id.vTvWarning).text.toString() == main.getString(R.string.login_link_already_authorized) }

        await { instance<UserRepo>().logout(app) }
        guestWithPair()
        // The guest row is picked out by its auth_provider_id of 5 so its id can be tracked after
        // the upgrade.
        val guestId = serverRows("user").single { it["auth_provider_id"].asInt == 5 }["id"].asInt
        open(requestLink("bob@example.com"))
        follow(SubscriptionActivity::class.java)
        val upgraded = serverRows("user").single { it["id"].asInt == guestId }
        // The guest's own row is kept and changed in place to the provider value a fresh e-mail
        // sign-up gets in job7, not replaced by a new row.
        assertEquals(4, upgraded["auth_provider_id"].asInt)
        assertEquals(250, instance<DataManager>().getGemsCount())
    }

    @Test
    fun job8_linkOfExistingAccountReplacesTheGuestAfterConfirm() {
        existingEmailAccount("ann.lee@example.com")
        guestWithPair()
        val guestId = serverRows("user").single { it["auth_provider_id"].asInt == 5 }["id"].asInt
        open(requestLink("ann.lee@example.com"))
        // Linking a device that holds a guest to an e-mail account that already exists brings up a
        // confirm dialog first.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(SubscriptionActivity::class.java)
        // After confirming, the guest's row is gone from the server and only the e-mail account
        // remains.
        assertFalse(serverRows("user").any { it["id"].asInt == guestId })
        assertEquals("ann.lee@example.com", serverRows("user").single()["email"].asString)
    }

    @Test
    fun job10_webPurchaseLinkIsNotRedeemedAndUserStaysFree() {
        guestWithPair()
        open("rc-wrd://redeem_web_purchase?redemption_token=web123")
        val paywall = follow(SubscriptionActivity::class.java)
        // The default of true makes this pass only if the paywall intent carries LINK_ERROR
        // explicitly set to false.
        assertFalse(paywall.get().intent.getBooleanExtra("LINK_ERROR", true))
        // With a null default, this requires USER_STATUS to be stored as FREE, so the purchase
        // link did not turn the user into a paying one.
        assertEquals("FREE", prefs.getString("USER_STATUS", null))
    }

    @Test
    fun job10_webPurchaseLinkKeptThroughEmailLoginThenCleared() {
        seedWords()
        val redeem = "rc-wrd://redeem_web_purchase?redemption_token=web123"
        val link = requestLink("ann.lee@example.com", Uri.parse(redeem))
        // The purchase link handed to the login screen is kept in REDEEM_TOKEN while the user goes
        // to the mail app.
        assertEquals(redeem, prefs.getString("REDEEM_TOKEN", null))
        open(link)
        val picker = follow(BaseLanguageActivity::class.java).get()
        assertEquals(redeem, picker.intent.data.toString()) // redeemed once the first pair is set
        assertEquals("", prefs.getString("REDEEM_TOKEN", null))
        // The default here is FREE, so this also passes when USER_STATUS was never written.
        assertEquals("FREE", prefs.getString("USER_STATUS", "FREE"))
    }
}
