/*
 * Handles the result of a RevenueCat purchase restore started from SubscriptionActivity. An error
 * shows a toast, and received customer info is checked for the premium entitlement, which either
 * finishes the activity with success or tells the user that no subscription was found.
 */
package com.pj.mobilesecurity.antivirus.subscription

import android.widget.Toast
import com.pj.mobilesecurity.antivirus.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class RestoreCallback(private val activity: SubscriptionActivity) : ReceiveCustomerInfoCallback {

    override fun onError(error: PurchasesError) {
        Toast.makeText(activity, R.string.subs_restore_error, Toast.LENGTH_SHORT).show()
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        val expectedEntitlement = activity.getString(R.string.revcat_entitlement_premium)
        // Only active entitlements count, matched by the identifier stored in the string resource,
        // so an expired premium entitlement takes the missing-subscription branch.
        val containsActive = customerInfo.entitlements.active.keys.contains(expectedEntitlement)
        if (containsActive) {
            Toast.makeText(activity, R.string.subs_restore_success, Toast.LENGTH_SHORT).show()
            activity.finishWithSuccess()
        } else {
            Toast.makeText(activity, R.string.subs_restore_subscription_missing, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
