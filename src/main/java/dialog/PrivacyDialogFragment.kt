package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pj.mobilesecurity.antivirus.R

/**
 * Explains why the app asks for all-files access; confirming hands over to the parent fragment,
 * which opens the system's manage-all-files settings.
 */
class PrivacyDialogFragment : DialogFragment() {

    interface Listener {
        fun onPrivacySettingsRequested()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.privacy_dialog_title)
            .setMessage(R.string.privacy_dialog_message)
            .setPositiveButton(R.string.privacy_dialog_allow) { _, _ ->
                (parentFragment as? Listener)?.onPrivacySettingsRequested()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
