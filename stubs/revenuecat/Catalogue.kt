// Stand-in for the products the Play store and RevenueCat would serve (com.revenuecat.purchases):
// a small fixed catalogue (subscriptions in the current offering, gem packs as products), and the
// one test hook, testCustomerInfo.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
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

private class CatalogueOption(override val pricingPhases: List<PricingPhase>) : SubscriptionOption

private class CatalogueProduct(
    override val id: String,
    override val price: Price,
    override val period: Period? = null,
    override val subscriptionOptions: SubscriptionOptions? = null
) : StoreProduct

private fun usd(amount: String) = Price("\$$amount", Math.round(amount.toDouble() * 1_000_000), "USD")

private fun subscription(id: String, amount: String, period: String, trial: Boolean): StoreProduct {
    val price = usd(amount)
    val options = mutableListOf<SubscriptionOption>(CatalogueOption(listOf(PricingPhase(price))))
    if (trial) options.add(0, CatalogueOption(listOf(PricingPhase(Price("Free", 0, "USD")), PricingPhase(price))))
    return CatalogueProduct(id, price, Period(period), SubscriptionOptions(options))
}

internal fun catalogueProducts(): List<StoreProduct> = listOf(
    subscription("premium_weekly", "2.99", "P1W", false),
    subscription("premium_monthly", "9.99", "P1M", true),
    subscription("premium_3_months", "19.99", "P3M", true),
    subscription("premium_6_months", "29.99", "P6M", true),
    subscription("premium_annual", "39.99", "P1Y", true),
    CatalogueProduct("gems_1000", usd("1.99")),
    CatalogueProduct("gems_2500", usd("3.99"))
)

internal fun catalogueOfferings(): Offerings {
    val products = catalogueProducts().associateBy { it.id }
    return Offerings(
        Offering(
            listOf(
                Package("\$rc_weekly", products.getValue("premium_weekly")),
                Package("\$rc_monthly", products.getValue("premium_monthly")),
                Package("\$rc_three_month", products.getValue("premium_3_months")),
                Package("\$rc_six_month", products.getValue("premium_6_months")),
                Package("\$rc_annual", products.getValue("premium_annual"))
            )
        )
    )
}
