/*
 * Shows the stored recovery question and checks the typed secret answer against the stored one on
 * every edit. The continue button is enabled only while the text matches exactly. Pressing it
 * navigates to password creation, marked with the recovery start point. The view binding exists
 * only between onCreateView and onDestroyView. onResume disables navigation and sets the title
 * through the activity-scoped view model.
 */
package org.greenrobot.applocker.view.gesture

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import databinding.RecoverySecretAnswerBinding
import extensions.navigateSafely
import extensions.setClickListener
import helpers.LockCooldown
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.view.password.CreatePasswordFragment
import app.res.ResourceIds
import app.res.StringRes
import viewmodel.AppViewModel
import ads.isFragmentGone

/**
 * Fragment provides secret answer recovery.
 */
class RecoverySecretAnswerFragment : Fragment() {

    //region Member Variables
    private var _binding: RecoverySecretAnswerBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView, so only call it while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: AppViewModel by activityViewModels() // activity scoped viewModel
    //endregion

    //region Fragment Functions
    /**
     * Fragment UI view creation
     */
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecoverySecretAnswerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy, and
        // any later binding access fails fast.
        _binding = null;
    }

    override fun onResume() {
        super.onResume()
        // Because the view model is shared with the host activity, this flag and title apply
        // app-wide and are reapplied on each resume, overriding whatever the previous screen set.
        viewModel.setNavigationEnabled(false)
        viewModel.setTitle(StringRes.mn_app_lc_secret_answer)
    }

    /**
     * Fragment view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    //endregion // Fragment Functions

    //region Functions
    private var secretQuestion: String = ""
    /**
     * Both fields are filled in setupViews from PatternSettings; correctAnswer is the reference
     * that validateAnswer compares against.
     */
    private var correctAnswer: String = ""

    /**
     * Setup views
     */
    private fun setupViews() {

        secretQuestion = PatternSettings.getRecoveryQuestion(requireContext())
        correctAnswer = PatternSettings.getSecretAnswer(requireContext())

        binding.apply {
            tvBtnEnterSecretAnswer.setClickListener {
                activity?.apply {
                    // Skips the cooldown and navigation when isFragmentGone reports the fragment
                    // is no longer usable.
                    if (!isFragmentGone()) {
                        LockCooldown.startCooldown(
                            this, 100
                        )
                        // The current destination id is passed along with the action; the
                        // param_start_point argument carries the RECOVERY value so the password
                        // screen knows how it was reached.
                        findNavController().navigateSafely(
                            ResourceIds.navRecoverySecretAnswerFragment,
                            ResourceIds.action_navRecoveryFragment_to_navCreatePasswordFragment,
                            bundleOf("param_start_point" to CreatePasswordFragment.Companion.StartPoint.RECOVERY.value)
                        );
                    }
                }
            }
            etSecretAnswer.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is treated as an empty string. The check runs after every
                    // change, so for a stored answer "blue" the prefix "blu" disables the button
                    // and shows the error until the last letter is typed.
                    validateAnswer(s?.toString() ?: "")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            })
            tvSecretQuestion.text = secretQuestion
        }
    }

    private fun validateAnswer(answer: String) {
        // String != is structural equality, so the match is case-sensitive and
        // whitespace-sensitive; the error text is set only in the mismatch branch.
        if (answer != correctAnswer) {
            binding.tvBtnEnterSecretAnswer.isEnabled = false
            binding.etSecretAnswer.error = getString(
                StringRes.mn_app_lc_alert_recovery_code_wrong
            );
        } else {
            binding.tvBtnEnterSecretAnswer.isEnabled = true
        }
    }

    //endregion // Functions
}
