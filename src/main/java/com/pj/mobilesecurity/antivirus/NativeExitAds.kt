/*
 * Ad manager for a large native ad only. It offers no interstitial and builds an AdMost native
 * loader laid out with layout_exit_native_ad, which sends its revenue to
 * MyApplication.trackRevenue.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import ads.BaseAdManager
import ads.BaseIntersLoader
import ads.BorderedAd
import ads.NativeAdSize
import ads.config.AdMostNativeLoader

object NativeExitAds : BaseAdManager() {

    /**
     * Returning null leaves this manager without an interstitial.
     */
    override fun createInterstitialLoader(activity: Activity): BaseIntersLoader.AdShowController? = null

    override fun createNativeLoader(activity: Activity): BorderedAd.AdSlot =
        AdMostNativeLoader(
            groupKey = "admost_app_id",
            zoneKey = "native_large_admost_id",
            size = NativeAdSize.NATIVE_LARGE,
            layoutId = R.layout.layout_exit_native_ad,
        )
            .setRevenueListener(::onExitNativeRevenue)
            .load(activity)

    private fun onExitNativeRevenue(valueUsd: Double) {
        MyApplication.trackRevenue(valueUsd)
    }
}
