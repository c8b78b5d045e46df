package app.res

import ads.AdTrigger
import ads.NativeAdBinder
import android.app.Application
import android.content.Context

/**
 * Process-wide holder for the app locker's ad hooks and the application, configured by the
 * Application.
 */
object AppLockerModule {

    class Components(val interstitialManager: AdTrigger, val nativeAdBinder: NativeAdBinder)

    lateinit var components: Components
        private set

    lateinit var app: Application
        private set

    fun configure(context: Context, trigger: AdTrigger, native: NativeAdBinder) {
        components = Components(trigger, native)
        app = context.applicationContext as Application
    }
}
