/*
 * One-shot selector commands; observers set isConsumed so each instance is handled once.
 */
package com.qualevel.wrd.ui.languageselector

sealed class LanguageSelectorState(var isConsumed: Boolean = false) {

    class Expand : LanguageSelectorState()

    class EditLangs : LanguageSelectorState()

    class Close : LanguageSelectorState()

}
