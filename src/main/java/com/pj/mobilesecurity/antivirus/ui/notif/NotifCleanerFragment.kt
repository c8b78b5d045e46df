/*
 * Shows the notification cleaner screen: it lists the current notifications, switches between
 * enabled, disabled and cleaned layouts, and offers a clean-all action. Between onStart and onStop
 * the fragment is the NotificationListener callback and asks it to push the active notifications.
 * Each pushed array goes to the view model. Its visibleNotifications stream then feeds the adapter
 * and the cleaned state. A separate settings stream, combined with the system access check, picks
 * the enabled or disabled layout.
 */
package com.pj.mobilesecurity.antivirus.ui.notif

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import extensions.observe
import app.ui.binding.NotificationCleanerBinding
import notifcleaner.NotifCleanerViewModel
import notifcleaner.NotificationAdapter
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.notif.NotificationListener
import ads.AdUtils
import extensions.setClickListener
import notifaccess.NotifAccessChecker

class NotifCleanerFragment : Fragment(R.layout.fragment_notif_cleaner),
    NotificationListener.ActiveNotificationsCallback {

    private var binding: NotificationCleanerBinding? = null
    private fun requireBinding() = binding!!

    /**
     * viewModels() scopes this instance to this fragment, so it is not the one held by
     * NotificationCleanerSettingsFragment.
     */
    private val viewModel by viewModels<NotifCleanerViewModel>()

    private fun onSettingsClick(v: View) {
        navigateToSettings()
    }

    // With notification access granted the settings open, otherwise the system access screen
    private fun onEnableClick(v: View) {
        if (NotifAccessChecker.isEnabled(requireContext())) {
            navigateToSettings()
        } else {
            openNotificationAccessSettings()
        }
    }

    private fun onCleanAllClick(v: View) {
        (activity as MainActivity).showInterstitial {
            // The list is read when the block passed to showInterstitial runs, so only
            // notifications visible at that moment are cleared.
            val toClear = viewModel.visibleNotifications.value
            NotificationListener.clearNotifications(toClear)
            // The clear request is issued before moving to the animation screen.
            findNavController().navigate(R.id.notifCleanAnimFragment)
        }
    }

    private fun navigateToSettings() {
        findNavController().navigate(R.id.notificationCleanerSettingsFragment)
    }

    private fun openNotificationAccessSettings() {
        // Ads are paused before the app leaves for the system screen.
        AdUtils.pauseSessionAds()
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).setSettingsClickListener(::onSettingsClick)
        NotificationListener.setCallback(this)
        // The callback is set first so that this push reaches this fragment.
        NotificationListener.pushActiveNotifications()
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).hideSettingsIcon()
        // Unregistering stops pushes to a fragment that is no longer started.
        NotificationListener.setCallback(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used rather than inflate because the layout is already inflated through the
        // constructor argument.
        binding = NotificationCleanerBinding.bind(view)

        requireBinding().btnEnableNotificationCleaner.setClickListener(::onEnableClick)

        requireBinding().btnCleanAll.setClickListener(::onCleanAllClick)

        val adapter = NotificationAdapter()
        requireBinding().rvNotifications.adapter = adapter

        observe(viewModel.settings) {
            // Both the stored setting and the system grant must hold. For example, if the setting
            // is on but access was revoked, the disabled views are shown.
            val enabled = it.enabled && NotifAccessChecker.isEnabled(requireContext())
            requireBinding().enabledViewsLayout.visibility = if (enabled) View.VISIBLE else View.GONE
            requireBinding().disabledViewsGroup.visibility = if (enabled) View.GONE else View.VISIBLE
        }
        observe(viewModel.visibleNotifications) { notifications ->
            adapter.submitList(notifications)
            // An empty list hides the feature views and shows the cleaned group instead.
            val cleaned = notifications.isEmpty()
            requireBinding().featureViewsGroup.visibility = if (cleaned) View.GONE else View.VISIBLE
            requireBinding().cleanedGroup.visibility = if (cleaned) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called by NotificationListener whenever it pushes the active notifications.
     */
    override fun onActiveNotifications(activeNotifications: Array<StatusBarNotification>) {
        viewModel.updateNotifications(activeNotifications)
    }
}
