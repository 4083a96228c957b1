/*
 * Drives the login screen through Google and Facebook sign-in under Robolectric, then checks the
 * screen that follows, the server's user rows and the saved preferences. Each test first builds
 * its starting account with AppTestBase helpers. It then calls signIn, which clicks a button,
 * reads the request that the click started and feeds a chosen result code and intent back to the
 * activity. existingGoogleAccount leaves a signed-out Google user who already has a language pair
 * on the server, so a later sign-in takes the returning-user path, while guestWithPair leaves a
 * guest instead. Dialog tests take the newest shown AlertDialog and press one of its buttons
 * before following the next screen.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.auth.createprofile.CreateProfileActivity
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelViewModel
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 4, 5, 8, 9: Google and Facebook sign-in, replacing a guest account, creating a profile. */
class SignInJobsTest : AppTestBase() {

    /**
     * Opens the login screen for the given source, ONBOARDING unless told otherwise, and returns
     * the created activity.
     */
    private fun login(source: LoginSource = LoginSource.ONBOARDING): LoginActivity =
        launch(LoginActivity::class.java, LoginActivity.getIntent(app, source)).get()

    /** Taps a sign-in button; the sign-in stand-in's screen answers with [code] and [data]. */
    private fun signIn(login: LoginActivity, button: Int, data: Intent? = Intent(), code: Int = Activity.RESULT_OK) {
        // The click starts the sign-in screen for a result, and idle lets that start be recorded
        // before it is read.
        login.findViewById<View>(button).performClick()
        idle()
        // Keeps the recorded request so the reply below is matched to it by its intent.
        val request = shadowOf(login).nextStartedActivityForResult
        nextStarted() // the same start, from the queue of all starts
        // Passing null data is how the Google test drives a cancelled picker; passing
        // RESULT_CANCELED is how the Facebook test drives a cancel.
        shadowOf(login).receiveResult(request.intent, code, data)
    }

    /** A Google account with a language pair on the server, signed out on this device. */
    private fun existingGoogleAccount() {
        // The words are seeded before the first sign-in.
        seedWords()
        signIn(login(), R.id.vBtnGoogle)
        // A new Google account is sent on to base-language picking, so at this point it still has
        // no language pair.
        follow(BaseLanguageActivity::class.java)
        // Creates the pair in the creating flow, with English as the language the later test
        // expects back as TARGET_LANGUAGE.
        val level = LanguageLevelViewModel()
        level.onNextClicked(Language.RUSSIAN, LangPairSource.CREATING, Language.ENGLISH, null)
        // Waits until the view model emits its next action, which means the pair has been handled.
        settle { level.langLevelAction.value != null }
        // Logging out leaves the account on the server, so the next Google sign-in finds it.
        await { instance<UserRepo>().logout(app) }
    }

    private fun gems() = instance<DataManager>().getGemsCount()

    /**
     * Waits until the newest dialog is showing, then casts it; the cast throws if that dialog is
     * not an AlertDialog.
     */
    private fun latestDialog(): AlertDialog {
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun job4_googleSignUpAsksForLanguages() {
        seedWords()
        signIn(login(), R.id.vBtnGoogle)
        follow(BaseLanguageActivity::class.java)
        val user = serverRows("user").single()
        // Google sign-up stores provider id 3 on the server row; the tests below expect 2 for
        // Facebook and 5 for a guest.
        assertEquals(3, user["auth_provider_id"].asInt)
        assertEquals("test.user@example.com", user["email"].asString)
        // The account has no language pair yet, so it stays flagged as unfinished.
        assertTrue(prefs.getBoolean("HAS_UNFINISHED_ACCOUNT", false))
    }

    @Test
    fun job4_googleSignInToExistingAccountGoesToPaywallOrMain() {
        existingGoogleAccount()
        signIn(login(), R.id.vBtnGoogle)
        // A free returning user lands on the paywall and gets the stored target language back.
        follow(SubscriptionActivity::class.java)
        assertEquals(Language.ENGLISH.name, prefs.getString("TARGET_LANGUAGE", null))

        await { instance<UserRepo>().logout(app) }
        // After paying, the same sign-in leads to Main and creates no second server user.
        payAsPro()
        signIn(login(), R.id.vBtnGoogle)
        follow(MainActivity::class.java)
        assertEquals(1, serverRows("user").size)
    }

    @Test
    fun job4_googleCancelledOrOfflineStaysOnLogin() {
        seedWords()
        // With no result data nothing is started and no user row appears on the server.
        signIn(login(), R.id.vBtnGoogle, data = null) // cancelled
        idle()
        assertNull(nextStarted())
        assertTrue(serverRows("user").isEmpty())

        // Offline, sign-in writes the no-internet text into the warning view and starts no screen.
        goOffline()
        val screen = login()
        signIn(screen, R.id.vBtnGoogle)
        val warning = screen.findViewById<TextView>(R.id.vTvNotAcceptedWarning)
        settle { warning.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.error_network_noInternet), warning.text.toString())
        assertNull(nextStarted())
    }

    @Test
    fun job5_facebookSignUpAsksForLanguagesAndCancelDoesNothing() {
        seedWords()
        // A cancelled Facebook result starts nothing; the next attempt, on a fresh login screen,
        // goes on to language picking.
        signIn(login(), R.id.vBtnFacebook, code = Activity.RESULT_CANCELED)
        idle()
        assertNull(nextStarted())

        signIn(login(), R.id.vBtnFacebook)
        follow(BaseLanguageActivity::class.java)
        assertEquals(2, serverRows("user").single()["auth_provider_id"].asInt)
    }

    @Test
    fun job8_signingInToExistingAccountReplacesTheGuest() {
        existingGoogleAccount()
        guestWithPair()
        // Picks the guest's row by provider id 5, because the Google account's row is on the
        // server too.
        val guestId = serverRows("user").single { it["auth_provider_id"].asInt == 5 }["id"].asInt
        signIn(login(), R.id.vBtnGoogle)
        // Accepting the dialog deletes the guest's row and makes Google the current auth method.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(SubscriptionActivity::class.java)
        assertFalse(serverRows("user").any { it["id"].asInt == guestId })
        assertEquals(AuthMethod.GOOGLE, instance<DataManager>().getCurrentAuthMethod())
    }

    @Test
    fun job8_declineKeepsTheGuest() {
        existingGoogleAccount()
        guestWithPair()
        // Declining keeps the guest's token unchanged and leaves both users on the server.
        val token = prefs.getString("ACCESS_TOKEN", null)
        signIn(login(), R.id.vBtnGoogle)
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(nextStarted())
        assertEquals(token, prefs.getString("ACCESS_TOKEN", null))
        assertEquals(2, serverRows("user").size)
    }

    @Test
    fun job9_signInPopUpUpgradesGuestWithBonusGems() {
        guestWithPair()
        val guestId = serverRows("user").single()["id"].asInt
        // Opened from Main, the pop-up's create button leads to login, and signing in there
        // converts the guest's own row instead of adding a new one.
        val popUp = launch(CreateProfileActivity::class.java, CreateProfileActivity.getIntent(app, fromMain = true)).get()
        popUp.findViewById<View>(R.id.vBtnCreate).performClick()
        val login = follow(LoginActivity::class.java).get()
        signIn(login, R.id.vBtnGoogle)
        follow(SubscriptionActivity::class.java)
        // The converted account holds 250 gems, both locally and on the server row.
        assertEquals(250, gems())
        val user = serverRows("user").single()
        assertEquals(guestId, user["id"].asInt)
        assertEquals(3, user["auth_provider_id"].asInt)
        assertEquals(250, user["gems"].asInt)
    }

    @Test
    fun job9_popUpIsOfferedToGuestsEveryTwoDaysAndLaterGoesOn() {
        guestWithPair()
        val users = instance<UserRepo>()
        // For a guest with a pair, the check turns the offer on.
        users.checkSignInPopUp()
        assertTrue(users.shouldShowSignInPopUp())
        val popUp = launch(CreateProfileActivity::class.java, CreateProfileActivity.getIntent(app, toMain = true)).get()
        settle { !users.shouldShowSignInPopUp() } // shown: recorded
        users.checkSignInPopUp()
        assertFalse(users.shouldShowSignInPopUp())
        // Later moves straight on to Main.
        popUp.findViewById<View>(R.id.vBtnLater).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)

        // Backdating the saved pop-up date by three days puts it past the two-day gap, so the
        // check offers the pop-up again.
        instance<UserManager>().saveSignInPopUpDate(System.currentTimeMillis() - 3 * 24 * 3600_000L)
        users.checkSignInPopUp()
        assertTrue(users.shouldShowSignInPopUp())
    }
}
