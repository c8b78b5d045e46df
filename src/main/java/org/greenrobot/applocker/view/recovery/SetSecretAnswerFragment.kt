/*
 * Lets the user set a recovery question and a secret answer, prefilled from PatternSettings. The
 * two text fields update in-memory copies through text watchers, and those copies decide whether
 * the save button is enabled. Saving writes both values back to PatternSettings and then navigates
 * according to startPoint. startPoint is read from the fragment arguments in onCreate, before the
 * view exists. The binding exists only between onCreateView and onDestroyView.
 */
package org.greenrobot.applocker.view.recovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.res.ResourceIds
import app.res.StringRes
import org.greenrobot.applocker.util.PatternSettings
import ads.isFragmentGone
import extensions.setClickListener
import extensions.navigateSafely
import viewmodel.AppViewModel
import databinding.FragmentSecretAnswerBinding

class SetSecretAnswerFragment : Fragment() {

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance lives on.
     * getBinding throws IllegalStateException if it is used outside that window.
     */
    private var binding: FragmentSecretAnswerBinding? = null
    private val viewModel: AppViewModel by activityViewModels()

    /**
     * Stays MAIN unless onCreate finds the SETTINGS value in the arguments.
     */
    private var startPoint: StartPoint = StartPoint.MAIN
    private var secretAnswer = ""
    private var recoveryQuestion = ""

    /**
     * Only emptiness is checked, so a field holding just spaces counts as filled.
     */
    private fun updateSaveButtonState() {
        if (recoveryQuestion.isEmpty() || secretAnswer.isEmpty()) {
            getBinding().tvBtnSaveSecretAnswer.isEnabled = false
        } else {
            getBinding().tvBtnSaveSecretAnswer.isEnabled = true
        }
    }

    private fun getBinding() = checkNotNull(binding)

    private fun initViews() {
        secretAnswer = PatternSettings.getSecretAnswer(requireContext())
        recoveryQuestion = PatternSettings.getRecoveryQuestion(requireContext())

        // Saves the in-memory copies as they are, so the stored values match the current field
        // text.
        getBinding().tvBtnSaveSecretAnswer.setClickListener {
            // Skips the save if the fragment is no longer in a usable state when the click
            // arrives.
            if (isFragmentGone()) return@setClickListener

            // save setting
            PatternSettings.setSecretAnswer(requireContext(), secretAnswer)
            PatternSettings.setRecoveryQuestion(requireContext(), recoveryQuestion)

            // Coming from settings, it simply pops back to the previous screen. Otherwise it moves
            // forward to the home screen through the navigation action.
            if (startPoint == StartPoint.SETTINGS) {
                findNavController().navigateUp()
            } else {
                findNavController().navigateSafely(
                    ResourceIds.navSetSecretAnswerFragment,
                    ResourceIds.action_navSetSecretAnswerFragment_to_navHomeFragment
                )
            }
        }

        // The text is set before the watcher is attached, so this prefill does not fire
        // afterTextChanged. The save button's starting state is set explicitly at the end of
        // initViews instead.
        getBinding().etSecretAnswer.setText(secretAnswer)
        getBinding().etSecretAnswer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is treated as an empty string, which disables saving.
                secretAnswer = editable?.toString() ?: ""
                updateSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        getBinding().etRecoveryQuestion.setText(recoveryQuestion)
        getBinding().etRecoveryQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                recoveryQuestion = editable?.toString() ?: ""
                updateSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Setting the field to empty also fires the watcher, which clears recoveryQuestion again
        // and disables the save button.
        getBinding().ivBtnRecoveryRefresh.setClickListener {
            recoveryQuestion = ""
            getBinding().etRecoveryQuestion.setText(recoveryQuestion)
        }

        // enable save button only when both fields are filled
        getBinding().tvBtnSaveSecretAnswer.isEnabled = secretAnswer.isNotEmpty() && recoveryQuestion.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key. So 2 selects SETTINGS, while 1, 0 or any other
            // value falls back to MAIN. With no arguments at all, startPoint keeps its MAIN
            // default.
            val point = it.getInt("param_start_point")
            startPoint =  if (point == StartPoint.SETTINGS.value) {
                StartPoint.SETTINGS
            } else {
                StartPoint.MAIN
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecretAnswerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Any later getBinding call fails until the view is created
        // again.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen again disables navigation and resets
        // the title.
        viewModel.setNavigationEnabled(false)

        viewModel.setTitle(StringRes.mn_app_lc_secret_answer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        /**
         * The integer values are what callers pass under the start-point argument key that
         * onCreate reads.
         */
        enum class StartPoint(val value: Int) {
            MAIN(1), SETTINGS(2)
        }
    }
}
