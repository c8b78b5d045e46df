package ads.config

import android.content.Context
import android.util.Log
import ads.AdComponents
import ads.ConfigCallbackHandler
import ads.ConfigFetchCallback
import ads.RemoteConfigHelper
import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import androidx.core.util.Consumer

/**
 * Starts AdMost once remote config has loaded, since the app id is itself a remote-config value,
 * and installs the AdComponents the splash waits on.
 */
object AdMostSetup {

    /**
     * Queues init listeners until AdMost init has ended, then answers each one at once.
     */
    private object InitHandler : ConfigCallbackHandler {
        private val listeners = mutableListOf<ConfigFetchCallback>()
        private var result: Boolean? = null

        override fun register(callback: ConfigFetchCallback) {
            val done = result
            if (done != null) {
                callback.onConfigLoaded(done)
            } else {
                listeners.add(callback)
            }
        }

        fun onInitEnded(success: Boolean) {
            result = success
            listeners.forEach { it.onConfigLoaded(success) }
            listeners.clear()
        }
    }

    /**
     * Called from Application.onCreate, before remote config has an instance, so the app id is
     * read only when the first fetch has ended.
     */
    fun setAppId(context: Context, appIdKey: String) {
        val appContext = context.applicationContext
        AdComponents.initialize(InitHandler, RemoteConfigReader(), Consumer<Any> { })
        RemoteConfigHelper.addCallback {
            val appId = RemoteConfigHelper.getString(appContext, appIdKey)
            AdMost.getInstance().init(
                AdMostConfiguration.Builder(appContext, appId).build(),
                object : AdMostInitListener {
                    override fun onInitCompleted() {
                        InitHandler.onInitEnded(true)
                    }

                    override fun onInitFailed(errorCode: Int) {
                        Log.e("QW_AdMostSetup", "AdMost init failed: " + ErrorCodes.errorMessage(errorCode))
                        InitHandler.onInitEnded(false)
                    }
                }
            )
        }
    }
}
