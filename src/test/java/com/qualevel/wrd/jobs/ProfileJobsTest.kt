/*
 * Runs the profile jobs end to end: profile header and languages, weekly statistics, awards, the
 * five-day big reward, name editing, data export, deleting the account, logout, settings toggles
 * and the outside links. learner() builds a signed-in or guest user with a second target language.
 * learned() writes learned words backdated by whole days, and wednesday() fixes Joda's clock so
 * those days fall in a known week. profile() opens Main on the Profile tab and waits for it to
 * fill in, and the tests then drive it by view ids, waiting on settle and reading starts through
 * started(). Server effects are checked through serverRows, and the fixed clock is reset after
 * every test.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getShowRate
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.local.setMemSessionCount
import com.qualevel.wrd.local.setUserStatus
import com.qualevel.wrd.local.autoplay
import com.qualevel.wrd.local.ignoreSilentMode
import com.qualevel.wrd.local.sound
import com.qualevel.wrd.local.vibration
import com.qualevel.wrd.model.AccountCreationData
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.Award
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.repo.AuthRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.repo.MemorizingRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.ui.auth.createprofile.CreateProfileActivity
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.award.AwardDetailsActivity
import com.qualevel.wrd.ui.award.earned.AwardEarnedActivity
import com.qualevel.wrd.ui.bigreward.BigRewardActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.textfieldchange.TextFieldChangeFragment
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelViewModel
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 49–58: profile, statistics, awards, big reward, name, data export, delete account, logout, settings, links. */
class ProfileJobsTest : AppTestBase() {

    /**
     * wednesday() fixes Joda's clock for the whole process, so it is reset after each test;
     * otherwise later tests would run on a frozen day.
     */
    @After
    fun systemClock() = DateTimeUtils.setCurrentMillisSystem()

    /** A learner of English (from Russian) with German added too; signed in with Google unless [signIn] is false. */
    private fun learner(signIn: Boolean = true) {
        // The guest starts with a Russian-to-English pair, and a second LanguageLevelViewModel
        // call adds German to the same account.
        guestWithPair()
        LanguageLevelViewModel().apply {
            onNextClicked(Language.RUSSIAN, LangPairSource.ADD, Language.GERMAN, null)
            // The pair is added asynchronously, and the action is only set once the addition has
            // finished.
            settle { langLevelAction.value != null }
        }
        // The Google login uses the PROFILE source, so the guest's data goes to a named account;
        // await keeps the test going only after login returns.
        if (signIn) await {
            instance<AuthRepo>().login(
                AccountCreationData(AuthMethod.GOOGLE, "g-anna", email = "anna@example.com", firstName = "Anna", lastName = "Smith"),
                LoginSource.PROFILE
            )
        }
    }

    /** Main, on the Profile tab. */
    private fun profile(): MainActivity = launch(MainActivity::class.java).get().also {
        it.tap("Profile")
        // Both the user name and at least one language row must be present, because the header and
        // the list fill in separately.
        settle { it.findViewById<TextView>(R.id.vTvUserName)?.text?.isNotEmpty() == true && rows(it).isNotEmpty() }
    }

    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Work posted by the click, such as fragment transactions, runs before the caller reads
        // views.
        idle()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gathers every language row's name in view-tree order, and that order is the one the
     * assertions compare.
     */
    private fun rows(a: MainActivity) = a.window.decorView.allViews()
        .filter { it.id == R.id.vTvLanguageName }.map { (it as TextView).text.toString() }.toList()

    private fun started(): Intent {
        var next: Intent? = null
        // Polls until the next started activity is recorded, because some starts are posted later
        // instead of happening during the click.
        settle { next = nextStarted(); next != null }
        return next!!
    }

    /** Words learned [ago] days back (English), as the learned-words sync stores them (DataManager.saveUserMemLearnedIdioms). */
    private fun learned(vararg days: Pair<Int, Int>) {
        // Only English-readable entries of type code 0 are used, one id per word. The iterator
        // throws once more words are requested than such entries exist.
        val ids = Realm.getDefaultInstance().use { r ->
            r.where(IntIdiom::class.java).equalTo("typeCode", 0).findAll().filter { it.toIdiom("en") != null }.map { it.id }
        }.iterator()
        // Each (ago, n) pair becomes n learned words dated [ago] days before Joda's current time,
        // at full progress; for example 1 to 6 gives six words from yesterday.
        instance<DataManager>().saveUserMemLearnedIdioms(days.flatMap { (ago, n) ->
            List(n) {
                UserMemIdiom().apply {
                    idiomId = ids.next(); baseLanguage = "ru"; targetLanguage = "en"; progress = 100
                    // Dates are stored as whole seconds since the epoch, cut to an Int.
                    dateAdded = (DateTime.now().minusDays(ago).millis / 1000).toInt()
                }
            }
        })
    }

    /** Joda's clock (the app's dates) fixed on a Wednesday noon, so weeks and streaks do not move with the day. */
    private fun wednesday() = DateTimeUtils.setCurrentMillisFixed(DateTime(2025, 6, 11, 12, 0).millis)

    // Job 49
    @Test
    fun profileShowsUserAndEveryLanguageAndSwitchingIsPro() {
        learner()
        val main = profile()
        assertEquals("Anna Smith", main.text(R.id.vTvUserName))
        assertEquals("AS", main.text(R.id.vTvAvatarText))
        assertEquals(listOf("English", "German"), rows(main))
        // The counter ends with the total number of awards, however many are earned.
        assertTrue(main.text(R.id.vTvAwardsCounter).endsWith("/${Award.entries.size}"))

        // German is not the current language, and for a FREE user choosing it opens the LANGUAGES
        // paywall while English stays the target.
        main.tap("German")
        val pay = started()
        assertEquals(SubscriptionActivity::class.java.name, pay.component?.className)
        assertEquals(PayWallType.LANGUAGES, pay.getSerializableExtra("PAY_WALL_TYPE"))
        assertEquals(Language.ENGLISH, getTargetLanguage(prefs))
    }

    // Job 50
    @Test
    fun statisticsShowTheWeekAndPageBack() {
        // The clock has to be fixed before learner() and learned(), which read the current time.
        wednesday()
        learner()
        // On the fixed Wednesday, the words from 0, 1 and 2 days back fall in the week shown
        // first, and the 3 words from 7 days back fall in the week before.
        learned(0 to 5, 1 to 6, 2 to 2, 7 to 3)
        val main = profile()
        tap(main.window.decorView, R.id.vBtnStatistics)
        settle { main.findViewById<TextView>(R.id.vTvReachedCount)?.text?.toString() == "2/5" }
        // The header shows the Monday-to-Sunday week that holds the fixed Wednesday.
        assertEquals("Jun 9 - Jun 15", main.text(R.id.vTvWordsDate))

        // The back arrow moves the range back by exactly one week.
        tap(main.window.decorView, R.id.vBtnArrowPreviousWords)
        assertEquals("Jun 2 - Jun 8", main.text(R.id.vTvWordsDate))
    }

    // Job 51
    @Test
    fun earnedAwardIsShownOnceThenBrowsedInTheGrid() {
        learner()
        // Ending a first daily lesson earns exactly one award, SMALL_STEP.
        instance<MemorizingRepo>().onMemFinished(0, SourceId.DAILY, 5, 0, "") // the first lesson ends
        val earned = instance<AwardsManager>().getEarnedAwards()
        assertEquals(listOf(Award.SMALL_STEP), earned.map { it.award })
        // The award reaches the server asynchronously, so the test waits for its row.
        settle { serverRows("award").any { it["award_id"].asInt == Award.SMALL_STEP.id } } // kept on the server too

        val popUp = launch(AwardEarnedActivity::class.java, AwardEarnedActivity.getIntent(app, earned, toMain = true))
        tap(popUp.get().window.decorView, R.id.vBtnCollect)
        assertEquals(MainActivity::class.java.name, started().component?.className)
        // Collecting clears the awards waiting to be shown, so the pop-up appears only once.
        assertTrue(instance<AwardsManager>().getEarnedAwards().isEmpty())

        val main = profile()
        assertEquals("1/${Award.entries.size}", main.text(R.id.vTvAwardsCounter))
        tap(main.window.decorView, R.id.vBtnAwards)
        val grid = main.findViewById<RecyclerView>(R.id.vRvAwards)
        // The grid lists every award, earned or not, so its size matches the counter's total.
        settle { (grid.adapter?.itemCount ?: 0) == Award.entries.size }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AwardDetailsActivity::class.java.name, started().component?.className)
    }

    // Job 52
    @Test
    fun fiveDayStreakGivesTheBigRewardOnce() {
        wednesday()
        learner()
        learned(4 to 5, 3 to 5, 2 to 5, 1 to 5, 0 to 5)
        // The app-start sync runs first, so the five backdated days are in place before the reward
        // check.
        await { instance<AuthRepo>().onAppStart() } // as Splash does for a returning user
        // Main is paused so the reward start is held back; nothing may start until Main resumes.
        val main = launch(MainActivity::class.java).pause() // under the lesson result
        instance<StatisticsRepo>().getBigRewardStats("en") // as the lesson result does
        idle()
        assertEquals(null, nextStarted())
        main.resume()
        val intent = started()
        assertEquals(BigRewardActivity::class.java.name, intent.component?.className)
        val gems = instance<DataManager>().getGemsCount()

        val reward = launch(BigRewardActivity::class.java, intent)
        reward.get().findViewById<View>(R.id.vBtnClaimPro).performClick()
        // A back press during the closing animation must not claim the reward again.
        reward.get().onBackPressedDispatcher.onBackPressed() // during the closing animation: no second claim
        // The main looper runs one queued task at a time, up to 300, so the animation and the back
        // press interleave as they would on a device.
        repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() } // the closing animation, step by step
        assertTrue(reward.get().isFinishing) // closed, not claimed again and again
        // The claim changes the server's gem count first; the local count must then match it.
        settle { serverRows("user")[0].get("gems").asInt == gems + 175 }
        assertEquals(gems + 175, instance<DataManager>().getGemsCount())
        // Asking again after the claim starts nothing, so the reward is given only once.
        instance<StatisticsRepo>().getBigRewardStats("en")
        idle()
        assertEquals(null, nextStarted())
    }

    // Job 51: five days in a row with the daily challenge done (today's too) earn the streak award
    @Test
    fun fiveDaysOfDailyChallengesEarnTheStreakAward() {
        wednesday()
        learner()
        // Five words on each of five days in a row, the last one today.
        learned(4 to 5, 3 to 5, 2 to 5, 1 to 5, 0 to 5) // five words a day: each day's challenge
        // Closing a lesson is when the streak award is checked.
        instance<AwardsManager>().onMemClosed(true)
        assertTrue(Award.FIVE_DAYS_IN_ROW in instance<AwardsManager>().getEarnedAwards().map { it.award })
    }

    // Job 53
    @Test
    fun editFirstNameSavesOnServerAndShowsIt() {
        learner()
        val main = profile()
        tap(main.window.decorView, R.id.vClProfile)
        settle { main.findViewById<TextView>(R.id.vTvFirstName)?.text?.toString() == "Anna" }
        tap(main.window.decorView, R.id.vBtnFirstName)
        settle { main.supportFragmentManager.findFragmentById(R.id.vContainer) is TextFieldChangeFragment }
        idle()
        val field = main.findViewById<TextView>(R.id.vEtField)
        val save = main.findViewById<View>(R.id.vBtnSave)
        assertEquals("Anna", field.text.toString())
        // Trimmed, the text equals the saved name, so the save button stays hidden.
        field.text = " Anna " // unchanged once trimmed: nothing to save
        assertFalse(save.isShown)
        field.text = " Maria "
        save.performClick()
        settle { main.findViewById<TextView>(R.id.vTvFirstName)?.text?.toString() == "Maria" }
        // The server stores the trimmed name.
        assertEquals("Maria", serverRows("user")[0].get("first_name").asString)
    }

    // Job 54
    @Test
    fun exportMyDataDownloadsTheHtmlAndSharesIt() {
        // One external storage, as on a device (Robolectric keeps the public folders apart from it)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        learner()
        val main = profile()
        tap(main.window.decorView, R.id.vClProfile)
        settle { main.findViewById<View>(R.id.vBtnDownloadUserData) != null }
        tap(main.window.decorView, R.id.vBtnDownloadUserData)
        // The export shares the file through a chooser, and the share intent inside it carries the
        // file's stream URI.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!

        // What the system's download service does with the enqueued request
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Takes the first download request among ids 0 to 9; if none is enqueued, this throws.
        val request = shadowOf((0L..9L).firstNotNullOf { dm.getRequest(it) })
        assertEquals(backendUrl + "user/data", request.uri.toString())
        val c = URL(request.uri.toString()).openConnection() as HttpURLConnection
        // The request's own headers are copied, so the backend answers this request just as it
        // would the system download.
        request.requestHeaders.forEach { c.setRequestProperty(it.first, it.second) }
        // The destination is written by hand because the shadow DownloadManager does not download
        // anything.
        val file = File(request.destination.path!!).apply { parentFile!!.mkdirs() }
        file.writeBytes(c.inputStream.readAllBytes())
        assertTrue(file.readText().contains("anna@example.com"))

        // The shared stream is that file, through the app's FileProvider
        app.contentResolver.query(stream, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    // Job 55
    @Test
    fun deleteAccountAfterConfirmingRemovesItEverywhere() {
        learner()
        val main = profile()
        tap(main.window.decorView, R.id.vClProfile)
        settle { main.findViewById<View>(R.id.vBtnDeleteAccount) != null }
        tap(main.window.decorView, R.id.vBtnDeleteAccount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(OnboardingActivity::class.java.name, started().component?.className)
        assertTrue(main.isFinishing)
        assertEquals(0, Realm.getDefaultInstance().use { it.where(IntUser::class.java).count() })
        assertTrue(serverRows("user").isEmpty())
    }

    // Job 56, and the reset it rests on: a logged-out user is FREE again (no paywall pass) and signed out of Facebook
    @Test
    fun logoutGoesToOnboardingAsAFreeUser() {
        learner(signIn = false)
        val login = launch(LoginActivity::class.java, LoginActivity.getIntent(app, LoginSource.PROFILE)).get()
        tap(login.window.decorView, R.id.vBtnFacebook)
        // The Facebook screen's result is sent back by hand as RESULT_OK with an empty intent, and
        // the login then goes on to the paywall.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        follow(SubscriptionActivity::class.java)
        assertNotNull(AccessToken.getCurrentAccessToken())
        // The status is set to PRO by hand, so the check that logout makes it FREE can fail.
        setUserStatus(prefs, UserStatus.PRO) // as a paid session leaves it
        val main = profile()
        tap(main.window.decorView, R.id.vBtnSettings)
        settle { main.findViewById<View>(R.id.vBtnLogout)?.isShown == true }
        tap(main.window.decorView, R.id.vBtnLogout)
        assertEquals(OnboardingActivity::class.java.name, started().component?.className)
        assertEquals(UserStatus.FREE, getUserStatus(prefs))
        // Logout also empties the stored ACCESS_TOKEN preference and the local user, but the
        // server account stays.
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""))
        assertEquals(0, Realm.getDefaultInstance().use { it.where(IntUser::class.java).count() })
        assertEquals(1, serverRows("user").size) // logging out keeps the account
        assertNull(AccessToken.getCurrentAccessToken())
    }

    // Job 57
    @Test
    fun settingsTogglesFlipTheirPreferences() {
        learner(signIn = false)
        val main = profile()
        tap(main.window.decorView, R.id.vBtnSettings)
        settle { main.findViewById<View>(R.id.vBtnSounds)?.isShown == true }
        // A guest sees a login button in Settings and no logout.
        assertTrue(main.findViewById<View>(R.id.vBtnLogin).isShown) // a guest logs in here, and has no logout
        assertFalse(main.findViewById<View>(R.id.vBtnLogout).isShown)
        // Reads the four stored flags in the same order as the views tapped below.
        fun stored() = prefs.run { listOf(sound, autoplay, vibration, ignoreSilentMode) }
        val before = stored()
        // Sounds and vibration are tapped on their rows, autoplay and ignore-silent on their
        // switches; each tap must flip exactly one stored flag.
        listOf(R.id.vBtnSounds, R.id.vSbAutoplay, R.id.vBtnVibration, R.id.vSbIgnoreSilent).forEach { tap(main.window.decorView, it) }
        val after = stored()
        assertEquals(before.map { !it }, after)
        // Every switch, including the two whose rows were tapped, must show the stored value.
        assertEquals(after, listOf(R.id.vSbSounds, R.id.vSbAutoplay, R.id.vSbVibration, R.id.vSbIgnoreSilent)
            .map { (main.findViewById<View>(it) as android.widget.Checkable).isChecked })
    }

    // Job 58
    @Test
    fun supportTermsInstagramShareAndRate() {
        learner(signIn = false)
        // With two lessons counted, the rating prompt is due when the profile opens.
        setMemSessionCount(prefs, 2) // the in-app rating is asked for after the second lesson, once
        val main = profile()
        assertTrue(getShowRate(prefs))
        tap(main.window.decorView, R.id.vBtnSettings)
        settle { main.findViewById<View>(R.id.vBtnSupport)?.isShown == true }
        val root = main.window.decorView
        tap(root, R.id.vBtnSupport)
        started().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The query is cut off, so only the mail scheme and recipient are compared.
            assertEquals("mailto:support@app.example", it.data.toString().substringBefore('?'))
        }
        tap(root, R.id.vBtnTerms)
        assertEquals("https://vocab-app.example/terms.html", started().data.toString())
        tap(root, R.id.vBtnInstagram)
        assertEquals("https://www.instagram.com/vocab.learning.app/", started().data.toString())
        tap(root, R.id.vBtnShare)
        // Share goes through a chooser, and the text of the intent inside it begins with the store
        // listing.
        assertTrue(started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/"))
    }

    // The gate of job 49: PRO switches the current language from the profile
    @Test
    fun proUserSwitchesLanguageFromProfile() {
        learner()
        payAsPro()
        // The purchases check writes the PRO status, which unlocks switching languages.
        await { instance<PurchasesRepo>().checkUser() }
        val main = profile()
        assertTrue(main.findViewById<View>(R.id.vTvProLabel).isShown)
        main.tap("German")
        // A PRO user switches at once and no paywall opens.
        settle { getTargetLanguage(prefs) == Language.GERMAN }
        assertEquals(null, nextStarted())
    }

    // Job 51 for a guest: collecting an award after a lesson asks to create a profile first
    @Test
    fun guestCollectingAnAwardIsAskedToCreateAProfile() {
        learner(signIn = false)
        instance<MemorizingRepo>().onMemFinished(0, SourceId.DAILY, 5, 0, "")
        val popUp = launch(AwardEarnedActivity::class.java, AwardEarnedActivity.getIntent(app, instance<AwardsManager>().getEarnedAwards(), toMain = true))
        tap(popUp.get().window.decorView, R.id.vBtnCollect)
        // Collecting as a guest opens profile creation instead of Main.
        assertEquals(CreateProfileActivity::class.java.name, started().component?.className)
    }

    // Jobs 49, 53, 55 for a guest: no name to edit, and the account's data is cleared instead of deleted
    @Test
    fun guestProfileOffersAProfileAndClearsData() {
        learner(signIn = false)
        val main = profile()
        assertTrue(main.findViewById<View>(R.id.vBtnCreateProfile).isShown)
        assertFalse(main.findViewById<View>(R.id.vClProfile).isShown)
        tap(main.window.decorView, R.id.vBtnSettings)
        settle { main.findViewById<View>(R.id.vBtnProfile)?.isShown == true }
        tap(main.window.decorView, R.id.vBtnProfile)
        // For a guest the delete button reads "Clear data" and the about-user block is hidden.
        settle { main.findViewById<TextView>(R.id.vBtnDeleteAccount)?.text?.toString() == "Clear data" }
        assertFalse(main.findViewById<View>(R.id.vLlAboutUser).isShown)
        tap(main.window.decorView, R.id.vBtnDeleteAccount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(null, nextStarted())
        assertEquals(1, serverRows("user").size)
    }
}
