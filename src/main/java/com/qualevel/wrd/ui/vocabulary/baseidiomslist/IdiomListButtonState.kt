/*
 * Bottom-area modes; any value except HIDDEN shows the bar and pads the list.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

enum class IdiomListButtonState {
    HIDDEN,
    PURCHASE,
    LEARN,
    REVIEW_STARTED,
    REVIEW_NOT_STARTED;
}
