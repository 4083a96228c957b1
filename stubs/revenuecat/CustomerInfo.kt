// Stand-in for RevenueCat's customer state (com.revenuecat.purchases): CustomerInfo with its
// entitlements. The stand-in store reports an unpaid customer (no entitlement) unless a test sets
// testCustomerInfo (Catalogue.kt).
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo(val entitlements: EntitlementInfos = EntitlementInfos(emptyMap()))

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val periodType: PeriodType,
    val latestPurchaseDate: Date,
    val originalPurchaseDate: Date,
    val expirationDate: Date?,
    val store: Store,
    val productIdentifier: String
)

enum class PeriodType { NORMAL }

enum class Store { PLAY_STORE }
