/*
 * Drives the app's entry flow under Robolectric, one screen at a time, and checks what each screen
 * starts, stores, logs or shows. AppTest supplies the shared steps. Before every test it runs the
 * androidx.startup provider. start builds an activity through its whole start-up and then advances
 * the main looper. nextStarted pops the oldest activity intent the application has recorded. Tests
 * that need fetched remote config call launch first, which also removes the splash's own start
 * from that queue. Remote values, billing offerings and purchase grants are set through test hooks
 * before the screen that reads them is built.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pj.mobilesecurity.antivirus.onboarding.OnboardingActivity
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionControlActivity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A started app process for one test class: surefire gives each class its own JVM, as the app
 * keeps process-wide state (modules, remote config, billing).
 */
abstract class AppTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test now running.
     */
    protected val app get() = RuntimeEnvironment.getApplication()

    /**
     * Six steps of 500 ms move the main looper's clock 3 s, running every task posted within that
     * span, such as delayed navigation or toasts.
     */
    protected fun idle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * Each call removes and returns the oldest recorded activity start, or null once none remain,
     * so two calls in a row see two different starts.
     */
    protected fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * setup drives the activity through create, start and resume and makes it visible. The looper
     * is then idled so posted work has run before the test looks at the screen.
     */
    protected fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The launcher's first screen fetches remote config, as on a device. */
    protected fun launch() {
        start(SplashActivity::class.java)
        // The splash's own start is discarded here. Without this, a test's next nextStarted would
        // return it rather than the start under test.
        nextStarted()
    }

    /**
     * Runs before each test, so the initializers have run before any activity is built.
     */
    @Before
    fun startProcess() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }
}

@RunWith(RobolectricTestRunner::class)
class LauncherTest : AppTest() {

    @Test
    fun launcherOpensOnboardingOnTheFirstRunOnlyAndIgnoresBack() {
        val splash = start(SplashActivity::class.java)
        // The `!!` turns a missing start into a test failure at this line.
        assertEquals(OnboardingActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
        // Back is consumed: only logged.
        splash.onBackPressedDispatcher.onBackPressed()
        assertTrue(FirebaseAnalytics.testGetLoggedEvents().any { it.name == "splash_back_pressed" })

        // The second start, in the same process and with onboarding never opened, leads to
        // MainActivity: the first splash start alone ends the first run.
        start(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    @Test
    fun onboardingPagesLeadToThePaywallBeforeMainWhenItIsOn() {
        FirebaseRemoteConfig.testSetRemoteValue("subscription_enabled", true)
        FirebaseRemoteConfig.testSetRemoteValue("paywall_pre_main_enabled", true)
        launch()
        val onboarding = start(OnboardingActivity::class.java)
        val next = onboarding.findViewById<TextView>(R.id.next_button)
        // One dot a page, the current one active.
        val dots = onboarding.findViewById<android.view.ViewGroup>(R.id.indicatorLayout)
        assertEquals(3, dots.childCount)
        // createdFromResId tells which drawable resource each dot's background came from, so the
        // list shows that only the first dot is active.
        assertEquals(listOf(R.drawable.onboarding_indicator_active, R.drawable.onboarding_indicator_passive, R.drawable.onboarding_indicator_passive),
            (0 until 3).map { shadowOf(dots.getChildAt(it).background).createdFromResId })
        val titles = mutableListOf<String>()
        repeat(3) {
            titles += onboarding.findViewById<TextView>(R.id.tv_title).let { v -> v.text.toString() }
            next.performClick()
            idle()
        }
        // titles holds the title read before each of the three clicks. Repeats are removed before
        // comparing with the three page titles in order.
        assertEquals(listOf(R.string.onboarding_page1_title, R.string.onboarding_page2_title, R.string.onboarding_page3_title).map(app::getString), titles.distinct())
        val paywall = nextStarted()!!
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        assertEquals("pre_main", paywall.getStringExtra("subs_tag"))
        assertEquals(MainActivity::class.java.name, paywall.getStringExtra("next_activity"))

        // Only the remote value changes; the same three clicks now lead straight to MainActivity
        // instead of the paywall.
        FirebaseRemoteConfig.testSetRemoteValue("paywall_pre_main_enabled", false)
        val skip = start(OnboardingActivity::class.java)
        repeat(3) { skip.findViewById<View>(R.id.next_button).performClick(); idle() }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class PaywallTest : AppTest() {
    private fun offer() {
        // Price takes the formatted text, the amount in micros (4.99 × 1 000 000) and the currency
        // code. Period takes an ISO 8601 period: P1M is one month, P1Y one year.
        val monthly = Package("monthly", StoreProduct("monthly", Price("$4.99", 4_990_000, "USD"), Period("P1M")))
        val annual = Package("annual", StoreProduct("annual", Price("$29.99", 29_990_000, "USD"), Period("P1Y")))
        val offering = Offering("default", listOf(monthly, annual))
        Purchases.testSetOfferings(Offerings(offering, mapOf("default" to offering)))
    }

    @Test
    fun paywallPurchaseFailsForTheUnpaidStoreAndSucceedsOnlyWhenTheStoreGrants() {
        launch()
        // Closing the pre-main paywall continues to the main screen.
        val closed = start(SubscriptionActivity::class.java, SubscriptionActivity.createNextActivityIntent(app, MainActivity::class.java))
        closed.findViewById<View>(R.id.btn_close).performClick()
        idle()
        assertTrue(closed.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)

        offer()
        val paywall = start(SubscriptionActivity::class.java, SubscriptionActivity.createNextActivityIntent(app, MainActivity::class.java))
        val subscribe = paywall.findViewById<View>(R.id.btn_subscribe)
        assertTrue(subscribe.isEnabled)
        // Two option rows; the longest period is recommended, preselected and alone in its label.
        fun text(id: Int) = paywall.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Monthly", "Annual"), listOf(text(R.id.tv_subscription_option1_period), text(R.id.tv_subscription_option2_period)))
        assertTrue(paywall.findViewById<View>(R.id.ll_subscription_option2_wrapper).isSelected)
        assertFalse(paywall.findViewById<View>(R.id.ll_subscription_option1_wrapper).isSelected)
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.tv_subscription_option2_discount).visibility)
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.tv_subscription_option1_discount).visibility)
        assertEquals("$0.58 / week", text(R.id.tv_subscription_option2_weekly_price))
        assertEquals("$1.16 / week", text(R.id.tv_subscription_option1_weekly_price))
        paywall.findViewById<View>(R.id.ll_subscription_option1_wrapper).performClick()
        assertTrue(paywall.findViewById<View>(R.id.ll_subscription_option1_wrapper).isSelected)
        // With option 1 selected and no purchase grant set, the purchase fails with the error
        // toast and the paywall stays open.
        subscribe.performClick()
        idle()
        assertEquals(app.getString(R.string.mn_subs_purchase_error), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)

        // Restore with nothing bought shows the missing-subscription toast.
        paywall.findViewById<View>(R.id.tv_restore_purchases).performClick()
        idle()
        assertEquals(app.getString(R.string.subs_restore_subscription_missing), ShadowToast.getTextOfLatestToast())

        // Only a test's own call makes the billing stand-in sell.
        Purchases.testSetPurchaseGrants(app.getString(R.string.revcat_entitlement_premium))
        subscribe.performClick()
        idle()
        assertTrue(paywall.isFinishing)
        // The paywall reports RESULT_OK to its caller and then starts the activity its intent
        // named.
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SubscriptionControlTest : AppTest() {

    @Test
    fun subscriptionControlOpensTheStoreSubscriptionsPage() {
        // No launch here: the screen is built at once, without a remote config fetch.
        val control = start(SubscriptionControlActivity::class.java)
        control.findViewById<View>(R.id.btn_subs_management).performClick()
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
        assertTrue(control.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    @Test
    fun mainScreenTabsSwitchAndBackAtTheRootOpensThePaywall() {
        launch()
        val main = start(MainActivity::class.java)
        // The tabs' NavHostFragment sits two levels down: inside the first fragment of the
        // activity's nav host, in that fragment's own child fragment manager.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.first().childFragmentManager
            .findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        assertEquals(R.id.navigation_home, tabs.navController.currentDestination!!.id)
        for ((button, destination) in listOf(R.id.btn_tools to R.id.navigation_tools, R.id.btn_settings to R.id.navigation_settings)) {
            main.findViewById<View>(button).performClick()
            idle()
            assertEquals(destination, tabs.navController.currentDestination!!.id)
            // The button of the tab now shown is disabled, and that tab's label becomes visible.
            assertFalse(main.findViewById<View>(button).isEnabled)
            assertEquals(View.VISIBLE, main.findViewById<View>(if (button == R.id.btn_tools) R.id.tv_tools else R.id.tv_settings).visibility)
        }
        main.onBackPressedDispatcher.onBackPressed() // settings back to home
        idle()
        assertEquals(R.id.navigation_home, tabs.navController.currentDestination!!.id)
        // Back at the home root does not finish the activity. It starts the paywall while
        // MainActivity stays open.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(SubscriptionActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(main.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRulesTest : AppTest() {
    @Test
    fun remoteValuesWinOverDefaultsAndAFailedFetchStillLetsTheSplashGoOn() {
        // Both hooks are set before the splash is built, so the splash's fetch already fails and
        // the value is already there.
        FirebaseRemoteConfig.testSetFetchSuccess(false)
        FirebaseRemoteConfig.testSetRemoteValue("periodic_notif_days", 3)
        var loaded: Boolean? = null
        // The callback receives the fetch's outcome; null at the check would mean it was never
        // called.
        ads.RemoteConfigHelper.addCallback { loaded = it }
        start(SplashActivity::class.java)
        assertEquals(false, loaded)
        assertEquals(OnboardingActivity::class.java.name, nextStarted()!!.component!!.className)
        // The remote value is returned even though the fetch failed. Keys without one fall back to
        // a default, and a boolean with neither reads false.
        assertEquals(3L, ads.RemoteConfigHelper.getLong(app, "periodic_notif_days"))
        assertTrue(ads.RemoteConfigHelper.getBoolean(app, "periodic_notif_enabled")) // the reminder's default
        assertEquals(999L, ads.RemoteConfigHelper.getLong(app, "max_inters_display")) // the app's default
        assertFalse(ads.RemoteConfigHelper.getBoolean(app, "subscription_enabled")) // no default, no value
    }
}
