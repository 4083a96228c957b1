/*
 * Holds the selector screen's UI state: only a loading flag, false by default.
 */
package com.qualevel.wrd.ui.subscription.selector

data class SubscriptionSelectorState(
    val isLoading: Boolean = false
)
