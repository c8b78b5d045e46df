/*
 * Shows whether PIN protection is on, lets the user reveal the saved PIN and leads to the
 * change-PIN screen. onResume sets the switch from SettingsStore, and the switch's listener writes
 * the enabled flag back only for user taps. Turning the switch on with no saved PIN opens the
 * change-PIN screen.
 */
package org.greenrobot.donttouchmyphone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.PinCodeBinding
import app.alarm.SettingsStore
import app.ids.DrawableIds
import ids.StringIds
import app.ids.ViewIds
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneActivity
import extensions.navigateSafely
import extensions.setClickListener

class PinCodeFragment : Fragment() {
    private var binding: PinCodeBinding? = null
    private val fragmentBinding get() = requireNotNull(binding)
    /**
     * Tracks whether tvMaskedPinCode shows the digits or the masked text; each onViewCreated
     * resets it to masked.
     */
    private var passwordVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View? {
        binding = PinCodeBinding.inflate(inflater, container, false)

        return fragmentBinding.rootView
    }

    override fun onResume() {
        super.onResume()
        val savedPin = SettingsStore
                .obtainFrom(this)
                .pinCode
        val isPinEnabled = SettingsStore
                .obtainFrom(this)
                .isPinCodeEnabled
        // An enabled flag with no saved PIN still shows the switch as off. This change made in
        // code leaves isPressed false, so the listener's check drops it and nothing is written
        // back.
        fragmentBinding.swPinCode.isChecked = isPinEnabled && savedPin.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A new view shows the PIN masked.
        passwordVisible = false

        fragmentBinding.btnChangePinCode.setClickListener {
            (activity as DontTouchMyPhoneActivity).showInterstitialThen {
                findNavController().navigateSafely(
                    ViewIds.pinCodeFragment,
                    ViewIds.action_pinCodeFragment_to_changePinCodeFragment
                )
            }
        }

        // Read once per view creation; the reveal toggle and the switch handler below both use
        // this captured value.
        val currentPinCode = SettingsStore
                .obtainFrom(this)
                .pinCode

        if (currentPinCode.isEmpty()) {
            fragmentBinding.currentPinCodeLayout.visibility = View.GONE
        } else {
            fragmentBinding.currentPinCodeLayout.visibility = View.VISIBLE

            // Tapping the PIN toggles between showing it and masking it
            fragmentBinding.tvMaskedPinCode.setOnClickListener {
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    fragmentBinding.tvMaskedPinCode.text = currentPinCode
                    fragmentBinding.ivPinVisibilityEye.setImageResource(DrawableIds.mn_dtmp_eye_2)
                } else {
                    fragmentBinding.tvMaskedPinCode.setText(StringIds.mn_dtmp_pin_code_masked)
                    fragmentBinding.ivPinVisibilityEye.setImageResource(DrawableIds.mn_dtmp_eye_1)
                }
            }
        }

        fragmentBinding.swPinCode.setOnCheckedChangeListener { _, isChecked ->
            // Ignore changes that were not made by the user
            if (!fragmentBinding.swPinCode.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                SettingsStore
                    .obtainFrom(this)
                    .isPinCodeEnabled = true
                if (currentPinCode
                        .isEmpty()
                ) {
                    findNavController().navigateSafely(
                        ViewIds.pinCodeFragment,
                        ViewIds.action_pinCodeFragment_to_changePinCodeFragment
                    )
                }
            } else {
                SettingsStore
                    .obtainFrom(this)
                    .isPinCodeEnabled = false
            }
        }
    }
}
