/*
 * Holds one process-wide AppContainer. configure builds it from the ad hooks and the title,
 * replacing any earlier one, and callers read it through container. Reading container before
 * configure has run throws, because the property is lateinit.
 */
package org.greenrobot.charginganimation

import ads.AdTrigger
import ads.NativeAdBinder

/** Process-wide holder for the module's ad hooks and its home title, configured by the Application. */
class AppContainer private constructor(private val adManager: AdManager, private val title: CharSequence) {

    class AdManager(private val interstitials: AdTrigger, private val nativeAds: NativeAdBinder) {
        fun interstitials() = interstitials
        fun nativeAds() = nativeAds
    }

    fun adManager() = adManager

    fun titleText() = title

    companion object {
        lateinit var container: AppContainer
            private set

        fun configure(interstitials: AdTrigger, nativeAds: NativeAdBinder, title: CharSequence) {
            container = AppContainer(AdManager(interstitials, nativeAds), title)
        }
    }
}
