/*
 * Wraps RevenueCat purchases for one entitlement and mirrors its active state into
 * EntitlementStore. initialize must run once, before AdjustModule is configured: it routes Adjust
 * ids to RevenueCat, configures Purchases, builds the single instance and starts a refresh. Each
 * refresh saves the fetched status and reports it to the ResultCallback given at initialize. A
 * flag set by initializeIfEnabled on debuggable builds short-circuits refreshes and makes
 * isSubscribed return true.
 */
package subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.TextView
import admost.sdk.base.AdMost
import androidx.annotation.ColorInt
import androidx.core.util.Consumer
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import ads.AdUtils
import tracking.AdjustModule
import widget.ExpandableTextView

/**
 * Built only by initialize; holds the entitlement name read from resources and the callback that
 * every refresh reports to.
 */
class SubscriptionModule private constructor(
    context: Application,
    private val entitlement: String,
    private val callback: ResultCallback
) {

    private val prefs = EntitlementStore.getOrCreate(context)


    /**
     * Reads the cached status, not RevenueCat; false until some refresh has stored a value.
     */
    private fun isEntitled(): Boolean {
        return prefs.isEntitled(entitlement)
    }

    /**
     * With the debug flag set, it reports true and neither fetches nor stores anything. Otherwise
     * the entitlement counts only if it is present and active; the status is saved, then passed to
     * the callback. On error it only logs, so the callback isn't called and the stored value
     * stays.
     */
    private fun refreshEntitlementStatus() {
        if (initialized) {
            callback.onResult(true)
            return
        }
        Purchases.sharedInstance.getCustomerInfo(object :
            ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                // Update entitlement status
                val entitlementInfo = customerInfo.entitlements[entitlement]
                val status = entitlementInfo != null && entitlementInfo.isActive

                Log.d("QW_Subscription", "refreshEntitlementStatus:onReceived. status: $status")

                prefs.setEntitled(entitlement, status)
                callback.onResult(status)
            }

            override fun onError(error: PurchasesError) {
                logPurchasesError("refreshEntitlementStatus", error)
            }
        })
    }

    companion object {

        // Set on debuggable builds; the user is then treated as subscribed
        private var initialized = false

        /**
         * Set only by initialize; while it is null, isSubscribed throws.
         */
        var instance: SubscriptionModule? = null
            private set

        private fun logPurchasesError(tag: String, error: PurchasesError) {
            Log.e("QW_Subscription", "$tag: ${error.message} - Underlying Message: ${error.underlyingErrorMessage}")
        }

        /**
         * Called for each id AdjustModule reports; identifiers are collected even for a null id,
         * but only a non-null id is forwarded.
         */
        private fun applyAdjustId(adjustId: String?) {
            Purchases.sharedInstance.collectDeviceIdentifiers()
            adjustId?.let {
                Purchases.sharedInstance.setAdjustID(it)
            }
        }

        fun initialize(
            context: Application,
            apiKeyResId: Int,
            entitlementResId: Int,
            callback: ResultCallback
        ) {
            // The Adjust id listener has to be registered before AdjustModule is configured
            val moduleState = AdjustModule

            if (moduleState.isConfigured()) {
                throw IllegalStateException("Module configuration failure. Configure SubscriptionModule before AdjustModule")
            }

            moduleState.adjustIdListener = { applyAdjustId(it) }

            val apiKey = context.getString(apiKeyResId)
            // Purchases must be configured before any sharedInstance use, including the refresh
            // started below.
            Purchases.configure(
                PurchasesConfiguration.Builder(context, apiKey).build()
            )
            val entitlement = context.getString(entitlementResId)
            instance = SubscriptionModule(context, entitlement, callback)
            instance!!.refreshEntitlementStatus()

            // Collect device identifiers
            Purchases.sharedInstance.collectDeviceIdentifiers()
        }

        /**
         * Throws before initialize. Each call starts a refresh but returns whatever
         * EntitlementStore holds at that moment; the refreshed status goes to the ResultCallback.
         */
        fun isSubscribed(): Boolean {
            if (instance == null) {
                throw IllegalStateException("SubscriptionModule is not configured")
            }

            instance!!.refreshEntitlementStatus()

            // if debug then pretend the user has purchased
            if (initialized) {
                return true
            }

            return instance!!.isEntitled()
        }

        /**
         * A non-blank name is trimmed and looked up, so " gold " reads offerings["gold"]; a null
         * or blank name uses the current offering. An unknown offering, a missing current offering
         * or a fetch error each yield an empty list.
         */
        fun fetchPackages(offeringName: String?, callback: Consumer<List<Package>>) {
            Purchases.sharedInstance.getOfferingsWith({ error: PurchasesError ->
                logPurchasesError("getPackages", error)
                callback.accept(emptyList())
                }) { offerings ->
                val currentOffering = if (offeringName != null && !offeringName.isBlank()) offerings[
                    offeringName.trim()] else offerings.current
                val packages = if (currentOffering != null) (currentOffering).availablePackages else emptyList<Package>()
                callback.accept(packages)
            }
        }

        /**
         * Errors report failure, logged unless the user cancelled. On completion, an active
         * entitlement in the returned customer info tracks the purchase with AdMost, tagged and
         * priced in micros of the package's currency, then reports success; otherwise, including
         * before initialize, it reports failure.
         */
        fun purchase(
            activity: Activity,
            pack: Package,
            tag: String,
            callback: Consumer<PurchaseResult>
        ) {
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, pack).build(),
                { error: PurchasesError, userCancelled: Boolean ->
                    if (!userCancelled) {
                        logPurchasesError("makePurchase", error)
                    }
                    callback.accept(PurchaseResult(false, userCancelled))
                }
            ) { purchase: StoreTransaction?, customerInfo: CustomerInfo ->
                instance?.refreshEntitlementStatus()

                val entitled = instance?.entitlement?.let { customerInfo.entitlements[it]?.isActive } ?: false
                if (entitled) {
                    AdMost.getInstance().trackIAP(
                        purchase?.originalJson?.toString(),
                        purchase?.signature,
                        pack.product.price.amountMicros,
                        pack.product.price.currencyCode,
                        arrayOf(tag),
                        false
                    )

                    callback.accept(PurchaseResult(true))
                } else {
                    callback.accept(PurchaseResult(false))
                }
            }
        }

        /**
         * Only sets the debug flag when AdUtils reports a debuggable build; it never clears the
         * flag and configures nothing else.
         */
        fun initializeIfEnabled(context: Context) {
            if (AdUtils.isDebuggable(context)) {
                initialized = true
            }
        }


        /**
         * Attaches the auto-renew description to textView as expandable text, with show-more and
         * show-less labels from string resources in textColor; only the show-more label is bold.
         */
        fun showDescription(textView: TextView, @ColorInt textColor: Int) {
            val context = textView.context
            val expandableTextBuilder = ExpandableTextView.ExpandableTextBuilder(context)
                .textLength(2, 1)
                .moreLabel(context.getString(R.string.mn_subs_show_more))
                .lessLabel(context.getString(R.string.mn_subs_show_less))
                .moreLabelColor(textColor)
                .lessLabelColor(textColor)
                .labelUnderline(false)
                .expandAnimation(true)
                .moreLabelBold(true)
                .lessLabelBold(false)
                .labelsClickable(true, true)
                .build()

            val description = context.getString(R.string.mn_subs_auto_renew_desc)
            expandableTextBuilder.addTo(
                textView,
                description,
                false
            )
        }

    }
}
