package overlay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The system's "display over other apps" screen for this app.
 */
class OverlayPermissionDialog(private val activity: Activity) {
    fun show() {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
        )
    }
}
