/*
 * Pairs a subscription plan with its display price and whether it has a trial.
 */
package com.qualevel.wrd.model

class SubscriptionInfo(
    val type: Subscription,
    val price: String,
    val hasTrial: Boolean = false
) {
}
