/*
 * Checks where the app sends a user on open, how onboarding starts a guest account, and how the
 * onboarding carousel turns, all under Robolectric against the app's backend. splashGoesTo
 * launches the splash screen, waits for the next started activity, asserts its class and returns
 * its intent so the tests can read its extras. state fetches the backend's state as text, which
 * tests search for JSON fragments. Accounts are built with AppTestBase helpers, and saved
 * timestamps are moved back to drive the time-based paywall rule.
 */
package com.qualevel.wrd.jobs

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.setMemSessionCount
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.auth.splash.SplashActivity
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.revenuecat.purchases.Purchases
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 1-3: open the app and get routed, start as a guest, the onboarding carousel. */
class StartJobsTest : AppTestBase() {

    private fun splashGoesTo(cls: Class<*>): android.content.Intent {
        launch(SplashActivity::class.java)
        var next: android.content.Intent? = null
        // Keeps polling the queue of started activities and stops at the first intent found.
        settle { next = nextStarted(); next != null }
        assertEquals(cls.name, next!!.component?.className)
        return next!!
    }

    /**
     * The backend's state as one string; tests look for exact fragments such as
     * "auth_provider_id": 5 in it.
     */
    private fun state() = backend("GET", "_stub/state")

    @Test
    fun job1_firstOpenSeedsWordsAndShowsOnboarding() {
        splashGoesTo(OnboardingActivity::class.java)
        // The first open fills the local Realm with words.
        assertTrue(Realm.getDefaultInstance().where(IntIdiom::class.java).count() > 0)
    }

    @Test
    fun job1_freeUserSeesPaywallOncePerFiveMinutesThenMainOrAwards() {
        guestWithPair()
        val paywall = splashGoesTo(SubscriptionActivity::class.java)
        // The automatic paywall is marked AUTO and told to go on to Main once it closes.
        assertEquals("AUTO", paywall.getSerializableExtra("PAY_WALL_TYPE").toString())
        assertTrue(paywall.getBooleanExtra("GO_TO_MAIN", false))
        launch(SubscriptionActivity::class.java, paywall) // the paywall records when it was shown
        idle()
        // Within the next five minutes the splash screen skips the paywall.
        splashGoesTo(MainActivity::class.java)

        // A session count of 1 together with onMemClosed(true) earns an award, which the splash
        // screen shows first, with TO_MAIN set.
        setMemSessionCount(prefs, 1)
        instance<AwardsManager>().onMemClosed(true) // the first lesson earns an award
        assertTrue(splashGoesTo(AwardEarnedActivity::class.java).getBooleanExtra("TO_MAIN", false))

        // Six minutes ago is past the five-minute gap, so the paywall comes back.
        instance<UserManager>().saveLastAutoSubscriptions(System.currentTimeMillis() - 6 * 60_000)
        splashGoesTo(SubscriptionActivity::class.java)
    }

    @Test
    fun job1_proUserGoesToMainWithoutPaywall() {
        guestWithPair()
        payAsPro()
        splashGoesTo(MainActivity::class.java)
        // Pro status is saved as the string PRO.
        assertEquals("PRO", prefs.getString("USER_STATUS", null))
    }

    @Test
    fun job1_guestWithoutLanguagesIsDroppedAndStartsOver() {
        seedWords()
        // A guest with no language pair is dropped: the token is reset to an empty string and no
        // provider 5 row is left on the server.
        guest()
        splashGoesTo(OnboardingActivity::class.java)
        assertEquals("", prefs.getString("ACCESS_TOKEN", null))
        assertFalse(state().contains("\"auth_provider_id\": 5"))
    }

    @Test
    fun job1_sessionIsReloadedFromBackend() {
        guestWithPair()
        Realm.deleteRealm(Realm.getDefaultConfiguration()) // the local copy is gone, the token stays
        // The splash screen reloads the languages from the backend before it routes, so the
        // paywall is reached again.
        splashGoesTo(SubscriptionActivity::class.java)
        assertTrue(instance<WordsManager>().hasAnyLanguages())
    }

    @Test
    fun job2_startAsGuestCreatesAccountWithStarterPack() {
        seedWords()
        val onboarding = launch(OnboardingActivity::class.java)
        onboarding.get().findViewById<View>(R.id.vBtnStart).performClick()
        follow(BaseLanguageActivity::class.java)
        // Starting as a guest saves a token, flags the account as unfinished and leaves a provider
        // 5 user with pack_id 2611 on the server.
        assertTrue(prefs.getString("ACCESS_TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getBoolean("HAS_UNFINISHED_ACCOUNT", false))
        val state = state()
        assertTrue(state.contains("\"auth_provider_id\": 5"))
        assertTrue(state.contains("\"pack_id\": \"2611\""))
    }

    @Test
    fun job2_startOfflineWarnsAndStays() {
        seedWords()
        // Offline, the start shows the no-internet warning, opens nothing and leaves the start
        // button clickable so the user can try again.
        goOffline()
        val onboarding = launch(OnboardingActivity::class.java).get()
        onboarding.findViewById<View>(R.id.vBtnStart).performClick()
        settle { onboarding.findViewById<TextView>(R.id.vTvNotAcceptedWarning).text.isNotEmpty() }
        assertEquals(onboarding.getString(R.string.error_network_noInternet),
            onboarding.findViewById<TextView>(R.id.vTvNotAcceptedWarning).text.toString())
        assertNull(nextStarted())
        assertTrue(onboarding.findViewById<View>(R.id.vBtnStart).isClickable)
    }

    @Test
    fun job2_startAgainReplacesTheUnfinishedGuest() {
        seedWords()
        // guest returns the first token; a second start must issue a different one, and the server
        // state must no longer contain the first.
        val first = guest()
        val onboarding = launch(OnboardingActivity::class.java)
        onboarding.get().findViewById<View>(R.id.vBtnStart).performClick()
        follow(BaseLanguageActivity::class.java)
        val second = prefs.getString("ACCESS_TOKEN", null)!!
        assertTrue(second.isNotEmpty() && second != first)
        assertFalse(state().contains(first))
    }

    @Test
    fun job2_guestWhoseAccountStillExistsIsSignedInToIt() {
        seedWords()
        // The store's user id is read before the local account is deleted, so logging back in with
        // it makes createAnonUser meet an account that already exists.
        val storeId = Purchases.sharedInstance.appUserID
        guest()
        await { instance<DataManager>().deleteUser() } // the local account is gone; the store keeps its id
        // An empty token makes the app treat itself as signed out.
        prefs.edit().putString("ACCESS_TOKEN", "").commit()
        Purchases.sharedInstance.logIn(storeId)
        await { instance<AuthRepo>().createAnonUser() } // the server answers that the account exists
        // A token comes back, and the server still holds exactly one user.
        assertTrue(prefs.getString("ACCESS_TOKEN", "")!!.isNotEmpty())
        assertEquals(1, serverRows("user").size)
    }

    @Test
    fun job3_carouselAutoScrollsAndWraps() {
        val onboarding = launch(OnboardingActivity::class.java).get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.vVpOnboarding)
        val tabs = onboarding.findViewById<TabLayout>(R.id.vIndicator)
        // The pager starts on item 1 with tab 0, so items 1 to 3 map to tabs 0 to 2; after item 3
        // the pager jumps back to item 1, as the last pair checks.
        assertEquals(1, pager.currentItem)
        assertEquals(0, tabs.selectedTabPosition)
        val pages = listOf(2 to 1, 3 to 2, 1 to 0) // the last page jumps back to the first real one
        for ((page, tab) in pages) {
            // Each step lets six seconds pass for the auto-scroll, then half a second more before
            // the page and tab are read.
            idleFor(6_000)
            idleFor(500)
            assertEquals(page, pager.currentItem)
            assertEquals(tab, tabs.selectedTabPosition)
        }
    }
}
