package applocker

import android.app.Activity
import android.content.Intent

/**
 * Opens the app locker's main screen.
 */
object ScreenLauncher {
    fun launch(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "org.greenrobot.applocker.view.MainActivity"))
    }
}
