/*
 * Shows the lock-pattern settings screen: three switches mirror flags read from PatternSettings
 * and write each change straight back, and four text buttons each open another destination. The
 * view binding lives only between onCreateView and onDestroyView, and onViewCreated calls
 * bindViews to fill and wire the views once per view. Every button goes through the host
 * activity's showInterstitial and navigates from inside its callback. onResume resets the shared
 * AppViewModel's title and navigation state each time this screen returns to the front.
 */
package org.greenrobot.applocker.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.greenrobot.applocker.util.PatternSettings
import ads.isFragmentGone
import extensions.navigateSafely
import extensions.setClickListener
import viewmodel.AppViewModel
import org.greenrobot.applocker.view.MainActivity
import org.greenrobot.applocker.view.password.CreatePasswordFragment
import org.greenrobot.applocker.view.recovery.SetSecretAnswerFragment
import app.res.R
import databinding.SettingsFragmentBinding

class SettingsFragment : Fragment() {

  private var _binding: SettingsFragmentBinding? = null

  private val viewModel: AppViewModel by activityViewModels()

  /**
   * Throws if read before onCreateView or after onDestroyView, so every use must sit inside the
   * view's lifetime.
   */
  private val binding
    get() = _binding!!

  private fun bindViews() {
    // The checked states are set before any listener is attached, so loading the stored values
    // does not fire the change handlers and write them back.
    binding.firstOptionSwitch.isChecked = PatternSettings.isLineHidden(requireContext())
    binding.secondOptionSwitch.isChecked = PatternSettings.isVibrationEnabled(requireContext())
    binding.thirdOptionSwitch.isChecked = PatternSettings.isFingerprintEnabled(requireContext())

    binding.tvBtnAlertInstr.setClickListener { onAlertInstructionClick(it) }
    binding.tvBtnThemes.setClickListener { onThemesClick(it) }
    binding.tvBtnChangeSecurityQuestion.setClickListener { onChangeSecurityQuestionClick(it) }
    binding.tvBtnResetChangePattern.setClickListener { onResetChangePatternClick(it) }

    binding.firstOptionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      onFirstOptionSwitchChanged(buttonView, isChecked)
    }
    binding.secondOptionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      onSecondOptionSwitchChanged(buttonView, isChecked)
    }
    binding.thirdOptionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      onThirdOptionSwitchChanged(buttonView, isChecked)
    }
  }

  private fun onAlertInstructionClick(view: View) {
    // Returns without acting when isFragmentGone(this) is true; otherwise the cast needs this
    // fragment to be hosted by MainActivity and fails with a ClassCastException under any other
    // activity.
    if (isFragmentGone(this)) return
      (activity as MainActivity).showInterstitial {
        // Navigation runs in the block handed to showInterstitial, so it happens when the activity
        // invokes that block rather than at the click itself.
        findNavController()
          .navigateSafely(
            R.id.navSettingsFragment,
            R.id.action_navSettingsFragment_to_navIntrusionAlertFragment
          )
      }
  }

  private fun onThemesClick(view: View) {
    if (isFragmentGone(this)) return
      (activity as MainActivity).showInterstitial {
        findNavController()
          .navigateSafely(
            R.id.navSettingsFragment,
            R.id.action_navSettingsFragment_to_navSelectThemeFragment
          )
      }
  }

  private fun onChangeSecurityQuestionClick(view: View) {
    if (isFragmentGone(this)) return
      (activity as MainActivity).showInterstitial {
        findNavController()
          .navigateSafely(
            R.id.navSettingsFragment,
            R.id.action_navSettingsFragment_to_navSetSecretAnswerFragment,
            bundleOf("param_start_point" to SetSecretAnswerFragment.Companion.StartPoint.SETTINGS.value)
          )
      }
  }

  private fun onResetChangePatternClick(view: View) {
    if (isFragmentGone(this)) return
      (activity as MainActivity).showInterstitial {
        findNavController()
          .navigateSafely(
            R.id.navSettingsFragment,
            R.id.action_navSettingsFragment_to_navCreatePasswordFragment,
            bundleOf("param_start_point" to CreatePasswordFragment.Companion.StartPoint.SETTINGS.value)
          )
      }
  }

  private fun onFirstOptionSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Each toggle is written immediately, with no separate save step.
    PatternSettings.setLineHidden(requireContext(), isChecked)
  }

  private fun onSecondOptionSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
    PatternSettings.setVibrationEnabled(requireContext(), isChecked)
  }

  private fun onThirdOptionSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
    PatternSettings.setFingerprintEnabled(requireContext(), isChecked)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SettingsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment holding the destroyed view hierarchy while it sits
    // on the back stack.
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from any screen opened above restores this title and
    // navigation state.
    viewModel.setNavigationEnabled(false)
    viewModel.setTitle(R.string.mn_app_lc_settings)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindViews()
  }
}
