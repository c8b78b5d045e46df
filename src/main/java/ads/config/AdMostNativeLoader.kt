package ads.config

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import ads.AdUtils
import ads.BorderedAd
import ads.NativeAdSize
import ads.NativeAdStyle
import ads.RemoteConfigHelper
import admost.sdk.base.AdMostView
import admost.sdk.listener.AdMostViewListener
import androidx.annotation.LayoutRes

/**
 * AdMost native ad drawn from layoutId. groupKey names the placement in logs and events; zoneKey
 * is the remote-config key holding the AdMost zone id.
 */
class AdMostNativeLoader(
    private val groupKey: String,
    private val zoneKey: String,
    private val size: NativeAdSize,
    @LayoutRes private val layoutId: Int
) : BorderedAd() {
    private var adView: AdMostView? = null
    private var revenueListener: ((Double) -> Unit)? = null

    /**
     * The listener gets the eCPM in USD of each loaded ad.
     */
    fun setRevenueListener(listener: (Double) -> Unit): AdMostNativeLoader {
        revenueListener = listener
        return this
    }

    override fun getAdHeight(context: Context): Int = AdUtils.getNativeAdHeight(context, size)

    override fun getPlacementName(): String = groupKey

    override fun getDefaultMargin(): NativeAdStyle.Margin = AdUtils.getNativeAdMargin(size)

    override fun requestAd(activity: Activity) {
        val zoneId = RemoteConfigHelper.getString(activity, zoneKey)
        adView = AdMostView(activity, zoneId, layoutId, object : AdMostViewListener {
            override fun onReady(ecpm: Int, view: View) {
                onAdLoaded(view)
                revenueListener?.invoke(ecpm / 100.0)
            }

            override fun onFail(errorCode: Int) {
                Log.d("QW_AdMostNative", ErrorCodes.errorMessage(errorCode))
                onAdFailed()
            }
        })
        adView?.load()
    }
}
