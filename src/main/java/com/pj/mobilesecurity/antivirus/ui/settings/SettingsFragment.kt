/*
 * Builds the settings screen and sends each button to its action: back, share, rate, ad consent,
 * licences, subscription and a premium entry that appears only in debug builds. The binding is
 * created in onCreateView, wired in onViewCreated and cleared in onDestroyView, so getBinding
 * works only between those points. onResume checks again whether the subscribe button should show,
 * because subscription state can change while the screen is away.
 */
package com.pj.mobilesecurity.antivirus.ui.settings

import ads.AdUtils
import ads.ConsentHelper
import ads.ShareUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentSettingsBinding
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionControlActivity
import extensions.setClickListener
import licences.LicencesHelper
import org.greenrobot.rate.RateDialogLauncher
import subscription.SubscriptionModule
import subscription.isSubscriptionEnabled

class SettingsFragment : Fragment() {

    private var binding: FragmentSettingsBinding? = null

    /**
     * Throws if the view is not created yet or was already destroyed.
     */
    private fun getBinding() = binding!!

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onShareClick(view: View) {
        ShareUtils.shareApp(requireContext())
    }

    private fun onRateClick(view: View) {
        // The callback drops its second value and passes rated and rate on to onRateResult.
        RateDialogLauncher.forFragment(this) { rated, _, rate ->
            onRateResult(rated, rate)
        }.showIfForcedOrAllowed(true)
    }

    private fun onRateResult(rated: Boolean, rate: Int) {
    }

    private fun onLicencesClick(view: View) {
        LicencesHelper.show(requireContext())
    }

    private fun onSubscribeClick(view: View) {
        // Subscribers go to the control screen and return early. Everyone else gets the purchase
        // screen, tagged settings.
        if (SubscriptionModule.isSubscribed()) {
            startActivity(Intent(requireContext(), SubscriptionControlActivity::class.java))
            return
        }

        startActivity(SubscriptionActivity.createIntentWithTag(requireContext(), tag = "settings"))
    }

    private fun onDebugPremiumClick(view: View) {
        SubscriptionModule.initializeIfEnabled(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hidden only when subscriptions are disabled and the user has no subscription. For
        // example, when subscriptions are disabled but the user is subscribed, true && false gives
        // false, so the button stays visible and leads to the control screen.
        getBinding().btnSubscribe.isGone = !isSubscriptionEnabled() && SubscriptionModule.isSubscribed().not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().ivSettingsBack.setClickListener { onBackClick(it) }
        getBinding().btnShare.setClickListener { onShareClick(it) }
        getBinding().btnRate.setClickListener { onRateClick(it) }
        ConsentHelper.bindConsentButton(requireActivity(), getBinding().btnAdConsent)
        getBinding().btnLicences.setClickListener { onLicencesClick(it) }
        getBinding().btnSubscribe.setOnClickListener { onSubscribeClick(it) }

        // The else branch hides the button explicitly, so it does not depend on the layout's
        // default visibility.
        if (AdUtils.isDebuggable(requireContext())) {
            getBinding().btnPremiumInDebug.isVisible = true
            getBinding().btnPremiumInDebug.setClickListener { onDebugPremiumClick(it) }
        } else {
            getBinding().btnPremiumInDebug.isVisible = false
        }
    }
}
