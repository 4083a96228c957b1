/*
 * One-shot list states; the observer sets isConsumed to act once per instance.
 */
package com.qualevel.wrd.ui.languageselector.selectorlist

sealed class LangSelectorState(
    var isConsumed: Boolean = false
) {
    class ShowSubscriptions : LangSelectorState()
    class Close : LangSelectorState()
}
