/*
 * Shows a two-tab pager for picking the lock theme and the background, built in setupPager once
 * the view exists. TabLayoutMediator labels each tab by position. After the first layout, a
 * page-change callback routes later page switches through the host activity's interstitial.
 */
package org.greenrobot.applocker.view.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import viewmodel.AppViewModel
import ui.ThemePagerAdapter
import app.background.BackgroundThemeFragment
import lock.theme.LockThemeFragment
import org.greenrobot.applocker.view.MainActivity
import app.res.R
import databinding.SelectThemeFragmentBinding

class SelectThemeFragment : Fragment() {

  private var _binding: SelectThemeFragmentBinding? = null

  private val viewModel: AppViewModel by activityViewModels()

  private val binding
    get() = _binding!!

  /**
   * Assigned in setupPager from onViewCreated; reading it earlier throws.
   */
  private lateinit var pagerAdapter: ThemePagerAdapter

  private fun setupPager() {
    // List order fixes the tab order: index 0 is the lock theme and index 1 the background,
    // matching the labels below.
    val pages = listOf(
      LockThemeFragment(),
      BackgroundThemeFragment()
    )
    pagerAdapter = ThemePagerAdapter(this, pages)
    binding.viewPager.adapter = pagerAdapter

    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      when (position) {
        0 -> tab.text = getString(R.string.mn_app_lc_txt_lock_theme)
        1 -> tab.text = getString(R.string.mn_app_lc_txt_background)
      }
    }.attach()

    // Every page switch goes through the activity's interstitial, with nothing to do afterwards.
    // Registered after the first layout, as on the locker home, so the first page's own selection
    // shows none.
    val pager = binding.viewPager
    pager.doOnLayout {
      // Tapping a tab also selects its page, so tab taps reach this callback too.
      pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          (activity as MainActivity).showInterstitial { }
        }
      })
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SelectThemeFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    viewModel.setNavigationEnabled(false)
    viewModel.setTitle(R.string.mn_app_lc_theme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupPager()
  }
}
