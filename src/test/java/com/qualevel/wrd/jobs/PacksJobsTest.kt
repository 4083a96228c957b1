/*
 * Robolectric tests that drive the app's learning screens end to end and check gems, local Realm
 * records and the stub server's state. Each test starts with guestWithPair, opens MainActivity
 * through main(), shows list fragments with open(), presses buttons with tap or tapItem, and picks
 * up the started activity with follow, settleFor or nextStarted. Lessons run through lesson(),
 * which presses the memorizing screen's debug answer buttons until some other activity is started.
 * Screens started for a result run through answer(), which launches the requested activity, acts
 * on it and hands its result back. pro() must run before a screen whose gate is checked is opened
 * or reopened, because it changes the purchase state that screen reads.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getPaidMemTest
import com.qualevel.wrd.local.setShowMemorizingButtons
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IntCustomPack
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.model.SliceDrawSpecs
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.net.responses.UserMemIdiom
import com.qualevel.wrd.repo.GeneratorStatus
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.PuzzleSource
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.createcustompack.addwords.AddWordsActivity
import com.qualevel.wrd.ui.createcustompack.confirmclose.ConfirmCloseActivity
import com.qualevel.wrd.ui.createcustompack.create.CreateCustomPackActivity
import com.qualevel.wrd.ui.crossword.Crossword
import com.qualevel.wrd.ui.crossword.CrosswordActivity
import com.qualevel.wrd.ui.crossword.crosswordresult.CrosswordResultActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.memorizing.MemorizingActivity
import com.qualevel.wrd.ui.memorizing.memorizingresult.MemorizingResultActivity
import com.qualevel.wrd.ui.memorizing.memorizingresult.ResultScreenType
import com.qualevel.wrd.ui.memorizing.onmorelesson.OneMoreLessonActivity
import com.qualevel.wrd.ui.memorizing.refillgemstore.RefillGemStoreActivity
import com.qualevel.wrd.ui.memorizing.refreshresult.RefreshResultActivity
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.custompacks.CustomPacksFragment
import com.qualevel.wrd.ui.vocabulary.exampacks.ExamPacksFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.idioms.HashtagIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.hashtags.tags.HashtagsFragment
import com.qualevel.wrd.ui.vocabulary.mistakes.MistakesFragment
import com.qualevel.wrd.ui.vocabulary.mistakes.MistakesViewModel
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsFragment
import com.qualevel.wrd.ui.vocabulary.packidioms.PackIdiomsViewModel
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackPurchaseMenuActivity
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpackViewModel
import com.qualevel.wrd.ui.vocabulary.worpacks.WordpacksFragment
import com.qualevel.wrd.ui.vocabulary.worpacks.adapter.WordpackStoreAdapter
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** Jobs 24–31: word packs (learn, unlock with gems), exam packs, tags, my own lists, reviews, mistakes, crosswords. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PacksJobsTest : AppTestBase() {

    // ---- one test a job ----

    @Test
    fun job24_learnPackRunsThePackLessonToItsResult() {
        // No pro() call here, so the pack lesson runs as a free user's lesson; the pack is built
        // as already purchased, so no price gate applies.
        guestWithPair()
        val main = main()
        val pack = main.open(PackIdiomsFragment.newInstance(STARTER, "First words", 10, false, isPurchased = true))
        main.tap(pack, R.id.vBtnBottomButton)
        val mem = follow(MemorizingActivity::class.java)
        // The lesson's source travels as a serializable extra, so it is compared to the enum
        // itself, not to a string.
        assertEquals(SourceId.WORDPACK, mem.get().intent.getSerializableExtra("SOURCE_ID"))
        val result = lesson(mem.get())
        assertEquals(MemorizingResultActivity::class.java.name, result.component?.className)
        // -1 is the default, so a missing extra fails the range check below instead of reading as
        // zero.
        val gems = result.getIntExtra("GEMS_ADDED", -1)
        // lesson() answers every exercise right, so the pack's 10 words bound the gems: at least
        // 1, at most 10.
        assertTrue("+1 gem a word learned: $gems", gems in 1..10)
        // Comparing the stored count with the added gems holds only if the count was zero before
        // the lesson.
        assertEquals(gems, gems())
    }

    @Test
    fun job25_unlockPackWithGemsMovesItToPurchased() {
        guestWithPair()
        // 200 gems are set before the store opens, so the unlock can be paid and the check below
        // reads 200 minus the price; a price of 120 would leave 80.
        instance<UserRepo>().modifyGemsCount(200)
        // !! fails the test at once if the repo has no pack with this id.
        val atHome = instance<GroupRepo>().getPack("2612")!!
        val main = main()
        val store = main.open(WordpacksFragment.newInstance())
        main.tapItem(store, R.id.vRvWordpacks, atHome.name)
        val pack = main.current() as PackIdiomsFragment
        main.tap(pack, R.id.vBtnPurchaseButton)
        // The purchase button starts the menu for a result, and Robolectric records it instead of
        // running it; settleFor polls until it is recorded.
        val ask = settleFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(WordpackPurchaseMenuActivity::class.java.name, ask.intent.component?.className)
        // The menu is launched with the same intent, so it sees the extras the pack screen sent.
        val menu = launch(WordpackPurchaseMenuActivity::class.java, ask.intent).get()
        menu.findViewById<View>(R.id.vBtnUnlock).performClick()
        idleFor(1000)
        // The menu's result code and intent are handed back by hand, as answer() does, which is
        // what lets the pack screen finish the purchase.
        shadowOf(main).receiveResult(ask.intent, shadowOf(menu).resultCode, shadowOf(menu).resultIntent)
        settle { gems() == 200 - atHome.price }
        assertTrue(instance<GroupRepo>().getPack("2612")!!.isPurchased)
        // The match is on exact text, including the space after the colon, so it depends on how
        // the stub server formats its state JSON.
        settle { backend("GET", "_stub/state").contains("\"pack_id\": \"2612\"") }
        // A missing button is read as GONE, so a button removed from the layout also counts as
        // hidden.
        settle { (main.findViewById<View>(R.id.vBtnPurchaseButton)?.visibility ?: View.GONE) != View.VISIBLE }
    }

    @Test
    fun job26_examPackListsWordsAndFreeUsersGetThePaywallForAWord() {
        guestWithPair()
        // The first of the beginner level's English exam packs; its name is the row text tapped
        // below.
        val exam = instance<GroupRepo>().getPack(LanguageLevel.BEGINNER.examPacksEn.first())!!
        val main = main()
        // main.current() is the fragment MainActivity shows first, so the button must be on that
        // screen.
        main.tap(main.current(), R.id.vBtnAllExamPacks) // the Learn tab's exam packs
        val list = main.current() as ExamPacksFragment
        main.tapItem(list, R.id.vRvWordpacks, exam.name)
        val pack = main.current() as PackIdiomsFragment
        assertTrue(main.rows(pack).isNotEmpty())
        // With no pro() call, tapping the first word row must open the paywall instead of the
        // word.
        main.rows(pack).first().performClick()
        idleFor(1000)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun job27_tagLessonForProRunsToItsResult() {
        guestWithPair()
        // pro() runs before main(), so the tag screens open already seeing the entitlement.
        pro()
        val main = main()
        val tags = main.open(HashtagsFragment.newInstance())
        // The row is found by the tag's visible name, as GroupRepo returns it.
        main.tapItem(tags, R.id.vRvHashtags, instance<GroupRepo>().getGroupName(ANIMALS)!!)
        val tag = main.current() as HashtagIdiomsFragment
        // Four rows match the four words of the ANIMALS tag, all laid out on the 640dp-high screen
        // that the Config sets.
        assertEquals(4, main.rows(tag).size)
        main.tap(tag, R.id.vBtnBottomButton)
        val mem = follow(MemorizingActivity::class.java)
        assertEquals(SourceId.TAG, mem.get().intent.getSerializableExtra("SOURCE_ID"))
        val result = lesson(mem.get())
        assertEquals(MemorizingResultActivity::class.java.name, result.component?.className)
        assertEquals(result.getIntExtra("GEMS_ADDED", -1), gems())
        // All answers are right, so the four words bound the gems between 1 and 4.
        assertTrue(gems() in 1..4)
    }

    @Test
    fun job28_createEditAndDeleteMyListSyncsWithTheServer() {
        guestWithPair()
        val main = main()
        val lists = main.open(CustomPacksFragment.newInstance())
        // The add button starts CreateCustomPackActivity for a result, and that screen starts
        // AddWordsActivity for a result, so answer() calls are nested.
        main.tap(lists, R.id.vBtnAddPacks)
        answer(main, CreateCustomPackActivity::class.java) { create ->
            create.tap("Add words"); idleFor(500)
            answer(create, AddWordsActivity::class.java) { add ->
                val rv = add.findViewById<RecyclerView>(R.id.vRvAllWords)
                // More than three children must be laid out, so the rows at index 1 and 2 exist;
                // row 0 is never picked.
                settle { rv.childCount > 3 }
                listOf(1, 2).forEach { rv.getChildAt(it).performClick(); idleFor(1000) }
                add.tap("Done"); idleFor(500)
            }
            settle { create.findViewById<TextView>(R.id.vTvIdiomCount).text.startsWith("2") }
            create.findViewById<EditText>(R.id.vEtPackName).setText("Travel")
            create.findViewById<View>(R.id.vBtnSave).performClick()
            // Save finishes the screen, and answer() then hands its result to MainActivity.
            settle { create.isFinishing }
        }
        // Once the result arrives, MainActivity shows the new list's pack screen; the cast is safe
        // only after this wait.
        settle { (main.current() as? PackIdiomsFragment)?.isResumed == true }
        val pack = main.current() as PackIdiomsFragment
        assertEquals(2, main.rows(pack).size)
        // The server row appears asynchronously, so the test polls the stub state until the first
        // user_pack entry exists.
        val row = settleFor { userPacks().firstOrNull() }
        assertEquals("Travel", row.get("name").asString)
        // idiom_ids is one comma-joined string, so two ids give two parts after the split.
        assertEquals(2, row.get("idiom_ids").asString.split(",").size)

        pack.viewModel().onMenuItemSelected(R.id.menu_edit_list) // as the list menu's item does
        // Editing is a plain start, not one for a result, so follow picks it up without answer().
        val edit = follow(CreateCustomPackActivity::class.java).get()
        settle { edit.findViewById<TextView>(R.id.vTvIdiomCount).text.startsWith("2") }
        edit.findViewById<EditText>(R.id.vEtPackName).setText("Trip")
        edit.findViewById<View>(R.id.vBtnSave).performClick()
        settle { edit.isFinishing }
        // The rename must reach the server row, not just the local screen.
        settle { userPacks().firstOrNull()?.get("name")?.asString == "Trip" }

        pack.viewModel().onMenuItemSelected(R.id.menu_delete_list)
        // Deleting asks first: ConfirmCloseActivity is started for a result, and its delete button
        // confirms.
        answer(main, ConfirmCloseActivity::class.java) { it.findViewById<View>(R.id.vBtnDelete).performClick() }
        settle { userPacks().isEmpty() }
        settle { main.current() is CustomPacksFragment }
        // The local Realm copy must also be gone; use closes the Realm instance after the count.
        assertEquals(0L, Realm.getDefaultInstance().use { it.where(IntCustomPack::class.java).count() })
    }

    @Test
    fun job29_reviewOfALearnedPackForProEndsOnTheReviewResult() {
        guestWithPair()
        // pro() comes first because the review of a pack is a Pro-only lesson (see
        // proOnlyListsSendFreeUsersToThePaywall).
        pro()
        // Every starter word is marked learned, and the returned ids set the word count passed to
        // the pack screen.
        val ids = learnAll(STARTER)
        val main = main()
        val pack = main.open(PackIdiomsFragment.newInstance(STARTER, "First words", ids.size, true, isPurchased = true))
        main.tap(pack, R.id.vBtnReview)
        val mem = follow(MemorizingActivity::class.java)
        assertEquals(SourceId.REFRESH_PACK, mem.get().intent.getSerializableExtra("SOURCE_ID"))
        val result = lesson(mem.get())
        assertEquals(RefreshResultActivity::class.java.name, result.component?.className)
        // Default 0 makes a missing extra fail the check that follows.
        val reviewed = result.getIntExtra("REFRESH_COUNT", 0)
        assertTrue(reviewed > 0)
        // One gem per reviewed word: 10 reviewed words give GEM_COUNT 10 and a stored count of 10.
        assertEquals(reviewed, result.getIntExtra("GEM_COUNT", -1))
        assertEquals(reviewed, gems())
        // The result intent is relaunched as the screen it names, to check the text the user sees,
        // e.g. "+10".
        val screen = launch(RefreshResultActivity::class.java, result).get()
        assertEquals("+$reviewed", screen.viewModel.gemsAddedString.get())
    }

    @Test
    fun job30_mistakesReviewForProClearsThemForThreeGemsEach() {
        guestWithPair()
        val main = main()
        // The first lesson runs as a free user, so mistakes exist before Pro is turned on.
        val first = main.open(PackIdiomsFragment.newInstance(STARTER, "First words", 10, false, isPurchased = true))
        main.tap(first, R.id.vBtnBottomButton)
        // wrong = 2 fails the first two exercises that are not PresentWordFragment, leaving
        // mistakes to review.
        lesson(follow(MemorizingActivity::class.java).get(), wrong = 2)
        // The count is taken after the first lesson, so its gems are not counted as mistake gems.
        val before = gems()
        // Pro is turned on after that lesson, because the mistakes review is a Pro-only lesson.
        pro()
        val mistakes = main.open(MistakesFragment.newInstance())
        assertTrue(main.rows(mistakes).isNotEmpty())
        main.tap(mistakes, R.id.vBtnBottomButton)
        val mem = follow(MemorizingActivity::class.java)
        assertEquals(SourceId.MISTAKES, mem.get().intent.getSerializableExtra("SOURCE_ID"))
        val result = lesson(mem.get())
        assertEquals(MemorizingResultActivity::class.java.name, result.component?.className)
        assertEquals(ResultScreenType.MISTAKES, result.getSerializableExtra("SCREEN_TYPE"))
        val added = result.getIntExtra("GEMS_ADDED", -1)
        // Three gems per cleared mistake: two cleared give 6, so the sum is positive and divisible
        // by 3.
        assertTrue("3 gems a mistake cleared: $added", added > 0 && added % 3 == 0)
        assertEquals(before + added, gems())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job31_crosswordOfLearnedWordsEndsOnTheResultWithItsGems() {
        // NATIVE graphics mode makes Robolectric draw real pixels, which the bitmap comparison
        // after the hint needs.
        guestWithPair()
        // Crosswords are made from learned words, so puzzles() learns the starter pack and waits
        // for generation to finish.
        puzzles()
        instance<UserRepo>().modifyGemsCount(15) // one hint
        val main = main()
        main.tap(main.current(), R.id.vBtnPlayPuzzles) // the Learn tab's crossword banner
        val cw = follow(CrosswordActivity::class.java).get()
        val board = cw.findViewById<Crossword>(R.id.vCrossword)
        // The board gets its puzzle asynchronously; settleFor waits until it is set.
        val puzzle = settleFor { board.puzzle }
        assertTrue(puzzle.puzzleWords.size >= 3)
        val counter = cw.findViewById<TextView>(R.id.vTvGemsCount)
        // The counter must show the 15 gems before the hint, so the drop to 0 below comes from the
        // hint alone.
        settle { counter.text.toString() == "15" }
        // The grid's height is the lowest cell's bottom edge: a cell at y 400 with width 40 gives
        // 440 rows, cutting off what is drawn below.
        val grid = puzzle.letters.flatten().mapNotNull { it.drawSpecs }.maxOf { it.y + it.itemWidth }.toInt() // not the tray
        // A snapshot of the grid before the hint, compared after the hint's flash.
        val before = board.drawn(grid)
        cw.findViewById<View>(R.id.vBtnHint).performClick()
        // 15 gems minus a hint costing 15 leaves 0.
        settle { counter.text.toString() == "0" } // the hint is paid, and the screen's counter shows it
        idleFor(1500) // its flash is over
        assertFalse("the hinted piece shows on the board", board.drawn(grid).sameAs(before))
        // words sums the word counts of every crossword completed, which the result's gems must
        // equal.
        var words = 0
        var done: Puzzle? = null
        var next: Intent? = null
        // The loop has 30 s to run through all crosswords until an activity is started.
        settle(30_000) {
            next = nextStarted()
            val shown = board.puzzle
            // The identity check against done keeps one puzzle from being completed and counted
            // twice while the next one loads.
            if (next == null && shown != null && shown !== done) {
                done = shown
                words += shown.puzzleWords.size
                // The completion callback is called directly instead of placing every slice by
                // touch.
                board.onPuzzleCompleted(shown) // as the board reports its last slice placed
                settle { cw.findViewById<View>(R.id.vLlNext).visibility == View.VISIBLE }
                idleFor(1000)
                cw.findViewById<View>(R.id.vBtnNext).performClick()
            }
            next != null
        }
        assertEquals(CrosswordResultActivity::class.java.name, next!!.component?.className)
        // The hint spent all gems, so both the result's gems and the stored count equal the words
        // solved, e.g. 7 for crosswords of 3 and 4 words.
        assertEquals(words, next!!.getIntExtra("GEMS_ADDED", -1))
        assertEquals(words, gems())
    }

    // ---- the rules these jobs rest on ----

    @Test
    fun packGatesForFreeAndProUsers() {
        // Checks the free gates first, then the same pack as Pro, in one test run.
        guestWithPair()
        val atHome = instance<GroupRepo>().getPack("2612")!!
        val main = main()
        // FREE, not bought: the price button and the gem store, a tapped word bounces, learning asks to subscribe
        var pack = main.open(PackIdiomsFragment.newInstance(atHome.id, atHome.name, atHome.idiomCount, false, atHome.price))
        // The pack is opened with its price and not as purchased, so the purchase button must
        // show.
        settle { main.findViewById<View>(R.id.vBtnPurchaseButton).visibility == View.VISIBLE }
        assertEquals(true, pack.viewModel().gemStoreAvailableLiveData.value)
        main.rows(pack).first().performClick()
        idleFor(1000)
        // A free user's tap on a word of an unbought pack starts no activity.
        assertEquals(null, nextStarted())
        pack.viewModel().onLearnClicked() // the learn button is not shown here; its handler holds the same gate
        assertEquals(SubscriptionActivity::class.java.name, settleFor { nextStarted() }.component?.className)
        // not enough gems: the gem store
        main.tap(pack, R.id.vBtnPurchaseButton)
        // The unlock is not paid: the gem store opens instead, and the pack stays unbought.
        assertEquals(RefillGemStoreActivity::class.java.name, settleFor { nextStarted() }.component?.className)
        assertEquals(false, instance<GroupRepo>().getPack("2612")!!.isPurchased)
        // PRO: every pack opens; no price, no gem store, learning starts the pack lesson
        pro()
        // Back leaves the free screen before a new fragment is opened, so the new one is built
        // after Pro is set.
        main.onBackPressedDispatcher.onBackPressed()
        idleFor(1000)
        pack = main.open(PackIdiomsFragment.newInstance(atHome.id, atHome.name, atHome.idiomCount, false, atHome.price))
        // The view model's button state reaches LEARN once it has seen Pro.
        settle { pack.viewModel().buttonState.value == IdiomListButtonState.LEARN }
        assertEquals(false, pack.viewModel().gemStoreAvailableLiveData.value)
        main.tap(pack, R.id.vBtnBottomButton)
        assertEquals(SourceId.WORDPACK, follow(MemorizingActivity::class.java).get().intent.getSerializableExtra("SOURCE_ID"))
    }

    @Test
    fun freeUserGetsOnePackLessonADay() {
        guestWithPair()
        // 1000 gems are enough to buy the second pack through GroupRepo directly, without the
        // store screens.
        instance<UserRepo>().modifyGemsCount(1000)
        val atHome = instance<GroupRepo>().getPack("2612")!!
        instance<GroupRepo>().purchasePack(atHome.id, atHome.price)
        val main = main()
        val first = main.open(PackIdiomsFragment.newInstance(STARTER, "First words", 10, false, isPurchased = true))
        main.tap(first, R.id.vBtnBottomButton)
        // The first lesson uses up the free user's lesson for the day.
        lesson(follow(MemorizingActivity::class.java).get())
        val second = main.open(PackIdiomsFragment.newInstance(atHome.id, atHome.name, atHome.idiomCount, false, isPurchased = true))
        // A second pack lesson the same day must hit the daily limit.
        main.tap(second, R.id.vBtnBottomButton)
        // the remote-config cohort decides: one more lesson for gems, or the paywall
        val limit = if (getPaidMemTest(prefs)) OneMoreLessonActivity::class.java else SubscriptionActivity::class.java
        // The expected screen follows getPaidMemTest in prefs, so the test passes for either
        // value.
        assertEquals(limit.name, settleFor { nextStarted() }.component?.className)
    }

    @Test
    fun proOnlyListsSendFreeUsersToThePaywall() {
        guestWithPair()
        // Learning the starter pack gives the review button used below.
        learnAll(STARTER)
        val main = main()
        // a tag: its words and its lesson
        val tag = main.open(HashtagIdiomsFragment.newInstance(ANIMALS, "animals", 4, false))
        // A free user's tap on a tag's word opens the paywall.
        main.rows(tag).first().performClick()
        idleFor(1000)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        // The tag's lesson button opens the paywall too.
        main.tap(tag, R.id.vBtnBottomButton)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        // the review of a learned pack
        val pack = main.open(PackIdiomsFragment.newInstance(STARTER, "First words", 10, true, isPurchased = true))
        // Reviewing a learned pack needs Pro.
        main.tap(pack, R.id.vBtnReview)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        // the mistakes review
        val mistakes = main.open(MistakesFragment.newInstance())
        // The handler is called directly because a fresh guest has no mistakes, so the button is
        // not shown.
        mistakes.viewModel().onReviewClicked() // (its button shows once there are mistakes)
        idleFor(1000)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        // the crossword result's button
        val result = launch(CrosswordResultActivity::class.java, CrosswordResultActivity.getIntent(app, 3)).get()
        // As a free user, the crossword result's big button opens the paywall.
        result.findViewById<View>(R.id.vBtnBigButton).performClick()
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        pro()
        val proResult = launch(CrosswordResultActivity::class.java, CrosswordResultActivity.getIntent(app, 3)).get()
        // As Pro, the same button just finishes the screen and starts nothing.
        proResult.findViewById<View>(R.id.vBtnBigButton).performClick()
        assertTrue(proResult.isFinishing)
        assertEquals(null, nextStarted())
    }

    @Test
    fun crosswordHintCostsFifteenGemsOrOpensTheGemStore() {
        guestWithPair()
        puzzles()
        // The crossword is launched directly, without MainActivity.
        val cw = launch(CrosswordActivity::class.java, CrosswordActivity.getIntent(app, PuzzleSource.PUZZLE)).get()
        settleFor { cw.findViewById<Crossword>(R.id.vCrossword).puzzle }
        // The wait lets the hint button get past the click interval after the screen opens.
        idleFor(1000)
        cw.findViewById<View>(R.id.vBtnHint).performClick()
        // With no gems set here, the hint opens the gem store instead of spending gems.
        assertEquals(RefillGemStoreActivity::class.java.name, settleFor { nextStarted() }.component?.className)
        // 20 gems, so the next hint leaves 5, which shows the cost of 15.
        instance<UserRepo>().modifyGemsCount(20)
        idleFor(1000)
        cw.findViewById<View>(R.id.vBtnHint).performClick()
        settle { gems() == 5 }
    }

    /** A piece taken while the one dropped before it still flies back would be left hanging when that one lands. */
    @Test
    fun noPieceIsTakenWhileAnotherIsInFlight() {
        guestWithPair()
        puzzles()
        val cw = launch(CrosswordActivity::class.java, CrosswordActivity.getIntent(app, PuzzleSource.PUZZLE)).get()
        val board = cw.findViewById<Crossword>(R.id.vCrossword)
        settleFor { board.puzzle }
        idleFor(1000)
        @Suppress("UNCHECKED_CAST")
        val slices = Crossword::class.java.getDeclaredField("slices").apply { isAccessible = true }.get(board) as List<SliceDrawSpecs>
        // Touch points are slice centers: a slice at x 100 with width 60 is touched at x 130.
        val (first, second) = slices.take(2).map { it.x + it.itemWidth / 2 to it.y + it.itemWidth / 2 }
        fun touch(action: Int, at: Pair<Float, Float>) {
            val now = SystemClock.uptimeMillis()
            // Down time and event time are both now; the last argument is the meta state, 0 for no
            // modifier keys.
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.first, at.second, 0))
        }
        touch(MotionEvent.ACTION_DOWN, first)
        idleFor(100)
        // Releasing the first piece in the tray starts its flight back.
        touch(MotionEvent.ACTION_UP, first) // dropped in the tray: it flies back to its place
        repeat(2) { // two presses while it flies, each past the board's 200 ms between presses (on the wall clock)
            // Thread.sleep moves the wall clock that the board checks; idleFor would not move it.
            Thread.sleep(300)
            touch(MotionEvent.ACTION_DOWN, second)
        }
        // Enough time for the first piece's flight to end before the second is released.
        idleFor(1000)
        touch(MotionEvent.ACTION_UP, second)
        idleFor(1000)
        // No slice may be left moving, which a piece taken during the flight would be.
        assertTrue(slices.none { it.isMoving })
    }

    /** Deleting a list drops its lesson's records in the list's language alone: the word learned in German stays. */
    @Test
    fun deletingAListKeepsTheWordsProgressInOtherLanguages() {
        guestWithPair() // English
        // The first word of the starter pack is both the list's only word and the word with a
        // German record.
        val word = instance<GroupRepo>().getGroupIdiomIds(STARTER).first()
        // The list is created with that word mapped to 0; await returns the new pack's id.
        val packId = await { instance<GroupRepo>().createCustomPack("Trip", mapOf(word to 0)) }
        // Saving the word as learning under CUSTOM_PACK with the pack's id makes the English
        // record the delete must drop.
        instance<IdiomRepo>().saveLearningIdiom(Idiom().apply { id = word }, SourceId.CUSTOM_PACK, packId) // its lesson begun
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { UserMemIdiom.createWithRealm(it, word, 0, SourceId.DAILY, "de", progress = 100) }
        }
        // Counts records for the word in one target language.
        fun records(lang: String) = Realm.getDefaultInstance().use {
            it.where(UserMemIdiom::class.java).equalTo("idiomId", word).equalTo("targetLanguage", lang).count()
        }
        assertEquals(1L, records("en"))
        // Deletes the list by its name, count 1 and id, as the list screen passes them.
        await { instance<GroupRepo>().deleteCustomPack("Trip", 1, packId) }
        // The English record is dropped and the German one stays.
        assertEquals(listOf(0L, 1L), listOf(records("en"), records("de")))
    }

    @Test
    fun leavingAnEditedListAsksBeforeDiscarding() {
        guestWithPair()
        // A list screen with no changes: back closes it without asking.
        val create = launch(CreateCustomPackActivity::class.java).get()
        create.onBackPressedDispatcher.onBackPressed()
        settle { create.isFinishing } // nothing changed: it just closes
        val again = launch(CreateCustomPackActivity::class.java).get()
        // Typing a name counts as an edit, so back now asks before closing.
        again.findViewById<EditText>(R.id.vEtPackName).setText("Food")
        again.onBackPressedDispatcher.onBackPressed()
        answer(again, ConfirmCloseActivity::class.java) { it.findViewById<View>(R.id.vBtnDiscard).performClick() }
        settle { again.isFinishing }
        // Discarding sends nothing to the server.
        assertTrue(userPacks().isEmpty())
    }

    @Test
    fun wordPackStoreListsEachPackOnce() {
        guestWithPair()
        val main = main()
        val store = WordpacksFragment.newInstance()
        // startFragment is called directly, not through open(), so the test can step the main
        // looper itself.
        main.startFragment(store)
        // One main-looper task: enough for the list and its adapter to exist before the observer
        // is registered.
        shadowOf(Looper.getMainLooper()).runOneTask()
        val adapter = main.findViewById<RecyclerView>(R.id.vRvWordpacks).adapter as WordpackStoreAdapter
        var told = 0 // the items the list was told of
        // The observer keeps a net count: items inserted minus items removed.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        // a busy main thread: the first list streams in while the full reload (the replayed language) lands
        repeat(40) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(30) }
        // All pending work ends before the checks.
        idleFor(2000)
        // The adapter's items must match, in order, the last list the view model posted.
        assertEquals(ViewModelProvider(store)[WordpackViewModel::class.java].listUpdate.value!!.map { it.id }, adapter.items.map { it.id })
        // The net count must equal the adapter's size, so no pack was announced twice.
        assertEquals(adapter.itemCount, told)
    }

    // ---- helpers ----

    private fun PackIdiomsFragment.viewModel() = ViewModelProvider(this)[PackIdiomsViewModel::class.java]
    /**
     * ViewModelProvider on the same fragment returns the instance the fragment already uses, so
     * the test reads the screen's own state.
     */
    private fun MistakesFragment.viewModel() = ViewModelProvider(this)[MistakesViewModel::class.java]

    /** The user's lists as the server keeps them. */
    private fun userPacks(): List<JsonObject> = JsonParser.parseString(backend("GET", "_stub/state")).asJsonObject
        .getAsJsonObject("tables").getAsJsonArray("user_pack")?.map { it.asJsonObject } ?: emptyList()

    /** Marks every word of a pack learned, as the word menu's "learned" does; returns the ids. */
    private fun learnAll(packId: String): List<Int> =
        instance<GroupRepo>().getGroupIdiomIds(packId).onEach { instance<IdiomRepo>().markAsLearned(it) }

    /** Learned words, and the crosswords the app makes of them (PuzzleRepo.init, as on start). */
    private fun puzzles() {
        // Crosswords need learned words, so the starter pack is learned first.
        learnAll(STARTER)
        instance<PuzzleRepo>().init()
        // settle polls until the first status the observable gives is Generated.
        settle { instance<PuzzleRepo>().statusObservable.blockingFirst() is GeneratorStatus.Generated }
    }

    /** Runs the screen [from] started for a result: [act] on it, then hands its result back. */
    private fun <T : Activity> answer(from: Activity, cls: Class<T>, act: (T) -> Unit) {
        // Waits until from has started an activity for a result, then checks it is the expected
        // screen.
        val asked = settleFor { shadowOf(from).nextStartedActivityForResult }
        assertEquals(cls.name, asked.intent.component?.className)
        val screen = launch(cls, asked.intent).get()
        act(screen)
        idleFor(1000)
        // The result is handed back by hand; Robolectric does not return it from the launched
        // activity.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idleFor(500)
        // Drains the recorded starts, so later nextStarted() checks see only starts that come
        // after this call.
        while (nextStarted() != null) Unit // the same starts, as plain starts
    }

    /** The word rows a list screen shows. */
    private fun MainActivity.rows(f: Fragment): List<View> {
        // Only laid-out rows are children of a RecyclerView, so a long list yields just the rows
        // on screen.
        val rv = f.requireView().findViewById<RecyclerView>(R.id.vRvAllWords)
        settle { rv.childCount > 0 }
        idleFor(500)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * The gem count as DataManager stores it, read fresh on each call.
     */
    private fun gems() = instance<DataManager>().getGemsCount()

    /** The view drawn as the screen shows it, down to [bottom]. */
    private fun View.drawn(bottom: Int): Bitmap = Bitmap.createBitmap(width, bottom, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    private fun pro() {
        // Sets the package-level testCustomerInfo to a customer with an entitlement keyed "pro".
        com.revenuecat.purchases.testCustomerInfo = CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo(
            "pro", true, true, PeriodType.NORMAL, Date(), Date(), null, Store.PLAY_STORE, "sub"))))
        // Waits for PurchasesRepo to check the user again, so later screens see Pro.
        await { instance<PurchasesRepo>().checkUser() }
    }

    private fun <T> settleFor(get: () -> T?): T {
        var v: T? = null
        // settle runs the getter until it returns a non-null value, and that last value is kept.
        settle { v = get(); v != null }
        return v!!
    }

    /** MainActivity, with the memorizing screen's answer buttons on (the debug setting [lesson] uses). */
    private fun main(): MainActivity {
        // The setting is written to prefs before launch, so the memorizing screen shows its answer
        // buttons.
        setShowMemorizingButtons(prefs, true)
        return launch(MainActivity::class.java).get().also { idleFor(500) }
    }

    /** Opens [f] as the app's screens do (MainActivity.startFragment) and waits for its view. */
    private fun <F : Fragment> MainActivity.open(f: F): F {
        // The fragment is shown the way the app's screens show it, then its resume is awaited.
        startFragment(f)
        settle { f.isResumed }
        idleFor(1000)
        return f
    }

    /**
     * !! fails the test if the container shows no fragment.
     */
    private fun MainActivity.current(): Fragment = supportFragmentManager.findFragmentById(R.id.vContainer)!!

    private fun MainActivity.tap(f: Fragment, id: Int) {
        // Waits until the button is visible; a hidden button would take a click the app never
        // offers.
        settle { f.view?.findViewById<View>(id)?.visibility == View.VISIBLE }
        idleFor(1000) // past SafeClickListener's interval
        f.requireView().findViewById<View>(id).performClick()
        idleFor(1000)
    }

    /** Taps the row of list [listId] that shows [text], then waits for the screen it opens. */
    private fun MainActivity.tapItem(f: Fragment, listId: Int, text: String) {
        val rv = f.requireView().findViewById<RecyclerView>(listId)
        val row = settleFor { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.hasText(text) } }
        row.performClick()
        // The identity check waits for a different fragment to be shown and resumed, not for the
        // old one again.
        settle { current() !== f && current().isResumed }
        idleFor(1000)
    }

    private fun View.hasText(text: String): Boolean =
        allViews().any { it is TextView && it.text.toString() == text && it.width > 0 } // a text the user can see

    /**
     * Runs a lesson with the memorizing screen's own answer buttons (shown by the debug setting), answering the
     * first [wrong] exercises wrong; returns the screen the lesson ends on.
     */
    private fun lesson(a: MemorizingActivity, wrong: Int = 0): Intent {
        var last: Fragment? = null
        var misses = wrong
        var next: Intent? = null
        // A lesson gets 60 s to reach the screen it ends on.
        settle(60_000) {
            idleFor(200)
            // NoSoundActivity is skipped, so a sound prompt does not count as the lesson's end.
            nextStarted()?.let { if (it.component?.className != NoSoundActivity::class.java.name) next = it }
            val f = a.supportFragmentManager.fragments.firstOrNull()
            // Each exercise fragment is answered once, and only once resumed; the identity check
            // against last stops a second press on the same one.
            if (next == null && f != null && f !== last && f.isResumed) {
                last = f
                // Word presentations are not counted as misses: with wrong = 2 and the order
                // present, A, B, C, the answers are right, wrong, wrong, right.
                val fail = misses > 0 && f.javaClass.simpleName != "PresentWordFragment"
                if (fail) misses--
                a.findViewById<View>(if (fail) R.id.vBtnFail else R.id.vBtnSuccess).performClick()
            }
            next != null
        }
        return next!!
    }

    /**
     * Ids that GroupRepo and the list fragments take as strings.
     */
    companion object {
        const val STARTER = "2611" // the free starter pack
        const val ANIMALS = "1513" // a tag of 4 words
    }
}
