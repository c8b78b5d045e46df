/*
 * Reads the pre-main paywall and subscription switches as remote-config booleans; the Fragment
 * variant throws through requireContext when the fragment isn't attached.
 */
package subscription

import android.content.Context
import androidx.fragment.app.Fragment
import ads.RemoteConfigHelper

fun Context.isPaywallPreMainEnabled(): Boolean {
    return RemoteConfigHelper.getBoolean(
        this,
        "paywall_pre_main_enabled"
    )
}

fun Context.isSubscriptionEnabled(): Boolean {
    return RemoteConfigHelper.getBoolean(
        this,
        "subscription_enabled"
    )
}

fun Fragment.isSubscriptionEnabled(): Boolean {
    return requireContext().isSubscriptionEnabled()
}
