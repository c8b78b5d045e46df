package permission

import ads.OverlayPermissionHelper
import androidx.fragment.app.Fragment

/**
 * Runs [onGranted] once every permission is granted: at once when they already are, else after
 * the app's permission request (OverlayPermissionHelper). A denial does nothing.
 */
fun Fragment.requestPermissions(permissions: List<String>, onGranted: () -> Unit) {
    OverlayPermissionHelper.requestPermissions(permissions, object : OverlayPermissionHelper.PermissionCallback {
        override fun onGranted() = onGranted()

        override fun onDenied(deniedPermissions: MutableList<String?>) {}
    })
}
