/*
 * Opens the given purchase screen as a new activity from the caller.
 */
package premium

import android.app.Activity
import android.content.Intent

object PurchaseLauncher {
    fun launch(activity: Activity, screen: Class<out Activity>) {
        activity.startActivity(Intent(activity, screen))
    }
}
