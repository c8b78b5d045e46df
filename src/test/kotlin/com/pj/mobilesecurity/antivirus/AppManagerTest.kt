/*
 * Robolectric tests drive the app manager from the home menu over apps each test installs. They
 * check its listing, sorting, search, usage-access prompt, removal handling, detail sheet and the
 * install monitor service. AppManagerSetup extends MainScreenSetup with helpers that seed usage
 * statistics, open the manager and find rows by label. Each test installs apps first, then calls
 * startMain, then openManager with the expected row count. That count includes the app's own entry
 * while names() leaves it out, so two visible apps mean waiting for three rows.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInfo
import app.usage.FormatUtils
import com.pj.mobilesecurity.antivirus.install.AppInstallService
import appinstall.PackageAddedReceiver
import menu.HomeMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

/** The app manager reached from the app's start (Home → App manager), over apps the tests install. */
abstract class AppManagerSetup : MainScreenSetup() {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used for install times and usage offsets.
     */
    protected val day = 86_400_000L

    /**
     * Adds one usage record to the shadow UsageStatsManager whose last use is at, spanning the
     * second before it; several calls for one package add several records.
     */
    protected fun used(pkg: String, at: Long) = shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
        ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(at - 1_000).setLastTimeStamp(at).setLastTimeUsed(at).build())

    /** Opens Home → App manager and waits until it lists [count] apps. */
    protected fun openManager(count: Int) {
        // The row count passed here includes the app itself; for example, two installed launchable
        // apps give 3.
        tapItem(R.id.menuItemsRv, HomeMenuItem.APP_MANAGER)
        assertEquals(R.id.appManagerFragment, nav.currentDestination!!.id)
        // Waits rather than asserting at once, since the list is filled after the screen opens.
        waitFor { list().adapter!!.itemCount == count }
    }

    protected fun list() = main.findViewById<RecyclerView>(R.id.rv_apps)

    protected fun rows() = rows(R.id.rv_apps)

    /**
     * Throws NoSuchElementException when no bound row carries the label.
     */
    protected fun row(label: String) = rows().first { it.findViewById<TextView>(R.id.tv_app_name).text == label }

    /** The shown names, the app itself left out. */
    protected fun names() = rows().map { it.findViewById<TextView>(R.id.tv_app_name).text.toString() }.filter { it != app.getString(R.string.app_name) }

    /**
     * Returns the sheet by its tag from the current screen's child fragments; the cast fails if
     * tapping the row showed nothing.
     */
    protected fun openDetail(label: String): DialogFragment {
        row(label).performClick()
        idle()
        return screen().childFragmentManager.findFragmentByTag("app_detail_dialog") as DialogFragment
    }
}

@RunWith(RobolectricTestRunner::class)
class AppListTest : AppManagerSetup() {
    @Test
    fun listsLaunchableUserAppsWithSizeInstallDateAndLatestUse() {
        // Keeps the drawable returned by install so the row icon can be checked by identity at the
        // end.
        val maps = install("org.maps", "Maps", 3_000, installed = 5 * day)
        install("org.camera", "camera", 1_536, installed = 9 * day)
        // The system-flagged app and the one without a launcher entry must both stay out of the
        // list, which is why three rows are awaited for two visible apps.
        install("org.system", "System tool", 10, flags = ApplicationInfo.FLAG_SYSTEM)
        install("org.service", "Background service", 10, launcher = false)
        usageAccess(true)
        val now = System.currentTimeMillis()
        // Two records for Maps; the row must show the later one, one day ago.
        used("org.maps", now - 3 * day)
        used("org.maps", now - day)
        startMain()
        openManager(3)
        assertEquals(View.GONE, main.findViewById<View>(R.id.loadingAnimationView).visibility)
        // Order is by name ignoring case, so lowercase camera comes before Maps.
        assertEquals(listOf("camera", "Maps"), names())
        // 1,536 bytes is 1536 / 1024 = 1.5 KB.
        assertEquals("1.5 KB", text(row("camera"), R.id.tv_app_size))
        assertEquals(app.getString(R.string.app_list_installed, FormatUtils.formatDate(9 * day)), text(row("camera"), R.id.tv_install_date))
        assertEquals(app.getString(R.string.app_list_last_used, FormatUtils.formatDate(now - day)), text(row("Maps"), R.id.tv_last_used))
        // camera has no usage record, so its last-used line is hidden rather than empty.
        assertEquals(View.GONE, row("camera").findViewById<View>(R.id.tv_last_used).visibility)
        assertSame(maps, row("Maps").findViewById<ImageView>(R.id.iv_app_icon).drawable)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppSortTest : AppManagerSetup() {
    @Test
    fun eachKeyStartsInItsDirectionFlipsOnASecondTapAndTheListGoesBackToTheTop() {
        usageAccess(true)
        val now = System.currentTimeMillis()
        // Mixed-case labels make the default name order depend on ignoring case.
        val labels = listOf("Kilo", "bravo", "Echo", "alpha", "Hotel", "delta", "India", "Golf", "charlie", "Juliet", "Foxtrot", "Lima")
        labels.forEachIndexed { i, label ->
            install("org.$i", label, size = 1_000 * ((i * 5) % 12 + 1), installed = i * day)
            used("org.$i", now - ((i * 7) % 12 + 1) * day)
        }
        startMain()
        openManager(labels.size + 1)
        // Scrolls to every position in turn, since the RecyclerView only binds holders for rows on
        // screen, and reads each bound name.
        fun order(): List<String> {
            list().scrollToPosition(0)
            idle()
            return (0 until list().adapter!!.itemCount).map { i ->
                list().scrollToPosition(i)
                idle()
                list().findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_app_name).text.toString()
            }.filter { it != app.getString(R.string.app_name) }
        }
        // Label order when the indices are sorted by selector, the expected order for the numeric
        // keys.
        fun by(selector: (Int) -> Int) = labels.indices.sortedBy(selector).map { labels[it] }
        val byName = labels.sortedBy { it.lowercase() }
        assertEquals(byName, order())

        val layout = list().layoutManager as LinearLayoutManager
        // Scrolls down first so the check after the tap shows that changing the sort returns the
        // list to its top.
        list().scrollToPosition(labels.size)
        idle()
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        click(main, R.id.btn_sort_size)
        assertEquals(0, layout.findFirstVisibleItemPosition())
        val sizeButton = main.findViewById<TextView>(R.id.btn_sort_size)
        assertTrue(sizeButton.isSelected)
        assertEquals(R.drawable.ic_sort_desc, shadowOf(sizeButton.compoundDrawablesRelative[2]).createdFromResId)
        assertEquals(R.drawable.ic_unsorted, shadowOf(main.findViewById<TextView>(R.id.btn_sort_name).compoundDrawablesRelative[2]).createdFromResId)
        // The first tap on size sorts largest first, hence the negated key; a second tap gives
        // smallest first.
        assertEquals(by { -((it * 5) % 12) }, order())
        click(main, R.id.btn_sort_size)
        assertEquals(R.drawable.ic_sort_asc, shadowOf(sizeButton.compoundDrawablesRelative[2]).createdFromResId)
        assertEquals(by { (it * 5) % 12 }, order())

        click(main, R.id.btn_sort_installation)
        // installed = i * day grows with i, so newest first is the labels reversed.
        assertEquals(labels.reversed(), order())
        click(main, R.id.btn_sort_last_used)
        // Smaller offsets mean more recent use, so ascending (i*7)%12 is most recently used first.
        assertEquals(by { (it * 7) % 12 }, order())

        // After another screen and back, the buttons of the new view sort.
        nav.navigate(R.id.scanResultFragment)
        // Leaving and returning recreates the fragment's view; the taps after it check that the
        // new view's buttons sort.
        idle()
        nav.popBackStack()
        idle()
        // Name tapped after last-used sorts ascending, and a second tap descends.
        click(main, R.id.btn_sort_name)
        assertEquals(byName, order())
        click(main, R.id.btn_sort_name)
        assertEquals(byName.reversed(), order())
    }
}

@RunWith(RobolectricTestRunner::class)
class AppSearchTest : AppManagerSetup() {
    @Test
    fun toolbarSearchNarrowsTheListAndLeavingSearchShowsAllAgain() {
        install("org.calc", "Calculator", 100)
        install("org.cal", "Calendar", 100)
        install("org.maps", "Maps", 100)
        startMain()
        openManager(4)
        click(main, R.id.iv_search)
        // The expected names need the padded, mixed-case query to match Calculator and Calendar
        // ignoring spaces and case, while Maps drops out.
        main.findViewById<EditText>(R.id.et_search).setText(" cAl ")
        waitFor { names() == listOf("Calculator", "Calendar") }
        // Back while searching closes the search rather than the screen, and the full list
        // returns.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { names() == listOf("Calculator", "Calendar", "Maps") }
    }
}

@RunWith(RobolectricTestRunner::class)
class UsageAccessPromptTest : AppManagerSetup() {
    @Test
    fun withoutAccessThePromptOpensTheSettingsAndAGrantShowsLastUse() {
        install("org.maps", "Maps", 100)
        usageAccess(false)
        // A usage record exists, so a hidden last-used line comes from the missing access, not
        // from missing data.
        used("org.maps", System.currentTimeMillis() - 1_000)
        startMain()
        openManager(2)
        val lastUsed = { row("Maps").findViewById<View>(R.id.tv_last_used) }
        assertEquals(View.GONE, lastUsed().visibility)
        val prompt = screen().childFragmentManager.findFragmentByTag("usage_access_permission_dialog") as DialogFragment
        // Continue must start the usage-access settings for a result and dismiss the prompt.
        prompt.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        assertNull(screen().childFragmentManager.findFragmentByTag("usage_access_permission_dialog"))

        // Access is granted before the result comes back, so handling the result must reload the
        // list with last-use dates.
        usageAccess(true)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        waitFor { lastUsed().visibility == View.VISIBLE }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppRemovedTest : AppManagerSetup() {
    @Test
    fun anUninstalledAppLeavesTheListAndItsSheetCloses() {
        install("org.maps", "Maps", 100)
        install("org.notes", "Notes", 100)
        startMain()
        openManager(3)
        val sheet = openDetail("Notes")
        // Removes the package from the shadow package manager before the broadcast, as the system
        // would.
        shadowOf(app.packageManager).removePackage("org.notes")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.notes")))
        // Three rows (Maps, Notes, the app) drop to two, and the open sheet for Notes is
        // dismissed.
        waitFor { list().adapter!!.itemCount == 2 }
        assertEquals(listOf("Maps"), names())
        assertFalse(sheet.isAdded)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppDetailTest : AppManagerSetup() {
    @Test
    fun sheetShowsTheAppAndItsButtonsOpenSettingsShareUninstallAndTheScan() {
        install("org.store", "Store", 100)
        install("org.maps", "Maps", 2_048, installed = 3 * day)
        // Store becomes the installer of Maps, so the sheet's installed-by field shows Store's
        // label.
        app.packageManager.setInstallerPackageName("org.maps", "org.store")
        startMain()
        openManager(3)
        val sheet = openDetail("Maps").requireView()
        fun text(id: Int) = sheet.findViewById<TextView>(id).text.toString()
        // Fields in order: name, package, version, size, install date, installer.
        assertEquals(listOf("Maps", "org.maps", "2.1", StorageInfo.formatSize(2_048), FormatUtils.formatDate(3 * day), "Store"),
            listOf(R.id.tv_app_name, R.id.tv_package_name, R.id.tv_app_version, R.id.tv_app_size, R.id.tv_app_installation_date, R.id.tv_app_installed_by).map(::text))
        // Taps a sheet button and returns the intent it started, failing if none was started.
        fun tap(id: Int): Intent {
            sheet.findViewById<View>(id).performClick()
            idle()
            return nextStarted()!!
        }
        val open = tap(R.id.btn_try_now)
        assertEquals("org.maps", open.component!!.packageName)
        // Opening the app launches its entry activity in a new task, resetting the task if needed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, open.flags)
        val settings = tap(R.id.btn_detail)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:org.maps", settings.action to settings.dataString)
        // Share starts a chooser; the wrapped intent carries the Play Store link for the package.
        val share = tap(R.id.btn_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=org.maps", share.getStringExtra(Intent.EXTRA_TEXT))
        val uninstall = tap(R.id.btn_uninstall)
        assertEquals(Intent.ACTION_DELETE to "package:org.maps", uninstall.action to uninstall.dataString)

        // Scan navigates in-app rather than starting an activity, passing the package under
        // package_name.
        sheet.findViewById<View>(R.id.btn_scan_virus).performClick()
        idle()
        assertEquals(R.id.virusScanFragment, nav.currentDestination!!.id)
        assertEquals("org.maps", nav.currentBackStackEntry!!.arguments!!.getString("package_name"))
    }
}

@RunWith(RobolectricTestRunner::class)
class AppInstallMonitorTest : AppManagerSetup() {
    @Test
    fun theAppStartsTheMonitorWhichTellsOnceOfEachNewAppButNotOfAnUpdate() {
        launch()
        // Starting MainActivity starts AppInstallService, which the test then builds from that
        // same intent and drives by hand.
        start(MainActivity::class.java)
        val started = shadowOf(app).nextStartedService
        assertEquals(AppInstallService::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes no flags and start id 1.
        val monitor = Robolectric.buildService(AppInstallService::class.java, started).create().startCommand(0, 1)
        val service = monitor.get()
        // The service must go foreground with notification id 24 and the running text.
        assertEquals(24, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.app_install_monitor_running),
            shadowOf(service).lastForegroundNotification.extras.getString("android.text"))

        // MainActivity created again starts the running monitor again: still one receiver.
        start(MainActivity::class.java)
        // A second start command for the same service must not register a second
        // PackageAddedReceiver.
        monitor.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is PackageAddedReceiver })

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        install("org.maps", "Maps", 100)
        // A fresh install posts a notification titled with the app's label, whose content intent
        // opens SplashActivity.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.maps")))
        idle()
        val notice = notifications.allNotifications.single { it.extras.getString("android.title") == app.getString(R.string.app_install_title, "Maps") }
        assertEquals(SplashActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component!!.className)

        install("org.notes", "Notes", 100)
        // EXTRA_REPLACING marks an update, which must post no notification.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.notes")).putExtra(Intent.EXTRA_REPLACING, true))
        idle()
        assertTrue(notifications.allNotifications.none { it.extras.getString("android.title") == app.getString(R.string.app_install_title, "Notes") })

        // Stopped, the monitor leaves no receiver behind.
        monitor.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is PackageAddedReceiver })
    }
}
