/*
 * Shows a dialog that cannot be dismissed by the user and whose only button opens the system
 * prompt for exempting this app from battery optimization. The dialog checks the exemption on
 * every resume, so coming back from that prompt re-checks it. Once the app is exempt, it calls
 * BatteryOptimizationHelper and closes itself. On API levels below 23 the app counts as already
 * exempt, so the dialog closes at its first resume. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.BatteryDialogBinding
import extensions.setClickListener
import helper.BatteryOptimizationHelper

class BatteryOptimizationDialog : DialogFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view. dialogBinding
     * throws if it is read outside that window.
     */
    private var binding: BatteryDialogBinding? = null

    private val dialogBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BatteryDialogBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog window exists. It makes the window full
        // width, with its height taken from the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user returns from the settings prompt, which is what closes the
        // dialog after a grant.
        dismissIfOptimizationIgnored()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupButtons() = with(dialogBinding) {
        tvBtnGotIt.setClickListener { handleGotItClick(it) }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Both the outside-touch flag and isCancelable are turned off, so back presses and outside
        // taps do nothing. Only dismissIfOptimizationIgnored closes the dialog.
        isCancelable = false
    }

    private fun handleGotItClick(view: View) {
        openBatterySettings()
    }

    private fun openBatterySettings() {
        val context = context ?: return
        // Below API 23 nothing is opened. Those versions are treated as exempt at resume, so the
        // dialog is already gone by then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                data = Uri.parse("package:${context.packageName}")
            }
            startActivity(intent)
        }
    }

    private fun dismissIfOptimizationIgnored() {
        val context = context ?: return

        val isIgnored = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // If no PowerManager is returned, isIgnored is false and the dialog stays open.
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false
            }

            else -> true
        }

        if (isIgnored) {
            // The helper is notified before dismiss(), using the context captured above.
            BatteryOptimizationHelper.onOptimizationIgnored(context)
            dismiss()
        }
    }

}
