package com.qualevel.wrd

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelAction
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelViewModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.testCustomerInfo
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.InitializationError
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.type.erased
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Runs a test under Robolectric with the backend replacement (stubs/backend) started once per JVM, before any
 * Application is built, and the app pointed at it through wrd.backend.url / wrd.mailgun.url.
 */
class AppTestRunner @Throws(InitializationError::class) constructor(klass: Class<*>) : RobolectricTestRunner(klass) {
    init {
        synchronized(AppTestRunner::class.java) {
            var url = System.getProperty(URL_KEY)
            if (url == null) {
                url = BackendServer.start(0)
                System.setProperty(URL_KEY, url)
                OKHTTP_LOG.level = java.util.logging.Level.WARNING // the app logs every HTTP body at INFO
            }
            System.setProperty("wrd.backend.url", url)
            System.setProperty("wrd.mailgun.url", url + "v3/")
            // bindService creates and binds the app's own service, as the system does (the media3 player service).
            System.setProperty("robolectric.bindRealServices", "true")
        }
    }

    companion object {
        /** The running backend replacement's URL, kept apart from wrd.backend.url, which goOffline() changes. */
        const val URL_KEY = "wrd.test.backend.url"
        private val OKHTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient")
    }
}

/**
 * The common base of the job tests: MyApp (the manifest's Application) with an empty Realm store, empty server
 * state and fresh preferences per test, plus helpers to drive screens and wait for the app's background work.
 */
@RunWith(AppTestRunner::class)
abstract class AppTestBase {

    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp
    val prefs: SharedPreferences get() = instance()
    val backendUrl: String get() = System.getProperty(AppTestRunner.URL_KEY)!!

    @Before
    fun resetState() {
        System.setProperty("wrd.backend.url", backendUrl)
        System.setProperty("wrd.mailgun.url", backendUrl + "v3/")
        Realm.deleteRealm(Realm.getDefaultConfiguration())
        backend("POST", "_stub/reset")
        testCustomerInfo = null // the billing stand-in answers unpaid unless a test says so
        freshStatics()
    }

    inline fun <reified T : Any> instance(): T = MyApp.kodein.direct.instance()

    /** Builds, creates, starts and resumes an activity (the intent's extras as the screen gets them). */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The next activity the app started (from any context), or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Waits for the next started activity of the app (intents for other apps, such as a sign-in or a chooser,
     * are passed over), checks its class, and builds it from that intent.
     */
    fun <T : Activity> follow(cls: Class<T>, timeoutMs: Long = 30_000): ActivityController<T> {
        var next: Intent? = null
        settle(timeoutMs) { next = nextStarted(); next?.component != null }
        assertEquals(cls.name, next!!.component?.className)
        return launch(cls, next!!)
    }

    /** Runs the main looper's due tasks. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves Robolectric's clock on (delayed posts, animations), running what falls due. The app's
     * System.currentTimeMillis() stays the wall clock: to age a stored time, set the stored value back.
     */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background threads (IO coroutines, Rx, OkHttp) work while idling the main looper, until [done] holds. */
    fun settle(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            idle()
            if (done()) return
            check(System.nanoTime() < end) { "not settled in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** This view and every view under it, depth first. */
    fun View.allViews(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).allViews() } } ?: emptySequence())

    /** The first shown view of the activity with this exact text or id name. */
    fun Activity.find(key: String): View? = window.decorView.allViews().firstOrNull { v ->
        v.isShown && ((v as? TextView)?.text?.toString() == key ||
            (v.id != View.NO_ID && runCatching { resources.getResourceEntryName(v.id) }.getOrNull() == key))
    }

    /** Taps the shown view with this text or id name, once it is there (its clickable ancestor, as a finger would). */
    fun Activity.tap(key: String) {
        runCatching { settle { find(key) != null } }.onFailure {
            error("no $key in " + window.decorView.allViews().filter { it.isShown && it is TextView }.map { (it as TextView).text }.toList())
        }
        var v: View = find(key)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Runs app suspend code on a worker thread (as the app's IO scopes do) while the main looper keeps turning. */
    fun <T> await(timeoutMs: Long = 30_000, block: suspend () -> T): T {
        val result = java.util.concurrent.atomic.AtomicReference<Result<T>>()
        thread { result.set(runCatching { runBlocking { block() } }) }
        settle(timeoutMs) { result.get() != null }
        return result.get().getOrThrow()
    }

    /** Signs in as a new guest through the app's own AuthRepo (as Onboarding's "Start" does); returns the token. */
    fun guest(): String {
        await { instance<AuthRepo>().createAnonUser() }
        return prefs.getString("ACCESS_TOKEN", null)!!
    }

    /**
     * No network from here on in this test: the app's services created after this call (per test, on first use)
     * point at a closed port, so every call fails with an IOException, as without a connection.
     */
    fun goOffline() {
        System.setProperty("wrd.backend.url", "http://127.0.0.1:9/")
        System.setProperty("wrd.mailgun.url", "http://127.0.0.1:9/v3/")
    }

    /** The billing stand-in reports an active subscription (the PRO path; only a test may do this). */
    fun payAsPro() {
        val now = java.util.Date()
        testCustomerInfo = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo(
            "pro", true, true, PeriodType.NORMAL, now, now, null, Store.PLAY_STORE, "pro_monthly"))))
    }

    /** Seeds the word database from the assets, as Splash does on start. */
    fun seedWords() = instance<WordsManager>().checkDb(app)

    /**
     * A guest with a first language pair, set up as the level screen's "Next" does for a new account
     * (LanguageLevelViewModel, source CREATING); returns the action it ended with (GoToSubscription for FREE).
     */
    fun guestWithPair(target: Language = Language.ENGLISH, base: Language = Language.RUSSIAN): LanguageLevelAction {
        seedWords()
        guest()
        val vm = LanguageLevelViewModel()
        vm.onNextClicked(base, LangPairSource.CREATING, target, null)
        settle { vm.langLevelAction.value != null }
        return vm.langLevelAction.value!!
    }

    // ---- the connection: the backend replacement drops every call while "down" ----------------

    /** The server class the runner started (outside Robolectric's sandbox, which loads a copy of its own). */
    private val serverClass: Class<*> get() = javaClass.classLoader.parent.loadClass(BackendServer::class.java.name)
    private val server get() = serverClass.getDeclaredField("running").apply { isAccessible = true }.get(null)
    private val http get() = serverClass.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
    private var down = false

    fun connectionLost() {
        down = true
        http.stop(0) // nothing listens: the app's calls fail with an IOException (connection refused)
    }

    /** The connection is back: the same server listens again on its port. */
    fun connectionBack() {
        down = false
        val old = http
        val serve = serverClass.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
        val s = server
        val fresh = HttpServer.create(old.address, 0)
        fresh.createContext("/") { serve.invoke(s, it) }
        fresh.executor = serverClass.getDeclaredField("pool").apply { isAccessible = true }.get(s) as java.util.concurrent.Executor
        fresh.start()
        serverClass.getDeclaredField("http").apply { isAccessible = true }.set(s, fresh)
    }

    @After
    fun restoreConnection() {
        if (down) connectionBack()
    }

    /** Calls the backend replacement: a test hook (_stub/...) or an app route; returns the body. */
    fun backend(method: String, path: String): String {
        val c = URL(backendUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        try {
            return (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { String(it.readAllBytes()) } ?: ""
        } finally {
            c.disconnect()
        }
    }

    /** The rows of one table of the backend replacement's state (GET /_stub/state), e.g. "user", "language_pair". */
    fun serverRows(table: String): List<JsonObject> =
        JsonParser.parseString(backend("GET", "_stub/state")).asJsonObject["tables"].asJsonObject[table]
            ?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    /** The mails the app sent through Mailgun (GET /_stub/mail). */
    fun sentMail(): JsonArray = JsonParser.parseString(backend("GET", "_stub/mail")).asJsonArray

    /**
     * A device runs one Application per process; Robolectric builds one per test in the same class loader. The
     * app's objects and top-level properties that take instances from MyApp.kodein once (`by MyApp.kodein.instance()`)
     * would keep the first test's preferences and singletons: point them at this test's container.
     */
    private fun freshStatics() {
        for (name in STATIC_HOLDERS) {
            val cls = try { Class.forName(name, false, javaClass.classLoader) } catch (e: ClassNotFoundException) { continue }
            for (f in cls.declaredFields) {
                if (!java.lang.reflect.Modifier.isStatic(f.modifiers) || !f.name.endsWith("\$delegate")) continue
                val getter = "get" + f.name.removeSuffix("\$delegate").replaceFirstChar { it.uppercase() }
                val type = cls.declaredMethods.firstOrNull {
                    (it.name == getter || it.name.startsWith("$getter$")) && it.parameterCount == 0
                }?.returnType ?: continue
                @Suppress("UNCHECKED_CAST")
                val token = erased(type as Class<Any>)
                if (MyApp.kodein.container.tree.bindings.keys.none { it.type == token }) continue // a plain `by lazy`
                val fresh = lazy { MyApp.kodein.direct.Instance(token) }
                val old = UNSAFE.getObject(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f))
                if (old != null && old.javaClass == fresh.javaClass) {
                    // Compiled code may have folded the static final field's old Lazy in: reset that object itself.
                    for (lf in old.javaClass.declaredFields) if (!java.lang.reflect.Modifier.isStatic(lf.modifiers)) {
                        UNSAFE.putObjectVolatile(old, UNSAFE.objectFieldOffset(lf), UNSAFE.getObject(fresh, UNSAFE.objectFieldOffset(lf)))
                    }
                } else UNSAFE.putObject(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f), fresh)
            }
        }
    }

    companion object {
        private val STATIC_HOLDERS = listOf(
            "com.qualevel.wrd.net.services.ApiRest",
            "com.qualevel.wrd.repo.AnalyticsRepo",
            "com.qualevel.wrd.model.IdiomKt",
            "com.qualevel.wrd.utils.extensions.VibrationKt",
            "com.qualevel.wrd.utils.extensions.AnimationsKt",
        )

        @Suppress("DEPRECATION")
        private val UNSAFE: sun.misc.Unsafe =
            sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    }
}
