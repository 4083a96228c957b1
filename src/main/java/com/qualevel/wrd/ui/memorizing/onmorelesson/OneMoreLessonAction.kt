/*
 * Enumerates the three follow-up screens a one-more-lesson sheet can request.
 */
package com.qualevel.wrd.ui.memorizing.onmorelesson

enum class OneMoreLessonAction {
    SUBSCRIBE,
    REFILL,
    MEM
}
