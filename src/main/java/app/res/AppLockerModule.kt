package app.res

import ads.AdTrigger
import ads.NativeAdBinder
import android.content.Context

/**
 * Process-wide holder for the app locker's ad hooks, configured by the Application.
 */
object AppLockerModule {

    class Components(val interstitialManager: AdTrigger, val nativeAdBinder: NativeAdBinder)

    lateinit var components: Components
        private set

    fun configure(context: Context, trigger: AdTrigger, native: NativeAdBinder) {
        components = Components(trigger, native)
    }
}
