package ads.config

import android.app.Activity
import android.util.Log
import ads.BaseIntersLoader
import ads.RemoteConfigHelper
import admost.sdk.base.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener

/**
 * AdMost interstitial. groupKey is the remote-config key that enables it; zoneKey is the
 * remote-config key holding the AdMost zone id.
 */
class AdMostInterstitialLoader(
    groupKey: String,
    private val zoneKey: String
) : BaseIntersLoader(groupKey) {
    private var interstitial: AdMostInterstitial? = null
    private var revenueListener: ((Double) -> Unit)? = null
    /**
     * eCPM of the loaded ad in US cents, from onReady.
     */
    private var ecpmCents = 0

    /**
     * The listener gets the eCPM in USD of each shown ad.
     */
    fun setRevenueListener(listener: (Double) -> Unit): AdMostInterstitialLoader {
        revenueListener = listener
        return this
    }

    override fun onInitialize(activity: Activity) {
        val zoneId = RemoteConfigHelper.getString(activity, zoneKey)
        interstitial = AdMostInterstitial(activity, zoneId, object : AdMostAdListener {
            override fun onReady(ecpm: Int) {
                ecpmCents = ecpm
                onAdLoaded()
            }

            override fun onFail(errorCode: Int) {
                Log.d("QW_AdMostInters", ErrorCodes.errorMessage(errorCode))
                onAdFailed()
            }

            override fun onShown() {
                logDisplayed()
                revenueListener?.invoke(ecpmCents / 100.0)
            }

            override fun onDismiss() {
                onAdFinished()
            }
        })
    }

    override fun loadAd(activity: Activity) {
        interstitial?.load()
    }

    override fun showAd(placement: String, activity: Activity) {
        interstitial?.show(placement)
    }

    override fun onDestroyAd() {
        interstitial?.destroy()
        interstitial = null
    }

    override fun getAdName(): String = "inters"
}
