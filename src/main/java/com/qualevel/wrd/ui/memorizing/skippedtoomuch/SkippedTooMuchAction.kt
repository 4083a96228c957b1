/*
 * Actions for the skipped-too-much screen, each a ConsumableMessage. They are classes rather than
 * objects, so every action sent is a new instance.
 */
package com.qualevel.wrd.ui.memorizing.skippedtoomuch

import com.qualevel.wrd.model.ConsumableMessage

sealed class SkippedTooMuchAction : ConsumableMessage() {
    class DeclineIncrease : SkippedTooMuchAction()
    class StartLoading : SkippedTooMuchAction()
    class Close : SkippedTooMuchAction()
    class Error : SkippedTooMuchAction()
    class NoInternet : SkippedTooMuchAction()
    class IncreasedResult : SkippedTooMuchAction()
}
