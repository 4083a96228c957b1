// Stand-in for the products the Play store and RevenueCat would serve (com.revenuecat.purchases):
// a small fixed catalogue (subscriptions in the current offering "default", gem packs in the
// offering "gems"), and the one test hook, testCustomerInfo.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

/**
 * What the store reports for the customer. Null, the default, is an unpaid customer: no
 * entitlement and no subscription. Tests alone assign it (for example a CustomerInfo with an active
 * EntitlementInfo); nothing in the app or in the stand-ins does. Assigning it tells the
 * UpdatedCustomerInfoListener, as a change on the store side would.
 */
var testCustomerInfo: CustomerInfo? = null
    set(value) {
        field = value
        Purchases.notifyCustomerInfo()
    }

private class CatalogueOption(
    override val id: String,
    override val pricingPhases: List<PricingPhase>,
    override val tags: List<String> = emptyList()
) : SubscriptionOption

private class CatalogueProduct(
    override val id: String,
    override val type: ProductType,
    override val price: Price,
    override val name: String,
    override val description: String,
    override val period: Period? = null,
    override val subscriptionOptions: SubscriptionOptions? = null
) : StoreProduct {
    override val title: String get() = name
    override val defaultOption: SubscriptionOption? get() = subscriptionOptions?.defaultOffer
}

private fun usd(amount: String) = Price("\$$amount", Math.round(amount.toDouble() * 1_000_000), "USD")

private fun subscription(id: String, name: String, amount: String, period: Period, trial: Period?): StoreProduct {
    val price = usd(amount)
    val base = PricingPhase(period, RecurrenceMode.INFINITE_RECURRING, null, price)
    val options = mutableListOf<SubscriptionOption>(CatalogueOption("base", listOf(base)))
    if (trial != null) {
        val free = PricingPhase(trial, RecurrenceMode.FINITE_RECURRING, 1, Price("Free", 0, "USD"))
        options.add(0, CatalogueOption("free-trial", listOf(free, base), listOf("trial")))
    }
    return CatalogueProduct(id, ProductType.SUBS, price, name, "$name, renews automatically", period, SubscriptionOptions(options))
}

private val WEEK = Period(1, Period.Unit.WEEK, "P1W")
private val DAYS_3 = Period(3, Period.Unit.DAY, "P3D")

internal fun catalogueProducts(): List<StoreProduct> = listOf(
    subscription("premium_weekly", "Premium weekly", "2.99", WEEK, null),
    subscription("premium_monthly", "Premium monthly", "9.99", Period(1, Period.Unit.MONTH, "P1M"), DAYS_3),
    subscription("premium_3_months", "Premium 3 months", "19.99", Period(3, Period.Unit.MONTH, "P3M"), WEEK),
    subscription("premium_6_months", "Premium 6 months", "29.99", Period(6, Period.Unit.MONTH, "P6M"), WEEK),
    subscription("premium_annual", "Premium annual", "39.99", Period(1, Period.Unit.YEAR, "P1Y"), WEEK),
    CatalogueProduct("gems_1000", ProductType.INAPP, usd("1.99"), "1000 gems", "A pack of 1000 gems"),
    CatalogueProduct("gems_2500", ProductType.INAPP, usd("3.99"), "2500 gems", "A pack of 2500 gems")
)

internal fun catalogueOfferings(): Offerings {
    val products = catalogueProducts().associateBy { it.id }
    val default = Offering(
        "default", "Premium subscriptions", emptyMap(), listOf(
            Package(PackageType.WEEKLY.identifier!!, PackageType.WEEKLY, products.getValue("premium_weekly"), "default"),
            Package(PackageType.MONTHLY.identifier!!, PackageType.MONTHLY, products.getValue("premium_monthly"), "default"),
            Package(PackageType.THREE_MONTH.identifier!!, PackageType.THREE_MONTH, products.getValue("premium_3_months"), "default"),
            Package(PackageType.SIX_MONTH.identifier!!, PackageType.SIX_MONTH, products.getValue("premium_6_months"), "default"),
            Package(PackageType.ANNUAL.identifier!!, PackageType.ANNUAL, products.getValue("premium_annual"), "default")
        )
    )
    val gems = Offering(
        "gems", "Gem packs", emptyMap(), listOf(
            Package("gems_1000", PackageType.CUSTOM, products.getValue("gems_1000"), "gems"),
            Package("gems_2500", PackageType.CUSTOM, products.getValue("gems_2500"), "gems")
        )
    )
    return Offerings(default, mapOf(default.identifier to default, gems.identifier to gems))
}
