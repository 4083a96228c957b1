/*
 * One-shot events sent from the view model to MainActivity. Each is a new instance with isConsumed
 * false; the activity sets it true on first handling, so a LiveData redelivery of the same object
 * is ignored.
 */
package com.qualevel.wrd.ui.main

import com.qualevel.wrd.model.LanguageLevel

sealed class MainState(var isConsumed: Boolean = false) {

    class StartLoading : MainState()
    class StopLoading : MainState()

    class TabSelected(val tab: Int) : MainState()
    class Warning(val text: String) : MainState()
    class ShowSignInPopUp : MainState()
    class Listen : MainState()
    class ShowVocabularyMarker : MainState()
    class HideVocabularyMarker : MainState()
    class LevelChangedNotification(val level: LanguageLevel) : MainState()
    class ShowLevelCompleted(val languageLevel: LanguageLevel) : MainState()
    class ShowLevelCompletedOnResume : MainState()
    class ShowSubscriptions : MainState()
    class ShowBigReward : MainState()
    class ShowLinkWarning : MainState()

}
