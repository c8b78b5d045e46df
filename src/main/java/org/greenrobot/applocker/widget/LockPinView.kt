/*
 * Collects a four-digit PIN from ten digit buttons and a delete button. It keeps the digits in an
 * in-memory list and hands them to a listener when OK is pressed. Each press changes the list and
 * then calls updateButtons, which sets delete, OK and the four dots from the list size alone. The
 * view never checks the PIN itself; the caller gets a copy of the digits and resets the view with
 * clear. setPinEnabled switches every button off or on without touching the digits.
 */
package org.greenrobot.applocker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.LockPinBinding

class LockPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout,
     * so every binding field refers to a view already inside it.
     */
    private val binding = LockPinBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the entered digits in press order, each from 0 to 9; addDigit and the delete guard
     * keep the size between 0 and 4.
     */
    private val pinDigits = mutableListOf<Int>()
    /**
     * Stays null until setOnPinReadyListener is called, and the safe call on OK ignores presses
     * until then.
     */
    private var listener: OnPinReadyListener? = null

    init {
        // Runs after the property initializers above, so binding and pinDigits already exist when
        // the click listeners are attached.
        setupListeners()
    }

    // One indicator dot per entered digit; OK is only enabled once all four digits are in.
    private fun updateButtons() {
        // A size outside 0 to 4 would match no branch and leave the widgets unchanged.
        when (pinDigits.size) {
            0 -> {
                binding.btnDelete.isEnabled = false
                binding.btnOk.isEnabled = false
                binding.dot1.isEnabled = false
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
            }
            1 -> {
                binding.btnDelete.isEnabled = true
                binding.btnOk.isEnabled = false
                binding.dot1.isEnabled = true
                binding.dot2.isEnabled = false
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
            }
            2 -> {
                binding.btnDelete.isEnabled = true
                binding.btnOk.isEnabled = false
                binding.dot1.isEnabled = true
                binding.dot2.isEnabled = true
                binding.dot3.isEnabled = false
                binding.dot4.isEnabled = false
            }
            3 -> {
                binding.btnDelete.isEnabled = true
                binding.btnOk.isEnabled = false
                binding.dot1.isEnabled = true
                binding.dot2.isEnabled = true
                binding.dot3.isEnabled = true
                binding.dot4.isEnabled = false
            }
            4 -> {
                binding.btnDelete.isEnabled = true
                binding.dot1.isEnabled = true
                binding.dot2.isEnabled = true
                binding.dot3.isEnabled = true
                binding.dot4.isEnabled = true
                binding.btnOk.isEnabled = true
            }
        }
        // Makes the view recompute its drawable state after the enabled flags have changed.
        refreshDrawableState()
    }

    private fun setupListeners() {
        // The dots start disabled to match the empty list; delete and OK keep their layout state
        // until the first updateButtons call.
        binding.dot1.isEnabled = false
        binding.dot2.isEnabled = false
        binding.dot3.isEnabled = false
        binding.dot4.isEnabled = false

        binding.btnDelete.setOnClickListener {
            // The guard stops removeLast from throwing on an empty list; with [7, 2], delete
            // leaves [7] and disables dot2.
            if (pinDigits.isNotEmpty()) {
                pinDigits.removeLast()
                updateButtons()
            }
        }
        binding.btnDigit0.setOnClickListener { addDigit(0) }
        binding.btnDigit1.setOnClickListener { addDigit(1) }
        binding.btnDigit2.setOnClickListener { addDigit(2) }
        binding.btnDigit3.setOnClickListener { addDigit(3) }
        binding.btnDigit4.setOnClickListener { addDigit(4) }
        binding.btnDigit5.setOnClickListener { addDigit(5) }
        binding.btnDigit6.setOnClickListener { addDigit(6) }
        binding.btnDigit7.setOnClickListener { addDigit(7) }
        binding.btnDigit8.setOnClickListener { addDigit(8) }
        binding.btnDigit9.setOnClickListener { addDigit(9) }
        // toList hands over a snapshot, so a later clear or delete does not change the list the
        // listener received; entering 1, 2, 3, 4 and pressing OK delivers [1, 2, 3, 4].
        binding.btnOk.setOnClickListener { listener?.onPinReady(pinDigits.toList()) }

        gravity = Gravity.CENTER
    }

    private fun addDigit(digit: Int) {
        // A fifth press is dropped: with [3, 1, 4, 1], pressing 5 leaves both the list and the
        // widgets unchanged.
        if (pinDigits.size < 4) {
            pinDigits.add(digit)
            updateButtons()
        }
    }

    /**
     * Returns to the empty state, in which delete, OK and all four dots are disabled.
     */
    fun clear() {
        pinDigits.clear()
        updateButtons()
    }

    /**
     * Leaves pinDigits untouched. Enabling sets OK and delete again from the digit count.
     */
    fun setPinEnabled(enabled: Boolean) {
        binding.btnOk.isEnabled = enabled
        binding.btnDigit1.isEnabled = enabled
        binding.btnDigit0.isEnabled = enabled
        binding.btnDigit2.isEnabled = enabled
        binding.btnDigit3.isEnabled = enabled
        binding.btnDigit4.isEnabled = enabled
        binding.btnDigit5.isEnabled = enabled
        binding.btnDigit6.isEnabled = enabled
        binding.btnDigit7.isEnabled = enabled
        binding.btnDigit8.isEnabled = enabled
        binding.btnDigit9.isEnabled = enabled
        binding.btnDelete.isEnabled = enabled
        // When enabling, updateButtons overrides the OK and delete values set above, so with two
        // digits OK ends up disabled and delete enabled; when disabling, both stay off whatever
        // the count.
        if (enabled) updateButtons()
    }

    /**
     * Receives the digits in entry order each time OK is pressed.
     */
    interface OnPinReadyListener {
        fun onPinReady(pin: List<Int>)
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnPinReadyListener(listener: OnPinReadyListener) {
        this.listener = listener
    }
}
