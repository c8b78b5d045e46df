// Stand-in for the RevenueCat SDK (billing service, not on Maven Central): a store product with
// its price and subscription period (ISO 8601, e.g. "P1M").
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price, val period: Period?)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val iso8601: String)
