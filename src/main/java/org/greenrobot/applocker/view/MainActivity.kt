/*
 * Hosts the app locker's navigation graph and gates it behind a gesture unlock screen. onCreate
 * chooses the start destination from PatternSettings, wires the view-model observers, edge-to-edge
 * insets and the bottom native ad, and then starts the background service. Each onResume checks
 * three flags to decide whether to launch the gesture screen, do nothing, or finish. If the
 * gesture screen returns without success, the next resume closes the activity instead of prompting
 * again.
 */
package org.greenrobot.applocker.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ads.NativeAdStyle
import ads.AdUtils
import app.res.AppLockerModule
import app.res.ColorIds
import locker.NavGraphIds
import app.res.ResourceIds
import lifecycle.AppLifecycleHelper
import org.greenrobot.applocker.util.PatternSettings
import viewutils.WindowInsetsUtil
import viewmodel.AppViewModel
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.view.password.CreatePasswordFragment
import databinding.ActivityMainBinding
import helper.BatteryOptimizationHelper

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val viewModel: AppViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Set once in setupNavigation. When it is true, no gesture unlock is launched, because the
     * user is sent to password creation instead.
     */
    private var needsPasswordSetup = false
    /**
     * Once set, it stays true for this instance, so every later resume skips the gesture screen.
     */
    private var unlockedInSession = false
    /**
     * Set by any gesture result, success or cancel. While unlockedInSession is still false, it
     * makes the next onResume call finish().
     */
    private var gestureReturned = false

    private fun observeViewModel() {
        viewModel.settingsVisible.observe(this) { visible ->
            binding.settingsButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        viewModel.titleRes.observe(this) { titleRes ->
            binding.titleText.setText(titleRes)
        }
    }

    private val gestureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGestureResult(result) }

    private fun launchGestureUnlockIfNeeded() {
        if (needsPasswordSetup || unlockedInSession) return
        // The order of checks matters here. The setup and unlocked checks run first, so a returned
        // and unlocked session keeps the activity open, and only a returned but still locked
        // session ends it.
        if (gestureReturned) {
            finish()
            return
        }
        val intent = GestureUnlockActivity.createUnlockIntent(this, packageName)
        gestureLauncher.launch(intent)
    }

    private fun onGestureResult(result: ActivityResult) {
        gestureReturned = true
        if (result.resultCode == Activity.RESULT_OK) {
            unlockedInSession = true

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavigation()
        observeViewModel()
        setupWindowInsets()

        BatteryOptimizationHelper.startService(this)
        AppLifecycleHelper.register(this)
    }

    override fun onResume() {
        super.onResume()
        launchGestureUnlockIfNeeded()
    }

    private fun setupNavigation() {
        // onCreate runs this before onResume, so the flag is ready both for choosing the start
        // destination and for the gesture gate.
        needsPasswordSetup = PatternSettings.needsPasswordCreation(this)

        val navHostFragment = supportFragmentManager.findFragmentById(ResourceIds.navAppLockerMain) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(NavGraphIds.mn_app_lc_nav_applocker_main)


        navGraph.setStartDestination(
            if (needsPasswordSetup) ResourceIds.navCreatePasswordFragment else ResourceIds.navHomeFragment
        )

        val navController = navHostFragment.navController
        // The argument marks the MAIN start point for the create-password destination, and it is
        // only built when that destination is the start.
        val bundle = if (needsPasswordSetup) {
            Bundle().apply {
                putInt(
                    "param_start_point",
                    CreatePasswordFragment.Companion.StartPoint.MAIN.value
                )
            }
        } else null
        navController.setGraph(navGraph, bundle)
        this.navController = navController
        var isNativeVisible = false
        this.navController.addOnDestinationChangedListener { _, _, _ ->
            // The bottom native ad alternates between shown and hidden on each destination change
            isNativeVisible = !isNativeVisible && AdUtils.isCooldownOver()
            binding.llNativeBottomContainer.visibility =
                if (!isNativeVisible) View.GONE else View.VISIBLE
        }
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.settingsButton.setOnClickListener { onSettingsClicked(it) }

        setupNativeAd()
    }

    private fun setupWindowInsets() {
        window?.let { window ->
            WindowInsetsUtil.enableEdgeToEdge(window)
        }
        // System-bar insets become padding and keyboard insets become margin, so the content
        // clears both the bars and the soft keyboard.
        WindowInsetsUtil.doOnApplyWindowInsets(binding.contentLayout) { v, windowInsets ->
            WindowInsetsUtil.applyPadding(v, WindowInsetsUtil.getSystemBarsInsets(windowInsets))
            WindowInsetsUtil.applyMargin(v, WindowInsetsUtil.getImeInsets(windowInsets))
        }
    }

    private fun setupNativeAd() {
        AppLockerModule.components.interstitialManager.load(this)

        val style = NativeAdStyle.Builder(this)
            .setCornerRadius(8)
            .setAccentColorRes(ColorIds.mn_app_lc_primary_blue)
            .setAttributionTintRes(ColorIds.mn_app_lc_primary_blue)
            .withDefaultMargin()
            .build()

        AppLockerModule.components.nativeAdBinder.bindAd(this, binding.llNativeBottomContainer, style)
    }

    /**
     * Marks the session unlocked before the ad shows, so a resume after the ad does not relaunch
     * the gesture screen. cb runs from the manager's completion callback.
     */
    fun showInterstitial(cb: () -> Unit) {
        unlockedInSession = true
        AppLockerModule.components.interstitialManager.show("app_locker_inters", this) {
            cb()
        }
    }

    private fun onBackClicked(v: View) {
        // navigateUp returns false at the graph's start destination, and in that case the default
        // back handling takes over.
        if (!navController.navigateUp()) {
            onBackPressed()
        }
    }

    private fun onSettingsClicked(v: View) {
        viewModel.openSettings()
    }
}
