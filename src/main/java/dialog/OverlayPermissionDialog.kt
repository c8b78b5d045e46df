package dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The system page where the user lets this app draw over other apps.
 */
class OverlayPermissionDialog(private val activity: Activity) {
    fun show() {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
        )
    }
}
