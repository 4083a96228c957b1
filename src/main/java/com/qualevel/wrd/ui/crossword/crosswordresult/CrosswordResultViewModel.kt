/*
 * Fills the two text fields the result layout binds to. The gem line is set straight away, while
 * the reviewed-words line waits until today's statistics for the target language load on the IO
 * dispatcher. Each call to onCreate also plays the completion sound.
 */
package com.qualevel.wrd.ui.crossword.crosswordresult

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UISounds
import com.qualevel.wrd.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class CrosswordResultViewModel : BaseViewModel() {

    // Repositories
    private val audioRepo by MyApp.kodein.instance<AudioRepo>()
    private val statisticsRepo by MyApp.kodein.instance<StatisticsRepo>()

    // Values
    val gemsAddedString = ObservableField<String>()
    val wordsReviewedString = ObservableField<String>()

    fun onCreate(
        context: Context,
        gemsAdded: Int
    ) {
        audioRepo.playUISound(context, UISounds.COMPLETE_SCREEN_APPEAR)
        // For example, a count of 5 shows as "+5".
        gemsAddedString.set("+$gemsAdded")
        viewModelScope.launch(Dispatchers.IO) {
            val statistics = statisticsRepo.getTodayStats(preferences.getTargetLanguage().code)
            // If there are no statistics for today, wordsReviewedString stays unset.
            statistics?.let {
                // The text is set back on the Main dispatcher. The count is the number of entries
                // in idiomsReviewed.
                withContext(Dispatchers.Main) { initWordsCount(context, statistics.idiomsReviewed.size) }
            }
        }
    }

    /**
     * Chooses the plural string from the count: 1 uses one, 2–4 uses couple, and every other value
     * (0, 5, 11, 21) uses many. For example, 3 gives "3 " followed by the couple word, inserted
     * into the subtitle.
     */
    internal fun initWordsCount(context: Context, wordsReviewed: Int) {
        wordsReviewedString.set(context.getString(R.string.result_controller_reviewed_subtitle,
            "$wordsReviewed ${context.getString(when {
                wordsReviewed == 1 -> R.string.words_number_one
                wordsReviewed in 2..4 -> R.string.words_number_couple
                else -> R.string.words_number_many
            }
            )}"))
    }
}
