package ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.HomeTab

/**
 * One page per tab of the locker home. The page that lists a tab's apps comes with the app list;
 * until then each page is empty.
 */
class HomePagerAdapter(fragment: Fragment, private val tabs: List<HomeTab>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = Fragment()
}
