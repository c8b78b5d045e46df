package permission

import ads.PermissionHelper
import androidx.fragment.app.Fragment

/**
 * Runs [onGranted] once every permission is granted: at once when they already are, else after
 * the app's permission request (PermissionHelper). A denial does nothing.
 */
fun Fragment.requestPermissions(permissions: List<String>, onGranted: () -> Unit) {
    PermissionHelper.requestPermissions(permissions, object : PermissionHelper.PermissionCallback {
        override fun onGranted() = onGranted()

        override fun onDenied(deniedPermissions: MutableList<String?>) {}
    })
}
