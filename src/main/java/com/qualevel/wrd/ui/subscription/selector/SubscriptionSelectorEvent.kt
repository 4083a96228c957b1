/*
 * Defines the outcomes the subscription selector can receive: a loaded list with trial
 * availability, success, or error.
 */
package com.qualevel.wrd.ui.subscription.selector

import com.qualevel.wrd.model.SubscriptionInfo

sealed class SubscriptionSelectorEvent {

    data class ListLoaded(val subs: List<SubscriptionInfo>, val isTrialAvailable: Boolean) : SubscriptionSelectorEvent()
    data object Success : SubscriptionSelectorEvent()
    data object Error : SubscriptionSelectorEvent()

}
