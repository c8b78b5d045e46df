/*
 * Two module-wide fields carry a request to PermissionRequestActivity. requestPermissions stores
 * the list and listener, then starts the activity from the application context. If every
 * permission is already held, the listener is answered at once and nothing starts. Only one
 * request can be pending, and a second call before the first ends overwrites both fields.
 */
package ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import com.pj.mobilesecurity.antivirus.MyApplication

/**
 * Runtime permissions, all-files access and the overlay permission. Requests run in
 * PermissionRequestActivity, so callers need no activity of their own.
 */
object PermissionHelper {

    /**
     * onDenied receives every requested permission still not granted when the request ends.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied(deniedPermissions: MutableList<String?>)
    }

    /**
     * Read by PermissionRequestActivity, and set only just before it is launched.
     */
    internal var pendingPermissions: List<String> = emptyList()
    internal var pendingListener: PermissionCallback? = null

    /** Storage reads; from R all-files access covers them. */
    fun getRequiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) emptyList() else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun getManageStoragePermission(): String = Manifest.permission.MANAGE_EXTERNAL_STORAGE

    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * All-files access has no runtime grant: before R it counts as held, and from R Environment is
     * asked. Every other permission goes through checkSelfPermission.
     */
    internal fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        } else {
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * In this form a denial only shows deniedMessage as a long toast; nothing else is called.
     */
    fun requestPermissions(permissions: List<String>, @StringRes deniedMessage: Int, onGranted: () -> Unit) {
        requestPermissions(permissions, object : PermissionCallback {
            override fun onGranted() = onGranted()

            override fun onDenied(deniedPermissions: MutableList<String?>) {
                Toast.makeText(MyApplication.instance, deniedMessage, Toast.LENGTH_LONG).show()
            }
        })
    }

    fun requestPermissions(permissions: List<String>, listener: PermissionCallback) {
        val context = MyApplication.instance
        // An empty list passes this check, so onGranted runs at once.
        if (permissions.all { isGranted(context, it) }) {
            listener.onGranted()
            return
        }
        pendingPermissions = permissions
        pendingListener = listener
        // The application context is not an activity, so starting one from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent(context, PermissionRequestActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
