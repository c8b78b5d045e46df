/*
 * Tests the virus scan flow under Robolectric, starting from MainActivity. The shared setup writes
 * files to external storage or registers fake packages, opens the scan screen from the home or for
 * one package, and waits for the scan executor before checking the screen. The scan work runs on
 * ScanExecutors' executor while its results reach the UI through the main looper, so each step
 * that starts work is followed by awaitScanThread. The tests cover the database count text, the
 * all-files access prompt, the found paths and their rows, deleting from the results, and
 * cancelling a running scan.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scanner.ScanExecutors
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The scan screen reached from the app's start, on files and packages the tests make. */
abstract class VirusScanSetup : MainScreenSetup() {
    /**
     * The standard EICAR antivirus test string. A file holding it exactly is what the scanner must
     * flag; the copy missing its last character in FullVirusScanTest must not be flagged.
     */
    protected val eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"
    /**
     * Robolectric's external storage root. Files written here, including those in subfolders such
     * as Download, are what a full scan finds.
     */
    protected val sdcard: File get() = Environment.getExternalStorageDirectory()

    /** Waits until the scan thread has run what was queued, then delivers its events. */
    protected fun awaitScanThread() {
        // This marker task is queued after the scan work. It can only count down once that work
        // has run, as long as the executor runs tasks in order, which CancelScanTest's gate also
        // relies on.
        val done = CountDownLatch(1)
        ScanExecutors.executor().execute { done.countDown() }
        // The 30-second bound makes a stuck scan fail the test rather than hang it.
        assertTrue(done.await(30, TimeUnit.SECONDS))
        // Runs the main looper so that the results the scan thread posted reach the views and the
        // navigation.
        idle()
    }

    /**
     * Opens the scan screen from the home screen's animation view. The wait lets the signature
     * database load before its count text is read.
     */
    protected fun openFromHome() {
        main.findViewById<View>(R.id.lottie_anim_view).performClick()
        idle()
        assertEquals(R.id.virusScanFragment, nav.currentDestination!!.id)
        awaitScanThread()
    }

    protected fun scanNow() {
        main.findViewById<View>(R.id.btn_scan_now).performClick()
        idle()
        awaitScanThread()
    }

    /**
     * The found paths come from the result destination's arguments under "virus_path_list", so
     * this is only valid once the current entry is scanResultFragment.
     */
    protected fun found() = nav.currentBackStackEntry!!.arguments!!.getStringArrayList("virus_path_list")

    protected fun resultList() = main.findViewById<RecyclerView>(R.id.virus_recycler_view)

    /**
     * Registers a package whose sourceDir is the given file, so a scan of that package reads this
     * file.
     */
    protected fun installApp(name: String, apk: File) {
        val info = ApplicationInfo().apply { packageName = name; sourceDir = apk.path }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; applicationInfo = info })
    }
}

@RunWith(RobolectricTestRunner::class)
class FullVirusScanTest : VirusScanSetup() {
    @Test
    fun homeAntivirusLoadsTheDatabaseAsksForAllFilesAccessAndFindsOnlyTheInfectedFile() {
        startMain()
        // Three files: the infected one in a subfolder, a clean one and a near miss. Only the
        // first may be found.
        val virus = File(sdcard, "Download/eicar.com").apply { parentFile!!.mkdirs(); writeText(eicar) }
        File(sdcard, "notes.txt").writeText("clean")
        File(sdcard, "eicar-copy.txt").writeText(eicar.dropLast(1))
        // Access is revoked, and a settings activity with the matching action, category and
        // package scheme is registered, so the prompt's intent resolves to an activity.
        allFiles(false)
        val settingsPage = ComponentName("com.android.settings", "com.android.settings.AllFilesAccess")
        shadowOf(app.packageManager).addActivityIfNotPresent(settingsPage)
        shadowOf(app.packageManager).addIntentFilterForActivity(settingsPage,
            IntentFilter(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })

        openFromHome()
        // The loaded database holds one signature, so the label is formatted with 1.
        assertEquals(app.getString(R.string.virus_pattern_x, 1), main.findViewById<TextView>(R.id.tv_virus_pattern).text.toString())

        // Without all-files access, Scan now explains it and opens the system page.
        main.findViewById<View>(R.id.btn_scan_now).performClick()
        idle()
        // The prompt is a child fragment of the scan screen, tagged "privacy_dialog".
        val privacy = screen().childFragmentManager.findFragmentByTag("privacy_dialog") as DialogFragment
        (privacy.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        val percentage = main.findViewById<TextView>(R.id.tv_scan_percentage)
        val count = main.findViewById<TextView>(R.id.tv_virus_count)

        // Access is granted before the result is delivered, so the return from the settings page
        // starts the scan. After it, the percentage reads 100 and the count reads 1.
        allFiles(true)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        awaitScanThread()
        assertEquals("100", percentage.text.toString())
        assertEquals("1", count.text.toString())
        assertEquals(R.id.scanResultFragment, nav.currentDestination!!.id)
        assertEquals(listOf(virus.absolutePath), found())
        assertEquals(virus.absolutePath, resultList().getChildAt(0).findViewById<TextView>(R.id.tv_path).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class PackageScanTest : VirusScanSetup() {
    @Test
    fun oneAppScanChecksOnlyThatApkAndAnUnknownPackageFindsNothingAndTheCountShowsEachTime() {
        startMain()
        allFiles(true)
        // An infected file also lies on external storage, so a package scan that found it would
        // fail the next check: only the apk must be reported.
        File(sdcard, "eicar.com").writeText(eicar)
        val apk = File(app.filesDir, "infected.apk").apply { writeText(eicar) }
        installApp("org.infected", apk)

        fun signatures() = main.findViewById<TextView>(R.id.tv_virus_pattern).text.toString()
        main.openVirusScanForPackage("app_detail", "org.infected")
        idle()
        awaitScanThread()
        assertEquals(app.getString(R.string.virus_pattern_x, 1), signatures())
        scanNow()
        assertEquals(R.id.scanResultFragment, nav.currentDestination!!.id)
        assertEquals(listOf(apk.absolutePath), found())

        // Opened again, the loaded database still shows its count.
        main.openVirusScanForPackage("app_detail", "org.unknown")
        idle()
        assertEquals(app.getString(R.string.virus_pattern_x, 1), signatures())
        scanNow()
        assertEquals(R.id.scanResultFragment, nav.currentDestination!!.id)
        // A package that is not installed has nothing to scan, and the empty result shows the
        // empty state instead of the list.
        assertEquals(emptyList<String>(), found())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_view).visibility)
        assertEquals(View.GONE, resultList().visibility)
    }
}

@RunWith(RobolectricTestRunner::class)
class ScanResultTest : VirusScanSetup() {
    @Test
    fun deletingRemovesTheFileAndItsRowThenTheEmptyStateAndContinueLeaves() {
        startMain()
        allFiles(true)
        val first = File(sdcard, "a.com").apply { writeText(eicar) }
        val second = File(sdcard, "b.com").apply { writeText(eicar) }
        openFromHome()
        scanNow()
        assertEquals(2, resultList().adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.empty_state_view).visibility)
        // A finished scan stores its time in these preferences. The default is 0, so a value above
        // 0 means it was written.
        assertTrue(app.getSharedPreferences("mn_virus_guard_prefs", 0).getLong("VIRUS_SCAN_TIMESTAMP", 0) > 0)

        // Finds the row by its path text, taps its delete, checks that the latest dialog names the
        // same path, then taps either cancel or delete.
        fun delete(file: File, confirm: Int) {
            val list = resultList()
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_path).text == file.absolutePath }
                .findViewById<View>(R.id.tv_delete).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(file.absolutePath, dialog.findViewById<TextView>(R.id.pathVirusTv).text.toString())
            dialog.findViewById<View>(confirm).performClick()
            idle()
        }
        // Cancelling keeps both the file and its row, so the count stays at 2.
        delete(first, R.id.cancelTv)
        assertTrue(first.exists())
        assertEquals(2, resultList().adapter!!.itemCount)
        delete(first, R.id.deleteTv)
        assertFalse(first.exists())
        assertEquals(1, resultList().adapter!!.itemCount)
        assertEquals(second.absolutePath, resultList().getChildAt(0).findViewById<TextView>(R.id.tv_path).text.toString())
        // Another screen and back: the deleted file stays off the list.
        nav.navigate(R.id.appManagerFragment)
        idle()
        nav.popBackStack()
        idle()
        assertEquals(1, resultList().adapter!!.itemCount)
        delete(second, R.id.deleteTv)
        assertFalse(second.exists())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty_state_view).visibility)
        assertEquals(View.GONE, resultList().visibility)

        // With no results left, Continue returns to the main screen.
        main.findViewById<View>(R.id.btn_continue).performClick()
        idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class CancelScanTest : VirusScanSetup() {
    @Test
    fun backWhileScanningAsksContinueKeepsScanningAndCancelStopsAndLeaves() {
        startMain()
        allFiles(true)
        File(sdcard, "eicar.com").writeText(eicar)
        openFromHome()
        // The scan queues behind this gate, so it is still running when back is pressed.
        val gate = CountDownLatch(1)
        // Occupies the executor's thread until the gate opens, so the scan started next is queued
        // behind it.
        ScanExecutors.executor().execute { gate.await() }
        main.findViewById<View>(R.id.btn_scan_now).performClick()
        idle()

        // Presses back, which shows the cancel dialog, then taps the given button in it.
        fun back(button: Int) {
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            val dialog = screen().childFragmentManager.findFragmentByTag("cancel_scan_dialog") as DialogFragment
            dialog.requireView().findViewById<View>(button).performClick()
            idle()
        }
        // Continue closes the dialog and leaves the scanning UI in place.
        back(R.id.btn_continue)
        assertNull(screen().childFragmentManager.findFragmentByTag("cancel_scan_dialog"))
        assertEquals(R.id.virusScanFragment, nav.currentDestination!!.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.scanningUi).visibility)

        // Cancel leaves for the main screen while the scan is still queued.
        back(R.id.btn_cancel)
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        // Releasing the gate lets the queued scan run to its end; its completion must not navigate
        // away from the main screen.
        gate.countDown()
        awaitScanThread()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}
