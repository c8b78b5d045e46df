/*
 * Shows app launch and screen-time statistics in two tabs, or a prompt to grant usage access when
 * it is missing. On each onStart, and on each return from the settings screen with access granted,
 * the permission is checked again and one of the two layouts is shown. The grant button opens the
 * intent from UsageAccess through an activity-result launcher. The pager hosts AppUsageFragment at
 * position 0 and ScreenTimeFragment otherwise, and the tab titles follow the same split.
 */
package com.pj.mobilesecurity.antivirus.ui.recentapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import app.stats.AppUsageFragment
import app.stats.ScreenTimeFragment
import app.storage.UsageAccess
import app.ui.binding.RecentAppUsageBinding

class RecentAppUsageFragment : Fragment() {
    private var binding: RecentAppUsageBinding? = null
    private val getBinding get() = binding!!

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment
     * starts, as registerForActivityResult requires. If access is still missing on return, the
     * prompt stays as it is.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // When the user returns, re-check the permission.
            if (UsageAccess.hasUsageStatsPermission(requireContext())) {
                updatePermissionState()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecentAppUsageBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Access granted elsewhere while the fragment was stopped is picked up here.
        updatePermissionState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.viewPager.adapter = TabPagerAdapter(this)
        TabLayoutMediator(
            getBinding.tabLayout,
            getBinding.viewPager,
        ) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.recent_app_launches)
            } else {
                getString(R.string.recent_app_screen_time)
            }
        }.attach()

        getBinding.grantButton.setClickListener {
            permissionLauncher.launch(UsageAccess.createUsageAccessIntent())
        }
    }

    /**
     * Switches the layout between the permission prompt (when access has not yet been
     * granted) and the two usage tabs (once it has).
     */
    private fun updatePermissionState() {
        val granted = UsageAccess.hasUsageStatsPermission(requireContext())
        getBinding.viewPagerLayout.visibility = if (granted) View.VISIBLE else View.GONE
        getBinding.noPermissionLayout.visibility = if (granted) View.GONE else View.VISIBLE
    }

    /** ViewPager2 adapter that hosts the two usage tab fragments. */
    private class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * This count must match the two branches of createFragment and the two tab titles.
         */
        override fun getItemCount() = 2
        override fun createFragment(position: Int): Fragment = if (position == 0) {
            AppUsageFragment()
        } else {
            ScreenTimeFragment()
        }
    }
}
