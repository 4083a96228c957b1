/*
 * Selectable list row for a language; DIVIDER entries get viewType 1, all others 0.
 */
package com.qualevel.wrd.model

data class LanguageItem(val language: Language, var isSelected: Boolean) {
    var viewType: Int = 0

    init {
        if (language == Language.DIVIDER) {
            viewType = 1
        }
    }
}
