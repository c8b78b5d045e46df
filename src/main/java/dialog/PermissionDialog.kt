/*
 * Presents two rows, one for overlay permission and one for usage access. Tapping a row whose
 * permission is missing opens the matching grant flow and, 400 ms later, a tutorial activity on
 * top of it. Each resume re-reads both permissions and repaints each row's switch icon and
 * background. A row's grant event is logged once, and only if that row was tapped while its
 * permission was missing. The requested and logged flags carry that state between taps and
 * resumes. The close icon dismisses the dialog without calling onGranted.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ads.AdUtils
import ads.PermissionHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import databinding.PermissionDialogBinding
import extensions.setClickListener
import org.greenrobot.applocker.view.permission.PermissionDialogTutorialActivity
import overlay.OverlayPermissionDialog
import app.res.DrawableIds
import app.storage.UsageAccess

/**
 * Asks for overlay and usage access. Once both are granted it calls onGranted and dismisses. If
 * both are already granted at the first resume, it closes at once and still calls onGranted. One
 * the system re-creates (after a rotation) has no onGranted, and only closes.
 */
class PermissionDialog(
    private val onGranted: () -> Unit = {},
) : DialogFragment() {

    // Set in onCreateView and nulled in onDestroyView. dialogBinding throws outside that span.
    private var binding: PermissionDialogBinding? = null

    private val dialogBinding get() = binding!!

    // Set to true when a tap finds the permission missing, and reset to false when a tap finds it
    // already granted. The grant-event checks in the update methods read these flags.
    private var overlayRequested = false
    private var usageRequested = false
    // Once set, these keep each grant event to at most one log per dialog instance.
    private var overlayGrantLogged = false
    private var usageGrantLogged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PermissionDialogBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onResume() {
        super.onResume()
        checkPermissionsAndDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupViews() = with(dialogBinding) {
        // The window background is an ARGB color with alpha 0x99 over black, drawn behind the
        // layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        dialog?.setCanceledOnTouchOutside(false)

        llPermissionOverlay.setClickListener { handleOverlayClick(it) }
        llPermissionUsageAccess.setClickListener { handleUsageClick(it) }
        ivCloseDialog.setClickListener { handleCloseClick(it) }

        // This is logged every time the view is created, so a re-created dialog logs it again.
        Firebase.analytics.logEvent("app_lc_show_permission", null)
    }

    private fun handleOverlayClick(view: View) {
        val context = requireContext()
        // Tapping a row that is already granted only clears the request flag. No screen is opened.
        val isOverlayEnabled = PermissionHelper.canDrawOverlays(context)
        if (isOverlayEnabled) {
            overlayRequested = false
            return
        }

        overlayRequested = true
        val ctx = requireActivity()
        // Built with the host activity rather than the fragment context.
        val dialog = OverlayPermissionDialog(ctx)
        dialog.show()

        // Launch the permission tutorial shortly after the request
        binding!!.root.postDelayed({
            // Although named as a check, this only launches the tutorial activity, after the 400
            // ms delay.
            checkOverlayAfterSettings()
        }, 400)
    }

    private fun checkOverlayAfterSettings() {
        // If AdUtils.isFragmentGone reports true, for example after the dialog was closed during
        // the delay, nothing is launched.
        if (AdUtils.isFragmentGone(this)) return

        val intent = Intent(requireContext(), PermissionDialogTutorialActivity::class.java)
        startActivity(intent)
    }

    private fun handleUsageClick(view: View) {
        val context = requireContext()
        if (UsageAccess.hasUsageStatsPermission(context)) {
            usageRequested = false
            return
        }

        usageRequested = true
        // The settings screen starts first. The tutorial activity follows 400 ms later and so sits
        // above it.
        startActivity(UsageAccess.createUsageAccessIntent())

        // Launch the permission tutorial shortly after the settings screen opens
        binding!!.root.postDelayed({
            checkUsageAfterSettings()
        }, 400)
    }

    private fun checkUsageAfterSettings() {
        // Same guard as the overlay path: no tutorial is started once the fragment is reported
        // gone.
        if (AdUtils.isFragmentGone(this)) return

        val intent = Intent(requireContext(), PermissionDialogTutorialActivity::class.java)
        startActivity(intent)
    }


    private fun handleCloseClick(view: View) {
        // Closes without onGranted, even if one permission is already granted.
        dismiss()
    }

    private fun checkPermissionsAndDismiss() {
        val context = requireContext()

        // Both states are read into separate values before the check, so both rows repaint even
        // when the first permission is missing; an inline && would skip the second update.
        val overlayGranted = updateOverlayState(context)
        val usageGranted = updateUsageState(context)

        if (overlayGranted && usageGranted) {
            Firebase.analytics.logEvent("app_lc_both_pr_granted", null)
            // onGranted runs before dismiss(). On a system-recreated instance it is the empty
            // default.
            onGranted()
            dismiss()
        }
    }

    // Repaints the row to match the current grant, logs the grant event if it is due, and returns
    // the grant for checkPermissionsAndDismiss.
    private fun updateOverlayState(ctx: Context): Boolean {
        val granted = PermissionHelper.canDrawOverlays(ctx)
        if (granted) {
            dialogBinding.ivOverlaySwitch.setImageResource(DrawableIds.mn_app_lc_switch_on)
            dialogBinding.llPermissionOverlay.setBackgroundResource(DrawableIds.mn_app_lc_bg_permission_granted)
        } else {
            dialogBinding.ivOverlaySwitch.setImageResource(DrawableIds.mn_app_lc_switch_off)
            dialogBinding.llPermissionOverlay.setBackgroundResource(DrawableIds.mn_app_lc_bg_permission_not_granted)
        }

        // Log the grant once, only after the user was sent to grant it
        if (granted && overlayRequested && !overlayGrantLogged) {
            overlayGrantLogged = true
            Firebase.analytics.logEvent("app_lc_overlay_pr_granted", null)
        }

        return granted
    }

    private fun updateUsageState(ctx: Context): Boolean {
        val granted = UsageAccess.hasUsageStatsPermission(ctx)
        if (granted) {
            dialogBinding.ivUsageAccessSwitch.setImageResource(DrawableIds.mn_app_lc_switch_on)
            dialogBinding.llPermissionUsageAccess.setBackgroundResource(DrawableIds.mn_app_lc_bg_permission_granted)
        } else {
            dialogBinding.ivUsageAccessSwitch.setImageResource(DrawableIds.mn_app_lc_switch_off)
            dialogBinding.llPermissionUsageAccess.setBackgroundResource(DrawableIds.mn_app_lc_bg_permission_not_granted)
        }

        // Log the grant once, only after the user was sent to grant it
        if (granted && usageRequested && !usageGrantLogged) {
            usageGrantLogged = true
            Firebase.analytics.logEvent("app_lc_usage_sts_pr_granted", null)
        }

        return granted
    }
}
