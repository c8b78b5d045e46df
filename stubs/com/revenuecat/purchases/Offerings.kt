// Stand-in for the RevenueCat SDK (billing service, not on Maven Central): what the store offers,
// as offerings of packages; tests build them for Purchases.testSetOfferings.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, private val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)
