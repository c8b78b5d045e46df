/*
 * Runs a two-pass PIN setup on a ten-key pad. Digits collect in enteredPin until four are typed;
 * the first four are kept in firstPin and the confirm prompt appears, and a matching second four
 * is saved to SettingsStore before navigating back. A mismatch shows the error message and sets
 * isLocked so taps are ignored. Once the error has slid in, the fragment waits LAYOUT_ANIM_DELAY,
 * then clears both entries and returns to the first prompt.
 */
package org.greenrobot.donttouchmyphone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ChangePinCodeFragmentBinding
import app.alarm.SettingsStore
import ids.StringIds

class ChangePinCodeFragment : Fragment(), View.OnClickListener {

    companion object {
        // The PIN is typed twice: once to enter it, once to confirm it
        private const val STEP_ENTER = 1
        private const val STEP_CONFIRM = 2
        /**
         * Pause in milliseconds between the error message finishing its slide-in and the entry
         * being reset.
         */
        private const val LAYOUT_ANIM_DELAY = 2000L
    }

    private var binding: ChangePinCodeFragmentBinding? = null
    private val fragmentBinding get() = requireNotNull(binding)

    /**
     * Holds the first entry while the user confirms it; it is empty during the first step.
     */
    private var firstPin = ""
    /**
     * Never longer than four digits, because reaching four ends the step and either clears it or
     * locks input.
     */
    private var enteredPin = ""
    private var step = STEP_ENTER
    /**
     * Set from a mismatch until resetPinEntry runs; while it is set, digit keys and backspace do
     * nothing.
     */
    private var isLocked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangePinCodeFragmentBinding.inflate(inflater, container, false)
        // The ten digit keys share onClick, which appends the tapped view's tag, so each key's tag
        // must hold its digit.
        fragmentBinding.tvKey0.setOnClickListener(this)
        fragmentBinding.tvKey1.setOnClickListener(this)
        fragmentBinding.tvKey2.setOnClickListener(this)
        fragmentBinding.tvKey3.setOnClickListener(this)
        fragmentBinding.tvKey4.setOnClickListener(this)
        fragmentBinding.tvKey5.setOnClickListener(this)
        fragmentBinding.tvKey6.setOnClickListener(this)
        fragmentBinding.tvKey7.setOnClickListener(this)
        fragmentBinding.tvKey8.setOnClickListener(this)
        fragmentBinding.tvKey9.setOnClickListener(this)
        fragmentBinding.tvKeyBack.setOnClickListener { onBackspaceClick(it) }
        // Posted so the first slide-in runs after layout. animateMessageIn starts at minus the
        // root width, which is still zero before measuring, so the message would not move.
        fragmentBinding.root.post { refreshStepMessage() }
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onBackspaceClick(view: View) {
        if (enteredPin.isNotEmpty() && !isLocked) {
            enteredPin = enteredPin.dropLast(1)
            updatePinDisplay()
        }
    }

    private fun refreshStepMessage() {
        showStepMessage()
    }

    private fun animateMessageIn(target: TextView, onFinished: Runnable? = null) {
        // Places the message one full root width to the left, off screen, then slides it back to
        // zero with an overshoot.
        target.translationX = -fragmentBinding.root.width.toFloat()
        target.animate()
            .translationX(0f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .withEndAction { onFinished?.run() }
    }

    private fun scheduleReset() {
        // The error animation can end after the view is destroyed; then there is nothing to reset.
        binding?.root?.postDelayed({ resetPinEntry() }, LAYOUT_ANIM_DELAY)
    }

    private fun resetPinEntry() {
        if (binding == null) return
        fragmentBinding.tvMessageBox3.visibility = View.GONE
        fragmentBinding.tvMessageBox1.visibility = View.VISIBLE
        enteredPin = ""
        firstPin = ""
        updatePinDisplay()
        isLocked = false
        step = STEP_ENTER
        showStepMessage()
    }

    private fun updatePinDisplay() {
        // Pads with asterisks to four characters, so "12" shows as "12**" and an empty entry shows
        // as "****".
        fragmentBinding.tvEditPin.text = enteredPin.padEnd(4, '*')
    }

    private fun showStepMessage() {
        val animTarget = if (step == STEP_ENTER) {
            fragmentBinding.tvMessageBox1.visibility = View.VISIBLE
            fragmentBinding.tvMessageBox2.visibility = View.GONE
            fragmentBinding.tvMessageBox3.visibility = View.GONE
            fragmentBinding.tvMessageBox1
        } else {
            fragmentBinding.tvMessageBox1.visibility = View.GONE
            fragmentBinding.tvMessageBox2.visibility = View.VISIBLE
            fragmentBinding.tvMessageBox3.visibility = View.GONE
            fragmentBinding.tvMessageBox2
        }
        animateMessageIn(animTarget)
    }

    override fun onClick(v: View?) {
        if (isLocked) return
        // A tap on a view without a tag adds nothing.
        val tappedDigit = v?.tag ?: return
        enteredPin += tappedDigit
        updatePinDisplay()

        if (enteredPin.length == 4) {
            if (step == STEP_ENTER) {
                firstPin = enteredPin
                enteredPin = ""
                updatePinDisplay()
                step = STEP_CONFIRM
                showStepMessage()
            } else {
                if (enteredPin == firstPin) {
                    SettingsStore.obtainFrom(this)
                        .pinCode = enteredPin

                    Toast.makeText(requireContext(), StringIds.mn_dtmp_pin_code_is_set, Toast.LENGTH_SHORT).show()

                    findNavController().navigateUp()
                } else {
                    // Mismatch: show the error, block input, then start over
                    fragmentBinding.tvMessageBox2.visibility = View.GONE
                    fragmentBinding.tvMessageBox3.visibility = View.VISIBLE
                    isLocked = true

                    // The reset is scheduled from the end action, so the two-second wait counts
                    // from when the error is in place.
                    animateMessageIn(fragmentBinding.tvMessageBox3, Runnable { scheduleReset() })
                }
            }
        }
    }
}
