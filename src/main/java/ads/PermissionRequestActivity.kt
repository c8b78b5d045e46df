/*
 * Runs in order: onCreate, then the all-files settings page if needed, then the runtime dialog for
 * whatever is still missing, then finishRequest, which answers the listener and closes. Both
 * launchers are registered as fields, before the activity starts, as the Activity Result API
 * requires.
 */
package ads

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Invisible screen that asks for PermissionHelper's pending permissions (all-files access
 * through its settings page first) and reports the outcome to the pending listener.
 */
class PermissionRequestActivity : ComponentActivity() {

    /**
     * The result map is ignored; finishRequest checks each permission again itself.
     */
    private val runtimeRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { finishRequest() }

    /**
     * The settings page returns no grant result, so any return moves straight on to the runtime
     * step.
     */
    private val manageStorageRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestRuntime() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the launchers deliver their pending result themselves, so the flow must
        // not start a second time.
        if (savedInstanceState != null) return
        val manage = Manifest.permission.MANAGE_EXTERNAL_STORAGE
        if (manage in PermissionHelper.pendingPermissions && !PermissionHelper.isGranted(this, manage)) {
            manageStorageRequest.launch(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", packageName, null))
            )
        } else {
            requestRuntime()
        }
    }

    private fun requestRuntime() {
        // All-files access is left out, since the runtime dialog cannot ask for it.
        val missing = PermissionHelper.pendingPermissions
            .filter { it != Manifest.permission.MANAGE_EXTERNAL_STORAGE && !PermissionHelper.isGranted(this, it) }
        if (missing.isEmpty()) finishRequest() else runtimeRequest.launch(missing.toTypedArray())
    }

    private fun finishRequest() {
        // Checks the whole pending list, all-files access included, so a refusal on the settings
        // page shows up in denied.
        val denied = PermissionHelper.pendingPermissions.filterNot { PermissionHelper.isGranted(this, it) }
        val listener = PermissionHelper.pendingListener
        // The listener is cleared before it is called, so it is answered at most once.
        PermissionHelper.pendingListener = null
        if (denied.isEmpty()) listener?.onGranted() else listener?.onDenied(denied.toMutableList())
        finish()
    }
}
