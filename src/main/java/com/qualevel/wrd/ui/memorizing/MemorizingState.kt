/*
 * Holds what the memorizing screen shows: counters, the progress fraction, and whether progress
 * changes animate. Each new… method returns a fresh instance with only its fields changed, so
 * emitting it gives the collector a distinct value.
 */
package com.qualevel.wrd.ui.memorizing

data class MemorizingState(
    var memTextVisible: Boolean = false,
    var totalMechanicsCount: String = "",
    var finishedMechanics: String = "",
    var progress: Float = 0f,
    var animateProgress: Boolean = true
) {

    /**
     * Works like copy(progress = …, animateProgress = …); the text fields and visibility carry
     * over.
     */
    fun newProgress(newProgress: Float, newAnimateProgress: Boolean) =
        MemorizingState(
            memTextVisible,
            totalMechanicsCount,
            finishedMechanics,
            newProgress,
            newAnimateProgress
        )

    fun newProgressText(newTotalMechanicsCount: String, newFinishedMechanics: String) =
        MemorizingState(
            memTextVisible,
            newTotalMechanicsCount,
            newFinishedMechanics,
            progress,
            animateProgress
        )

    fun newMemText(newMemTextVisible: Boolean) = MemorizingState(
        newMemTextVisible,
        totalMechanicsCount,
        finishedMechanics,
        progress,
        animateProgress
    )
}
