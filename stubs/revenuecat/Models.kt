// Stand-in for RevenueCat's store models (com.revenuecat.purchases.models): StoreProduct, Price,
// Period, subscription options and pricing phases, StoreTransaction. Values come from the fixed
// catalogue in Catalogue.kt.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

interface StoreProduct {
    val id: String
    val type: ProductType
    val price: Price
    val title: String
    val name: String
    val description: String
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
    val defaultOption: SubscriptionOption?
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val value: Int, val unit: Period.Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING, UNKNOWN }

class PricingPhase(
    val billingPeriod: Period,
    val recurrenceMode: RecurrenceMode,
    val billingCycleCount: Int?,
    val price: Price
)

interface SubscriptionOption {
    val id: String
    val pricingPhases: List<PricingPhase>
    val tags: List<String>
    val isBasePlan: Boolean get() = pricingPhases.size == 1
    val billingPeriod: Period? get() = pricingPhases.lastOrNull()?.billingPeriod
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull { it.recurrenceMode == RecurrenceMode.INFINITE_RECURRING }
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
}

class SubscriptionOptions(private val subscriptionOptions: List<SubscriptionOption>) :
    List<SubscriptionOption> by subscriptionOptions {
    val basePlan: SubscriptionOption? get() = firstOrNull { it.isBasePlan }
    val freeTrial: SubscriptionOption? get() = firstOrNull { it.freePhase != null }
    val introOffer: SubscriptionOption? get() = firstOrNull { it.introPhase != null }
    val defaultOffer: SubscriptionOption? get() = freeTrial ?: introOffer ?: basePlan
}

class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String
)
