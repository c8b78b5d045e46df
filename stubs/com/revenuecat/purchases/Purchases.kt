// Stand-in for the RevenueCat SDK (billing service, not on Maven Central): the store of an unpaid
// user. No entitlement is active, there are no offerings and a purchase attempt fails, unless a
// test's own call (testSetActiveEntitlements, testSetOfferings, testSetPurchaseGrants) says
// otherwise; nothing in main code calls those hooks. Answers arrive on the main looper.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject

class Purchases private constructor(private val configuration: PurchasesConfiguration) {
    private val handler = Handler(Looper.getMainLooper())

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        handler.post { callback.onReceived(customerInfo()) }
    }

    /**
     * The store's purchases are the active entitlements, so restoring reports those.
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        handler.post { callback.onReceived(customerInfo()) }
    }

    /**
     * There is no backend to send device identifiers to.
     */
    fun collectDeviceIdentifiers() {
    }

    /**
     * There is no backend to attribute purchases to.
     */
    fun setAdjustID(adjustID: String?) {
    }

    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val current = offerings
        handler.post { onSuccess(current) }
    }

    /**
     * Fails (not cancelled) unless a test set the entitlements a purchase grants; then those
     * become active and the purchase succeeds.
     */
    internal fun purchase(
        params: PurchaseParams,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
    ) {
        handler.post {
            if (purchaseGrants.isEmpty()) {
                onError(PurchasesError("The store is not available", "No billing service in this build"), false)
            } else {
                activeEntitlements.addAll(purchaseGrants)
                val originalJson = JSONObject()
                    .put("productId", params.packageToPurchase.product.id)
                    .put("purchaseTime", System.currentTimeMillis())
                onSuccess(StoreTransaction(originalJson, null), customerInfo())
            }
        }
    }

    companion object {
        private var instance: Purchases? = null
        private val activeEntitlements = mutableSetOf<String>()
        private val purchaseGrants = mutableSetOf<String>()
        private var offerings = Offerings(null, emptyMap())

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases has not been configured")

        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration)
            instance = purchases
            return purchases
        }

        private fun customerInfo(): CustomerInfo =
            CustomerInfo(EntitlementInfos(activeEntitlements.associateWith { EntitlementInfo(it, true) }))

        /**
         * Test hook: the entitlements the store reports active from now on.
         */
        @JvmStatic
        fun testSetActiveEntitlements(vararg ids: String) {
            activeEntitlements.clear()
            activeEntitlements.addAll(ids)
        }

        /**
         * Test hook: what the store offers from now on.
         */
        @JvmStatic
        fun testSetOfferings(value: Offerings) {
            offerings = value
        }

        /**
         * Test hook: the entitlements a purchase grants; with none, purchases fail.
         */
        @JvmStatic
        fun testSetPurchaseGrants(vararg ids: String) {
            purchaseGrants.clear()
            purchaseGrants.addAll(ids)
        }
    }
}

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: android.content.Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(apiKey)
    }
}

class PurchaseParams private constructor(val packageToPurchase: Package) {
    class Builder(activity: android.app.Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(packageToPurchase)
    }
}

class PurchasesError(val message: String, val underlyingErrorMessage: String?)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    getOfferings(onError, onSuccess)
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit
) {
    purchase(purchaseParams, onError, onSuccess)
}
