/*
 * Lists installed apps with search, sorting and a loading indicator, and reloads the list when a
 * package is uninstalled. AppListViewModel holds the app list, loading flag and sort state, while
 * the activity-scoped MainViewModel supplies the search text. The uninstall receiver is registered
 * in onStart and removed in onStop, so removals are handled only while the fragment is started. If
 * usage stats access is missing, a confirm dialog is shown; confirming opens the settings screen,
 * and on return the apps are reloaded only if access was granted.
 */
package com.pj.mobilesecurity.antivirus.ui.app

import adapter.AppListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.usage.AppListViewModel
import extensions.setClickListener
import com.pj.mobilesecurity.antivirus.R
import app.ui.binding.AppListFragmentBinding
import androidx.activity.result.contract.ActivityResultContracts
import viewmodel.MainViewModel
import sorting.SortModel
import app.storage.UsageAccess
import extensions.observe
import app.storage.scrollToTopOnDataChange

class AppManagerFragment : Fragment(R.layout.fragment_app_manager), ConfirmDialogFragment.ConfirmListener {
    private var _binding: AppListFragmentBinding? = null
    /**
     * Valid only from onViewCreated until onDestroyView.
     */
    private val binding get() = _binding!!
    private val appsViewModel by viewModels<AppListViewModel>()
    /**
     * Activity scope lets this fragment read search text that the activity and other fragments
     * also use.
     */
    private val searchViewModel by activityViewModels<MainViewModel>()
    /**
     * A getter, so each access reads the current binding; each button is paired with the key
     * passed to updateSort and compared against SortModel.sortBy.
     */
    private val sortOptions get() =
        listOf(
            binding.sortNameButton to "name",
            binding.sortInstallationButton to "install_date",
            binding.sortSizeButton to "size",
            binding.sortLastUsedButton to "last_use_time",
        )

    private val packageRemovedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            if (intent.action != Intent.ACTION_PACKAGE_REMOVED) return

            // For a "package:com.example.app" data URI the scheme-specific part is
            // "com.example.app".
            val packageName = intent.data?.encodedSchemeSpecificPart ?: return
            Log.d("AppManagerFragment", "Package removed: $packageName")
            onPackageRemoved(packageName)
        }
    }

    /**
     * The result code is ignored; permission is checked directly, so backing out of settings after
     * granting still triggers a load.
     */
    private val usageAccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val context = requireContext()
        if (UsageAccess.hasUsageStatsPermission(context)) {
            appsViewModel.loadApps()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply {
            addDataScheme("package")
            requireContext().registerReceiver(packageRemovedReceiver, this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Balances the registration in onStart; the two calls must stay paired.
        requireContext().unregisterReceiver(packageRemovedReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AppListFragmentBinding.bind(view)

        val adapter = AppListAdapter { app ->
            AppDetailDialogFragment.newInstance(app).show(childFragmentManager, "app_detail_dialog")
        }
        binding.appsList.adapter = adapter
        binding.appsList.scrollToTopOnDataChange()

        // Surrounding spaces are removed before the query reaches the view model.
        observe(searchViewModel.searchText) { query ->
            appsViewModel.setSearchQuery(query.trim())
        }

        observe(appsViewModel.apps) { apps ->
            adapter.setApps(apps)
        }

        observe(appsViewModel.loadingState) { isLoading ->
            binding.loadingAnimation.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // All four buttons are redrawn on each sort change so only the active one shows a
        // direction.
        observe(appsViewModel.sortState) { model ->
            sortOptions.forEach { bindSortOption(it.first, it.second, model) }
        }

        sortOptions.forEach { (button, field) ->
            button.setClickListener {
                appsViewModel.updateSort(field)
            }
        }

        // Runs on every view creation, so the dialog reappears each time while access is still
        // missing.
        checkUsageAccess()
    }

    private fun checkUsageAccess() {
        val context = requireContext()
        if (!UsageAccess.hasUsageStatsPermission(context)) {
            ConfirmDialogFragment().show(childFragmentManager, "usage_access_permission_dialog")
        }
    }

    /**
     * Called by ConfirmDialogFragment when the user accepts the usage access prompt.
     */
    override fun onConfirm() {
        usageAccessLauncher.launch(
            UsageAccess.createUsageAccessIntent()
        )
    }

    private fun onPackageRemoved(packageName: String) {
        // The whole list is reloaded rather than just dropping the removed package.
        appsViewModel.loadApps()

        // Close any open app detail dialog, since the app it shows may be gone
        childFragmentManager.findFragmentByTag("app_detail_dialog")?.let { fragment ->
            val dialog = fragment as? AppDetailDialogFragment
            dialog?.dismiss()
        }
    }

    /**
     * Example: sortBy "size" with descending true gives the size button selected with
     * ic_sort_desc, and the other three unselected with ic_unsorted.
     */
    private fun bindSortOption(button: TextView, field: String, model: SortModel) {
        button.isSelected = model.sortBy == field
        // The arguments are start, top, end and bottom; 0 means no drawable, so only the end icon
        // is set.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            when {
                model.sortBy != field -> R.drawable.ic_unsorted
                model.descending -> R.drawable.ic_sort_desc
                else -> R.drawable.ic_sort_asc
            },
            0,
        )
    }
}
