package ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.HomeTab
import org.greenrobot.applocker.view.home.AppListFragment

/**
 * One page per tab of the locker home: the tab's apps with their lock toggles.
 */
class HomePagerAdapter(fragment: Fragment, private val tabs: List<HomeTab>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = AppListFragment.newInstance(tabs[position].systemApps)
}
