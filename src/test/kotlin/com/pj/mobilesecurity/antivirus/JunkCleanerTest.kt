/*
 * Tests the file cleaner's screens on shared storage. A start screen shows used space and asks for
 * all-files access, and a scan sorts files into apk, log, thumbnail and cache groups. A review
 * list lets categories be picked, and a delete step removes them and returns to the start.
 * JunkSetup fixes the storage figures and three files, opens the cleaner as the home menu does,
 * and runs a scan through to the review screen, so scan() must follow openCleaner(). The start
 * screen's Lottie animation reflects whether the cleaner has run recently and is checked against
 * its raw resource by identity.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.ScanTimestamps
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.pj.mobilesecurity.antivirus.ui.junk.FileWithSize
import com.pj.mobilesecurity.antivirus.ui.junk.JunkContent
import com.pj.mobilesecurity.antivirus.ui.junk.JunkType
import menu.HomeMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** MainActivity with 1 GB free of the primary volume's 4 GB, and a shared storage holding an apk, a log and a cache file. */
abstract class JunkSetup : MainScreenSetup() {
    /**
     * Getters, so each use reads the external storage directory Robolectric reports at that
     * moment.
     */
    protected val root get() = Environment.getExternalStorageDirectory()
    protected val apk get() = File(root, "Download/old.apk")
    protected val log get() = File(root, "Android/data/org.app/log/trace.txt")
    protected val cache get() = File(root, "Android/data/org.app/cache/img.bin")

    /**
     * Writes [size] zero bytes after making the parent folders, and returns the file so tests can
     * keep its path.
     */
    protected fun write(file: File, size: Int) = file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Opens File cleaner as the Home and Tools lists do. */
    protected fun openCleaner() {
        ShadowEnvironment.addExternalDir("sdcard") // the volume Environment.isExternalStorageManager asks about
        // 1L shl 30 is 1 GB free and 4L shl 30 is 4 GB total; the start screen shows these as 3 GB
        // used of 4 GB, 75 percent.
        shadowOf(app.getSystemService(android.app.usage.StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 1L shl 30, 4L shl 30)
        // 2048 + 1024 + 512 = 3584 bytes in all, the 3.5 KB the review screen shows.
        write(apk, 2048); write(log, 1024); write(cache, 512)
        startMain()
        // The same call the home list makes, with its source name, which then lands on the
        // cleaner's start screen.
        main.onMenuItemSelected(HomeMenuItem.FILE_CLEANER, "home_menu")
        idle()
        assertEquals(R.id.junkStartFragment, nav.currentDestination!!.id)
    }

    /** From the start screen with all-files access, through the scan to the review screen. */
    protected fun scan() {
        // Access is granted first, so the tap goes straight to the scan and skips the privacy
        // dialog.
        allFiles(true)
        view<View>(R.id.clean_junk_anim).performClick()
        idle()
        assertEquals(R.id.junkScanFragment, nav.currentDestination!!.id)
        // The scan works in the background; the wait ends when it moves on to the review screen.
        waitFor { nav.currentDestination!!.id == R.id.junkStatusFragment }
        idle()
    }

    /**
     * Row i of the review list as laid out, so it holds only for rows on screen.
     */
    protected fun row(i: Int): View = view<RecyclerView>(R.id.rv_junk_content).getChildAt(i)

    protected fun assertAnimation(raw: Int) {
        val anim = view<LottieAnimationView>(R.id.clean_junk_anim)
        // The composition loads asynchronously, so the wait lasts until one is set.
        waitFor { anim.composition != null }
        // assertSame needs the very same instance, so this holds only when both loads resolve to
        // the one composition Lottie keeps for that raw resource.
        assertSame(LottieCompositionFactory.fromRawResSync(app, raw).value, anim.composition)
    }
}

@RunWith(RobolectricTestRunner::class)
class JunkStartTest : JunkSetup() {
    @Test
    fun showsStorageAndAsksForAllFilesAccessBeforeTheScan() {
        allFiles(false)
        openCleaner()
        waitFor { view<TextView>(R.id.tv_occupied_storage).text.isNotEmpty() }
        idle()
        // 4 GB total less 1 GB free leaves 3 GB used, and 3 of 4 is the 75 the progress bar shows.
        assertEquals("3 GB / 4 GB", view<TextView>(R.id.tv_occupied_storage).text.toString())
        assertEquals(75, view<ProgressBar>(R.id.progressBar).progress)
        assertAnimation(R.raw.file_cleaner_clean_red) // never cleaned

        // Without access: the privacy dialog, then the system's manage-all-files settings.
        val settings = main.createManageStorageIntent()
        // The settings activity is registered so the intent resolves and the request for a result
        // is recorded.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AllFilesAccess" } })
        view<View>(R.id.clean_junk_anim).performClick()
        idle()
        // The start screen is the outer host's primary navigation fragment, and its own child
        // manager holds the dialog.
        val start = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val dialog = start.childFragmentManager.findFragmentByTag("privacy_dialog") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button leads to the system page for this package's all-files access.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        assertEquals("package:${app.packageName}", request.intent.dataString)
        // The result code is ignored: access, once granted there, starts the scan.
        allFiles(true)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(R.id.junkScanFragment, nav.currentDestination!!.id)

        // With access a tap opens the scan (through MainActivity.showInterstitial).
        nav.popBackStack()
        idle()
        view<View>(R.id.clean_junk_anim).performClick()
        idle()
        assertEquals(R.id.junkScanFragment, nav.currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class JunkScanTest : JunkSetup() {
    @Test
    fun scanSortsSharedStorageFilesIntoTheirCategories() {
        // A file in a hidden thumbnails folder under DCIM, expected among the thumbnails.
        val thumb = write(File(root, "DCIM/.thumbnails/t1.jpg"), 100)
        // An apk inside a cache folder, showing which of two matching rules wins.
        val apkInCache = write(File(root, "Android/data/org.app/cache/update.apk"), 300)
        write(File(root, "Documents/notes.txt"), 700) // matches no rule: dropped
        openCleaner()
        scan()
        // The scan hands its result to the review screen as the "junk_content" argument of the new
        // back stack entry.
        val content = nav.currentBackStackEntry!!.arguments!!.getParcelable("junk_content", JunkContent::class.java)!!
        fun paths(type: JunkType) = type.files.toSet()
        // The first matching rule wins: an apk under a cache folder is an apk.
        assertEquals(setOf(FileWithSize(apk.absolutePath, 2048), FileWithSize(apkInCache.absolutePath, 300)), paths(content.contentApkFiles))
        assertEquals(setOf(FileWithSize(log.absolutePath, 1024)), paths(content.contentLogFiles))
        assertEquals(setOf(FileWithSize(thumb.absolutePath, 100)), paths(content.contentThumbnails))
        assertEquals(setOf(FileWithSize(cache.absolutePath, 512)), paths(content.contentCaches))
        // 2048 + 300 + 1024 + 100 + 512 = 3984 bytes; the 700-byte notes file counts nowhere.
        assertEquals(2048L + 300 + 1024 + 100 + 512, content.getTotalSize())
        // The scan screen left the back stack: back returns to the start screen.
        nav.popBackStack()
        assertEquals(R.id.junkStartFragment, nav.currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class JunkReviewTest : JunkSetup() {
    @Test
    fun reviewListsTheCategoriesAndTheButtonShowsTheSelectedTotal() {
        openCleaner()
        scan()
        // 3584 bytes divided by 1024 gives 3.5, shown with its unit in a separate view.
        assertEquals("3.5", view<TextView>(R.id.tv_cleanable_size).text.toString())
        assertEquals("KB", view<TextView>(R.id.tv_cleanable_symbol).text.toString())
        // Rows come in a fixed order, cache, apk, log and thumbnails, whatever their sizes.
        val labels = listOf(R.string.junk_cleaner_cache, R.string.junk_cleaner_obsolete_apk, R.string.junk_cleaner_log_files, R.string.junk_cleaner_thumbnails)
        assertEquals(labels.map(app::getString), (0..3).map { row(it).findViewById<TextView>(R.id.tv_content_label).text.toString() })
        // No thumbnail files exist here, so that row shows 0 B and, per the next check, is
        // disabled.
        assertEquals(listOf("512 B", "2 KB", "1 KB", "0 B"), (0..3).map { row(it).findViewById<TextView>(R.id.tv_size).text.toString() })
        assertEquals(listOf(true, true, true, false), (0..3).map { row(it).isEnabled })
        val button = view<TextView>(R.id.btn_clean_all)
        // Nothing is selected yet, so the total is 0 B and the button is disabled.
        assertEquals(app.getString(R.string.junk_cleaner_clean_x, "0 B"), button.text.toString())
        assertFalse(button.isEnabled)

        // The resource id the checkbox drawable was built from, telling the selected, unselected
        // and empty-selected states apart.
        fun icon(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.iv_checkbox).drawable).createdFromResId
        row(1).performClick()
        row(2).performClick()
        idle()
        // apk 2048 + log 1024 = 3072 bytes, shown as 3 KB, which enables the button.
        assertEquals(app.getString(R.string.junk_cleaner_clean_x, "3 KB"), button.text.toString())
        assertTrue(button.isEnabled)
        assertEquals(listOf(R.drawable.junk_unselected, R.drawable.junk_selected, R.drawable.junk_selected), (0..2).map(::icon))
        // A selected row's label turns to page_text_dark.
        assertEquals(app.getColor(R.color.page_text_dark), row(1).findViewById<TextView>(R.id.tv_content_label).currentTextColor)
        // A second tap deselects; an empty category, once selected, shows the empty-selection icon and adds nothing.
        row(2).performClick()
        row(3).performClick()
        idle()
        // With the log deselected only the apk's 2048 bytes, 2 KB, remain; the selected empty row
        // adds 0.
        assertEquals(app.getString(R.string.junk_cleaner_clean_x, "2 KB"), button.text.toString())
        assertEquals(listOf(R.drawable.junk_unselected, R.drawable.junk_hash_selected), listOf(icon(2), icon(3)))
        // The empty row's label keeps page_info_desc even while selected.
        assertEquals(app.getColor(R.color.page_info_desc), row(3).findViewById<TextView>(R.id.tv_content_label).currentTextColor)
    }
}

@RunWith(RobolectricTestRunner::class)
class JunkDeleteTest : JunkSetup() {
    @Test
    fun cleaningDeletesTheSelectedCategoriesAndStoresTheCleanTime() {
        openCleaner()
        scan()
        // Rows follow the fixed order, so rows 1 and 2 are the apk and log groups.
        row(1).performClick() // apk
        row(2).performClick() // log
        view<View>(R.id.btn_clean_all).performClick()
        idle()
        assertEquals(R.id.junkDeleteFragment, nav.currentDestination!!.id)
        // Deleting runs in the background, and the screen returns to the start when it ends.
        waitFor { nav.currentDestination!!.id == R.id.junkStartFragment }
        idle()
        assertFalse(apk.exists())
        assertFalse(log.exists())
        // The cache group was not selected, so its file stays.
        assertTrue(cache.exists())
        // The stored clean time must fall within the last minute, which turns the start animation
        // dark blue.
        assertTrue(System.currentTimeMillis() - ScanTimestamps.getInstance(app).getJunkCleanTimestamp() < 60_000)
        assertAnimation(R.raw.file_cleaner_clean_darkblue) // cleaned within the day
    }
}
