/*
 * Drives the crossword screen: it publishes the current puzzle from the puzzle repository through
 * a state flow and sends one-off CrosswordState events through a shared flow that the screen
 * collects. Hints take two calls: onHintClicked checks the gem balance and emits ShowHint, then
 * onHintShown deducts the price. Both share the isHintBlocked flag. When no puzzle is left,
 * collected gems are awarded and reported. Sounds play at once, while repository work runs on
 * background dispatchers.
 */
package com.qualevel.wrd.ui.crossword

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.PuzzleManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.UISounds
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.instance

class CrosswordViewModel : BaseViewModel() {
    // Prevents a second hint request while one is still being handled
    private var isHintBlocked = false

    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val idiomRepo: IdiomRepo by MyApp.kodein.instance()
    private val puzzleRepo: PuzzleRepo by MyApp.kodein.instance()
    private val puzzleManager: PuzzleManager by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()

    private val mutableEvent = MutableSharedFlow<CrosswordState>()
    val event: SharedFlow<CrosswordState> = mutableEvent
    private val mutablePuzzle = MutableStateFlow<Puzzle?>(null)
    val puzzle: StateFlow<Puzzle?> = mutablePuzzle
    /**
     * Display text kept apart from HINT_PRICE, so changing one does not update the other.
     */
    val hintPrice = ObservableField("15")

    init {
        initGemsListener()
        // Loads the first puzzle on creation; if none exists, the end-of-puzzles path runs before
        // any collector may be attached.
        onNextClicked()
    }

    fun onGemCollected() {
        viewModelScope.launch(Dispatchers.Default) { userRepo.modifyGemsCount(1) }
    }

    fun onHintClicked() {
        if (isHintBlocked) return
        // Set before launching, so a second tap during the gem check returns early. It stays set
        // on success until onHintShown clears it.
        isHintBlocked = true
        viewModelScope.launch(Dispatchers.Default) {
            val gems = dataManager.getGemsCount()
            // With 20 gems, 20 >= 15 passes and analytics records 5 remaining, though nothing is
            // deducted until onHintShown.
            if (gems >= HINT_PRICE) {
                AnalyticsRepo.onPuzzleHintUsed(gems - HINT_PRICE)
                mutableEvent.emit(CrosswordState.ShowHint)
            } else {
                isHintBlocked = false
                mutableEvent.emit(CrosswordState.GemStore(GemStoreSource.NOT_ENOUGH_GEMS))
            }
        }
    }

    fun onHintShown() {
        viewModelScope.launch(Dispatchers.Default) {
            // Gems are only taken after the screen reports the hint as shown; the returned count
            // is what gets logged.
            val gems = userRepo.modifyGemsCount(-HINT_PRICE)

            // Log
            AnalyticsRepo.onGemsSpent(gems, HINT_PRICE, "puzzle_hint")
            isHintBlocked = false
        }
    }

    fun onNoMoreHints() {
    }

    fun onNextClicked() {
        viewModelScope.launch(Dispatchers.Default) {
            // A null puzzle from the repository switches to the completion path instead of
            // emitting.
            puzzleRepo.puzzle?.also { mutablePuzzle.emit(it) } ?: onNoMorePuzzles()
        }
    }

    private suspend fun onNoMorePuzzles() {
        // This count is logged, credited to the user and sent in the event, so all three use the
        // same number.
        val gems = puzzleManager.getAndClearPuzzleIdiomCount(preferences.getTargetLanguage().code)

        // Analytics
        AnalyticsRepo.onPuzzleCompleted(gems)

        userRepo.modifyGemsCount(gems)
        // Waits for a collector, as this can run from init before the screen collects events.
        mutableEvent.subscriptionCount.first { it > 0 }
        mutableEvent.emit(CrosswordState.NoMorePuzzles(gems))
    }

    fun onPuzzleFinished(context: Context, puzzle: Puzzle) {
        // The sound plays right away on the caller's thread, before any saving starts.
        audioRepo.playUISound(context, UISounds.PUZZLE_DONE)
        viewModelScope.launch(Dispatchers.IO) {
            idiomRepo.saveReviewedIdioms(puzzle.idioms.map { it.id })
            puzzleRepo.onPuzzleFinished(puzzle)
            // Emitted only after both saves finish, so the next puzzle is not requested before
            // progress is stored.
            mutableEvent.emit(CrosswordState.ShowNextButton)
            Logger.i("onPuzzleCompleted")
        }
    }

    fun onSlicePlaced(context: Context) {
        audioRepo.playUISound(context, UISounds.PUZZLE_PLACE)
    }

    fun onWordDone(context: Context) {
        audioRepo.playUISound(context, UISounds.PUZZLE_WORD_DONE)
    }

    companion object {
        private const val HINT_PRICE = 15
    }
}
