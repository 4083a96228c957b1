/*
 * Walks the language-pair flows through real screens and view models: the first pair, adding,
 * switching and deleting pairs, level changes, the translation language and the app language. Each
 * test builds its account state with helpers such as guestWithPair and twoPairs, then taps views
 * found by text or id name. It checks three places: the local store (DataManager pairs, Realm
 * queue rows), the language preferences, and the server's user record fetched through UserService.
 * A second group checks the rules those flows depend on, driving LanguageLevelViewModel,
 * MemorizingManager and UserRepo directly without the screens.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.local.ConfigFileManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.getAppLanguage
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.LearningQueueIdiom
import com.qualevel.wrd.net.responses.LanguagePair
import com.qualevel.wrd.net.services.UserService
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.ui.deletelanguage.DeleteLanguageActivity
import com.qualevel.wrd.ui.languageselector.LanguageSelectorActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.baselangedit.BaseLangEditActivity
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelActivity
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelAction
import com.qualevel.wrd.ui.newlanguagepicker.langlevel.LanguageLevelViewModel
import com.qualevel.wrd.ui.newlanguagepicker.targetlang.TargetLanguageActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.view.Selector
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Jobs 11–17: first language pair, add / switch / delete languages, level change, translation language, app language. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the host's screen: the language lists show what a phone shows
class LanguageJobsTest : AppTestBase() {

    // ---- screen helpers ----

    /** Like [follow], for screens started after a delay (startActivityLongDelay) or off the main thread. */
    private fun <T : Activity> followLate(cls: Class<T>) = run {
        // The intent is polled in 100 ms idle steps because the next screen may be started late or
        // from a background thread, so a single look right after the tap could find nothing.
        var next: android.content.Intent? = null
        settle { idleFor(100); next = nextStarted(); next != null }
        // The class of the started screen is asserted before launching, so a wrong destination
        // fails here rather than as a confusing failure later.
        assertEquals(cls.name, next!!.component?.className)
        launch(cls, next!!)
    }

    private fun pro() {
        // Marking the store purchase alone is not enough; checkUser must run so that the app reads
        // the PRO status before the next step.
        payAsPro()
        await { instance<PurchasesRepo>().checkUser() }
    }

    /** A guest learning English from Russian (current) and German from English. */
    private fun twoPairs() {
        guestWithPair()
        // The second pair is added through the view model with source ADD; the guest's first pair
        // stays current.
        LanguageLevelViewModel().apply {
            onNextClicked(Language.ENGLISH, LangPairSource.ADD, Language.GERMAN, null)
            // The view model posts an action once the pair is saved, so waiting for it keeps later
            // steps from racing the save.
            settle { langLevelAction.value != null }
        }
    }

    /**
     * The double !! makes any missing body or pair list fail the test at this point.
     */
    private fun serverPairs(): List<LanguagePair> = await { instance<UserService>().getUser() }.body()!!.languagePairs!!

    /**
     * Counts the queued rows of one target language; use closes the Realm instance after the
     * count.
     */
    private fun queueSize(code: String) = Realm.getDefaultInstance().use {
        it.where(LearningQueueIdiom::class.java).equalTo("languageCode", code).count()
    }

    /**
     * Returns null once a pair is deleted, which job14 asserts.
     */
    private fun pairOf(lang: Language) = instance<DataManager>().getLearningLanguage(lang)

    /** The language selector sheet opened to "Edit languages" (MyLanguagesFragment). */
    private fun myLanguages(): Activity = launch(LanguageSelectorActivity::class.java).get().apply { tap("vBtnEditLanguages") }

    // ---- one test a job ----

    @Test
    fun job11_firstPairThroughThePickers() {
        seedWords()
        guest()
        val base = launch(BaseLanguageActivity::class.java, BaseLanguageActivity.getIntent(app, LangPairSource.CREATING)).get()
        base.tap("German")
        base.tap("vBtnNext")
        val target = follow(TargetLanguageActivity::class.java).get()
        // Language names are matched as shown, so after the switch the target list must be tapped
        // by its German label.
        target.tap("Englisch") // a German base language switches the app to German
        val level = follow(LanguageLevelActivity::class.java).get()
        level.tap("vLlIntermediate")
        level.tap("vLlIntermediate") // tapping the chosen level again clears it: no "Start" button
        assertNull(level.find("vBtnNext"))
        level.tap("vLlIntermediate")
        level.tap("vBtnNext")
        val pay = follow(SubscriptionActivity::class.java)
        // A first pair made by a FREE user ends on the onboarding paywall.
        assertEquals(PayWallType.ONBOARDING, pay.intent.getSerializableExtra("PAY_WALL_TYPE"))

        assertEquals(Language.ENGLISH, prefs.getTargetLanguage())
        assertEquals(Language.GERMAN, prefs.getBaseLanguage())
        assertEquals(Language.GERMAN, prefs.getAppLanguage())
        val pair = serverPairs().single()
        // Tapping Intermediate is stored on the server as level 2; job15 shows Advanced stored as
        // 3.
        assertEquals(listOf("de", "en", 2), listOf(pair.baseLanguage, pair.targetLanguage, pair.languageLevel))
        settle { queueSize("en") > 0 } // the day's words
    }

    @Test
    fun job12_addLanguageFreeGetsPaywall() {
        guestWithPair()
        val sheet = launch(LanguageSelectorActivity::class.java).get()
        sheet.tap("vBtnAddLang")
        val base = follow(BaseLanguageActivity::class.java).get()
        base.tap("English")
        base.tap("vBtnNext")
        val target = follow(TargetLanguageActivity::class.java).get()
        assertNull(target.find("English")) // the base and the languages already learned are not offered
        target.tap("German")
        val level = follow(LanguageLevelActivity::class.java).get()
        level.tap("vLlAdvanced")
        level.tap("vBtnNext")
        val pay = follow(SubscriptionActivity::class.java)
        assertEquals(PayWallType.LANGUAGES, pay.intent.getSerializableExtra("PAY_WALL_TYPE"))
        // The paywall is told which language was just added, by its code.
        assertEquals("de", pay.intent.getStringExtra("NEW_LANG"))

        assertEquals(LanguageLevel.ADVANCED, pairOf(Language.GERMAN)!!.level) // added...
        assertEquals(Language.ENGLISH, prefs.getTargetLanguage()) // ...but not switched to (FREE)
        assertEquals(2, serverPairs().size)
    }

    @Test
    fun job13_switchLanguagePro() {
        twoPairs()
        pro()
        val sheet = launch(LanguageSelectorActivity::class.java)
        sheet.get().tap("German")
        // Tapping a learned language in the sheet switches to it and closes the sheet; the sheet
        // closes only once the switch is done.
        settle { idleFor(100); sheet.get().isFinishing }
        assertEquals(Language.GERMAN, prefs.getTargetLanguage())
        assertEquals(Language.ENGLISH, prefs.getBaseLanguage())
        // The switch must also reach the server as the selected pair, not only the local
        // preferences.
        assertEquals("de", await { instance<UserService>().getUser() }.body()!!.selectedPair!!.targetLanguage)
    }

    @Test
    fun job14_deleteTheCurrentPair() {
        twoPairs()
        val sheet = myLanguages()
        // Edit mode must be on so that tapping a language opens the delete screen instead of
        // switching to it.
        sheet.tap("vBtnEdit")
        sheet.tap("English")
        val delete = follow(DeleteLanguageActivity::class.java)
        // The delete sheet opens shortly after its screen, so its title is read only after this
        // wait.
        idleFor(500)
        assertEquals("Delete English?", (delete.get().find("vTvTitle") as TextView).text.toString())
        delete.get().tap("vBtnDelete")
        settle { idleFor(100); delete.get().isFinishing }
        // The caller learns of the deletion through this result code.
        assertEquals(DeleteLanguageActivity.RESULT_DELETED, shadowOf(delete.get()).resultCode)

        assertNull(pairOf(Language.ENGLISH))
        assertEquals(Language.GERMAN, prefs.getTargetLanguage()) // the other pair became current
        // The server has to lose the pair as well, leaving only German.
        assertEquals(listOf("de"), serverPairs().map { it.targetLanguage })
    }

    @Test
    fun job15_changeLevelOnceFree() {
        guestWithPair()
        val sheet = myLanguages()
        assertNull(sheet.find("vBtnEdit")) // nothing to edit with one language
        sheet.tap("English")
        sheet.tap("vBtnLangLevel")
        // Position 2 is the right end of the three-step selector, Advanced.
        selectLevel(sheet, 2)
        sheet.tap("vBtnApply")
        settle { pairOf(Language.ENGLISH)!!.level == LanguageLevel.ADVANCED }
        // The first level change is recorded as made by the user; the second-change test depends
        // on this flag.
        assertTrue(instance<DataManager>().checkWasLevelUserChanged())
        // The server update is asynchronous, so the check is repeated with short real sleeps.
        settle { Thread.sleep(50); serverPairs().single().languageLevel == 3 }
        settle { sheet.find("vBtnApply") == null } // back on the pair's page
        assertEquals("Advanced", (sheet.find("vTvLangLevel") as TextView).text.toString())
    }

    @Test
    fun job16_changeTranslationLanguage() {
        guestWithPair()
        val edit = launch(BaseLangEditActivity::class.java,
            BaseLangEditActivity.getIntent(app, Language.RUSSIAN, Language.ENGLISH))
        edit.get().tap("Spanish")
        settle { idleFor(100); edit.get().isFinishing }
        assertEquals(Language.SPANISH, pairOf(Language.ENGLISH)!!.baseLanguage)
        assertEquals(Language.SPANISH, prefs.getBaseLanguage())
        // Queued words must be re-read in the new translation language: the first word's base
        // spelling is compared with its stored Spanish word.
        val idiom = await { instance<MemorizingManager>().getIdiomsToLearn("en", 1) }.first() // words now show Spanish
        val es = Realm.getDefaultInstance().use {
            it.where(IntWord::class.java).equalTo("idiomId", idiom.id).equalTo("language", "es").findFirst()!!.spelling
        }
        assertEquals(es, idiom.baseWord!!.spelling)
        settle { Thread.sleep(50); serverPairs().single().baseLanguage == "es" }
    }

    @Test
    fun job17_appLanguage() {
        guestWithPair()
        val sheet = myLanguages()
        sheet.tap("vBtnAppLang")
        sheet.tap("German")
        // The app-language change restarts into the main screen late, so followLate is used
        // instead of follow.
        followLate(MainActivity::class.java).get().also {
            assertEquals("de", it.resources.configuration.locales[0].language)
            assertNotNull(it.find("Lernen")) // the tab bar shows the German strings
        }
        assertEquals(Language.GERMAN, prefs.getAppLanguage())
        // The default Locale is process-wide, so it is set back to US after the switch to keep
        // later tests in the same JVM under one locale.
        Locale.setDefault(Locale.US)
    }

    private fun selectLevel(activity: Activity, position: Int) {
        settle { activity.find("vVSelector") != null }
        val s = activity.find("vVSelector") as Selector
        // With the xhdpi qualifier the density is 2, so offset is 14 × 2 + 16 = 44 px from each
        // edge of the selector.
        val offset = 14 * activity.resources.displayMetrics.density + 16
        // Positions 0, 1 and 2 map to the left stop, the centre and the right stop; for a 600 px
        // wide selector, position 2 gives 44 + 2 × 512 / 2 = 556.
        val x = offset + position * (s.width - 2 * offset) / 2
        val t = SystemClock.uptimeMillis()
        // A down and an up event 10 ms apart at mid-height act as one tap at x.
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, s.height / 2f, 0))
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, s.height / 2f, 0))
        idle()
    }

    // ---- the rules these jobs rest on ----

    /** The mobile network's country names the language the pickers promote: Austria gives German. */
    @Test
    fun networkRegionGivesItsLanguage() {
        assertEquals("de", instance<ConfigFileManager>().getLangForRegion(app, "at"))
    }

    @Test
    fun firstPairWhenProGoesToMain() {
        payAsPro()
        // A user who is already PRO skips the paywall after the first pair.
        assertTrue(guestWithPair() is LanguageLevelAction.GoToMain)
    }

    @Test
    fun addLanguageWhenProSwitchesToIt() {
        guestWithPair()
        pro()
        val vm = LanguageLevelViewModel()
        vm.onNextClicked(Language.ENGLISH, LangPairSource.ADD, Language.SPANISH, null)
        settle { vm.langLevelAction.value != null }
        assertTrue(vm.langLevelAction.value is LanguageLevelAction.GoToMain)
        // For PRO, adding a pair also makes it the current target, unlike the FREE case in job12.
        assertEquals(Language.SPANISH, prefs.getTargetLanguage())
    }

    @Test
    fun existingServerPairIsReused() {
        twoPairs()
        // the server keeps the pair when the app forgets it (e.g. a reinstall): 422, then it is added locally
        instance<DataManager>().deleteLanguage(Language.GERMAN.code)
        val vm = LanguageLevelViewModel()
        vm.onNextClicked(Language.ENGLISH, LangPairSource.ADD, Language.GERMAN, null)
        settle { vm.langLevelAction.value != null }
        // Re-adding a pair that the server still has ends like any other add, with the
        // subscription step for this user.
        assertTrue(vm.langLevelAction.value is LanguageLevelAction.GoToSubscription)
        // The pair is rebuilt locally with the base language it was added with.
        assertEquals(Language.ENGLISH, pairOf(Language.GERMAN)!!.baseLanguage)
    }

    @Test
    fun deleteCancelledKeepsThePair() {
        twoPairs()
        val sheet = myLanguages()
        sheet.tap("German")
        sheet.tap("vBtnDeleteLang")
        val cancel = follow(DeleteLanguageActivity::class.java)
        idleFor(500) // the sheet opens 50 ms after the screen
        cancel.get().tap("vBtnCancel")
        settle { idleFor(100); cancel.get().isFinishing }
        // Cancelling returns RESULT_CANCELED, and neither the device nor the server loses a pair.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel.get()).resultCode)
        assertEquals(2, instance<DataManager>().getLearningLanguages().size)
        assertEquals(2, serverPairs().size)
    }

    @Test
    fun secondFreeLevelChangeGoesToPaywallAndSameLevelChangesNothing() {
        guestWithPair()
        val controller = launch(LanguageSelectorActivity::class.java)
        val sheet = controller.get().apply { tap("vBtnEditLanguages") }
        sheet.tap("English")
        sheet.tap("vBtnLangLevel")
        sheet.tap("vBtnApply") // the level it has: nothing changes, back to the pair's page
        settle { sheet.find("vBtnApply") == null }
        // Applying the level the pair already has does not count as a change.
        assertFalse(instance<DataManager>().checkWasLevelUserChanged())
        // Setting the level through UserRepo makes the sheet's next level change a second one.
        await { instance<com.qualevel.wrd.repo.UserRepo>().changeLanguageLevel(
            Language.ENGLISH, LanguageLevel.BEGINNER, true, true, com.qualevel.wrd.repo.LangLevelChangeSource.MY_LANGS) }
        sheet.tap("vBtnLangLevel")
        selectLevel(sheet, 2)
        sheet.tap("vBtnApply")
        val pay = follow(SubscriptionActivity::class.java)
        assertEquals(PayWallType.CHANGE_LANG_LVL, pay.intent.getSerializableExtra("PAY_WALL_TYPE"))
        // Hitting the paywall leaves the level unchanged.
        assertEquals(LanguageLevel.BEGINNER, pairOf(Language.ENGLISH)!!.level)
        controller.recreate() // the sheet's new view is not sent to the paywall again
        idle()
        // After recreate, nothing new is started, so the paywall was not opened twice.
        assertNull(nextStarted())
    }

    @Test
    fun dailyQueueTakesEveryWordOfASmallLanguage() {
        guestWithPair()
        // refilled from empty each time (the pick is random, so several rounds): fewer words than a full queue (120)
        val sizes = (1..12).map {
            // Each call refills the English queue at the same level, so every round starts from an
            // empty queue.
            instance<MemorizingManager>().changeLanguageLevel(Language.ENGLISH, LanguageLevel.INTERMEDIATE, false, true)
            queueSize("en")
        }
        // single() fails unless all twelve rounds gave the same size, so the random pick must have
        // taken every available word each time, and fewer than a full queue of 120.
        assertTrue(sizes.toSet().single() in 1..119)
    }
}
