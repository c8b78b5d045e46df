/*
 * Supplies BaseAdManager with AdMost loaders for an interstitial and a native banner. Each loader
 * is built from config key names and sends its revenue to MyApplication.trackRevenue.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import ads.BaseAdManager
import ads.BaseIntersLoader
import ads.BorderedAd
import ads.NativeAdSize
import ads.config.AdMostInterstitialLoader
import ads.config.AdMostNativeLoader

object InterstitialAds : BaseAdManager() {

    /**
     * The revenue listener is set on the loader before attach binds it to the activity and returns
     * the show controller.
     */
    override fun createInterstitialLoader(activity: Activity): BaseIntersLoader.AdShowController =
        AdMostInterstitialLoader(
            groupKey = "inters_all_enabled",
            zoneKey = "inters_admost_id",
        ).setRevenueListener(::onInterstitialRevenue)
            .attach(activity)

    private fun onInterstitialRevenue(valueUsd: Double) {
        MyApplication.trackRevenue(valueUsd)
    }

    /**
     * Each call builds a new native banner slot that uses native_ad_layout and starts loading it
     * for the given activity.
     */
    override fun createNativeLoader(activity: Activity): BorderedAd.AdSlot {
        return AdMostNativeLoader(
            groupKey = "main_native",
            zoneKey  = "native_banner_admost_id",
            size     = NativeAdSize.NATIVE_BANNER,
            layoutId = R.layout.native_ad_layout,
        )
            .setRevenueListener(::onNativeRevenue)
            .load(activity)
    }

    private fun onNativeRevenue(valueUsd: Double) {
        MyApplication.trackRevenue(valueUsd)
    }
}
