/*
 * Wires the app's services at startup: subscriptions, Adjust, remote config, AdMost, periodic
 * notifications and three feature modules. Each feature module gets its interstitial trigger and
 * native binding from InterstitialAds. The companion keeps the running Application instance and
 * sends every revenue value to both Adjust and Firebase. Subscription status changes come back
 * through onPremiumChanged.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Application
import ads.AdUtils
import ads.FirebaseCpmLogger
import ads.RemoteConfigHelper
import ads.config.AdMostSetup
import app.res.AppLockerModule
import nativeads.NativeAdsRegistry
import org.greenrobot.charginganimation.AppContainer
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneModule
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import subscription.SubscriptionModule
import tracking.AdjustModule

class MyApplication : Application() {

    companion object {
        /**
         * These are CPM thresholds paired with string resources, and the whole list is passed to
         * AdjustModule.trackRevenue on every revenue report.
         */
        private val cpmLevels = listOf(1 to R.string.adjust_cpm_1, 5 to R.string.adjust_cpm_5, 100 to R.string.adjust_cpm_100)

        /**
         * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException, so
         * trackRevenue works only after the application has been created.
         */
        lateinit var instance: MyApplication
            private set

        fun trackRevenue(revenue: Double) {
            AdjustModule.trackRevenue(instance, revenue, cpmLevels)
            FirebaseCpmLogger.logRevenue(revenue)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any initializer runs, so callbacks they fire can already reach instance.
        instance = this

        SubscriptionModule.initialize(
            context = this,
            apiKeyResId = R.string.revcat_public_api_key,
            entitlementResId = R.string.revcat_entitlement_premium,
            callback = ::onPremiumChanged
        )

        AdjustModule.initialize(this, R.string.adjust_app_token, null)

        // Remote config starts with an empty defaults map.
        RemoteConfigHelper.init(this, HashMap<String, Any>())

        AdMostSetup.setAppId(this, "admost_app_id")

        PeriodicNotificationConfig.Installer.initialize(
            app = this,
            titleRes = R.string.periodic_notif_title,
            textRes = R.string.periodic_notif_text,
            smallIconRes = R.drawable.virus_notif,
        )

        NativeAdsRegistry.register(NativeExitAds)

        // Each feature receives its own trigger and binding, each keyed by its own string.
        DontTouchMyPhoneModule.configure(
            interstitialModule = InterstitialAds.createTrigger("dont_touch_my_phone_inters_enabled"),
            nativeModule = InterstitialAds.createNativeBinding("dont_touch_my_phone_native_enabled"),
        )

        AppLockerModule.configure(
            context = this,
            trigger = InterstitialAds.createTrigger("app_locker_inters_enabled"),
            native = InterstitialAds.createNativeBinding("app_locker_native_enabled"),
        )

        AppContainer.configure(
            interstitials = InterstitialAds.createTrigger("charging_animation_inters_enabled"),
            nativeAds = InterstitialAds.createNativeBinding("charging_animation_native_enabled"),
            title = getString(R.string.mn_ca_title),
        )
    }

    private fun onPremiumChanged(isPremium: Boolean) {
        // Only a true value acts here; a false value leaves the session and notifications
        // unchanged.
        if (isPremium) {
            AdUtils.startSession()
            PeriodicNotificationConfig.Installer.enable()
        }
    }
}
