/*
 * Hosts the feature's navigation graph and restyles one shared toolbar for each destination, with
 * a native ad container under it. onCreate inflates the binding, takes the NavController from the
 * nav host, and registers a single destination listener. That listener toggles the ad container,
 * switches between home and non-home toolbar styling, and sets the page title. All ad work goes
 * through DontTouchMyPhoneModule, so configure must have run before this activity is created, or
 * requireInstance throws IllegalStateException.
 */
package org.greenrobot.donttouchmyphone

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.DontTouchMyPhoneActivityBinding
import app.ids.ColorRes
import app.ids.DimenRes
import app.ids.StringRes
import app.ids.ViewColors
import app.ids.ViewIds
import ads.AdUtils
import ads.NativeAdStyle
import extensions.setClickListener
import viewutils.WindowInsetsUtil

class DontTouchMyPhoneActivity : AppCompatActivity() {

    private lateinit var binding: DontTouchMyPhoneActivityBinding
    private lateinit var navController: NavController

    /**
     * Passes the runnable to the configured interstitial module under a fixed placement key as the
     * continuation, so callers such as the settings button put their navigation inside it.
     */
    fun showInterstitialThen(runnable: Runnable) {
        DontTouchMyPhoneModule.requireInstance().interstitialModule.show("dont_touch_my_phone_inters", this, runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DontTouchMyPhoneActivityBinding.inflate(layoutInflater)
        // The content must be set before the lookup below, because the NavHostFragment comes from
        // this layout.
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_dtmp) as NavHostFragment
        navController = navHostFragment.navController

        // The listener captures this, so its value carries across destination changes. With the
        // cooldown over, three changes in a row give true, false, true; whenever the cooldown is
        // not over it becomes false.
        var isNativeVisible = false

        navController.addOnDestinationChangedListener { _, destination, _ ->
            // The native ad container alternates between destination changes while ads are allowed
            isNativeVisible = !isNativeVisible && AdUtils.isCooldownOver()
            binding.nativeContainerWrapper.visibility = if (isNativeVisible) View.VISIBLE else View.GONE

            val isHome = destination.id == ViewIds.nav_home
            // Home gets a flat primary-colored toolbar, a visible settings button and a tinted
            // back icon. Every other destination gets a white elevated toolbar, a hidden settings
            // button that still takes space, and the default back tint.
            if (isHome) {
                ViewColors.applyBackgroundColor(binding.toolbar, ColorRes.mn_dtmp_color_primary)
                binding.toolbar.elevation = 0f
                ViewColors.applyTextColor(binding.tvPageTitle, ColorRes.mn_dtmp_page_title_on_home)
                binding.btnSettings.visibility = View.VISIBLE
                binding.btnBack.imageTintList =
                    android.content.res.ColorStateList.valueOf(ContextCompat.getColor(this, ColorRes.mn_dtmp_page_title_on_home))
            } else {
                ViewColors.applyBackgroundColor(binding.toolbar, android.R.color.white)
                binding.toolbar.elevation = resources.getDimension(DimenRes.mn_dtmp_settings_page_elevation)
                ViewColors.applyTextColor(binding.tvPageTitle, ColorRes.mn_dtmp_page_title_on_settings)
                binding.btnSettings.visibility = View.INVISIBLE
                binding.btnBack.imageTintList = null
            }

            val titleRes = when (destination.id) {
                ViewIds.nav_home -> StringRes.mn_dtmp_home
                ViewIds.settingsFragment -> StringRes.mn_dtmp_settings
                ViewIds.takenPhotosFragment -> StringRes.mn_dtmp_photos_auto
                ViewIds.alarmSoundFragment -> StringRes.mn_dtmp_alarm_sound
                else -> StringRes.mn_dtmp_pin_code
            }
            binding.tvPageTitle.setText(titleRes)
        }

        setupClickListeners()
        loadNativeAd()
        setupEdgeToEdge()
    }

    private fun setupEdgeToEdge() {
        // Root and toolbar get separate inset handling, and each is recomputed whenever insets are
        // dispatched.
        window?.let { WindowInsetsUtil.enableEdgeToEdge(it) }
        WindowInsetsUtil.doOnApplyWindowInsets(binding.root) { root, insets ->
            WindowInsetsUtil.applyRootInsets(root, WindowInsetsUtil.rootInsets(insets))
        }
        WindowInsetsUtil.doOnApplyWindowInsets(binding.toolbar) { toolbar, insets ->
            WindowInsetsUtil.applyToolbarInsets(toolbar, WindowInsetsUtil.toolbarInsets(insets))
        }
    }

    private fun loadNativeAd() {
        DontTouchMyPhoneModule.requireInstance().interstitialModule.load(this)
        // The same primary color is used for both the accent and the attribution tint, matching
        // the home toolbar.
        val background = ColorRes.mn_dtmp_color_primary
        val style = NativeAdStyle.Builder(this)
            .setCornerRadius(8)
            .setAccentColorRes(background)
            .setAttributionTintRes(background)
            .withDefaultMargin()
            .build()
        DontTouchMyPhoneModule.requireInstance().nativeModule.bindAd(this, binding.nativeContainer, style)
    }

    private fun setupClickListeners() {
        binding.btnBack.setClickListener {
            // Going through the dispatcher lets registered back callbacks, including navigation's,
            // handle this like a system back.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnSettings.setClickListener {
            showInterstitialThen {
                navController.navigate(ViewIds.settingsFragment)
            }
        }
    }
}
