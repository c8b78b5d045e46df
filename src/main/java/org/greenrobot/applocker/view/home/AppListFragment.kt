package org.greenrobot.applocker.view.home

import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.PermissionHelper
import app.storage.UsageAccess
import com.pj.mobilesecurity.antivirus.R
import dialog.BatteryOptimizationDialog
import dialog.PermissionDialog
import org.greenrobot.applocker.data.model.AppLockInfo
import viewmodel.AppViewModel

/**
 * A page of the locker home: the system apps or the user's apps, each with its lock toggle. The
 * locker service needs usage access and the overlay to guard an app, so locking asks for them
 * first (PermissionDialog), then for the battery optimization exemption that keeps the service
 * running (BatteryOptimizationDialog).
 */
class AppListFragment : Fragment() {

    private val viewModel: AppViewModel by activityViewModels()
    private val adapter = AppListAdapter(::onLockToggled)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mn_app_lc_fragment_app_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val systemApps = requireArguments().getBoolean(PARAM_SYSTEM_APPS)
        view.findViewById<RecyclerView>(R.id.rvAppList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AppListFragment.adapter
        }
        viewModel.apps().observe(viewLifecycleOwner) { apps ->
            adapter.submitList(apps.filter { it.isSysApp == systemApps })
        }
    }

    private fun onLockToggled(app: AppLockInfo, locked: Boolean) {
        val context = requireContext()
        if (locked && !(UsageAccess.hasUsageStatsPermission(context) && PermissionHelper.canDrawOverlays(context))) {
            // The row shows unlocked again until both are granted.
            adapter.notifyItemChanged(adapter.currentList.indexOf(app))
            PermissionDialog { lock(app) }.show(childFragmentManager, PermissionDialog::class.java.name)
            return
        }
        if (locked) lock(app) else viewModel.setLocked(app, false)
    }

    private fun lock(app: AppLockInfo) {
        viewModel.setLocked(app, true)
        adapter.notifyItemChanged(adapter.currentList.indexOf(app))
        val context = requireContext()
        if (!context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)) {
            BatteryOptimizationDialog().show(childFragmentManager, BatteryOptimizationDialog::class.java.name)
        }
    }

    companion object {
        private const val PARAM_SYSTEM_APPS = "param_system_apps"

        fun newInstance(systemApps: Boolean) = AppListFragment().apply {
            arguments = bundleOf(PARAM_SYSTEM_APPS to systemApps)
        }
    }
}
