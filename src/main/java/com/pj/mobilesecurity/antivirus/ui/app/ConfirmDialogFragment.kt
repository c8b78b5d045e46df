/*
 * Shows a bottom sheet with cancel and continue buttons, using the usage-access permission layout.
 * Continue notifies the parent fragment through ConfirmListener when the parent implements it.
 * Both buttons then close the sheet.
 */
package com.pj.mobilesecurity.antivirus.ui.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import extensions.setClickListener
import app.ui.binding.UsageAccessPermissionDialogBinding

import com.pj.mobilesecurity.antivirus.R

class ConfirmDialogFragment : BottomSheetDialogFragment() {

    private var _binding: UsageAccessPermissionDialogBinding? = null
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.TransparentBackgroundBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UsageAccessPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setClickListener(::onCancelClicked)
        binding.continueButton.setClickListener(::onContinueClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The notification happens before dismiss. If the parent is absent or does not implement
     * ConfirmListener, the cast yields null and no callback runs.
     */
    private fun onContinueClicked(view: View) {
        (parentFragment as? ConfirmListener)?.onConfirm()
        dismiss()
    }

    /**
     * The parent fragment implements this to react to a continue click.
     */
    interface ConfirmListener {
        fun onConfirm()
    }
}
