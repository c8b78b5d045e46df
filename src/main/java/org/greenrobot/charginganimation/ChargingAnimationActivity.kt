/*
 * Hosts the app's navigation graph and shows the bottom navigation bar only on the home
 * destination. On creation it starts the charge monitor service if ServiceGate allows it. It also
 * loads an interstitial and binds a native ad into the layout. Other code can start or stop the
 * monitor service and show the interstitial through its public methods.
 */
package org.greenrobot.charginganimation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import ads.NativeAdStyle
import databinding.ChargingAnimationBinding
import gate.ServiceGate
import org.greenrobot.charginganimation.service.ChargeMonitorService
import res.Ids

class ChargingAnimationActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ChargingAnimationBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChargingAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
                supportFragmentManager.findFragmentById(Ids.nav_host_fragment_charging_animation) as NavHostFragment
        navController = navHostFragment.navController
        // Registering this activity makes onDestinationChanged run on each navigation, which keeps
        // the bottom bar's visibility in step.
        navController.addOnDestinationChangedListener(this)

        startMonitoringIfEnabled()
        setupBanner()
    }

    private fun setupBanner() {
        // The interstitial is loaded here, ahead of any later showInterstitial call for the
        // "aging_inters" placement.
        AppContainer.container.adManager().interstitials().load(this)
        val config = NativeAdStyle.Builder(this).setCornerRadius(8).withDefaultMargin().build()
        AppContainer.container.adManager().nativeAds().bindAd(this, binding.nativeContainer, config)
    }

    private fun startMonitoringIfEnabled() {
        if (ServiceGate.check(this)) {
            startChargeMonitor()
        }
    }

    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        binding.bottomNav.visibility =
                if (destination.id == Ids.homeFragment) View.VISIBLE else View.GONE
    }

    fun startChargeMonitor() {
        // An explicit intent to the same service class, so a repeated start reaches the already
        // running instance rather than creating a second one.
        startService(Intent(this, ChargeMonitorService::class.java))
    }

    fun stopChargeMonitor() {
        stopService(Intent(this, ChargeMonitorService::class.java))
    }

    fun showInterstitial(cb: () -> Unit) {
        // The caller's callback runs only when the ad manager invokes the completion lambda.
        AppContainer.container.adManager().interstitials().show("aging_inters", this) { cb() }
    }
}
