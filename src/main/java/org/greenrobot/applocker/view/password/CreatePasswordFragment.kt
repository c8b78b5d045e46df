/*
 * Creates a new lock code in two entries: the user draws a pattern or enters a PIN, then repeats
 * it, and only a matching repeat enables the save button. The pattern listener and the PIN
 * listener share the step counter and the first-entry codes. Picking a type in
 * PasswordTypeDialogFragment resets both. On save, the codes go to LockPatternUtils and the flags
 * to PatternSettings. The start point read from the arguments then decides whether the activity
 * finishes with OK, navigation goes up, or the flow moves on to the secret-answer screen.
 */
package org.greenrobot.applocker.view.password

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ads.AdUtils
import app.res.ResourceIds
import app.res.StringRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import databinding.FragmentCreatePasswordBinding
import extensions.navigateSafely
import extensions.setClickListener
import org.greenrobot.applocker.util.HapticUtils
import org.greenrobot.applocker.util.LockPatternUtils
import org.greenrobot.applocker.util.LockType
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.view.recovery.SetSecretAnswerFragment
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import viewmodel.AppViewModel

class CreatePasswordFragment : Fragment() {
    private var _binding: FragmentCreatePasswordBinding? = null
    private val viewModel: AppViewModel by activityViewModels()
    /**
     * Holds the first entry. It is compared against the second entry and is what gets saved, and a
     * type change clears it.
     */
    private val selectedCodes = arrayListOf<Int>()
    /**
     * The value is 1 while waiting for the first entry and 2 while waiting for the repeat. A
     * mismatch never resets it, so each failed repeat is checked again against the same first
     * entry.
     */
    private var step = 1
    private var passwordType = LockType.PATTERN
    /**
     * Created in setupListeners before the save click listener is attached, so onSaveClicked can
     * rely on it being set.
     */
    private lateinit var lockPatternUtils: LockPatternUtils

    /**
     * Stays MAIN when there are no arguments or the stored value is not SETTINGS or RECOVERY.
     */
    private var startPoint = StartPoint.MAIN

    // region: Pattern helpers
    /**
     * Checks if the current pattern matches the first entry pattern.
     *
     * @param codes Current pattern codes
     * @return True if pattern matches first entry, false otherwise
     */
    private fun matchesFirstEntry(codes: List<Int>): Boolean {
        // Compares length first, then element by element. With a first entry of [1,2,3], the entry
        // [1,2] fails here, and [1,3,2] fails in the loop at index 1.
        if (codes.size != selectedCodes.size) return false

        (0..<selectedCodes.size).forEach {
            if (codes[it] != selectedCodes[it]) return false
        }

        return true

    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    /**
     * Updates the UI to reflect password type change.
     * Handles pattern/PIN visibility and title updates.
     *
     * @param lockType Type of password lock to display
     */
    private fun onPasswordTypeSelected(lockType: LockType) {
        this.passwordType = lockType
        if (lockType == LockType.PATTERN) {
            binding.patternContainer.visibility = View.VISIBLE
            binding.pinContainer.visibility = View.GONE

            binding.pinView.visibility = View.GONE
            binding.tvTitle.setText(StringRes.mn_app_lc_draw_pattern)
            binding.patternView.apply {
                visibility = View.VISIBLE
                isEnabled = true
                clearPattern()
            }

        } else {
            binding.pinContainer.visibility = View.VISIBLE
            binding.patternContainer.visibility = View.GONE

            binding.patternView.visibility = View.GONE
            binding.tvTitle.setText(StringRes.mn_app_lc_enter_passcode)
            binding.pinView.apply {
                visibility = View.VISIBLE
                setPinEnabled(true)
            }
        }

        // Discards any first entry from the previous type, so the new type starts at step 1 with
        // save disabled.
        step = 1
        selectedCodes.clear()
        binding.tvBtnSavePattern.isEnabled = false
    }
    // endregion

    /**
     * Sets up UI listeners for pattern and PIN input.
     * Handles pattern validation and password confirmation flow.
     */
    private fun setupListeners() {
        binding.patternView.setOnPatternListener(object : PatternLockImageView.PatternListener {
            // Returns true for a first entry and for a matching repeat, and false for a mismatch.
            override fun checkPattern(ids: ArrayList<Int>): Boolean {
                if (step == 1) {
                    selectedCodes.clear()
                    selectedCodes.addAll(ids)
                    step = 2
                    binding.tvTitle.setText(StringRes.mn_app_lc_draw_pattern_again)
                    return true
                }

                if (matchesFirstEntry(ids)) {
                    binding.tvBtnSavePattern.isEnabled = true
                    // Locks the view so the confirmed pattern cannot be redrawn before save.
                    binding.patternView.setEnabled(false)
                    binding.tvTitle.setText(StringRes.mn_app_lc_msg_click_button_create_below)
                    HapticUtils.vibrate(requireContext())

                    return true
                }

                HapticUtils.vibrate(requireContext())
                YoYo.with(Techniques.Shake).duration(700)
                    .playOn(binding.tvTitle)
                return false
            }
        })

        // Unlike the pattern path, this code clears the PIN view itself after the first entry and
        // after a mismatch.
        binding.pinView.setOnPinReadyListener(object :LockPinView.OnPinReadyListener {
            override fun onPinReady(codeList: List<Int>) {
                if (step == 1) {
                    selectedCodes.clear()
                    selectedCodes.addAll(codeList)
                    binding.pinView.clear()
                    step = 2
                    binding.tvTitle.setText(StringRes.mn_app_lc_msg_enter_passcode_again)
                    return
                }

                if (matchesFirstEntry(codeList)) {
                    binding.tvBtnSavePattern.isEnabled = true
                    // Disables input so the confirmed PIN stays fixed until save.
                    binding.pinView.setPinEnabled(false)
                    binding.tvTitle.setText(StringRes.mn_app_lc_msg_click_button_create_below)

                    return
                }


                binding.pinView.clear()

                HapticUtils.vibrate(requireContext())
                YoYo.with(Techniques.Shake).duration(700)
                    .playOn(binding.tvTitle)


            }
        })

        // Must exist before the save listener below can reach saveCodes.
        lockPatternUtils = LockPatternUtils(requireContext())

        binding.llPasswordTypeWrapper.setClickListener {
            onPasswordTypeClicked(it)
        }
        // Applies the initial type, PATTERN unless changed, which also resets step, codes and the
        // save button.
        onPasswordTypeSelected(passwordType)

        binding.tvBtnSavePattern.setClickListener {
            onSaveClicked(it)
        }
    }

    // region: Event handlers
    /**
     * Handles password type selection click event.
     * Shows dialog to choose between pattern and PIN.
     *
     * @param view Clicked view
     */
    private fun onPasswordTypeClicked(view: View) {
        // Passes the current type's int value so the dialog preselects it; the dialog treats any
        // value other than PATTERN's as PIN.
        val selectedType = if (passwordType == LockType.PATTERN) {
            LockType.PATTERN.value
        } else {
            LockType.PIN.value
        }

        // This method is the callback. For a dialog restored after re-creation, onCreate hands it
        // over again.
        PasswordTypeDialogFragment.newInstance(selectedType, ::onPasswordTypeSelected)
            .show(childFragmentManager, "choose_password_type")
    }

    /**
     * Handles save button click event.
     * Saves password and navigates to appropriate destination.
     *
     * @param view Clicked view
     */
    private fun onSaveClicked(view: View) {
        // Save is enabled only after a match, and this check also skips saving when no first entry
        // exists.
        if (selectedCodes.isNotEmpty()) {
            // Returns early when AdUtils.isFragmentGone reports true for this fragment, before
            // anything is stored.
            if (AdUtils.isFragmentGone(this)) return
            lockPatternUtils.saveCodes(selectedCodes)
            // The codes and lock type are stored, and the secured and lock-enabled flags are set,
            // so a password changed from the settings leaves locking on.
            PatternSettings.setLockEnabled(requireContext(), true)
            PatternSettings.setSecured(requireContext(), true)
            // Stores the type's int value, so the saved codes can be read as a pattern or a PIN.
            PatternSettings.setLockType(requireContext(), passwordType.value)

            when (startPoint) {
                StartPoint.RECOVERY -> {
                    // Recovery ends here: the activity returns RESULT_OK to its caller instead of
                    // navigating within this graph.
                    PatternSettings.onPasswordSaved(requireContext())
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

                StartPoint.SETTINGS -> {
                    // From settings, the new password replaces the old one and the user goes back
                    // to the previous screen.
                    findNavController().navigateUp()
                }

                StartPoint.MAIN -> {
                    // The first-time setup continues to the secret-answer screen, passing MAIN
                    // under the same key string as PARAM_START_POINT.
                    findNavController().navigateSafely(
                        ResourceIds.navCreatePasswordFragment,
                        ResourceIds.action_navCreatePasswordFragment_to_navSetSecretAnswerFragment,
                        bundleOf(
                            "param_start_point" to SetSecretAnswerFragment.Companion.StartPoint.MAIN.value
                        )
                    )
                }
            }
        }
    }
    // endregion

    /** Configures start point from arguments.*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A type dialog restored with this screen (after a rotation) answers this instance.
        (childFragmentManager.findFragmentByTag("choose_password_type") as? PasswordTypeDialogFragment)
            ?.onContinueClicked = ::onPasswordTypeSelected
        // A missing key makes getInt return 0, which falls to MAIN; a value of 2 selects SETTINGS.
        arguments?.let { b ->
            this.startPoint = when (b.getInt(PARAM_START_POINT)) {
                StartPoint.SETTINGS.value -> StartPoint.SETTINGS
                StartPoint.RECOVERY.value -> StartPoint.RECOVERY
                else -> StartPoint.MAIN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the fragment manager adds the returned root to the
        // container.
        this._binding = FragmentCreatePasswordBinding.inflate(
            inflater, container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any binding access after this throws until the view is
        // created again.
        _binding = null
    }

    /** Hides the home button and sets the screen title.*/
    override fun onResume() {
        super.onResume()
        // Turns off navigation while a password is being created, and this repeats on every
        // resume.
        viewModel.setNavigationEnabled(false)
        viewModel.setTitle(StringRes.mn_app_lc_set_password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    // region: Companion
    companion object {
        /** Argument key for start point configuration */
        const val PARAM_START_POINT = "param_start_point"

        /**
         * Callers put these values under PARAM_START_POINT; for example, 3 selects RECOVERY.
         */
        enum class StartPoint(val value: Int) {
            MAIN(1), SETTINGS(2), RECOVERY(3)
        }
    }
    // endregion
}
