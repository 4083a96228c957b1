/*
 * Exercises the Vocabulary tab of the main screen and the word card, for a guest learning German
 * from English, under Robolectric on a phone-sized screen. Tests seed state through IdiomRepo,
 * MemorizingManager and DataManager, open a list from the hub and then find rows by the text they
 * show. texts gathers the strings of shown TextViews, and row climbs from a matching TextView up
 * to its first long-clickable ancestor. itemMenu plays the whole long-press round trip: it
 * launches the menu from the started request, clicks an action by its label and returns the menu's
 * result to Main. serverIds reads idiom ids from a server table so that server-side effects can be
 * checked.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.ui.idiom.IdiomActivity
import com.qualevel.wrd.ui.issuepopup.IssuePopUpActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.ui.vocabulary.itemmenu.ItemMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Jobs 32–38: the vocabulary hub, its word lists, the word card, the item menu, bookmarks and word reports. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the host's screen: the lists lay out what a phone shows
class VocabularyJobsTest : AppTestBase() {

    /** A guest learning German from English, with the word database seeded. */
    private fun learner() = guestWithPair(Language.GERMAN, Language.ENGLISH)

    /** Main, on the Vocabulary tab, once its counts are in. */
    private fun vocabulary(): MainActivity = launch(MainActivity::class.java).get().also {
        // The counts start at 0 and fill in later, so an all-words count other than 0 means they
        // have loaded.
        it.tap("Vocabulary")
        settle { it.text(R.id.vTvAllWordsCount) != "0" }
    }

    /** Opens a list from the hub and waits until it shows [word]. */
    private fun MainActivity.open(button: Int, word: String): MainActivity = also {
        // Returns the same activity, so further calls can chain on it.
        findViewById<View>(button).performClick()
        settle { word in texts(it) }
    }

    /**
     * Only shown TextViews count, so a view hidden by itself or by a parent is left out.
     */
    private fun texts(a: Activity) = a.window.decorView.allViews().filter { it is TextView && it.isShown }
        .map { (it as TextView).text.toString() }.toList()

    /** The list row (its clickable root) that shows [word]. */
    private fun row(a: Activity, word: String): View {
        // Starts at the first shown TextView with exactly this text and climbs until a view is
        // long-clickable; first throws if no view matches.
        var v: View = a.window.decorView.allViews().first { it is TextView && it.isShown && it.text.toString() == word }
        while (!v.isLongClickable) v = v.parent as View
        return v
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    private fun started(): Intent {
        var next: Intent? = null
        // Waits for the next started activity and returns its intent.
        settle { next = nextStarted(); next != null }
        return next!!
    }

    /**
     * The idiom_id values of one server table, as a set for membership checks.
     */
    private fun serverIds(table: String) = serverRows(table).map { it["idiom_id"].asInt }.toSet()

    /** Long-presses [word] in the shown list, picks [action] in the item menu and hands its result back. */
    private fun itemMenu(main: MainActivity, word: String, action: Int) {
        row(main, word).performLongClick()
        // The long press starts the item menu for a result, and the test checks that it really is
        // that menu.
        val request = started()
        assertEquals(ItemMenuActivity::class.java.name, request.component?.className)
        val menu = launch(ItemMenuActivity::class.java, request)
        idleFor(300) // the backdrop fades in, then the menu shows
        // The menu's entries sit in the newest window, as its first ListView.
        val list = WindowManagerGlobal.getInstance().windowViews.last().allViews().filterIsInstance<ListView>().first()
        val label = app.getString(action)
        // Finds the entry whose label equals the action's string; first throws if the menu does
        // not offer that action.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idleFor(500)
        val shadow = shadowOf(menu.get())
        assertTrue(menu.get().isFinishing)
        // The click has finished the menu, and its result code and intent are handed to Main as
        // the reply to the original request.
        shadowOf(main).receiveResult(request, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    // Job 32
    @Test
    fun hubShowsCountsAndMarksNewWords() {
        learner()
        // Seeds one queued word (59), one learned word (61) and two bookmarks (62, 63), matching
        // the counts of 2 bookmarks and 1 learned checked below.
        instance<MemorizingManager>().addToLearningQueue(59, "de")
        instance<IdiomRepo>().markAsLearned(61)
        instance<IdiomRepo>().createBookmark(62)
        instance<IdiomRepo>().createBookmark(63)
        instance<DataManager>().setLearningMarker(true) // as a lesson left with new words does

        val hub = launch(MainActivity::class.java)
        val main = hub.get()
        main.tap("Vocabulary")
        settle { main.text(R.id.vTvBookmarksCount) == "2" && main.text(R.id.vTvLearnedCount) == "1" }
        // With this seed the hub shows 81 words overall, 7 hashtags and no user lists.
        assertEquals("81", main.text(R.id.vTvAllWordsCount))
        assertEquals("7", main.text(R.id.vTvHashTagsCount))
        assertEquals("0", main.text(R.id.vTvMyListsCount))
        hub.pause().resume() // markers are read on resume, for lists that have words
        settle { main.findViewById<View>(R.id.vFlLearning).background != null }
        // The learning marker shows the count 1 in its first child.
        assertEquals("1", (main.findViewById<ViewGroup>(R.id.vFlLearning).getChildAt(0) as TextView).text.toString())
        assertNull(main.findViewById<View>(R.id.vFlMistakes).background) // no mistakes, no marker

        // Opening the learning list clears the learning marker.
        main.open(R.id.vBtnLearningNow, "der Frieden")
        settle { !instance<DataManager>().getLearningMarker() }
    }

    // Job 33 [GATE]
    @Test
    fun allWordsListsEveryWordButTheWordsArePro() {
        learner()
        val main = vocabulary().open(R.id.vBtnAllWords, "der Apfel")
        assertTrue("ansehen" in texts(main))
        // Letter headers hold lower-case text and are drawn in capitals by their transformation
        // method.
        val b = main.findViewById<View>(R.id.vRvAllWords).allViews().filterIsInstance<TextView>().first { it.text.toString() == "b" }
        assertEquals("B", b.transformationMethod?.getTransformation(b.text, b).toString()) // letter headers in capitals, as the sticky one

        // A free user gets the pro cover instead of the word card, and the "+" button queues
        // nothing, so the learning count stays 0.
        main.tap("der Apfel")
        settle { main.shown(R.id.vFlProCover) }
        assertNull(nextStarted())
        row(main, "das Auto").findViewById<View>(R.id.vBtnAddToQueue).performClick() // "+" is gated too
        idle()
        assertEquals(0, instance<IdiomRepo>().getLearningCount())

        main.findViewById<View>(R.id.vBtnTryPro).performClick()
        assertEquals(SubscriptionActivity::class.java.name, started().component?.className)

        settle { main.findViewById<RecyclerView>(R.id.vRvAllWords).adapter!!.itemCount > 81 } // every word, with headers
        val index = main.findViewById<ViewGroup>(R.id.vAlphabetIndex)
        // A finger on a letter jumps to its words, capitalised nouns too; the index's last letter as well.
        for ((letter, word) in listOf("U" to "das Ufer", "Z" to "zwei")) {
            val v = index.allViews().first { it is TextView && it.text.toString() == letter }
            // Each touch is a single ACTION_DOWN at one pixel right of the letter's left edge, at
            // its vertical centre, in the index's own coordinates.
            index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.x + 1, v.y + v.height / 2f, 0))
            settle { word in texts(main) }
        }
    }

    // Job 34
    @Test
    fun listsShowLearningLearnedReviewAndFavourites() {
        learner()
        instance<MemorizingManager>().addToLearningQueue(59, "de")
        instance<IdiomRepo>().markAsLearned(61)
        instance<IdiomRepo>().createBookmark(62)

        val main = vocabulary().open(R.id.vBtnLearningNow, "der Frieden")
        // A learned word does not appear in the learning list.
        assertFalse("die Umwelt" in texts(main))
        main.onBackPressedDispatcher.onBackPressed()
        main.open(R.id.vBtnLearned, "die Umwelt")
        settle { main.shown(R.id.vBtnReview) && main.shown(R.id.vBtnListen) } // on the first open too
        main.findViewById<View>(R.id.vBtnSort).performClick()
        idle()
        val sort = WindowManagerGlobal.getInstance().windowViews.last().allViews().filterIsInstance<ListView>().first()
        assertEquals(listOf("A to Z", "Z to A"), (0 until sort.adapter.count).map { sort.adapter.getItem(it).toString() })
        // Item 1 is "Z to A".
        sort.performItemClick(sort.adapter.getView(1, null, sort), 1, sort.adapter.getItemId(1))
        settle { "die Umwelt" in texts(main) } // the list again, from Z to A
        main.onBackPressedDispatcher.onBackPressed()
        main.open(R.id.vBtnWordsToReview, "die Umwelt")
        main.onBackPressedDispatcher.onBackPressed()
        main.open(R.id.vBtnBookmarks, "das Wissen")
        // Bookmarks shows only the bookmarked word, not the queued one.
        assertFalse("der Frieden" in texts(main))
    }

    // Job 35
    @Test
    fun wordCardShowsTranslationTypeTagOtherMeaningsAndPlaysIt() {
        learner()
        // Bookmarks 56 and 3 so both appear in the list.
        instance<IdiomRepo>().createBookmark(56)
        instance<IdiomRepo>().createBookmark(3)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every media file reports 500 ms with no preparation delay, and each created player is
        // recorded so the test can see which one starts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val main = vocabulary().open(R.id.vBtnBookmarks, "die Bank")
        main.tap("das Haus")
        val house = follow(IdiomActivity::class.java).get()
        settle { house.shown(R.id.vLlTopImage) && !house.shown(R.id.vLlTopText) } // its icon heads the card
        main.tap("die Bank")
        val card = follow(IdiomActivity::class.java).get()
        settle { card.text(R.id.vTvWordBig) == "die Bank" && card.shown(R.id.vBtnOtherMeanings) }
        // The card shows the base word, the word type, one tag and both learn buttons.
        assertEquals("bank", card.text(R.id.vTvBaseWord))
        assertEquals("noun", card.text(R.id.vTvWordType))
        assertEquals(1, card.findViewById<ViewGroup>(R.id.vRvTags).childCount) // its tag
        assertTrue(card.shown(R.id.vBtnLearn) && card.shown(R.id.vBtnMarkAsLearned))
        settle { instance<AudioRepo>().isTargetLangDownloadComplete() } // German audio comes from the server
        card.findViewById<View>(R.id.vBtnAudioBig).performClick()
        // Tapping the big audio button starts one of the recorded players.
        settle { players.any { it.state == ShadowMediaPlayer.State.STARTED } }

        // Other meanings lists "bank" and "bench", and tapping "bench" opens the card for idiom
        // 58.
        card.findViewById<View>(R.id.vBtnOtherMeanings).performClick()
        idleFor(400)
        assertTrue(texts(card).containsAll(listOf("bank", "bench")))
        card.tap("bench")
        assertEquals(58, started().getIntExtra("IDIOM_ID", 0))
    }

    // Job 36
    @Test
    fun wordCardAddsToPlanRemovesMarksLearnedAndLearnsAgain() {
        learner()
        val card = launch(IdiomActivity::class.java, IdiomActivity.getIntent(app, 56, 0)).get()
        // press clicks a button once it shows and waits for the button that replaces it, so the
        // calls below walk learn, remove, mark learned and learn again.
        fun press(button: Int, next: Int) {
            settle { card.shown(button) }
            card.findViewById<View>(button).performClick()
            settle { card.shown(next) }
        }
        press(R.id.vBtnLearn, R.id.vBtnRemoveFromQueue)
        assertEquals(1, instance<IdiomRepo>().getLearningCount())
        press(R.id.vBtnRemoveFromQueue, R.id.vBtnMarkAsLearned)
        assertEquals(0, instance<IdiomRepo>().getLearningCount())
        press(R.id.vBtnMarkAsLearned, R.id.vBtnLearnAgain)
        // Marking as learned reaches the server table; learning again removes the row and brings
        // the local learned count back to 0.
        settle { 56 in serverIds("idiom_learned") }
        press(R.id.vBtnLearnAgain, R.id.vBtnRemoveFromQueue)
        settle { 56 !in serverIds("idiom_learned") }
        assertEquals(0, instance<IdiomRepo>().getLearnedCount())
    }

    // Job 36, from a list: the item menu
    @Test
    fun itemMenuMarksLearnedAndRemovesFromPlan() {
        learner()
        // Word 64 is both queued and bookmarked, and 67 is only bookmarked, so both rows show in
        // Bookmarks.
        instance<MemorizingManager>().addToLearningQueue(64, "de")
        instance<IdiomRepo>().createBookmark(64)
        instance<IdiomRepo>().createBookmark(67)
        val main = vocabulary().open(R.id.vBtnBookmarks, "der Kunde")

        itemMenu(main, "der Kunde", R.string.menuAction_markLearned)
        // Marking as learned from the menu shows the checkmark in that row and raises the learned
        // count to 1.
        settle { row(main, "der Kunde").findViewById<View>(R.id.vIvCheckmark).isShown }
        assertEquals(1, instance<IdiomRepo>().getLearnedCount())

        // Removing from the plan through the menu brings the learning queue back to empty.
        itemMenu(main, "die Entscheidung", R.string.menuAction_removeFromFeatured)
        settle { instance<IdiomRepo>().getLearningCount() == 0 }
    }

    // Job 37
    @Test
    fun bookmarkFromTheCardAndTheItemMenu() {
        learner()
        val card = launch(IdiomActivity::class.java, IdiomActivity.getIntent(app, 55, 0)).get()
        settle { card.shown(R.id.vBtnLearn) }
        // The bookmark checkbox on card 55 reaches the server, and the hub then counts 1 bookmark.
        card.findViewById<View>(R.id.vCbBookmark).performClick()
        settle { 55 in serverIds("idiom_bookmark") }
        card.finish()

        val main = vocabulary()
        assertEquals("1", main.text(R.id.vTvBookmarksCount))
        main.open(R.id.vBtnBookmarks, "der Schlüssel")
        // Removing it through the menu clears both the server row and the local count.
        itemMenu(main, "der Schlüssel", R.string.menuAction_removeFromFavs)
        settle { 55 !in serverIds("idiom_bookmark") }
        assertEquals(0, instance<IdiomRepo>().getBookmarksCount())
    }

    // Job 38
    @Test
    fun reportAProblemStartsAnEmailToSupport() {
        learner()
        val card = launch(IdiomActivity::class.java, IdiomActivity.getIntent(app, 6, 0)).get()
        // The wrong-translation report builds an ACTION_SENDTO mail intent; its decoded data must
        // start with the support mailto address and hold lines for the idiom id, the issue and the
        // language pair.
        card.findViewById<View>(R.id.vBtnIdiomError).performClick()
        val popup = follow(IssuePopUpActivity::class.java).get()
        popup.findViewById<View>(R.id.vBtnWrongTranslation).performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val uri = android.net.Uri.decode(mail.dataString)
        assertTrue(uri, uri.startsWith("mailto:support@lexicon.example"))
        assertTrue(uri, uri.lines().containsAll(listOf("Idiom ID: 6", "Reported issue: translation", "Language pair: en-de(1)")))
    }

    // Rules under job 33: a PRO user opens words and adds them to the plan from All words
    @Test
    fun allWordsOpensWordsForPro() {
        learner()
        // After paying, checkUser refreshes the pro status before the hub opens.
        payAsPro()
        await { instance<PurchasesRepo>().checkUser() }
        val main = vocabulary().open(R.id.vBtnAllWords, "der Apfel")
        // For a pro user "+" queues the word, and its row shows the progress view.
        row(main, "die Bank").findViewById<View>(R.id.vBtnAddToQueue).performClick()
        settle { row(main, "die Bank").findViewById<View>(R.id.vProgress).isShown }
        assertEquals(1, instance<IdiomRepo>().getLearningCount())
        // Tapping a word opens its card, and no pro cover shows.
        main.tap("der Apfel")
        assertEquals(IdiomActivity::class.java.name, started().component?.className)
        assertFalse(main.shown(R.id.vFlProCover))
    }

    // Rules under job 34: search ignores case and spaces, matches the translation too, and may find nothing
    @Test
    fun searchNarrowsTheList() {
        learner()
        listOf(55, 56, 58).forEach { instance<IdiomRepo>().createBookmark(it) }
        val main = vocabulary().open(R.id.vBtnBookmarks, "der Schlüssel")
        val search = main.findViewById<TextView>(R.id.vEtSearch)
        // Case and surrounding spaces are ignored: " BANK " finds die Bank and shows the
        // translations "bank" and "bench".
        search.text = " BANK "
        settle { "die Bank" in texts(main) && "der Schlüssel" !in texts(main) }
        assertTrue(texts(main).containsAll(listOf("bank", "bench")))
        idleFor(300)
        assertTrue(main.findViewById<View>(R.id.vBtnCancel).width > 0) // Cancel opens beside the search
        // "key" matches on the translation side and hides die Bank.
        search.text = "key"
        settle { "der Schlüssel" in texts(main) && "die Bank" !in texts(main) }
        search.text = "zzz"
        // A search with no matches leaves zero rows, and the empty-list view stays hidden.
        settle { main.findViewById<ViewGroup>(R.id.vRvAllWords).childCount == 0 }
        assertFalse(main.shown(R.id.vLlEmptyList)) // only an empty list says "no words"; a search just finds none
    }
}
