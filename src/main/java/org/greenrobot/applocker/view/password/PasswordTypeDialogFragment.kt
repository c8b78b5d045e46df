package org.greenrobot.applocker.view.password

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import databinding.DialogPasswordTypeBinding
import org.greenrobot.applocker.util.LockType

/**
 * Dialog for selecting password type (pattern or PIN).
 * Provides radio button selection between pattern and PIN lock types.
 *
 * Usage:
 * ```
 * val dialog = PasswordTypeDialogFragment.newInstance(
 *     selectedType = LockType.PATTERN.value,
 *     onContinueClicked = { lockType -> onPasswordTypeSelected(lockType) }
 * )
 * dialog.show(childFragmentManager, "choose_password_type")
 * ```
 *
 * @see LockType
 */
class PasswordTypeDialogFragment : DialogFragment() {

    private var passwordType = LockType.PATTERN
    /**
     * newInstance assigns this. It is not stored in the arguments bundle, so a dialog the system
     * re-creates gets it from the creation screen, which hands it again on its own creation.
     */
    lateinit var onContinueClicked: (LockType) -> Unit

    /**
     * Sets up the dialog's view components and listeners.
     * Configures radio buttons and dialog window background.
     */
    private fun setupViews() {
        // The initial check is set before the listeners are attached, so it triggers neither
        // handler.
        if (passwordType == LockType.PATTERN) {
            binding.rbPattern.isChecked = true
        } else {
            binding.rbPin.isChecked = true
        }

        // Only the checked event of each button changes the type, so the most recently checked
        // button decides it.
        binding.rbPattern.setOnCheckedChangeListener { button, isChecked -> onPatternChecked(button, isChecked) }
        binding.rbPin.setOnCheckedChangeListener { button, isChecked -> onPinChecked(button, isChecked) }
        binding.btnContinue.setOnClickListener { sender ->
            onContinueButtonClick(sender)
        }

        // ARGB color with alpha 0x99 (153/255, about 60%) over black, which dims the screen behind
        // the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
    }

    /** Handles pattern radio button selection */
    private fun onPatternChecked(sender: CompoundButton, checked: Boolean) {
        if (checked) {
            passwordType = LockType.PATTERN
        }
    }

    /** Handles PIN radio button selection */
    private fun onPinChecked(sender: CompoundButton, checked: Boolean) {
        if (checked) {
            passwordType = LockType.PIN
        }
    }

    /** Handles continue button click and notifies listener of selection */
    private fun onContinueButtonClick(sender: View) {
        // The callback runs before dismiss and receives the type even if it was not changed.
        onContinueClicked(passwordType)
        dismiss()
    }

    /** Configures the dialog with selected password type */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            // Any value other than LockType.PATTERN.value becomes PIN. A missing key reads as 0.
            passwordType = if (it.getInt(PARAM_SELECTED_TYPE) == LockType.PATTERN.value) {
                LockType.PATTERN
            } else {
                LockType.PIN
            }
        }
    }

    private var _binding: DialogPasswordTypeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DialogPasswordTypeBinding.inflate(
            inflater, container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /** Argument key for selected password type */
        const val PARAM_SELECTED_TYPE = "param_selected_type"

        /**
         * Creates a new instance of PasswordTypeDialogFragment.
         *
         * @param selectedType Currently selected password type
         * @param onContinueClicked Callback for the confirmed selection
         */
        fun newInstance(
            selectedType: Int,
            onContinueClicked: (LockType) -> Unit
        ): PasswordTypeDialogFragment {
            val fragment = PasswordTypeDialogFragment()

            val args = Bundle()
            args.putInt(PARAM_SELECTED_TYPE, selectedType)
            fragment.arguments = args
            // The callback is held only as a field on this instance.
            fragment.onContinueClicked = onContinueClicked

            return fragment

        }
    }
}
