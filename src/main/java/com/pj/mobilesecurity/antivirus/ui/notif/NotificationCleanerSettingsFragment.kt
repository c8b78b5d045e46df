/*
 * Settings screen for the notification cleaner, with one global switch and a per-app list. User
 * actions flow into the view model: the switch calls setGlobalEnabled and each adapter row calls
 * setAppEnabled with its item and new state. The settings and appSettings streams flow back into
 * the switch and the list.
 */
package com.pj.mobilesecurity.antivirus.ui.notif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import extensions.observe
import app.ui.binding.NotificationCleanerSettingsBinding
import notifcleaner.NotifCleanerViewModel
import notifcleaner.AppSettingsAdapter

class NotificationCleanerSettingsFragment : Fragment() {

    private var binding: NotificationCleanerSettingsBinding? = null
    private fun requireBinding() = binding!!

    /**
     * viewModels() scopes this instance to this fragment, so it is not the one
     * NotifCleanerFragment holds.
     */
    private val viewModel by viewModels<NotifCleanerViewModel>()

    // Only react to user taps, not to programmatic updates of the switch
    private fun onSwitchToggled(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) viewModel.setGlobalEnabled(isChecked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationCleanerSettingsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered before the observer sets isChecked, so programmatic updates
        // also reach onSwitchToggled and are filtered there.
        requireBinding().notifSwitch.setOnCheckedChangeListener(::onSwitchToggled)

        // The callback receives the row's item and its new checked state.
        val adapter = AppSettingsAdapter { item, checked ->
            viewModel.setAppEnabled(item, checked)
        }
        requireBinding().appList.adapter = adapter

        observe(viewModel.settings) {
            // Setting isChecked here fires the change listener, but the switch is not pressed, so
            // nothing is written back.
            requireBinding().notifSwitch.isChecked = it.enabled
        }
        // Each emission replaces the adapter's whole list through submitList.
        observe(viewModel.appSettings, adapter::submitList)
    }
}
