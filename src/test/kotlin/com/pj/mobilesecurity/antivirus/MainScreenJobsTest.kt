/*
 * Tests main-screen behaviour that spans several parts of the app: menu dispatch with analytics,
 * the rate prompt's counting, interstitial and native ads with revenue tracking, the settings tab,
 * toolbar search, the periodic reminder worker, and MainActivity calls used by other screens.
 * MainScreenSetup, shared with the other suites, seeds remote config and device shadows, launches
 * the app and keeps MainActivity with its outer NavController. It also gives helpers to install
 * packages, set access modes, find views and rows, tap menu items and poll for background work.
 * MediaImages serves a small in-memory image table as a content provider. In startMain the order
 * matters: remote values and shadows are set before launch so they are in place when the app
 * starts.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionControlActivity
import com.revenuecat.purchases.Purchases
import menu.HomeMenuItem
import org.greenrobot.periodicnotification.PeriodicNotificationWorker
import org.greenrobot.periodicnotification.ReminderScheduler
import org.greenrobot.rate.RateDialogLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import subscription.SubscriptionModule
import viewmodel.MainViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

/** The app started through its launcher, with MainActivity showing its outer graph. */
abstract class MainScreenSetup : AppTest() {
    /**
     * Both are set by startMain; reading them before it throws, since lateinit properties have no
     * value until assigned.
     */
    protected lateinit var main: MainActivity
    protected lateinit var nav: NavController

    protected fun startMain(vararg remote: Pair<String, Any>) {
        // Each pair becomes a remote-config value before launch, e.g. "inters_main_enabled" to
        // true.
        remote.forEach { (key, value) -> FirebaseRemoteConfig.testSetRemoteValue(key, value) }
        // The device's primary volume, which the file cleaner's start screen measures.
        shadowOf(app.getSystemService(android.os.storage.StorageManager::class.java)).addStorageVolume(org.robolectric.shadows.StorageVolumeBuilder("primary",
            android.os.Environment.getExternalStorageDirectory(), "Internal", android.os.Process.myUserHandle(), "mounted").setIsPrimary(true).setFsUuid(null).build())
        // The app's own icon (the app manager lists the app), which Robolectric gives only once set.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName,
            android.graphics.drawable.BitmapDrawable(app.resources, android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)))
        // Launch first, then MainActivity is started and kept for the helpers below.
        launch()
        main = start(MainActivity::class.java)
        // Reading nextStartedService removes that start from Robolectric's queue, so later checks
        // see only services started afterwards.
        shadowOf(app).nextStartedService // the app-install monitor, which MainActivity starts (AppInstallMonitorTest)
        // The outer graph's controller, which every destination check in these tests reads.
        nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
    }

    /** An installed app named [label] whose APK has [size] bytes, launchable unless [launcher] is false; returns its icon. */
    protected fun install(pkg: String, label: String, size: Int = 0, installed: Long = 0, launcher: Boolean = true, flags: Int = 0): Drawable {
        // The APK is a file of [size] zero bytes in the app's files folder, so any size read from
        // sourceDir equals [size].
        val apk = File(app.filesDir, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; sourceDir = apk.path; this.flags = flags }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; applicationInfo = info; firstInstallTime = installed; versionName = "2.1" })
        // A colour taken from the label's hash; it is returned so tests can compare it with the
        // icon a row shows.
        val icon = android.graphics.drawable.ColorDrawable(label.hashCode())
        shadowOf(app.packageManager).setApplicationIcon(pkg, icon)
        // A MAIN/LAUNCHER filter on a "$pkg.Main" activity makes the package appear in
        // launcher-intent queries; with [launcher] false it gets none.
        if (launcher) {
            val main = android.content.ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(main)
            shadowOf(app.packageManager).addIntentFilterForActivity(main,
                android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        return icon
    }

    /**
     * Names of the Firebase events logged so far, in logging order.
     */
    protected fun events() = FirebaseAnalytics.testGetLoggedEvents().map { it.name }

    protected fun <T : View> view(id: Int): T = main.findViewById(id)

    protected fun visibility(id: Int) = view<View>(id).visibility

    /** The shown rows of the list [listId]. */
    protected fun rows(listId: Int) = view<RecyclerView>(listId).let { list -> (0 until list.childCount).map(list::getChildAt) }

    /** The fragment the outer graph shows. */
    protected fun screen(): Fragment = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
        .childFragmentManager.fragments.last()

    protected fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    protected fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    protected fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Grants usage access, or leaves it as on a device before the user allows it. */
    protected fun usageAccess(granted: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
        Process.myUid(), app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT)

    /** Grants or denies all-files access on shared storage, the volume its check asks about. */
    protected fun allFiles(granted: Boolean) {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            Process.myUid(), app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /** Waits on the real clock for background work (scans, list diffs, Lottie loads). */
    protected fun waitFor(cond: () -> Boolean) {
        // The deadline is 20 seconds of real time. Each round sleeps 50 ms so background threads
        // can progress, then runs the main looper so their posted results land. When the deadline
        // passes, the assertion fails with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    protected fun tapItem(listId: Int, item: HomeMenuItem) {
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
        // Scrolling to the last position lays out the rows near the end, and the row is then
        // matched by its title among the shown rows; first() throws if none matches.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        val name = app.getString(item.title)
        rows(listId).first { text(it, R.id.tv_menu_name) == name }.performClick()
        idle()
    }
}

/** The device's MediaStore images, where the locker's intruder photos and the touch alarm's photos are stored from Q on. */
class MediaImages : ContentProvider() {
    /**
     * In-memory SQLite database, since create(null) uses no file. It is built on first use, and
     * its single table has the image columns queried and inserted here.
     */
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, relative_path TEXT, date_added INTEGER)")
        }
    }

    override fun onCreate() = true
    /**
     * The caller's projection, selection, arguments and order go straight to the table, whatever
     * the uri.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query("images", projection, selection, args, null, null, sort)
    /**
     * The row id from the insert is appended to the calling uri, so the caller gets back a uri for
     * the row it wrote.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("images", selection, args)
    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class MenuDispatcherTest : MainScreenSetup() {
    @Test
    fun eachMenuItemLogsThenPassesTheRatePromptAndInterstitialThenRunsItsAction() {
        startMain()
        // After each action it checks the destination and the "<prefix>_<item>" event, e.g.
        // "home_menu_app_manager", then pops back to the main screen for the next item.
        fun check(item: HomeMenuItem, prefix: String, destination: Int) {
            assertEquals(destination, nav.currentDestination!!.id)
            assertTrue(events().contains(prefix + "_" + item.name.lowercase()))
            nav.popBackStack(R.id.mainFragment, false)
            idle()
        }
        // Four home actions, each one a step toward the rate prompt the fifth finds due.
        for (item in listOf(HomeMenuItem.APP_MANAGER, HomeMenuItem.FILE_CLEANER, HomeMenuItem.NOTIFICATION_CLEANER, HomeMenuItem.RECENT_APP_USAGE)) {
            tapItem(R.id.menuItemsRv, item)
            check(item, "home_menu", mapOf(HomeMenuItem.APP_MANAGER to R.id.appManagerFragment, HomeMenuItem.FILE_CLEANER to R.id.junkStartFragment,
                HomeMenuItem.NOTIFICATION_CLEANER to R.id.notifCleanerFragment, HomeMenuItem.RECENT_APP_USAGE to R.id.recentAppUsageFragment)[item]!!)
        }
        // The fifth action finds the rate prompt due (delay 5, period 6): the action waits for its answer.
        main.findViewById<View>(R.id.lottie_anim_view).performClick()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        // Closing the prompt lets the held antivirus action run.
        main.supportFragmentManager.findFragmentByTag("rate_dialog")!!.requireView().findViewById<View>(R.id.btn_close).performClick()
        idle()
        check(HomeMenuItem.ANTIVIRUS, "home_menu", R.id.virusScanFragment)

        // Touch alarm and app locker start their own activities instead of moving the graph, but
        // still log their home_menu events.
        tapItem(R.id.menuItemsRv, HomeMenuItem.TOUCH_ALARM)
        assertEquals("org.greenrobot.donttouchmyphone.DontTouchMyPhoneActivity", nextStarted()!!.component!!.className)
        tapItem(R.id.menuItemsRv, HomeMenuItem.APP_LOCKER)
        assertEquals("org.greenrobot.applocker.view.MainActivity", nextStarted()!!.component!!.className)
        assertTrue(events().containsAll(listOf("home_menu_touch_alarm", "home_menu_app_locker")))

        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // the volume the storage manager's access check asks about
        // The tools tab lists these items, and their events carry the "tools_menu" prefix.
        main.findViewById<View>(R.id.btn_tools).performClick()
        idle()
        tapItem(R.id.list, HomeMenuItem.STORAGE_MANAGER)
        check(HomeMenuItem.STORAGE_MANAGER, "tools_menu", R.id.storageManagerFragment)
        main.findViewById<View>(R.id.btn_tools).performClick()
        idle()
        tapItem(R.id.list, HomeMenuItem.BATTERY_INFO)
        check(HomeMenuItem.BATTERY_INFO, "tools_menu", R.id.batteryInfoFragment)
    }
}

@RunWith(RobolectricTestRunner::class)
class RatePromptTest : MainScreenSetup() {
    @Test
    fun promptIsDueOnItsCountsAndAHighRatingStoresItAndOpensTheStore() {
        startMain()
        // Each callback is recorded as (rated, closed, rate).
        val results = mutableListOf<Triple<Boolean, Boolean, Int>>()
        val launcher = RateDialogLauncher.forActivity(main) { rated, closed, rate -> results += Triple(rated, closed, rate) }
        // Four calls are not yet due: each answers at once with (false, false, 0) and shows no
        // dialog.
        repeat(4) { launcher.showIfDue("rate_main", 6, 5) }
        assertEquals(List(4) { Triple(false, false, 0) }, results)
        assertNull(main.supportFragmentManager.findFragmentByTag("rate_dialog"))

        launcher.showIfDue("rate_main", 6, 5)
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("rate_dialog")!!.requireView()
        // Five stars, then Rate, shows the store panel; going to the store stores 5 as prev_rate
        // and opens the store page for this package.
        dialog.findViewById<View>(R.id.iv_icon5).performClick()
        dialog.findViewById<View>(R.id.btn_rate).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_store).visibility)
        dialog.findViewById<View>(R.id.btn_go_to_store).performClick()
        idle()
        assertEquals(5, app.getSharedPreferences("mn_rate", 0).getInt("prev_rate", 0))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("details?id=${app.packageName}"))

        // Rated at the minimum: never due again, however the counts fall.
        results.clear()
        repeat(12) { launcher.showIfDue("rate_main", 6, 5) }
        assertTrue(results.all { it == Triple(false, false, 0) })

        // Forced, a low rating closes without the store.
        var low: Triple<Boolean, Boolean, Int>? = null
        // showIfForcedOrAllowed(true) shows the dialog even though a rating was stored earlier.
        RateDialogLauncher.forActivity(main) { rated, closed, rate -> low = Triple(rated, closed, rate) }.showIfForcedOrAllowed(true)
        idle()
        val second = main.supportFragmentManager.findFragmentByTag("rate_dialog")!!.requireView()
        second.findViewById<View>(R.id.iv_icon2).performClick()
        second.findViewById<View>(R.id.btn_rate).performClick()
        idle()
        // Rated, not closed, two stars, and no store page opened.
        assertEquals(Triple(true, false, 2), low)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainAdsTest : MainScreenSetup() {
    @Test
    fun interstitialShowsBeforeTheActionNativeFollowsDestinationsAndPremiumTurnsAllOff() {
        // An eCPM of 250 for the ads shown; the impression is later logged to Firebase with a cpm
        // of 2.5.
        admost.sdk.base.AdMost.testSetEcpm(250)
        startMain("inters_all_enabled" to true, "inters_main_enabled" to true, "admost_native_enabled" to true,
            "exit_dialog_native_enabled" to true, "inters_admost_id" to "zone-inters")
        // Only ad_impression events, where the shown interstitial's revenue is logged.
        fun impressions() = FirebaseAnalytics.testGetLoggedEvents().filter { it.name == "ad_impression" }
        // Native ads appear only off the main destination, and only the app manager step checks
        // one.
        val native = main.findViewById<LinearLayout>(R.id.native_container)
        assertEquals(View.GONE, native.visibility) // never on the main destination
        nav.navigate(R.id.appManagerFragment)
        idle()
        assertEquals(View.VISIBLE, native.visibility)
        assertNotNull(native.findViewById<View>(R.id.ad_headline))

        // Counts taken first, so the checks below see only this interstitial's events.
        val before = impressions().size
        val adjustBefore = com.adjust.sdk.Adjust.testGetTrackedEvents().size
        var ran = 0
        // Every third action (common_inters_frequency 3) shows the ad before it runs.
        main.showInterstitial { ran++ }
        main.showInterstitial { ran++ }
        // The first two actions run at once and log no impression.
        assertEquals(2, ran)
        assertEquals(before, impressions().size)
        main.showInterstitial { ran++ }
        // The third action is held while the ad shows; once idle() lets the ad finish, it runs.
        assertEquals(2, ran)
        idle()
        assertEquals(3, ran)
        // Its revenue is tracked: Firebase gets the impression's value, Adjust the CPM levels reached.
        assertEquals(before + 1, impressions().size)
        assertEquals(2.5, impressions().last().params!!.getDouble("cpm"), 0.0)
        // Exactly one new Adjust event, carrying the adjust_cpm_1 token.
        assertEquals(app.getString(R.string.adjust_cpm_1), com.adjust.sdk.Adjust.testGetTrackedEvents().drop(adjustBefore).single().eventToken)

        FirebaseRemoteConfig.testSetRemoteValue("inters_main_enabled", false)
        // Three more actions run at once, 6 in all.
        repeat(3) { main.showInterstitial { ran++ } }
        assertEquals(6, ran) // the flag is off: each action runs at once
        FirebaseRemoteConfig.testSetRemoteValue("inters_main_enabled", true)

        // A native ad still loading when premium turns ads off, answered late.
        val pending = object : ads.BorderedAd() {
            override fun requestAd(activity: Activity) {}
            override fun getAdHeight(context: android.content.Context) = 0
            override fun getPlacementName() = "pending"
            override fun getDefaultMargin() = ads.AdUtils.getNativeAdMargin(ads.NativeAdSize.NATIVE_BANNER)
            fun answer() = onAdLoaded(View(main))
        }
        // load() starts the request; answer() later calls onAdLoaded, after premium is active.
        pending.load(main)
        Purchases.testSetActiveEntitlements(app.getString(R.string.revcat_entitlement_premium))
        SubscriptionModule.isSubscribed()
        idle()
        pending.answer()
        repeat(3) { main.showInterstitial { ran++ } }
        // Three more at once, 9 in all.
        assertEquals(9, ran) // no ad: each action runs at once
        // Under premium the native container no longer holds an ad.
        assertNull(native.findViewById<View>(R.id.ad_headline))
    }
}

@RunWith(RobolectricTestRunner::class)
class NoAdReadyTest : MainScreenSetup() {
    @Test
    fun withNoAdLoadedEveryActionRunsAtOnce() {
        // No fill, so no interstitial ever loads.
        admost.sdk.base.AdMost.testSetNoFill(true)
        startMain("inters_all_enabled" to true, "inters_main_enabled" to true, "inters_admost_id" to "zone-inters")
        var ran = 0
        // The count reaches 3 without idle(), so none of the actions was held.
        repeat(3) { main.showInterstitial { ran++ } }
        assertEquals(3, ran) // the third would show an ad; none is ready, so it runs at once too
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest : MainScreenSetup() {
    @Test
    fun settingsActionsStartTheirIntentOrDialog() {
        startMain("subscription_enabled" to true)
        main.findViewById<View>(R.id.btn_settings).performClick()
        idle()

        click(main, R.id.btn_share)
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // A chooser wrapping an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        click(main, R.id.btn_licences)
        // Licences open as a plain dialog, dismissed so the next click starts clean.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        click(main, R.id.btn_rate)
        // The rate dialog sits deep: the outer host's first fragment, its inner
        // nav_host_fragment_main, then the settings fragment's own child manager.
        val settings = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.first().childFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!)
            .childFragmentManager.fragments.first()
        assertNotNull(settings.childFragmentManager.findFragmentByTag("rate_dialog"))

        // The debug premium and ad-consent buttons stay hidden here.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_premium_in_debug).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_ad_consent).visibility)

        click(main, R.id.btn_subscribe)
        val paywall = nextStarted()!!
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // The paywall is told it was opened from settings.
        assertEquals("settings", paywall.getStringExtra("subs_tag"))

        Purchases.testSetActiveEntitlements(app.getString(R.string.revcat_entitlement_premium))
        SubscriptionModule.isSubscribed()
        idle()
        click(main, R.id.btn_subscribe)
        // Once premium, the same button opens subscription management instead of the paywall.
        assertEquals(SubscriptionControlActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class ToolbarSearchTest : MainScreenSetup() {
    @Test
    fun searchIconOnTheAppManagerSearchesAndBackLeavesSearchFirst() {
        startMain()
        val search = main.findViewById<View>(R.id.iv_search)
        nav.navigate(R.id.appManagerFragment)
        idle()
        // The search icon shows on the app manager.
        assertEquals(View.VISIBLE, search.visibility)
        search.performClick()
        val text = main.findViewById<EditText>(R.id.et_search)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_title).visibility)
        // Typing updates MainViewModel.searchText, the activity-scoped model other screens read
        // the query from.
        text.setText("cam")
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        assertEquals("cam", viewModel.searchText.value)

        // The first back only closes search and clears the text; the destination stays put.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, text.visibility)
        assertEquals("", viewModel.searchText.value)
        assertEquals(R.id.appManagerFragment, nav.currentDestination!!.id)
        // The second back leaves the app manager for the main screen.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.batteryInfoFragment)
        idle()
        assertEquals(View.GONE, search.visibility) // only the app manager searches
    }
}

@RunWith(RobolectricTestRunner::class)
class ReminderTest : AppTest() {
    @Test
    fun workerPostsTheScheduledTextsUnlessPremium() {
        // A title with outer spaces and a line break; the posted title comes out trimmed, with the
        // break turned into a space.
        FirebaseRemoteConfig.testSetRemoteValue("periodic_notif_title", "  Time\nfor a scan ")
        launch()
        ReminderScheduler.schedule(app)
        // Builds and runs the worker directly, outside WorkManager's timing.
        val worker = TestListenableWorkerBuilder.from(app, PeriodicNotificationWorker::class.java).build()
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The worker posts under id 19 on the app_reminder_notification channel.
        val notification = manager.getNotification(19)
        assertEquals("app_reminder_notification", notification.channelId)
        assertEquals("Time for a scan", notification.extras.getString("android.title"))
        assertEquals(app.getString(R.string.periodic_notif_text), notification.extras.getString("android.text"))
        // Tapping the notification opens an intent flagged with periodic_notification_extra.
        assertTrue(shadowOf(notification.contentIntent).savedIntent.getBooleanExtra("periodic_notification_extra", false))

        FirebaseRemoteConfig.testSetRemoteValue("periodic_notif_enabled", false)
        ReminderScheduler.schedule(app)
        // With the flag off, schedule() leaves no unfinished unique work, so no more runs are
        // pending.
        assertTrue(androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicNotificationUniqueWork").get().all { it.state.isFinished })

        // Cleared so the last check sees only what the premium run posts.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        Purchases.testSetActiveEntitlements(app.getString(R.string.revcat_entitlement_premium))
        SubscriptionModule.isSubscribed()
        idle()
        TestListenableWorkerBuilder.from(app, PeriodicNotificationWorker::class.java).build().startWork().get()
        // Under premium the worker posts nothing.
        assertNull(manager.getNotification(19))
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityCallsTest : MainScreenSetup() {
    @Test
    fun publicCallsUsedByOtherScreens() {
        startMain()
        // Intent to the system page for this package's all-files access.
        val manage = main.createManageStorageIntent()
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, manage.action)
        assertEquals("package:${app.packageName}", manage.dataString)

        allFiles(false)
        assertFalse(main.hasAllFilesAccess())
        var granted = false
        // Without access the request goes through PermissionRequestActivity, which opens that
        // settings page for a result.
        main.requestStoragePermissions { granted = true }
        val request = nextStarted()!!
        assertEquals(ads.PermissionRequestActivity::class.java.name, request.component!!.className)
        val requester = start(ads.PermissionRequestActivity::class.java, request)
        val settings = shadowOf(requester).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        // Cancelled while access is still denied: the callback does not run and the denial toast
        // shows.
        shadowOf(requester).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertFalse(granted)
        assertEquals(app.getString(R.string.external_storage_denied_msg), ShadowToast.getTextOfLatestToast())
        allFiles(true)
        assertTrue(main.hasAllFilesAccess())
        // With access the callback runs at once, before any idle().
        main.requestStoragePermissions { granted = true }
        assertTrue(granted)

        // 2000- and 10-byte apks; the result comes back largest first.
        val big = File(app.filesDir, "big.apk").apply { writeBytes(ByteArray(2000)) }
        val small = File(app.filesDir, "small.apk").apply { writeBytes(ByteArray(10)) }
        // com.android.settings uses the big apk too, yet it is absent from the result while both
        // org packages appear.
        for ((name, apk) in listOf("org.small" to small, "org.big" to big, "com.android.settings" to big)) {
            val info = ApplicationInfo().apply { packageName = name; sourceDir = apk.path }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = info })
            val launcher = android.content.ComponentName(name, "$name.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
            shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
                android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        assertEquals(listOf("org.big", "org.small"), main.getInstalledApps().map { it.packageName }.filter { it.startsWith("org.") || it.startsWith("com.android.") })

        // true and false show two different drawables on the settings icon.
        main.setSettingsIcon(true)
        assertEquals(0x7f0700a4, shadowOf(main.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)
        main.setSettingsIcon(false)
        assertEquals(0x7f0700a3, shadowOf(main.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId)

        // Opens the virus scan for one package, passing it as package_name and logging
        // "<source>_antivirus".
        main.openVirusScanForPackage("app_detail", "org.big")
        idle()
        assertEquals(R.id.virusScanFragment, nav.currentDestination!!.id)
        assertEquals("org.big", nav.currentBackStackEntry!!.arguments!!.getString("package_name"))
        assertTrue(events().contains("app_detail_antivirus"))

        var rated = false
        // The callback has run once the main looper is idle.
        main.showRateDialog { rated = true }
        idle()
        assertTrue(rated)
    }
}
