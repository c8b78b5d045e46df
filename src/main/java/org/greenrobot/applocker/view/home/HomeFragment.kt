/*
 * Hosts a two-tab pager of system apps and user apps, with tab titles supplied by a
 * TabLayoutMediator. It observes the activity-scoped view model to toggle the empty view and to
 * react to settings requests. Each settings request shows an interstitial through MainActivity,
 * and navigation to settings runs inside that callback. Page changes also request an interstitial,
 * but that callback is registered only after the pager's first layout. onResume re-enables
 * navigation and restores the app-name title.
 */
package org.greenrobot.applocker.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.HomeFragmentBinding
import extensions.navigateSafely
import model.HomeTab
import org.greenrobot.applocker.view.MainActivity
import app.res.ResourceIds
import app.res.StringRes
import viewmodel.AppViewModel
import ui.HomePagerAdapter
import ads.isFragmentGone

/**
 * Fragment provides a home view
 */
class HomeFragment : Fragment() {

    //region Member Variables
    private var _binding: HomeFragmentBinding? = null
    /**
     * Non-null accessor over _binding, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setupPager each time the view is created, before the pager is attached.
     */
    private lateinit var pagerAdapter: HomePagerAdapter
    private val viewModel: AppViewModel by activityViewModels() // activity scoped viewModel
    //endregion // Member Variables

    //region Fragment Functions
    /**
     * Fragment UI view creation
     */
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false) // set binding
        return binding.root // set from binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null; // clear all bindings
    }

    override fun onResume() {
        super.onResume()
        // Re-enables navigation that screens such as the recovery fragment turn off in their own
        // onResume.
        viewModel.setNavigationEnabled(true)
        viewModel.setTitle(StringRes.mn_app_lc_app_name)
    }

    /**
     * Fragment view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup view pager
        setupPager()

        // observe viewModel live data
        observeViewModel()
    }

    //endregion // Fragment Functions

    //region Functions
    /**
     * Observing viewModel
     */
    private fun observeViewModel() {
        viewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears
            // the binding they write to.
            emptyVisibility().observe(viewLifecycleOwner) { visible ->
                val visibility = if (visible) View.VISIBLE else View.GONE
                binding.emptyView.visibility = visibility
            }
            // The emitted navTo value is unused; any emission leads to the same settings
            // navigation.
            settingsRequestEvents().observe(viewLifecycleOwner) { navTo ->
                if (isFragmentGone()) {
                    return@observe
                }
                (activity as MainActivity).showInterstitial {
                    findNavController().navigateSafely(
                        ResourceIds.navHomeFragment, ResourceIds.action_navHomeFragment_to_navSettingsFragment
                    )
                }
            }
        }
    }

    /**
     * Setup tab layout mediator
     */
    private fun setupPager() {
        // List order fixes the positions: 0 is system and 1 is user, matching the cases in
        // configureTab.
        val tabs = listOf(
            HomeTab.system(),
            HomeTab.user()
        )

        pagerAdapter = HomePagerAdapter(this, tabs)
        binding.apply {
            viewPager.adapter = pagerAdapter
            // attach() wires the tabs to the pager and calls configureTab once for each adapter
            // position.
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position ->
                configureTab(tab, position)
            }.attach()
            viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the page callback
                    // is registered only once per created view.
                    viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // set on page change
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // Runs on every page selection, whether by swipe or by tab tap, and
                        // requests an interstitial with an empty completion.
                        override fun onPageSelected(position: Int) {
                            // show interstitial
                            (this@HomeFragment.activity as MainActivity).showInterstitial {/* do nothing*/
                            }
                        }
                    })
                }
            });
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Positions other than 0 and 1 leave the tab text unset.
        when (position) {
            0 -> tab.text = getString(StringRes.mn_app_lc_txt_system_apps)
            1 -> tab.text = getString(StringRes.mn_app_lc_txt_your_apps)
        }
    }
    //endregion // functions
}
