/*
 * Hosts a nested navigation host beneath a three-button navbar for tools, home and settings.
 * onViewCreated builds the button list, wires its clicks, gets the child NavController and listens
 * for destination changes. Clicks go through navigateTo. Each destination change restyles the
 * navbar and tells MainActivity whether home is showing. The pro button is shown in onResume only
 * when subscriptions are enabled and the user is not subscribed.
 */
package com.pj.mobilesecurity.antivirus.ui.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentMainBinding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import extensions.setClickListener
import subscription.SubscriptionModule
import subscription.isSubscriptionEnabled

class MainFragment : Fragment() {

    /**
     * Assigned in onViewCreated, so navigateTo and navigateUp must not run before then.
     */
    private lateinit var navController: NavController
    /**
     * Built from binding views, so it exists only after onCreateView.
     */
    private lateinit var navbarButtons: List<NavbarButton>

    private var _binding: FragmentMainBinding? = null
    private val binding get() = _binding!!

    /**
     * initNavbarButtons must run first, or the lateinit list is unset.
     */
    private fun setupNavbarClicks() {
        navbarButtons.forEach { button ->
            button.buttonLayout.setClickListener {
                navigateTo(button.destinationId)
            }
        }
    }

    private fun initNavbarButtons() {
        navbarButtons = listOf(
            NavbarButton(R.id.navigation_tools, binding.btnTools, binding.iconTools, binding.tvTools),
            NavbarButton(R.id.navigation_home, binding.btnHome, binding.iconHome, binding.tvHome),
            NavbarButton(R.id.navigation_settings, binding.btnSettings, binding.iconSettings, binding.tvSettings),
        )
    }

    private fun setupProHomeClick() {
        binding.btnProHome.setClickListener {
            openSubscription()
        }
    }

    /**
     * Returning early when already at the destination avoids pushing the same screen again with
     * its animations.
     */
    private fun navigateTo(destinationId: Int) {
        if (navController.currentDestination?.id == destinationId) return

        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)

        // Popping up to the start destination non-inclusively, with saveState true, keeps the back
        // stack as the start screen plus one tab. The popped tab's state is saved and restored on
        // return. Example: with home as start and tools showing, tapping settings pops tools
        // (saving it) and pushes settings, and back then returns to home.
        val startDestinationId = navController.graph.findStartDestination().id
        val navOptions = builder.setPopUpTo(startDestinationId, false, true).build()

        navController.navigate(destinationId, null, navOptions)
    }

    /**
     * The selected button is disabled so it can't be tapped again, shows its label, and gets width
     * 0 with weight 1 to fill the leftover row space. The others wrap their content with weight 0.
     */
    private fun updateNavbarSelection(destinationId: Int) {
        navbarButtons.forEach { button ->
            val isSelected = button.destinationId == destinationId

            button.buttonLayout.isEnabled = !isSelected

            button.buttonLayout.setBackgroundResource(if (isSelected) R.drawable.bg_navbar_selected else R.drawable.ripple_circular_dark)

            val colorRes = if (isSelected) {
                R.color.navbar_icon_selected
            } else {
                R.color.navbar_icon_unselected
            }
            val color = ContextCompat.getColor(requireContext(), colorRes)
            button.icon.imageTintList = ColorStateList.valueOf(color)
            button.text.visibility = if (isSelected) View.VISIBLE else View.GONE

            // The cast relies on each button sitting in a LinearLayout. Reassigning layoutParams
            // makes the change take effect.
            val layoutParams = button.buttonLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = if (isSelected) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.weight = if (isSelected) 1f else 0f
            button.buttonLayout.layoutParams = layoutParams
        }
    }

    /**
     * NavController also calls this once when the listener is added, if a destination is already
     * current, so the navbar gets its first styling then.
     */
    private fun onDestinationChanged(
        ignoredController: NavController,
        destination: NavDestination,
        ignoredArguments: Bundle?,
    ) {
        updateNavbarSelection(destination.id)

        // The activity is told whether home is showing, so its settings icon can follow the
        // current tab.
        val isHome = destination.id == R.id.navigation_home
        (activity as MainActivity).setSettingsIcon(isHome)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the button updates after returning from the subscription
        // screen.
        binding.btnProHome.isVisible =
            isSubscriptionEnabled() && !SubscriptionModule.isSubscribed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initNavbarButtons()
        setupNavbarClicks()
        setupProHomeClick()

        // The child host lives in this fragment's own layout, so it is found through
        // childFragmentManager.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        navController = navHostFragment.navController
        // The listener is added last because it may fire at once and needs navbarButtons already
        // built.
        navController.addOnDestinationChangedListener(::onDestinationChanged)
    }

    private fun openSubscription() {
        val ctx = requireContext()
        // The "home_top_button" tag is passed along with the intent for the subscription screen.
        startActivity(SubscriptionActivity.createIntentWithTag(ctx, "home_top_button"))
    }

    fun navigateUp(): Boolean {
        // Exposes the child controller's up navigation and returns whether it moved.
        return navController.navigateUp()
    }

    /**
     * Pairs a navbar destination id with the three views that represent it. Equality and hashing
     * cover all four fields.
     */
    class NavbarButton(
        val destinationId: Int,
        val buttonLayout: LinearLayout,
        val icon: ImageView,
        val text: TextView,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavbarButton) return false

            if (destinationId != other.destinationId) return false
            if (buttonLayout != other.buttonLayout) return false
            if (icon != other.icon) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = destinationId
            result = 31 * result + buttonLayout.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavbarButton(destinationId=$destinationId, buttonLayout=$buttonLayout, icon=$icon, text=$text)"
        }
    }
}
