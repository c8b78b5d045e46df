/*
 * Keeps the feature's ad objects in a process-wide singleton: configure stores them,
 * requireInstance returns them, and openActivity launches the screen that reads them.
 */
package org.greenrobot.donttouchmyphone

import ads.AdTrigger
import ads.NativeAdBinder
import android.content.Context
import android.content.Intent

class DontTouchMyPhoneModule private constructor(
    val interstitialModule: AdTrigger,
    val nativeModule: NativeAdBinder
) {

    companion object {
        private var instance: DontTouchMyPhoneModule? = null

        fun configure(interstitialModule: AdTrigger, nativeModule: NativeAdBinder) {
            instance = DontTouchMyPhoneModule(interstitialModule, nativeModule)
        }

        /**
         * Throws until configure has run; each later configure replaces the stored instance.
         */
        fun requireInstance(): DontTouchMyPhoneModule =
            instance ?: throw IllegalStateException("DontTouchMyPhoneModule is not configured")

        fun openActivity(context: Context) {
            context.startActivity(Intent(context, DontTouchMyPhoneActivity::class.java))
        }
    }
}
