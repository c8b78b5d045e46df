/*
 * Shows a confirm dialog during a scan and passes the user's choice to the parent fragment.
 * onViewCreated binds the layout and wires both buttons. Continue only dismisses. Cancel first
 * calls the parent's Listener.onCancelScan and then dismisses. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.ui.scan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmDialogBinding
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener

class CancelScanDialogFragment : DialogFragment(R.layout.fragment_cancel_scan_dialog) {
    // Implemented by the parent fragment to stop the running scan.
    interface Listener {
        fun onCancelScan()
    }

    private var binding: ConfirmDialogBinding? = null
    /**
     * Throws if called before onViewCreated or after onDestroyView, while binding is null.
     */
    private fun getBinding() = binding!!

    private fun onContinueClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        (parentFragment as? Listener)?.onCancelScan()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, so getBinding must not be called
        // after this.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Each time the dialog starts, its window is stretched to full width with height fitted to
        // the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ConfirmDialogBinding.bind(view)
        // Clears the default window background so only what the layout draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        getBinding().btnContinue.setClickListener {
            onContinueClick(it)
        }
        getBinding().btnCancel.setClickListener {
            onCancelClick(it)
        }
    }
}
