// Stand-in for RevenueCat's offerings (com.revenuecat.purchases): Offerings, Offering, Package.
// The stand-in answers them from the fixed catalogue in Catalogue.kt.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]

    operator fun get(identifier: String): Offering? = getOffering(identifier)
}

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>
) {
    val lifetime: Package? get() = findPackage(PackageType.LIFETIME)
    val annual: Package? get() = findPackage(PackageType.ANNUAL)
    val sixMonth: Package? get() = findPackage(PackageType.SIX_MONTH)
    val threeMonth: Package? get() = findPackage(PackageType.THREE_MONTH)
    val twoMonth: Package? get() = findPackage(PackageType.TWO_MONTH)
    val monthly: Package? get() = findPackage(PackageType.MONTHLY)
    val weekly: Package? get() = findPackage(PackageType.WEEKLY)

    operator fun get(s: String): Package = getPackage(s)

    @Throws(NoSuchElementException::class)
    fun getPackage(identifier: String): Package =
        availablePackages.firstOrNull { it.identifier == identifier }
            ?: throw NoSuchElementException("No package with identifier $identifier")

    private fun findPackage(packageType: PackageType) = availablePackages.firstOrNull { it.packageType == packageType }
}

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String
)

enum class PackageType(val identifier: String?) {
    UNKNOWN(null),
    CUSTOM(null),
    LIFETIME("\$rc_lifetime"),
    ANNUAL("\$rc_annual"),
    SIX_MONTH("\$rc_six_month"),
    THREE_MONTH("\$rc_three_month"),
    TWO_MONTH("\$rc_two_month"),
    MONTHLY("\$rc_monthly"),
    WEEKLY("\$rc_weekly")
}

enum class ProductType { SUBS, INAPP, UNKNOWN }
