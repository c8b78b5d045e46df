/*
 * Base for loading an interstitial and then showing it, with a remote config key fixed at
 * construction.
 */
package ads

import android.app.Activity
import ads.BaseIntersLoader.AdShowController

abstract class AdTrigger(private val rcKey: String) {
    abstract fun load(activity: Activity): AdShowController?
    abstract fun show(tag: String, activity: Activity, runnable: Runnable)

    fun getRcKey(): String = rcKey
}
