package com.qualevel.wrd.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.BuildConfig
import com.qualevel.wrd.R
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.local.timeWasChanged
import com.qualevel.wrd.model.IntAnalytics
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.request.IntUserRequest
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.debug.DebugFragment
import com.qualevel.wrd.ui.debug.osort.OSortFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsFragment
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.utils.AppLifecycleObserver
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

/** Jobs 59-63 (JOBS.md H, I): sync with request queues, sessions and the auto paywall, clock changes, debug screens. */
class BackgroundJobsTest : AppTestBase() {

    // ---- the connection (AppTestBase drops and restores it) ------------------------------------

    private fun networkAvailable() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    private fun <T : io.realm.RealmModel> count(cls: Class<T>): Int = Realm.getDefaultInstance().use { it.where(cls).count().toInt() }

    private fun serverLearned(): List<Int> = serverRows("idiom_learned").map { it["idiom_id"].asInt }.sorted()
    private fun serverGems(): Int = serverRows("user").single()["gems"].asInt

    private fun twoIdioms(): List<Int> = Realm.getDefaultInstance().use { r -> r.where(IntIdiom::class.java).findAll().take(2).map { it.id } }.sorted()

    // ---- the process lifecycle -----------------------------------------------------------------

    /**
     * On a device androidx.startup's provider attaches ProcessLifecycleOwner to the process before MyApp.onCreate.
     * Robolectric builds an Application per test while the owner is one static object: start it afresh for this
     * test's app, keeping only the observer this test's MyApp registered.
     */
    private fun attachProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        val cls = ProcessLifecycleOwner::class.java
        fun f(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        f("startedCounter").setInt(owner, 0)
        f("resumedCounter").setInt(owner, 0)
        f("pauseSent").setBoolean(owner, true)
        f("stopSent").setBoolean(owner, true)
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>
        val current = instance<AppLifecycleObserver>()
        observers.map { it.key }.filter { it !== current }.forEach { registry.removeObserver(it) }
        cls.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
    }

    /** The app goes to the background for [ms] (Robolectric's clock) and comes back; waits for the new session. */
    private fun awayFor(main: ActivityController<MainActivity>, ms: Long) {
        val before = sessions()
        val ended = lastSessionEnd()
        main.pause().stop()
        idleFor(ms)
        // The stop is recorded on its own thread; on a device it is long done before the return.
        settle { lastSessionEnd() != ended }
        main.restart().resume() // restart() starts it too
        settle { sessions() > before }
    }

    private fun sessions(): Int = Realm.getDefaultInstance().use { r -> r.where(IntAnalytics::class.java).findAll().sumOf { it.sessionCount } }

    private fun lastSessionEnd(): Long = Realm.getDefaultInstance().use { r -> r.where(IntAnalytics::class.java).findAll().maxOfOrNull { it.sessionEnd } ?: 0L }

    /** A guest on Main with the process lifecycle running, just shown the auto paywall (which records when). */
    private fun freeUserOnMain(): ActivityController<MainActivity> {
        guestWithPair()
        attachProcessLifecycle()
        val main = launch(MainActivity::class.java)
        autoPaywallStarted(2_000) // the first start may bring it already (never shown before): passed over
        launch(SubscriptionActivity::class.java, SubscriptionActivity.getIntent(app, PayWallType.AUTO)).pause().stop().destroy()
        return main
    }

    /** Whether the auto paywall is started within [ms] (other started screens are passed over). */
    private fun autoPaywallStarted(ms: Long = 10_000): Boolean {
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) {
            idle()
            while (true) if ((nextStarted() ?: break).component?.className == SubscriptionActivity::class.java.name) return true
            Thread.sleep(20)
        }
        return false
    }

    // ---- one test a job --------------------------------------------------------------------------

    /** Job 59: words learned and gems earned without a connection stay queued and reach the backend after a reconnect. */
    @Test
    fun job59_offlineProgressReachesBackendAfterReconnect() {
        guestWithPair()
        val ids = twoIdioms()
        connectionLost()
        ids.forEach { instance<IdiomRepo>().markAsLearned(it) }
        instance<UserRepo>().modifyGemsCount(15)
        settle { count(IntIdiomRequest::class.java) == 2 && count(IntUserRequest::class.java) == 1 }
        Thread.sleep(300) // the sends have failed: the requests stay queued
        assertEquals(3, count(IntIdiomRequest::class.java) + count(IntUserRequest::class.java))

        connectionBack()
        networkAvailable() // once, as on a device: each queue drains fully on it
        settle { count(IntIdiomRequest::class.java) + count(IntUserRequest::class.java) == 0 }
        assertEquals(ids, serverLearned())
        assertEquals(15, serverGems())
    }

    /** Job 60: a FREE user coming back after five minutes in the background gets the auto paywall; a new session counts. */
    @Test
    fun job60_returnAfterFiveMinutesShowsAutoPaywall() {
        val main = freeUserOnMain()
        val before = sessions()
        // The five minutes are measured on the wall clock (System.currentTimeMillis), which Robolectric does not move.
        instance<UserManager>().saveLastAutoSubscriptions(System.currentTimeMillis() - 300_000)
        awayFor(main, 1_000)
        assertTrue(autoPaywallStarted())
        assertEquals(before + 1, sessions())
    }

    /** Job 61: a clock change sets the clock-change flag (MyApp registers the receiver). */
    @Test
    fun job61_clockChangeSetsFlag() {
        assertFalse(prefs.timeWasChanged)
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        idle()
        assertTrue(prefs.timeWasChanged)
    }

    /** Job 62/63: Settings offers no debug entry in this build; the debug panel and order inspector still open in Main. */
    @Test
    fun job62_63_debugScreensOnlyOpenDirectly() {
        assertFalse(BuildConfig.DEBUG)
        guestWithPair()
        val main = launch(MainActivity::class.java).get()
        main.startFragment(SettingsFragment.newInstance(), showBottomBar = false)
        idle()
        val debug = main.findViewById<View>(R.id.vBtnDebug)
        debug.performClick() // no listener in this build
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.vContainer) is SettingsFragment)

        main.startFragment(DebugFragment.newInstance(), showBottomBar = false)
        idle()
        assertTrue((main.supportFragmentManager.findFragmentById(R.id.vContainer) as DebugFragment).isResumed)
        for (queue in listOf(false, true)) {
            main.startFragment(OSortFragment.newInstance(queue), showBottomBar = false)
            idle()
            val f = main.supportFragmentManager.findFragmentById(R.id.vContainer) as OSortFragment
            assertTrue(f.isResumed)
            if (!queue) settle { (f.requireView().findViewById<RecyclerView>(R.id.vRvList).adapter?.itemCount ?: 0) > 0 }
        }
    }

    // ---- rules ------------------------------------------------------------------------------------

    /** Requests left queued from an earlier run are sent when the app starts (Splash's AuthRepo.onAppStart). */
    @Test
    fun queuedRequestsAreSentOnAppStart() {
        guestWithPair()
        val ids = twoIdioms()
        connectionLost()
        instance<IdiomRepo>().markAsLearned(ids[0])
        instance<UserRepo>().modifyGemsCount(7)
        settle { count(IntIdiomRequest::class.java) == 1 && count(IntUserRequest::class.java) == 1 }
        Thread.sleep(300)
        connectionBack() // no network signal: only the start-up catch-up sends them
        await { instance<AuthRepo>().onAppStart() }
        assertEquals(listOf(ids[0]), serverLearned())
        assertEquals(7, serverGems())
        assertEquals(0, count(IntIdiomRequest::class.java) + count(IntUserRequest::class.java))
    }

    /** The auto paywall shows at most every five minutes; every return to the foreground counts a session. */
    @Test
    fun autoPaywallAtMostEveryFiveMinutes() {
        val main = freeUserOnMain()
        val before = sessions()
        awayFor(main, 20_000)
        assertEquals(before + 1, sessions())
        awayFor(main, 200_000)
        assertFalse(autoPaywallStarted(2_000))
        assertEquals(before + 2, sessions())
    }

    /** A PRO user gets no auto paywall on return. */
    @Test
    fun proUserGetsNoAutoPaywallOnReturn() {
        guestWithPair()
        payAsPro()
        await { instance<PurchasesRepo>().checkUser() }
        attachProcessLifecycle()
        val main = launch(MainActivity::class.java)
        awayFor(main, 300_000)
        assertFalse(autoPaywallStarted(2_000))
    }
}
