/*
 * Grants the premium entitlement through the purchases library's test hook, then checks that the
 * subscription status, the ad session flag and the periodic reminder flag all read true once the
 * main looper has drained.
 */
package com.pj.mobilesecurity.antivirus

import android.os.Looper
import ads.AdUtils
import com.revenuecat.purchases.Purchases
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscription.SubscriptionModule

/** Own class: the premium switch holds for the rest of the process (each test class forks). */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun premiumSwitchesAdsAndRemindersOff() {
        Purchases.testSetActiveEntitlements(RuntimeEnvironment.getApplication().getString(R.string.revcat_entitlement_premium))
        // The result of this first call is discarded; true is expected only after idle() has run
        // the queued work.
        SubscriptionModule.isSubscribed()
        idle()
        assertTrue(SubscriptionModule.isSubscribed())
        assertTrue(AdUtils.isSessionStarted())
        assertTrue(PeriodicNotificationConfig.isEnabled())
    }
}
