package util

import android.app.Activity
import android.content.Intent

/**
 * Sends the user to the home screen.
 */
object HomeNavigator {
    fun goHome(activity: Activity) {
        activity.startActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
