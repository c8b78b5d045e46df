package org.greenrobot.charginganimation.fragment

import ads.PermissionHelper
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import overlay.OverlayPermissionDialog
import res.R

/**
 * Asks for the overlay permission that the animation needs to show when a charger is plugged in.
 * Its button opens the system setting; back from it with the permission granted, the dialog
 * closes and its parent fragment retries.
 */
class PermissionDialogFragment : DialogFragment() {

    interface PermissionDialogListener {
        fun onRetry()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.mn_ca_overlay_permission)
            .setPositiveButton(R.string.mn_ca_open_settings, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // Set here, so that the button leaves the dialog open while the setting is shown.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            OverlayPermissionDialog(requireActivity()).show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (PermissionHelper.canDrawOverlays(requireContext())) {
            dismiss()
            (parentFragment as PermissionDialogListener).onRetry()
        }
    }
}
