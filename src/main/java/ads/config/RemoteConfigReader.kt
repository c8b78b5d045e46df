/*
 * Adapts the ConfigReader interface to AdMostRemoteConfig by forwarding each typed lookup, with
 * the caller's default, to its singleton.
 */
package ads.config

import ads.ConfigReader
import admost.sdk.base.AdMostRemoteConfig

/**
 * Holds no state of its own and fetches the singleton again on every call.
 */
class RemoteConfigReader : ConfigReader {
    override fun getBoolean(key: String, defaultValue: Boolean) =
        AdMostRemoteConfig.getInstance().getBoolean(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long) =
        AdMostRemoteConfig.getInstance().getLong(key, defaultValue)
    override fun getString(key: String, defaultValue: String) =
        AdMostRemoteConfig.getInstance().getString(key, defaultValue)
}
