/*
 * One-off settings screen events. Each instance carries a mutable isConsumed flag that starts
 * false.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings

sealed class SettingsState(var isConsumed: Boolean = false) {
    class GoToOnboarding : SettingsState()
    class Vibrate : SettingsState()
    class Loading : SettingsState()
    class RestoredPurchases : SettingsState()
    class RestoreError : SettingsState()
}
