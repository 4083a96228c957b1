/*
 * One-shot UI events for SubscriptionActivity; the observer sets the mutable isConsumed flag so
 * each instance is acted on once.
 */
package com.qualevel.wrd.ui.subscription

import com.qualevel.wrd.model.Subscription

sealed class SubscriptionState(var isConsumed: Boolean = false) {
    class AllPlans(val selectedSub: Subscription) : SubscriptionState()
    class StartLoading : SubscriptionState()
    class StopLoading : SubscriptionState()

    class Success : SubscriptionState()
    class Finish : SubscriptionState()
    class Error : SubscriptionState()
    class RestoreError : SubscriptionState()
}
