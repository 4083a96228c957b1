package com.qualevel.wrd.jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.getPaidMemTest
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IntIdiom
import com.qualevel.wrd.model.IntLearningLanguage
import com.qualevel.wrd.model.IntMemorizingSession
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.IntWordGroup
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.MemorizingIdiom
import com.qualevel.wrd.net.request.IdiomRequestType
import com.qualevel.wrd.net.request.IntIdiomRequest
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.levelcompleted.LevelCompletedActivity
import com.qualevel.wrd.ui.main.LearnState
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsFragment
import com.qualevel.wrd.ui.memorizing.fragments.present.PresentWordFragment
import com.qualevel.wrd.ui.memorizing.memorizingresult.MemorizingResultActivity
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonAction
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonActivity
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonViewModel
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.memorizing.skippedtoomuch.SkippedTooMuchActivity
import com.qualevel.wrd.ui.newword.NewWordActivity
import com.qualevel.wrd.ui.newword.NewWordViewModel
import com.qualevel.wrd.ui.newword.adapter.wordpack.WordPackCarouselAdapter
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.vocabulary.learningnow.LearningNowFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** Jobs 18-23 (JOBS.md C): the Learn tab, new words, the daily lesson, resuming, one more lesson, level changes. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LearningJobsTest : AppTestBase() {

    // ---- helpers ------------------------------------------------------------------------------

    /** A guest learning English from German, on the Learn tab. */
    private fun learnTab(): MainActivity = launchLearnTab().get()

    private fun launchLearnTab(): ActivityController<MainActivity> {
        guestWithPair(Language.ENGLISH, Language.GERMAN)
        val controller = launch(MainActivity::class.java)
        val main = controller.get()
        settle { main.text(R.id.vBtnLearn).isNotEmpty() && main.text(R.id.vTvTitle).isNotEmpty() }
        return controller
    }

    private fun Activity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { idle() }

    /** Follows to [cls], passing over the "sound is off" hint that the silent test device brings up on the way. */
    private fun <T : Activity> next(cls: Class<T>): ActivityController<T> {
        var intent: android.content.Intent? = null
        settle {
            intent = nextStarted()?.takeUnless { it.component?.className == NoSoundActivity::class.java.name }
            intent != null
        }
        assertEquals(cls.name, intent!!.component?.className)
        return launch(cls, intent!!)
    }

    private val NewWordActivity.carousel
        get() = javaClass.getDeclaredField("wordsAdapter").apply { isAccessible = true }.get(this) as WordPackCarouselAdapter

    /** The word in the middle of the carousel, the one the buttons act on. */
    private fun NewWordActivity.current(): Idiom {
        val rv = findViewById<RecyclerView>(R.id.vRvWords)
        val snap = javaClass.getDeclaredField("snapHelper").apply { isAccessible = true }.get(this) as PagerSnapHelper
        return carousel.getItemOrNull(snap.findSnapView(rv.layoutManager)?.let { rv.getChildAdapterPosition(it) } ?: 0)!!
    }

    /** Waits until the word screen takes taps again: its buttons are released and a second has passed. */
    private fun NewWordActivity.ready() {
        val vm = ViewModelProvider(this)[NewWordViewModel::class.java]
        val active = NewWordViewModel::class.java.getDeclaredField("isButtonsActive").apply { isAccessible = true }
        settle { idleFor(100); active.getBoolean(vm) }
        idleFor(1000)
    }

    private fun NewWordActivity.ids() = (0 until carousel.itemCount).map { carousel.getItemOrNull(it)!!.id }

    /**
     * Runs the open lesson to its end: a new word, with a picture or without, is learned with the word screen's own
     * "Start learning"; every exercise is answered with the lesson screen's own answer buttons (shown through the
     * debug setting), the first one wrong if [wrongFirst].
     * Returns the exercises in order, as "fragment:word id".
     */
    private fun runLesson(mem: MemorizingActivity, wrongFirst: Boolean = false): List<String> {
        var wrong = wrongFirst
        val shown = mutableListOf<String>()
        var previous: Fragment? = null
        while (!mem.isFinishing) {
            settle(15_000) { mem.isFinishing || mem.supportFragmentManager.fragments.firstOrNull().let { it != null && it !== previous } }
            val f = mem.supportFragmentManager.fragments.firstOrNull() ?: break
            if (mem.isFinishing) break
            idleFor(400)
            previous = f
            shown += f.javaClass.simpleName + ":" + (f.arguments?.getSerializable("IDIOM") as MemorizingIdiom).idiom.id
            if (f is PresentWordFragment) f.requireView().findViewById<View>(R.id.vBtnLearn).performClick()
            else {
                if (f is MatchingCardsFragment) settle { // "Choose the matching picture" shows the words' icons
                    listOf(R.id.vBtnAnswer1, R.id.vBtnAnswer2, R.id.vBtnAnswer3, R.id.vBtnAnswer4)
                        .any { (f.requireView().findViewById<ViewGroup>(it).getChildAt(1) as ImageView).drawable != null }
                }
                click(mem, if (wrong) R.id.vBtnFail else R.id.vBtnSuccess).also { wrong = false }
            }
            idle()
        }
        return shown
    }

    /** From the Learn tab: "Start learning", then the new-word screen's "Start learning" on a word with a picture. */
    private fun startLesson(main: MainActivity): MemorizingActivity {
        click(main, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java).get()
        settle { words.carousel.itemCount > 0 }
        while (words.current().icon.isBlank()) {
            val skipped = words.current().id
            click(words, R.id.vBtnLater)
            settle { idleFor(100); words.current().id != skipped }
            words.ready()
        }
        click(words, R.id.vBtnLearn)
        return next(MemorizingActivity::class.java).get()
    }

    /** The store reports a PRO customer (a test alone may). */
    private fun pro() {
        com.revenuecat.purchases.testCustomerInfo = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo(
            "pro", true, true, PeriodType.NORMAL, Date(), Date(), null, Store.PLAY_STORE, "sub"))))
        await { instance<PurchasesRepo>().checkUser() }
    }

    /** The idiom ids of one of the backend's tables. */
    private fun serverIdioms(table: String): List<Int> =
        (JsonParser.parseString(backend("GET", "_stub/state")).asJsonObject["tables"].asJsonObject[table]?.asJsonArray
            ?: JsonArray()).map { it.asJsonObject["idiom_id"].asInt }

    // ---- jobs -----------------------------------------------------------------------------------

    /** Job 18: the Learn tab shows today's plan: the lesson card with a word of the queue and "Start learning". */
    @Test
    fun learnTabShowsTodaysPlan() {
        val main = learnTab()
        assertEquals(main.getString(R.string.learn_memorizing_title), main.text(R.id.vTvTitle))
        assertEquals(main.getString(R.string.learn_startLearn), main.text(R.id.vBtnLearn))
        settle { main.text(R.id.vTvBigText).isNotEmpty() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.vLlTimer).visibility)
    }

    /** Job 19: new words: "Later" and "I know" put another word in the slot, "Start learning" opens the lesson. */
    @Test
    fun pickNewWords() {
        val main = learnTab()
        click(main, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java).get()
        settle { words.carousel.itemCount == 15 }
        val first = words.current()
        click(words, R.id.vBtnLater)
        settle { idleFor(100); words.current().id != first.id }
        words.ready()
        val second = words.current()
        val shown = { (words.findViewById<android.widget.TextSwitcher>(R.id.vTvWord).currentView as TextView).text.toString() }
        assertEquals(second.fullTargetSpelling, shown()) // each replacement shows its word, not every second one
        click(words, R.id.vBtnIKnow)
        settle { idleFor(100); words.current().id != second.id }
        words.ready()
        val third = words.current()
        assertNotEquals(first.id, third.id)
        idleFor(1000)
        assertEquals(third.fullTargetSpelling, shown())
        click(words, R.id.vBtnLearn)
        next(MemorizingActivity::class.java)
        settle { serverIdioms("idiom_learning") == listOf(third.id) }
        assertEquals(listOf(second.id), serverIdioms("idiom_learned")) // "I know"; "Later" stays on the device
    }

    /**
     * Job 20: the daily lesson runs all eight exercise types (a wrong answer is recorded as a mistake) and ends on
     * the result with +5 gems a word; the exercises recolour their own cards, not the purple buttons.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dailyLessonRunsEveryExerciseAndPaysGems() {
        prefs.edit().putBoolean("SHOW_MEMORIZING_BUTTONS", true).commit()
        val main = learnTab()
        val shown = runLesson(startLesson(main), wrongFirst = true)
        assertEquals(
            setOf("PresentWordFragment", "ChooseMeaningFragment", "TranslationFragment", "MemorizingCardFragment",
                "MatchingCardsFragment", "MatchingPairFragment", "MemComposeFragment", "MemCombineFragment"),
            shown.map { it.substringBefore(':') }.toSet()
        )
        val result = next(MemorizingResultActivity::class.java).get()
        settle { result.text(R.id.vTvLearnedCount) == "5" }
        assertEquals("+25", result.text(R.id.vTvGemsCount))
        assertEquals(25, instance<UserRepo>().getGemCount())
        settle { backend("GET", "_stub/state").contains("\"gems\": 25") }
        val wrong = shown.first { !it.startsWith("PresentWordFragment") }.substringAfter(':').toInt()
        assertEquals(listOf(wrong), serverIdioms("user_errors"))
        click(result, R.id.vBtnBigButton) // a FREE user is offered PRO after the lesson
        next(SubscriptionActivity::class.java)
        val button = main.getDrawable(R.drawable.bg_purple_rounded)!! // as a screen opened now shows it
        val drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        button.setBounds(0, 0, 48, 48)
        button.draw(Canvas(drawn))
        assertEquals(main.getColor(R.color.purple), drawn.getPixel(24, 24))
    }

    /** Job 21: a lesson left halfway is resumed from the Learn tab ("Continue learning") and from "Learning now". */
    @Test
    fun resumeUnfinishedLesson() {
        prefs.edit().putBoolean("SHOW_MEMORIZING_BUTTONS", true).commit()
        val mainController = launchLearnTab()
        val main = mainController.get()
        val mem = startLesson(main)
        settle { mem.supportFragmentManager.fragments.isNotEmpty() }
        idleFor(400)
        click(mem, R.id.vBtnSuccess)
        settle { mem.viewModel.state.value.progress > 0f }
        click(mem, R.id.vBtnBack)
        settle { mem.isFinishing }
        mainController.pause().resume()
        settle { main.text(R.id.vBtnLearn) == main.getString(R.string.learn_resumeLearn) }

        click(main, R.id.vBtnLearn)
        val resumed = next(MemorizingActivity::class.java).get()
        settle { resumed.supportFragmentManager.fragments.isNotEmpty() && resumed.viewModel.state.value.progress > 0f }

        main.startFragment(LearningNowFragment.newInstance())
        idle()
        settle { main.findViewById<View>(R.id.vBtnBottomButton)?.isShown == true }
        click(main, R.id.vBtnBottomButton)
        assertEquals(SourceId.DAILY, next(MemorizingActivity::class.java).intent.getSerializableExtra("SOURCE_ID"))
    }

    /**
     * Job 22 [GATE]: after today's lesson a FREE user (cohort gems_on) is offered one more lesson for 100 gems; without
     * enough gems the gem store opens, with them the gems are paid and the new words open for the paid lesson.
     */
    @Test
    fun buyOneMoreLessonWithGems() {
        val main = learnTab()
        instance<StatisticsRepo>().addFinishedDailyMemSession("en") // today's lesson, as its end records it
        assertTrue(getPaidMemTest(prefs)) // remote config cohort gems_on, read on resume
        click(main, R.id.vBtnLearn)
        val offer = next(OneMoreLessonActivity::class.java).get()
        settle { ViewModelProvider(offer)[OneMoreLessonViewModel::class.java].lessonPrice.get() == "100" }

        instance<UserRepo>().modifyGemsCount(60)
        click(offer, R.id.vBtnLearn)
        next(RefillGemStoreActivity::class.java)
        assertEquals(60, instance<UserRepo>().getGemCount())

        instance<UserRepo>().modifyGemsCount(60)
        click(offer, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java)
        assertTrue(words.intent.getBooleanExtra("PAID_MEM", false))
        assertTrue(offer.isFinishing)
        assertEquals(20, instance<UserRepo>().getGemCount())
        settle { backend("GET", "_stub/state").contains("\"gems\": 20") }
    }

    /** Presses "I know" on the word in the slot until the word screen offers a higher level; returns that offer. */
    private fun iKnowUntilLevelOffer(words: NewWordActivity): ActivityController<SkippedTooMuchActivity> {
        while (true) {
            val shown = words.ids()
            click(words, R.id.vBtnIKnow)
            var started: android.content.Intent? = null
            settle {
                idleFor(100)
                started = nextStarted()?.takeUnless { it.component?.className == NoSoundActivity::class.java.name }
                started != null || words.ids() != shown
            }
            started?.let {
                assertEquals(SkippedTooMuchActivity::class.java.name, it.component?.className)
                return launch(SkippedTooMuchActivity::class.java, it)
            }
            words.ready()
        }
    }

    /**
     * Job 23: fifteen "I know" in a row: the words look too easy and a higher level is offered; taking it moves the
     * pair to INTERMEDIATE on the device and the server, and the word screen loads words again.
     */
    @Test
    fun tooEasyRaisesTheLevel() {
        val main = learnTab()
        click(main, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java).get()
        settle { words.carousel.itemCount > 0 }
        val offer = iKnowUntilLevelOffer(words)
        settle { serverIdioms("idiom_learned").size == 15 }
        assertEquals("Too easy?", offer.get().text(R.id.vTvTitle))
        click(offer.get(), R.id.vBtnBigButton)
        settle { offer.get().isFinishing }
        assertEquals(LanguageLevel.INTERMEDIATE, instance<DataManager>().getLanguageLevel())
        settle { backend("GET", "_stub/state").contains("\"language_level\": 2") }

        val before = words.ids()
        shadowOf(words).receiveResult(offer.intent, Activity.RESULT_CANCELED, null) // closed without a result
        settle { idleFor(100); words.ids() != before }
    }

    /**
     * Job 23: the word that completes a level is learned in the lesson: back on the main screen the level-completed
     * screen celebrates it, and the pair has moved up.
     */
    @Test
    fun levelCompletedIsCelebrated() {
        prefs.edit().putBoolean("SHOW_MEMORIZING_BUTTONS", true).commit()
        val mainController = launchLearnTab()
        val mem = startLesson(mainController.get())
        mainController.pause().stop() // under the lesson, as on a device
        Realm.getDefaultInstance().use { realm -> // the pair's progress just short of the next level
            realm.executeTransaction { realm.where(IntLearningLanguage::class.java).findFirst()!!.learningProgress = 0.99 }
        }
        runLesson(mem)
        next(MemorizingResultActivity::class.java)
        settle { instance<DataManager>().getLanguageLevel() == LanguageLevel.INTERMEDIATE }
        idleFor(1000)
        mainController.restart().resume()
        val done = next(LevelCompletedActivity::class.java)
        assertEquals(LanguageLevel.BEGINNER, done.intent.getSerializableExtra("LEVEL"))
        assertEquals(done.get().getString(R.string.award_languageLevel1), done.get().text(R.id.vTvTitle))
    }

    /**
     * Job 23 without a connection: the word that completes the level is learned, the lesson goes on to its result,
     * and the learned word waits in the queue for the backend.
     */
    @Test
    fun levelCompletedOfflineKeepsTheLessonGoingAndTheWordQueued() {
        prefs.edit().putBoolean("SHOW_MEMORIZING_BUTTONS", true).commit()
        val mem = startLesson(learnTab())
        Realm.getDefaultInstance().use { realm -> // the pair's progress just short of the next level
            realm.executeTransaction { realm.where(IntLearningLanguage::class.java).findFirst()!!.learningProgress = 0.99 }
        }
        connectionLost()
        runLesson(mem)
        next(MemorizingResultActivity::class.java)
        assertTrue(Realm.getDefaultInstance().use {
            it.where(IntIdiomRequest::class.java).equalTo("typeID", IdiomRequestType.CREATE_LEARNED.id).count() > 0
        })
    }

    // ---- rules the jobs rest on -----------------------------------------------------------------

    /**
     * The daily limit: after today's lesson a FREE user sees the Learn tab locked with the time left until midnight,
     * and "Start learning" leads to the paywall (outside the gems cohort); PRO unlocks it and opens new words.
     */
    @Test
    fun todaysLessonLocksTheLearnTabForFreeUsersOnly() {
        prefs.edit().putBoolean("PAID_MEM_TEST_WAS_CHANGED", true).commit() // the cohort test off for this user
        guestWithPair(Language.ENGLISH, Language.GERMAN)
        instance<StatisticsRepo>().addFinishedDailyMemSession("en")
        val main = launch(MainActivity::class.java).get()
        settle { main.learnState.value is LearnState.Locked && main.text(R.id.vTvTimer).matches(Regex("\\d+:\\d\\d:\\d\\d|\\d\\d:\\d\\d")) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vLlTimer).visibility)
        click(main, R.id.vBtnLearn)
        assertEquals(PayWallType.LEARN, next(SubscriptionActivity::class.java).intent.getSerializableExtra("PAY_WALL_TYPE"))

        pro()
        settle { main.learnState.value is LearnState.Unlocked }
        assertEquals(View.GONE, main.findViewById<View>(R.id.vLlTimer).visibility)
        click(main, R.id.vBtnLearn)
        next(NewWordActivity::class.java)
    }

    /** An extra lesson costs 100 gems, doubling with each one bought today; too few gems lead to the gem store. */
    @Test
    fun extraLessonPriceDoublesEachTime() {
        guestWithPair(Language.ENGLISH, Language.GERMAN)
        instance<UserRepo>().modifyGemsCount(250)
        instance<UserRepo>().getLessonPrise() // today's first look starts the day's count, as the offer screen does
        fun buy(): OneMoreLessonAction {
            val vm = OneMoreLessonViewModel()
            vm.learnClicked()
            var action: OneMoreLessonAction? = null
            settle { vm.action.value?.ifNotHandled { action = it }; action != null }
            return action!!
        }
        assertEquals(OneMoreLessonAction.MEM, buy())
        assertEquals(150, instance<UserRepo>().getGemCount())
        assertEquals(200, instance<UserRepo>().getLessonPrise())
        assertEquals(OneMoreLessonAction.REFILL, buy())
        assertEquals(150, instance<UserRepo>().getGemCount())
    }

    /** "No thanks" to the higher level keeps the level; the word the user knew is counted as learned and replaced. */
    @Test
    fun declinedLevelOfferKeepsTheLevel() {
        val main = learnTab()
        click(main, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java).get()
        settle { words.carousel.itemCount > 0 }
        words.ready()
        Realm.getDefaultInstance().use { realm -> // fifteen words skipped in this session already
            realm.executeTransaction {
                realm.where(IntUser::class.java).findFirst()!!.currentMemSession = IntMemorizingSession.createWithRealm(realm, "en")
                    .apply { skippedCount = 15 }
            }
        }
        val known = words.current()
        val offer = iKnowUntilLevelOffer(words)
        click(offer.get(), R.id.vBtnNoThanks)
        assertEquals(2, shadowOf(offer.get()).resultCode)
        shadowOf(words).receiveResult(offer.intent, 2, null)
        settle { idleFor(100); words.current().id != known.id }
        assertEquals(LanguageLevel.BEGINNER, instance<DataManager>().getLanguageLevel())
        settle { serverIdioms("idiom_learned") == listOf(known.id) }
    }

    /** With fifteen or fewer unused words left, "Later" and "I know" are refused with "Not enough words". */
    @Test
    fun skippingIsRefusedWhenFewWordsAreLeft() {
        guestWithPair(Language.ENGLISH, Language.GERMAN)
        val queued = await { instance<IdiomRepo>().getIdiomsToLearn(15, emptyList()) }.map { it.id }
        (1..100).filter { it !in queued } // every other word already learned
            .forEach { instance<MemorizingManager>().markAsLearned(it, 0, false, "en") }
        val main = launch(MainActivity::class.java).get()
        settle { main.text(R.id.vBtnLearn).isNotEmpty() }
        click(main, R.id.vBtnLearn)
        val words = next(NewWordActivity::class.java).get()
        settle { words.carousel.itemCount > 0 }
        words.ready()
        for (button in listOf(R.id.vBtnLater, R.id.vBtnIKnow)) {
            val shown = words.current()
            click(words, button)
            val notice = next(SkippedTooMuchActivity::class.java).get()
            assertEquals("Not enough words", notice.text(R.id.vTvTitle))
            click(notice, R.id.vBtnBigButton)
            settle { notice.isFinishing }
            assertEquals(shown.id, words.current().id)
            words.ready()
        }
    }

    /** An exercise's words from a list of exactly as many words, the lesson's word among them: the others are all there is. */
    @Test
    fun exerciseWordsEndWhenTheListRunsOut() {
        guestWithPair()
        val (packId, base) = Realm.getDefaultInstance().use { realm ->
            val group = realm.where(IntWordGroup::class.java).findAll().first { it.idiomsIds.size > 4 }
            val ids = group.idiomsIds.take(4)
            realm.executeTransaction { group.idiomsIds.apply { clear(); addAll(ids) } }
            group.id to realm.where(IntIdiom::class.java).equalTo("id", ids[0]).findFirst()!!.toIdiom()!!
        }
        val words = await(10_000) { instance<DataManager>().getIdiomsForMemorizing(base, 4, false, false, packId) }
        assertTrue(words.size == 3 && words.none { it.id == base.id })
    }
}
