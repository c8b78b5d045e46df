package nativeads

import ads.BaseAdManager

/**
 * Keeps the manager of the exit-dialog native ad.
 */
object NativeAdsRegistry {
    private var manager: BaseAdManager? = null

    fun register(manager: BaseAdManager) {
        this.manager = manager
    }
}
