/*
 * Picks pixel sizes based on screen size. init measures the physical diagonal in a background
 * coroutine and selects one of three margin maps. Until it finishes, lookups use the medium map
 * and learnCardSize sees the -1.0 sentinel.
 */
package com.qualevel.wrd.utils

import android.util.DisplayMetrics
import android.view.WindowManager
import com.qualevel.wrd.utils.extensions.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sqrt

object Dimensions {

    private val smallDimens = hashMapOf(
        "mem_word_margin" to 32.dpToPx(),
        "mem_pair_answer_margin" to 12.dpToPx(),
    )

    private val mediumDimens = hashMapOf(
        "mem_word_margin" to 64.dpToPx(),
        "mem_pair_answer_margin" to 15.dpToPx(),
    )

    private val largeDimens = hashMapOf(
        "mem_word_margin" to 96.dpToPx(),
        "mem_pair_answer_margin" to 15.dpToPx(),
    )

    /**
     * -1.0 marks a diagonal not yet measured; learnCardSize maps it to 180dp.
     */
    private var screenInches = -1.0

    private var currentStandardMap: HashMap<String, Int> = mediumDimens

    fun init(windowManager: WindowManager) {
        CoroutineScope(Dispatchers.IO).launch {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)

            // Pixels divided by dots per inch give inches per side; e.g. 1080x2340 px at 400 dpi
            // gives 2.7 by 5.85 inches, a diagonal near 6.44, which selects largeDimens and a
            // 220dp learn card.
            val width = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
            val height = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi

            // screen diagonal in inches
            screenInches = sqrt(width.pow(2) + height.pow(2))

            currentStandardMap = when {
                // Ranges are inclusive, so a diagonal of exactly 4.7 takes the small branch first.
                screenInches in 0.0..4.7 -> {
                    smallDimens
                }
                screenInches in 4.7..6.2 -> {
                    mediumDimens
                }

                screenInches == -1.0 -> {
                    mediumDimens
                }

                else -> {
                    largeDimens
                }
            }
        }
    }

    val memWordMargin: Int get() = getStandardDimen("mem_word_margin")

    val memPairAnswerMargin: Int get() = getStandardDimen("mem_pair_answer_margin")

    /**
     * Reads screenInches on each call with its own finer thresholds; a 5.5-inch screen gives
     * 150dp.
     */
    val learnCardSize: Int
        get() = when (screenInches) {
            in 0.0..4.0 -> {
                90.dpToPx()
            }
            in 4.0..4.7 -> {
                120.dpToPx()
            }
            in 4.7..5.85 -> {
                150.dpToPx()
            }
            in 5.85..6.4 -> {
                180.dpToPx()
            }
            -1.0 -> {
                180.dpToPx()
            }
            else -> {
                220.dpToPx()
            }
        }

    /**
     * Falls back to the medium value, then to 0, when the chosen map lacks the key.
     */
    private fun getStandardDimen(key: String): Int =
        currentStandardMap[key] ?: (mediumDimens[key] ?: 0)

}
