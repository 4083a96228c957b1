/*
 * Drives the purchase screens end to end: the daily-limit paywall, the plan selector, restoring
 * purchases, the gem store, the pop-up for listening and the subscription details in the profile.
 * Each test first makes a guest with a language pair through guestWithPair, then opens screens
 * through the AppTestBase helpers (launch, follow, tap, settle, nextStarted). The store's answer
 * comes from the package-level testCustomerInfo, which customer() replaces. Unless a test sets a
 * customer, purchases and restores fail, and the tests check that the user stays FREE and that no
 * lesson opens. When a test sets a customer before or after the paywall loads, it chooses whether
 * that customer shapes the offer or only the restore.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.Subscription
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.SubscriptionDetailsFragment
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelAction
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpActivity
import com.qualevel.wrd.ui.subscription.selector.SubscriptionSelectorActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Jobs 45–48: the paywall and its plans, restoring purchases, the gem store, my subscription. */
class PayingJobsTest : AppTestBase() {

    /**
     * Looks a view up by the key given to the base class's find and reads its text; a view that is
     * not a TextView makes the cast throw.
     */
    private fun Activity.text(key: String): String = (find(key) as TextView).text.toString()

    /** The warning banner's text once it has been set. */
    private fun Activity.warning(): String {
        // The banner starts empty and gets its text later, so reading it straight after a tap
        // could return "".
        settle { findViewById<TextView>(R.id.vTvLinkWarning).text.isNotEmpty() }
        return findViewById<TextView>(R.id.vTvLinkWarning).text.toString()
    }

    /**
     * Reads the stored FREE/PRO status from the shared preferences the app writes.
     */
    private fun status() = getUserStatus(prefs)

    /** A customer the store reports with an entitlement (active or expired) for this product. */
    private fun customer(product: String, active: Boolean) {
        // Replaces what the store reports with one "pro" entitlement for [product]; [active] goes
        // to both boolean flags, so false gives a customer whose entitlement has lapsed.
        com.revenuecat.purchases.testCustomerInfo = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo(
            "pro", active, active, PeriodType.NORMAL, Date(), Date(), null, Store.PLAY_STORE, product))))
    }

    /** The paywall a FREE user gets at the daily lesson limit (LearnViewModel: LEARN, then the lesson). */
    private fun learnPaywall() =
        launch(SubscriptionActivity::class.java, SubscriptionActivity.getIntent(app, PayWallType.LEARN, startMem = true)).get()
            .also { pw -> settle { pw.text("vTvSubscriptionDescription") != "-" } }

    /** MainActivity showing [fragment] as the Profile tab opens it. */
    private fun mainWith(fragment: androidx.fragment.app.Fragment): MainActivity =
        launch(MainActivity::class.java).get().also { it.startFragment(fragment, showBottomBar = false); idle() }

    // ---- one test a job ----

    @Test
    fun job45_paywallShowsPlansAndAPurchaseEndsUnpaid() {
        // A new guest who picks a pair is sent to the subscription screen, which is why the
        // paywall is the next stop.
        assertTrue(guestWithPair() is LanguageLevelAction.GoToSubscription)
        val pw = learnPaywall()
        // With no customer set, the default plan offers its trial, so the text includes the trial
        // length and the button offers the free try.
        assertEquals("Try 3 days free, then \$9.99 per month", pw.text("vTvSubscriptionDescription"))
        assertEquals(app.getString(R.string.subscription_try_free), pw.text("vBtnPurchase"))

        pw.tap("vLlAllPlans")
        val sel = follow(SubscriptionSelectorActivity::class.java).get()
        val list = sel.findViewById<RecyclerView>(R.id.vRvSubs)
        settle { list.adapter!!.itemCount == 3 }
        sel.tap("3 months")
        sel.onBackPressedDispatcher.onBackPressed()
        // Robolectric does not pass results between activities, so the selector's result code and
        // intent are handed to the paywall by hand. This only works after the back press, which is
        // when the selector sets them.
        shadowOf(pw).receiveResult(shadowOf(pw).nextStartedActivityForResult.intent, shadowOf(sel).resultCode, shadowOf(sel).resultIntent)
        // Choosing "3 months" swaps both the trial length and the price in the paywall's
        // description.
        settle { pw.text("vTvSubscriptionDescription") == "Try 1 week free, then \$19.99 per 3 months" }

        pw.tap("vBtnPurchase")
        // The purchase fails with no paid customer: an error banner shows, the paywall stays open,
        // no lesson starts and the status stays FREE.
        assertEquals(app.getString(R.string.error), pw.warning())
        assertFalse(pw.isFinishing)
        assertNull(nextStarted())
        assertEquals(UserStatus.FREE, status())
    }

    @Test
    fun job46_restoreFindsNothing() {
        guestWithPair()
        val pw = learnPaywall()
        pw.tap("Restore")
        assertEquals(app.getString(R.string.subscription_purchases_restore_failed), pw.warning())
        assertFalse(pw.isFinishing)
        // Restoring is tried in two places, the paywall and Settings, and both must report the
        // same failure.
        assertNull(nextStarted()) // the lesson behind the daily limit stays shut

        val settings = mainWith(SettingsFragment.newInstance())
        settings.findViewById<View>(R.id.vBtnRestore).performClick()
        // Settings reports the failure with a toast, not a banner, so the test waits for the
        // latest toast text.
        settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.subscription_purchases_restore_failed) }
        assertEquals(UserStatus.FREE, status())
    }

    @Test
    fun job47_gemStoreShowsPacksAndAPurchaseEndsUnpaid() {
        guestWithPair()
        // The gem count is saved first so the end of the test can show that failed purchases added
        // nothing.
        val gems = instance<DataManager>().getGemsCount()
        val store = launch(RefillGemStoreActivity::class.java, RefillGemStoreActivity.getIntent(app, GemStoreSource.LEARN)).get()
        settle { store.text("vTvBigPackPrice").isNotEmpty() }
        assertEquals("\$1.99", store.text("vTvSmallPackPrice"))
        assertEquals("\$3.99", store.text("vTvBigPackPrice"))

        store.tap("vBtnSmallPack")
        settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error) }
        // The toast is cleared so the next wait cannot pass on the first tap's error.
        ShadowToast.reset()
        store.tap("vBtnPurchase") // the monthly subscription offered beside the packs
        settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error) }
        assertFalse(store.isFinishing)
        assertNull(nextStarted())
        assertEquals(gems, instance<DataManager>().getGemsCount())
    }

    @Test
    fun job48_mySubscriptionSaysFree() {
        guestWithPair()
        val main = mainWith(SubscriptionDetailsFragment.newInstance())
        // The name view may not be attached yet, so a missing view counts as not ready.
        settle { main.find("vTvSubscriptionsName")?.let { (it as TextView).text.isNotEmpty() } == true }
        assertEquals(app.getString(R.string.profile_status_free), main.text("vTvSubscriptionsName"))
    }

    // ---- the rules these jobs rest on ----

    /** The PRO path (a test alone sets a paid customer): restore unlocks, the lesson opens, the plan is named. */
    @Test
    fun paidCustomer_restoreGoesOnAndThePlanIsNamed() {
        guestWithPair()
        val pw = learnPaywall()
        // The paid customer is set after the paywall has loaded, so it changes only the restore
        // and not the trial offer already on screen.
        customer("premium_3_months", active = true)
        pw.tap("Restore")
        settle { pw.isFinishing }
        // A restore that finds the entitlement closes the paywall and opens the lesson it was
        // blocking, because startMem is true.
        assertEquals(MemorizingActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(UserStatus.PRO, status())

        // An email is written on the stored user so the details screen has one to show next to the
        // plan name.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.where(IntUser::class.java).findFirst()!!.email = "ann@example.com" } }
        val main = mainWith(SubscriptionDetailsFragment.newInstance())
        settle { main.find("vTvSubscriptionsName")?.let { (it as TextView).text.isNotEmpty() } == true }
        // The "premium_3_months" product is shown with the quarterly plan's title.
        assertEquals(app.getString(R.string.package_quarterly_title), main.text("vTvSubscriptionsName"))
        settle { main.find("vTvEmail")?.let { (it as TextView).text == "ann@example.com" } == true }
    }

    /** A customer who already had PRO gets no trial: the plain offer and "Continue" / "Upgrade". */
    @Test
    fun formerCustomer_noTrialOffered() {
        guestWithPair()
        // The lapsed customer is set before the paywall loads, because the trial offer is decided
        // when it loads.
        customer("premium_monthly", active = false)
        val pw = learnPaywall()
        // A former customer gets the plain price with no trial and a "Continue" button, and stays
        // FREE.
        assertEquals("\$9.99 per month", pw.text("vTvSubscriptionDescription"))
        assertEquals(app.getString(R.string.subscription_continue), pw.text("vBtnPurchase"))
        assertEquals(UserStatus.FREE, status())

        val popUp = launch(FreeListenPopUpActivity::class.java).get()
        // The listening pop-up also drops the trial and offers "Upgrade" instead.
        settle { popUp.find(app.getString(R.string.popup_upgrade_button)) != null }
    }

    /** Listening is PRO: the pop-up leads to the LISTEN paywall; a purchase from the plans sheet ends unpaid. */
    @Test
    fun listenPopUpAndPlansSheet_leadToPurchaseThatEndsUnpaid() {
        guestWithPair()
        val popUp = launch(FreeListenPopUpActivity::class.java).get()
        assertEquals(app.getString(R.string.subscription_try_free), popUp.text("vBtnBigButton"))
        popUp.tap("vBtnBigButton")
        val paywall = follow(SubscriptionActivity::class.java)
        // The pop-up opens the paywall with the LISTEN type in its "PAY_WALL_TYPE" extra.
        assertEquals(PayWallType.LISTEN, paywall.intent.getSerializableExtra("PAY_WALL_TYPE"))

        val sel = launch(SubscriptionSelectorActivity::class.java,
            SubscriptionSelectorActivity.getIntent(app, Subscription.SIX_MONTH, PayWallType.LISTEN, "")).get()
        settle { sel.findViewById<RecyclerView>(R.id.vRvSubs).adapter!!.itemCount == 3 }
        sel.tap("vBtnPurchase")
        assertEquals(app.getString(R.string.error), sel.warning())
        // A failed purchase must not leave RESULT_PURCHASE for the paywall behind it.
        assertFalse(shadowOf(sel).resultCode == SubscriptionSelectorActivity.RESULT_PURCHASE)
        assertEquals(UserStatus.FREE, status())
    }
}
