// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models): StoreProduct, Price,
// Period, subscription options and pricing phases, StoreTransaction. Values come from the fixed
// catalogue in Catalogue.kt.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
    val price: Price
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val iso8601: String)

class PricingPhase(val price: Price)

interface SubscriptionOption {
    val pricingPhases: List<PricingPhase>
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
}

class SubscriptionOptions(private val subscriptionOptions: List<SubscriptionOption>) :
    List<SubscriptionOption> by subscriptionOptions {
    val freeTrial: SubscriptionOption? get() = firstOrNull { it.freePhase != null }
}

class StoreTransaction
