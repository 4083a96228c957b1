// Stand-in for RevenueCat's customer state (com.revenuecat.purchases): CustomerInfo with its
// entitlements. The stand-in store reports an unpaid customer (no entitlement) unless a test sets
// testCustomerInfo (Catalogue.kt).
package com.revenuecat.purchases

import android.net.Uri
import java.util.Date

class CustomerInfo(
    val entitlements: EntitlementInfos = EntitlementInfos(emptyMap()),
    val allExpirationDatesByProduct: Map<String, Date?> = emptyMap(),
    val allPurchaseDatesByProduct: Map<String, Date?> = emptyMap(),
    val requestDate: Date = Date(),
    val firstSeen: Date = requestDate,
    val originalAppUserId: String = "",
    val managementURL: Uri? = null,
    val originalPurchaseDate: Date? = null
) {
    /** Products whose subscription has not expired at requestDate. */
    val activeSubscriptions: Set<String>
        get() = allExpirationDatesByProduct.filterValues { it == null || it.after(requestDate) }.keys

    val allPurchasedProductIds: Set<String>
        get() = allExpirationDatesByProduct.keys + allPurchaseDatesByProduct.keys

    val latestExpirationDate: Date?
        get() = allExpirationDatesByProduct.values.filterNotNull().maxOrNull()

    fun getExpirationDateForProductId(productId: String): Date? = allExpirationDatesByProduct[productId]

    fun getExpirationDateForEntitlement(entitlement: String): Date? = entitlements.all[entitlement]?.expirationDate
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(s: String): EntitlementInfo? = all[s]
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
    val productIdentifier: String,
    val isSandbox: Boolean = false,
    val unsubscribeDetectedAt: Date? = null,
    val billingIssueDetectedAt: Date? = null
)

enum class PeriodType { NORMAL, INTRO, TRIAL, PREPAID }

enum class Store { APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE, AMAZON, RC_BILLING, EXTERNAL }
