/*
 * Lists the one-shot UI events the level-picking screen reacts to; each is a ConsumableMessage,
 * whose isConsumed flag lets the observer act on it only once.
 */
package com.qualevel.wrd.ui.newlanguagepicker.langlevel

import android.view.View

import com.qualevel.wrd.model.ConsumableMessage

sealed class LanguageLevelAction : ConsumableMessage() {
    class OnLevelSelected(val selectedCheckMark: View) : LanguageLevelAction()

    class OnLevelDeselected : LanguageLevelAction()

    class NoInternetWarning : LanguageLevelAction()

    class GoToSubscription(val fromOnboarding: Boolean, val newLangCode: String = "") : LanguageLevelAction()

    class Toast(val textId: Int) : LanguageLevelAction()

    class GoToMain : LanguageLevelAction()
}
