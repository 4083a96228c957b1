// Stand-in for RevenueCat's offerings (com.revenuecat.purchases): Offerings, Offering, Package.
// The stand-in answers them from the fixed catalogue in Catalogue.kt.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)
