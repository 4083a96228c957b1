/*
 * Robolectric tests that drive the listening feature from end to end: the listen tab's playlists,
 * AudioPlayerActivity and its media3 MediaController, the settings and timer sheets, the no-sound
 * hint, and AudioRepo's audio downloads. Most tests first set up a user with listener() or
 * guestWithPair, then launch screens and advance Robolectric's clock with play or playUntil, which
 * also give ExoPlayer's loader threads a little real time. A sheet the player opens for a result
 * must go through forResult and then returnResult, in that order: the first pauses the player and
 * launches the sheet, and the second waits for the sheet to finish, resumes the player and
 * delivers the result. Players in the players list are taken down after each test, so the service
 * can release ExoPlayer before the next test runs.
 */
package com.qualevel.wrd.jobs

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.qualevel.wrd.AppTestBase
import com.qualevel.wrd.R
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.WordGroupManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.local.autoplay
import com.qualevel.wrd.local.dontShowNoSound
import com.qualevel.wrd.local.ignoreSilentMode
import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.WordGroup
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.ListenRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerActivity
import com.qualevel.wrd.ui.audio.audioplayer.AudioPlayerViewModel
import com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsActivity
import com.qualevel.wrd.ui.audio.audiotimer.AudioTimerActivity
import com.qualevel.wrd.ui.audio.nosound.NoSoundActivity
import com.qualevel.wrd.ui.downloadnotcomplete.DownloadNotCompleteActivity
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.learn.LearnFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.downloadedsounds.DownloadedSoundsFragment
import com.qualevel.wrd.ui.subscription.freelistenpopup.FreeListenPopUpActivity
import com.qualevel.wrd.utils.LocalDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Jobs 39-44: playlists, the background player (media3 service), its settings and timer, the no-sound hint, audio downloads. */
class ListeningJobsTest : AppTestBase() {

    /**
     * Every player a test opens through player() or job43 is added here; job43 removes its first
     * player once it has closed it, so closePlayers does not take it down a second time.
     */
    private val players = mutableListOf<ActivityController<AudioPlayerActivity>>()

    /** Leaves the player as its back button does: the controller lets go of the service, which releases ExoPlayer. */
    @After
    fun closePlayers() {
        // Destroyed activities are skipped. The back press runs first so the screen's own back
        // handling happens, and then the lifecycle is driven through pause, stop and destroy in
        // the order ActivityController requires.
        players.forEach { if (!it.get().isDestroyed) { it.get().onBackPressedDispatcher.onBackPressed(); it.pause().stop().destroy() } }
        // Lets the work queued by the teardown run on the main looper before the next test starts.
        idle()
    }

    @Test
    fun job39_listenTabOffersPlaylistsAndATapOpensThePlayer() {
        listener()
        // These six words from the first pack are the ones the tab should count as learned.
        val learned = pack().second.take(6)
        learned.forEach { await { instance<IdiomRepo>().markAsLearned(it) } }
        val main = launch(MainActivity::class.java).get()
        main.listenClicked()
        // The tab is ready once both the pack row and a count of six appear, which shows that the
        // learned marks reached it.
        settle { main.hasText("Erste Wörter") && main.hasText("6 words") }
        assertTrue(main.hasText("Favorites"))

        main.tap("Learned words")
        val player = started(AudioPlayerActivity::class.java)
        // Compared as sets, because this list's order is not part of the check.
        assertEquals(learned.toSet(), player.getIntegerArrayListExtra("LIST")!!.toSet())
        main.tap("Erste Wörter")
        // List equality, so the pack tap must pass the pack's ids in the pack's own order.
        assertEquals(pack().second, started(AudioPlayerActivity::class.java).getIntegerArrayListExtra("LIST"))
    }

    @Test
    fun upNextListsNeedFiveWordsAndTheDateListsFifteen() {
        listener()
        val ids = pack().second
        // Four bookmarks, one short of the five the test name requires.
        ids.take(4).forEach { await { instance<IdiomRepo>().createBookmark(it) } }
        val mc = launch(MainActivity::class.java)
        val main = mc.get()
        main.listenClicked()
        settle { main.hasText("Add words to favorites to listen to them") }
        assertFalse(main.hasText("Last week"))
        main.tap("Favorites")
        idleFor(500)
        assertNull(nextStarted()) // four favourites: nothing to play yet

        // Ids from the second featured pack pad the list. take(15) then cuts the combined list to
        // fifteen, so if the first pack held ten words, five would come from this pack.
        val more = instance<WordGroupManager>().getGroupIdiomIds((instance<WordsManager>().getFeaturedPacks("de", "en")[1] as WordGroup).id)
        (ids + more).take(15).forEach { // learned today, as a lesson records it
            await { instance<IdiomRepo>().markAsLearned(it) }
            // Recording each word with the current time is what lets the date-based lists pick it
            // up.
            instance<DataManager>().onIdiomLearned(it, LocalDataUtils.secondsNow(), "en")
        }
        mc.pause().resume() // the tab reloads on resume
        val upNext = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vRvUpNext)
        // With the words recorded, the up-next row reloads to four cards.
        settle { upNext.adapter!!.itemCount == 4 }
        // Scrolls to the last card so the later cards are bound and their text can be found.
        upNext.scrollToPosition(3)
        settle { main.hasText("Last week") && main.hasText("Last month") }
        idleFor(1000)
        main.tap("Last week")
        // All fifteen words learned today reach the "Last week" list.
        assertEquals(15, started(AudioPlayerActivity::class.java).getIntegerArrayListExtra("LIST")!!.size)
    }

    @Test
    fun job40_playerPlaysTheListAndStopsAFreeUserAfterFiveWords() {
        listener()
        instance<ListenRepo>().listenSettings // the settings screen's first read stores them
        instance<ListenRepo>().setAutoplay(false)
        val c = player(pack().second)
        val vm = c.vm()
        val ctl = vm.controller!!
        // With autoplay off, the controller must not start on its own before Play is tapped.
        assertFalse(ctl.playWhenReady)
        val advanced = countAutoAdvances(ctl)
        var atPopUp = -1
        // Only the first pop-up emission records the count; the atPopUp < 0 guard ignores any
        // later ones.
        vm.popUp.observeForever { if (atPopUp < 0) atPopUp = advanced() }
        c.get().findViewById<View>(R.id.vBtnPlay).performClick()
        playUntil { atPopUp >= 0 }
        // The view model counts the player's own moves to a new word from no word at all, so one of the five may come
        // before the first word ends.
        assertTrue("$atPopUp", atPopUp in 4..5)
        assertEquals(FreeListenPopUpActivity::class.java.name, nextStarted()?.component?.className)
        // Showing the pop-up also stops playback.
        settle { !ctl.playWhenReady }
        c.get().findViewById<View>(R.id.vBtnPlay).performClick() // blocked until the screen is left and resumed
        play(2000)
        // Two seconds of player time after the blocked tap, and the controller is still not
        // playing.
        assertFalse(ctl.isPlaying)
    }

    @Test
    fun proListensOnWhileAFreeUserLosesPlaybackWhenLeavingTheScreen() {
        listener()
        pro()
        val pro = player(pack().second)
        val advanced = countAutoAdvances(pro.vm().controller!!)
        // Seven automatic moves, past the five a free user gets, with no pop-up started.
        playUntil { advanced() >= 7 }
        assertNull(nextStarted())
        assertTrue(pro.vm().controller!!.playWhenReady)
        // For a pro user, leaving and returning to the screen keeps playWhenReady set.
        pro.pause().resume()
        assertTrue(pro.vm().controller!!.playWhenReady)
        pro.get().onBackPressedDispatcher.onBackPressed()

        // Clearing the test customer info and checking the user again makes the same user free.
        com.revenuecat.purchases.testCustomerInfo = null
        await { instance<PurchasesRepo>().checkUser() }
        val free = player(pack().second)
        playUntil { free.vm().controller!!.isPlaying }
        free.pause()
        // For a free user, pausing the screen alone brings the controller down to STATE_IDLE.
        settle { free.vm().controller!!.playbackState == Player.STATE_IDLE }
        assertEquals(FreeListenPopUpActivity::class.java.name, nextStarted()?.component?.className)
        free.resume().pause() // the pause that the pop-up itself causes
        idle()
        assertNull(nextStarted())
    }

    @Test
    fun job41_settingsChangeTheQueueThePlayerRebuilds() {
        listener()
        val ids = pack().second
        val c = player(ids)
        c.get().findViewById<View>(R.id.vBtnSettings).performClick()
        val s = forResult(c, AudioSettingsActivity::class.java)
        val svm = ViewModelProvider(s.get())[com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel::class.java]
        // The settings sheet starts with a word count of one.
        settle { svm.wordCount.get() == 1 }
        s.get().tap("Start from translation")
        // The counter reads a tap on its right side as one step up, which the next check sees as a
        // count of two.
        tapRightHalf(s.get().findViewById(R.id.vWordCounter))
        settle { instance<ListenRepo>().listenSettings.let { it.translationFirst && it.wordCount == 2 } }
        s.get().findViewById<View>(R.id.vBtnClose).performClick()
        returnResult(c, s)

        val ctl = c.vm().controller!!
        // The player rebuilds the whole queue, which can take longer than the default wait. The
        // queue is ready when its length matches and the first item carries the new count of two.
        settle(20_000) { ctl.mediaItemCount == ids.size && ctl.getMediaItemAt(0).mediaMetadata.extras?.getInt("second count") == 2 }
        val first = ctl.getMediaItemAt(0)
        assertTrue(first.localConfiguration!!.uri.path!!.contains("/audio/de/")) // the translation (German) plays first
        // With the translation first, "first count" stays 1 while "second count" carries the
        // chosen count of 2.
        assertEquals(1, first.mediaMetadata.extras!!.getInt("first count"))
    }

    @Test
    fun closingSettingsUnchangedResumesAndShuffleRestartsTheList() {
        listener()
        pro() // no free-listening stop in between
        val c = player(pack().second)
        playUntil { c.vm().controller!!.isPlaying }
        c.get().findViewById<View>(R.id.vBtnSettings).performClick()
        // Opening settings pauses playback before the sheet appears.
        settle { !c.vm().controller!!.playWhenReady }
        var s = forResult(c, AudioSettingsActivity::class.java)
        s.get().findViewById<View>(R.id.vBtnClose).performClick()
        assertEquals(AudioSettingsActivity.RESULT_NOT_CHANGED, returnResult(c, s))
        // Closing the sheet with no change lets the player carry on.
        settle { c.vm().controller!!.playWhenReady }

        // Moves past the first word, so that a later restart at index 0 can be seen.
        playUntil { c.vm().currentItem > 0 }
        idleFor(1000) // past the safe-click interval
        playUntil { c.vm().controller!!.isPlaying }
        c.get().findViewById<View>(R.id.vBtnSettings).performClick()
        s = forResult(c, AudioSettingsActivity::class.java)
        val svm = ViewModelProvider(s.get())[com.qualevel.wrd.ui.audio.audiosettings.AudioSettingsViewModel::class.java]
        // Waits until the sheet's view model has loaded the stored settings, so the Shuffle tap
        // changes a loaded value.
        settle { svm.autoplay.get() }
        s.get().tap("Shuffle")
        settle { instance<ListenRepo>().listenSettings.shuffle }
        s.get().findViewById<View>(R.id.vBtnClose).performClick()
        returnResult(c, s)
        // After shuffle, the full queue is rebuilt, starts again at index 0 and plays.
        settle(20_000) { c.vm().controller!!.let { it.mediaItemCount == pack().second.size && it.currentMediaItemIndex == 0 && it.playWhenReady } }
    }

    @Test
    fun job42_sleepTimerCountsDownWhilePlayingAndStops() {
        listener()
        pro() // no free-listening stop in between
        val c = player(pack().second)
        playUntil { c.vm().controller!!.isPlaying }
        c.get().findViewById<View>(R.id.vBtnTimer).performClick()
        var t = forResult(c, AudioTimerActivity::class.java)
        // Stop is disabled while no timer is set.
        assertFalse(t.get().findViewById<View>(R.id.vBtnStop).isEnabled) // no timer set yet
        t.get().findViewById<View>(R.id.vBtnStart).performClick()
        // Start with the default choice returns RESULT_SELECTED.
        assertEquals(AudioTimerActivity.RESULT_SELECTED, returnResult(c, t))
        settle { c.get().findViewById<TextView>(R.id.vTvTimerTimer).visibility == View.VISIBLE }
        // The countdown shows mm:ss below two minutes, which fits the "1" that selectedTimer
        // holds.
        assertTrue(c.get().findViewById<TextView>(R.id.vTvTimerTimer).text.matches(Regex("0[01]:\\d\\d")))
        assertEquals("1", c.vm().selectedTimer)

        // One second of clock time, so the countdown has run before the sheet opens again.
        idleFor(1000)
        c.get().findViewById<View>(R.id.vBtnTimer).performClick()
        t = forResult(c, AudioTimerActivity::class.java)
        // A running timer enables Stop.
        assertTrue(t.get().findViewById<View>(R.id.vBtnStop).isEnabled)
        t.get().findViewById<View>(R.id.vBtnStop).performClick()
        assertEquals(AudioTimerActivity.RESULT_STOP, returnResult(c, t))
        // Stopping the timer shows the stopped icon and hides the countdown.
        settle { c.get().findViewById<View>(R.id.vIvStopped).visibility == View.VISIBLE }
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.vTvTimerTimer).visibility)
        assertTrue(c.vm().controller!!.playWhenReady) // opening the timer did not count as leaving the player

        playUntil { c.vm().controller!!.isPlaying }
        c.get().findViewById<View>(R.id.vBtnPlay).performClick() // pause, then play: the stopped timer stays stopped
        settle { !c.vm().controller!!.isPlaying }
        c.get().findViewById<View>(R.id.vBtnPlay).performClick()
        play(1000)
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.vTvTimerTimer).visibility)
    }

    @Test
    fun job43_soundOffHintCanBeTurnedOff() {
        listener()
        // A silent ringer is one of the cases in which the hint appears.
        audio().ringerMode = AudioManager.RINGER_MODE_SILENT
        val ids = pack().second
        // Launched directly rather than through player(), which would turn the hint off.
        players += launch(AudioPlayerActivity::class.java, AudioPlayerActivity.getIntent(app, "P", ids, "wp:P"))
        // Gives the player time to check the sound state and start the hint screen.
        idleFor(600)
        val hint = launch(NoSoundActivity::class.java, started(NoSoundActivity::class.java))
        hint.get().findViewById<View>(R.id.vBtnDontShow).performClick()
        // The button stores the choice in preferences.
        assertTrue(prefs.dontShowNoSound)
        // Removed from players so that closePlayers does not close it again.
        players.removeAt(0).also { it.get().onBackPressedDispatcher.onBackPressed(); it.pause().stop().destroy() }
        // Draining the started-intent queue leaves the later assertNull seeing only what the
        // second player starts.
        idle(); nextStarted()

        players += launch(AudioPlayerActivity::class.java, AudioPlayerActivity.getIntent(app, "P", ids, "wp:P"))
        idleFor(600)
        // With the choice stored, the second player starts no hint, even though the ringer is
        // still silent.
        assertNull(nextStarted())
    }

    @Test
    fun noSoundRuleFollowsVolumeSilentModeAndAutoplay() {
        val repo = instance<AudioRepo>()
        audio().ringerMode = AudioManager.RINGER_MODE_NORMAL
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // Normal ringer and a music volume of 5: no hint.
        assertFalse(repo.shouldShowNoSound(app))
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        // A music volume of zero alone is enough to show the hint.
        assertTrue(repo.shouldShowNoSound(app))
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        audio().ringerMode = AudioManager.RINGER_MODE_VIBRATE
        // Vibrate is treated like silent mode.
        assertTrue(repo.shouldShowNoSound(app))
        prefs.ignoreSilentMode = true
        // ignoreSilentMode overrides the ringer, so volume 5 with vibrate shows no hint.
        assertFalse(repo.shouldShowNoSound(app))
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        prefs.autoplay = false // an autoplay's check never shows the hint then

        // With autoplay turned off in preferences, the check made for autoplay returns false even
        // at volume zero.
        assertFalse(repo.shouldShowNoSound(app, autoplay = true))
        // The plain check still returns true, since the volume is zero.
        assertTrue(repo.shouldShowNoSound(app))
    }

    @Test
    fun job44_languageAudioDownloadsFailsOfflineAndRetriesToThePlayer() {
        guestWithPair(Language.GERMAN, Language.ENGLISH)
        val repo = instance<AudioRepo>()
        // Downloading and unpacking the audio can take longer than the default wait.
        settle(20_000) { repo.isAudioDownloadComplete() }
        val dir = File(app.filesDir, "audio/de")
        // One known clip shows that the archive was unpacked into the language folder.
        assertTrue(File(dir, "de_144_a.mp3").isFile)

        repo.removeLanguage(app, "de")
        // Removing the language deletes its whole folder.
        assertFalse(dir.exists())
        goOffline()
        repo.retryDownload(Language.GERMAN)
        // The retry ends in Error in the progress map under the "de" key.
        settle { repo.downloadProgress.value["de"] is com.qualevel.wrd.model.AudioDownload.Error }
        assertFalse(repo.isAudioDownloadComplete())
        val main = launch(MainActivity::class.java).get() // the Learn tab's badge shows the failure
        // Waits for the Learn fragment's error badge to become visible.
        settle { main.supportFragmentManager.fragments.filterIsInstance<LearnFragment>().firstOrNull()
            ?.view?.findViewById<View>(R.id.vIvError)?.visibility == View.VISIBLE }

        // Any ids will do here; the check is only that they are passed through unchanged to the
        // player.
        val ids = listOf(13, 14, 15)
        val intent = DownloadNotCompleteActivity.getIntent(app, false, true, name = "P", target = "wp:P", idList = ids)
        // Each of the four launches shows the Try Again button again, and each screen is torn down
        // before the next.
        repeat(4) { // the sheet shows the failed download each time it opens
            val again = launch(DownloadNotCompleteActivity::class.java, intent)
            settle { again.get().findViewById<View>(R.id.vBtnTryAgain).visibility == View.VISIBLE }
            again.pause().stop().destroy()
        }
        val d = launch(DownloadNotCompleteActivity::class.java, intent)
        settle { d.get().findViewById<View>(R.id.vBtnTryAgain).visibility == View.VISIBLE }
        System.setProperty("wrd.backend.url", backendUrl) // back online
        d.get().findViewById<View>(R.id.vBtnTryAgain).performClick()
        // The Learn button appears once the new download has succeeded, which can take a while.
        settle(20_000) { d.get().findViewById<View>(R.id.vBtnLearn).visibility == View.VISIBLE }
        assertTrue(File(dir, "de_144_a.mp3").isFile)
        d.get().findViewById<View>(R.id.vBtnLearn).performClick()
        // Learn opens the player with the same ids the sheet was given.
        assertEquals(ids, started(AudioPlayerActivity::class.java).getIntegerArrayListExtra("LIST"))
    }

    @Test
    fun downloadedSoundsListRetriesAFailedLanguage() {
        guestWithPair(Language.GERMAN, Language.ENGLISH)
        val repo = instance<AudioRepo>()
        settle(20_000) { repo.isAudioDownloadComplete() }
        repo.removeLanguage(app, "de")
        goOffline()
        repo.retryDownload(Language.GERMAN)
        settle { repo.downloadProgress.value["de"] is com.qualevel.wrd.model.AudioDownload.Error }

        val main = launch(MainActivity::class.java).get()
        main.startFragment(DownloadedSoundsFragment.newInstance())
        // The German row shows the error icon after the offline retry.
        settle { main.hasText("German") && main.findViewById<View>(R.id.vIvError)?.visibility == View.VISIBLE }
        System.setProperty("wrd.backend.url", backendUrl)
        // Gives the screen a second on the clock before the tap.
        idleFor(1000)
        // Tapping the failed row starts the download again; the checkmark shows when it has
        // finished.
        main.tap("German")
        settle(20_000) { main.findViewById<View>(R.id.vIvCheckmark)?.visibility == View.VISIBLE }
        assertTrue(repo.isAudioDownloadComplete())
        // Only German is listed as downloaded.
        assertEquals(listOf(Language.GERMAN), repo.getDownloadedSounds())
    }

    @Test
    fun unchangedArchiveIsNotFetchedAgainAndOfflineKeepsUnzippedAudio() {
        guestWithPair(Language.GERMAN, Language.ENGLISH)
        val repo = instance<AudioRepo>()
        settle(20_000) { repo.isAudioDownloadComplete() }
        val file = File(app.filesDir, "audio/de/de_144_a.mp3")
        // One unpacked clip is deleted to find out whether the retry unpacks the archive again.
        file.delete()
        repo.retryDownload(Language.GERMAN) // same size and Last-Modified: kept as is
        settle { repo.downloadProgress.value["de"] is com.qualevel.wrd.model.AudioDownload.Success }
        idleFor(200)
        // The clip is still missing, so the retry neither fetched nor unpacked the archive.
        assertFalse(file.exists())

        goOffline()
        // Every state the retry passes through, from its thread (the retry starts from Init)
        val states = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        // The Unconfined dispatcher runs the collector on the emitting thread, so no state is
        // skipped. The thread-safe list lets settle read states while they are being appended.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { repo.downloadProgress.collect { states += it["de"] } }
        repo.retryDownload(Language.GERMAN)
        // The retry has finished once it has passed through Init and its latest state is either
        // Success or Error.
        settle { states.any { it is AudioDownload.Init } && states.last().let { it is AudioDownload.Success || it is AudioDownload.Error } }
        watch.cancel()
        // Offline, the audio already unpacked still counts as a complete download.
        assertTrue(repo.isAudioDownloadComplete())
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A guest learning English from German, whose German audio the app downloaded from the backend replacement. */
    private fun listener() {
        host.Mp3Decoder.register() // the device's decoder for the clips, as the start command has it
        guestWithPair(Language.ENGLISH, Language.GERMAN)
        // Setup is finished only when the audio download has completed.
        settle(20_000) { instance<AudioRepo>().isAudioDownloadComplete() }
    }

    private fun pro() {
        payAsPro()
        // Checking the user again after paying is what makes the app treat the user as pro.
        await { instance<PurchasesRepo>().checkUser() }
    }

    /** The first featured pack for German speakers learning English: its name and word ids. */
    private fun pack(): Pair<String, List<Int>> {
        // Cast to WordGroup, the type getGroupIdiomIds takes the id from.
        val pack = instance<WordsManager>().getFeaturedPacks("de", "en").first() as WordGroup
        return pack.name to instance<WordGroupManager>().getGroupIdiomIds(pack.id)
    }

    /** The player on [ids], as ListenFragment starts it, once its controller holds the whole queue (the hint turned off). */
    private fun player(ids: List<Int>): ActivityController<AudioPlayerActivity> {
        // Turning the hint off keeps the no-sound screen from interrupting the launch.
        prefs.dontShowNoSound = true
        val c = launch(AudioPlayerActivity::class.java, AudioPlayerActivity.getIntent(app, "P", ids, "wp:P"))
        players += c
        // The player counts as ready only once its controller holds one media item per id.
        settle(20_000) { c.vm().controller?.mediaItemCount == ids.size }
        return c
    }

    /**
     * ViewModelProvider on the activity returns the view model the activity already uses, rather
     * than a new one.
     */
    private fun ActivityController<AudioPlayerActivity>.vm() = ViewModelProvider(get())[AudioPlayerViewModel::class.java]

    /**
     * Plays on Robolectric's clock in small steps, with a little real time for ExoPlayer's loader threads, until [done]
     * (or fails after [maxMs] of player time).
     */
    private fun playUntil(done: () -> Boolean) {
        // t counts the player time played so far in 20 ms steps. The check stops the loop at 120
        // 000 ms, which is 6 000 steps.
        var t = 0L
        while (!done()) {
            check(t < 120_000) { "not done after $t ms of playing" }
            play(20)
            t += 20
        }
    }

    private fun play(ms: Long) {
        // Steps of 20 ms with a 2 ms real sleep each. play(1000) runs 50 steps, with about 100 ms
        // of real time; play(30) runs two steps, 40 ms in all.
        for (t in 0 until ms step 20) {
            idleFor(20)
            Thread.sleep(2)
        }
    }

    /** Counts the moves to another word that the player made by itself, as the view model's listener sees them. */
    private fun countAutoAdvances(ctl: MediaController): () -> Int {
        // index starts at -1 so that the first move, onto item 0, is counted when it is automatic.
        var count = 0
        var index = -1
        ctl.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                // A discontinuity within the same item, such as a seek, returns without counting.
                // A move from item 0 to 1 by AUTO_TRANSITION counts once; a move to a new item for
                // any other reason updates index without counting.
                if (new.mediaItemIndex == index) return
                index = new.mediaItemIndex
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) count++
            }
        })
        // The lambda reads count each time it is called, so callers see the live total.
        return { count }
    }

    private fun <T : Activity> started(cls: Class<T>): Intent {
        var next: Intent? = null
        // Waits until some activity has been started, then checks that it is the expected screen.
        settle { next = nextStarted(); next != null }
        assertEquals(cls.name, next!!.component?.className)
        return next!!
    }

    /** The screen [from] started for a result, built from its intent. */
    private fun <T : Activity> forResult(from: ActivityController<*>, cls: Class<T>): ActivityController<T> {
        // Lets the click's pending work run, so the request for a result has been recorded.
        idle()
        val req = shadowOf(from.get()).peekNextStartedActivityForResult()!!
        assertEquals(cls.name, req.intent.component?.className)
        // Pauses the caller, as the system does when a sheet covers it.
        from.pause()
        return launch(cls, req.intent).also { idleFor(500) } // the sheet slides in
    }

    /** Waits for [screen] to close and hands its result back to [to], as the system does; returns the result code. */
    private fun returnResult(to: ActivityController<*>, screen: ActivityController<*>): Int {
        // Allows up to 200 loops of 50 ms, which is 10 seconds of clock time, before failing.
        var t = 0
        while (!screen.get().isFinishing) {
            check(t++ < 200) { "${screen.get()} did not close" }
            idleFor(50) // the sheet's closing animation
            Thread.sleep(5)
        }
        val result = shadowOf(screen.get())
        // Takes the recorded request, which receiveResult needs to match the result to its intent.
        val req = shadowOf(to.get()).nextStartedActivityForResult
        // The caller resumes before it receives the result, matching the order in which the tests
        // expect the result to arrive.
        to.resume()
        shadowOf(to.get()).receiveResult(req.intent, result.resultCode, result.resultIntent)
        // Tears down the finished sheet so that it does not outlive the test.
        screen.pause().stop().destroy()
        idle()
        return result.resultCode
    }

    private fun audio() = app.getSystemService(AudioManager::class.java)

    private fun tapRightHalf(v: View) {
        // Sends a single ACTION_UP at 90% of the width and half the height; a view 200 px wide is
        // tapped at x = 180. No ACTION_DOWN is sent first.
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.width * 0.9f, v.height / 2f, 0))
    }

    /**
     * True when find locates the given text anywhere on the activity.
     */
    private fun Activity.hasText(text: String) = find(text) != null
}
