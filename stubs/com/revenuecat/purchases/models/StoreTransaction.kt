// Stand-in for the RevenueCat SDK (billing service, not on Maven Central): a completed purchase
// as the store recorded it.
package com.revenuecat.purchases.models

import org.json.JSONObject

class StoreTransaction(val originalJson: JSONObject, val signature: String?)
