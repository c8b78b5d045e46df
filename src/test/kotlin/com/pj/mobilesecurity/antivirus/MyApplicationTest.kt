/*
 * Boots the application under Robolectric and checks what its startup wires up. The test runs the
 * androidx startup initializers through their content provider and drains the main looper so
 * posted work completes. It then asserts an unpaid subscription, the registered ad hooks and the
 * periodic reminder's resources. Starting a first activity and draining again resolves the
 * reminder texts and enqueues the unique periodic work, which is read back from WorkManager.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.os.Looper
import ads.AdComponents
import ads.AdUtils
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.res.AppLockerModule
import com.revenuecat.purchases.Purchases
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneModule
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminder.NotificationTexts
import subscription.SubscriptionModule

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    /**
     * Runs every task already queued on the main looper; the test calls it after each step whose
     * effects are posted rather than done at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startConfiguresEachModuleAndSchedulesTheReminder() {
        val app = RuntimeEnvironment.getApplication()
        // The provider is created under the authority packageName plus ".androidx-startup", so the
        // app's registered initializers run before the assertions below.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        assertTrue(MyApplication.instance === app)
        // The billing stand-in answers unpaid.
        assertFalse(SubscriptionModule.isSubscribed())
        // Draining the looper lets posted startup work finish; the status is checked again
        // afterwards so a late answer cannot flip it unnoticed.
        idle()
        assertFalse(SubscriptionModule.isSubscribed())
        assertFalse(AdUtils.isSessionStarted())
        // Ad hooks of both feature modules and the AdMost components.
        assertNotNull(DontTouchMyPhoneModule.requireInstance().interstitialModule)
        assertNotNull(AppLockerModule.components.nativeAdBinder)
        assertNotNull(AdComponents.getInstance())
        val reminder = PeriodicNotificationConfig.getInstance()!!
        assertEquals(R.string.periodic_notif_title, reminder.titleRes)
        assertEquals(R.drawable.virus_notif, reminder.smallIconRes)

        // The first activity fetches remote config; with the app in the foreground the reminder
        // is scheduled with the resource texts, as remote config has none.
        Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertEquals(app.getString(R.string.periodic_notif_title), NotificationTexts.getTitle(app))
        assertEquals(app.getString(R.string.periodic_notif_text), NotificationTexts.getText(app))
        // single() fails if the unique name holds zero entries or several, so this also checks
        // that the reminder was enqueued exactly once.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
