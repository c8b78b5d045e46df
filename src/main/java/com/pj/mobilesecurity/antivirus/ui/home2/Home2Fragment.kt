/*
 * Home screen that binds its layout, lists six feature entries and plays a Lottie animation. The
 * layout is inflated from the constructor's layout id and bound in onViewCreated, then released in
 * onDestroyView. List taps and animation taps go to MainActivity.onMenuItemSelected with the
 * "home_menu" tag. A tap on the animation opens ANTIVIRUS, which is not among the listed entries.
 */
package com.pj.mobilesecurity.antivirus.ui.home2

import adapter.AppMenuAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import helper.LottieAnimHelper
import app.ui.binding.FragmentHome2Binding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import menu.HomeMenuItem

class Home2Fragment : Fragment(R.layout.fragment_home2) {
    private var binding: FragmentHome2Binding? = null

    private fun requireBinding() = binding!!

    /**
     * The fragment must be attached to MainActivity; any other host, or no host, makes the cast
     * throw.
     */
    private fun openMenuItem(item: HomeMenuItem) {
        (activity as MainActivity).onMenuItemSelected(item, "home_menu")
    }

    private fun playHomeAnimation() {
        // Runs only after bind in onViewCreated, because it needs the binding to set and play the
        // raw resource the helper returns.
        val animRes = LottieAnimHelper.pickAnimation(
            this,
            R.raw.antivirus_homepage,
            R.raw.antivirus_homepage_red
        )
        requireBinding().lottieAnimView.setAnimation(animRes)
        requireBinding().lottieAnimView.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from R.layout.fragment_home2 instead of inflating a
        // new one.
        binding = FragmentHome2Binding.bind(view)

        val menuItems =
            listOf(
                HomeMenuItem.APP_MANAGER,
                HomeMenuItem.FILE_CLEANER,
                HomeMenuItem.TOUCH_ALARM,
                HomeMenuItem.NOTIFICATION_CLEANER,
                HomeMenuItem.APP_LOCKER,
                HomeMenuItem.RECENT_APP_USAGE
            )
        // The adapter calls this lambda with the tapped entry, and openMenuItem forwards it to the
        // activity.
        requireBinding().menuItemsRv.adapter = AppMenuAdapter(menuItems) { app -> openMenuItem(app) }

        requireBinding().lottieAnimView.setClickListener {
            (activity as MainActivity).onMenuItemSelected(HomeMenuItem.ANTIVIRUS, "home_menu")
        }

        playHomeAnimation()
    }
}
