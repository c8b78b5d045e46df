/*
 * Robolectric tests cover the battery info screen and the storage manager with its media cleaner,
 * the latter over a fake MediaStore. TestMediaStore keeps inserted rows per collection path in
 * memory and hands out ids. It refuses direct deletes of rows that have an owner package, and it
 * records what a delete request names until approve removes it. MediaSetup registers that provider
 * under the MediaStore authority, fills it with fixed videos and photos, sets all-files access and
 * opens Tools → Storage manager; both media test classes start from it. BatteryInfoTest instead
 * feeds ACTION_BATTERY_CHANGED broadcasts and checks what the screen shows after each.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.contentValuesOf
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pj.mobilesecurity.antivirus.media.MediaStorage
import menu.HomeMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MediaStore for the tests: the rows a test inserts, per collection, queried and deleted by id. A row
 * that another app owns refuses a direct delete, as on Android 11 and later; its delete request is
 * a PendingIntent, and [approve] deletes what it asked for, as the system does on the user's consent.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Rows keyed by the collection URI's path, in insertion order, each holding its own _ID.
     */
    private val rows = mutableMapOf<String, MutableList<ContentValues>>()
    /**
     * URIs named by the last delete request, removed by approve.
     */
    private var requested = listOf<Uri>()
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows.getOrPut(uri.path!!) { mutableListOf() }
        // The id is one more than the number of rows in all collections, so the five inserts in
        // openStorageManager get ids 1 to 5 and b.jpg gets 4.
        val id = rows.values.sumOf { it.size } + 1L
        list += ContentValues(values).apply { put(MediaStore.MediaColumns._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { rows[uri.path].orEmpty().forEach { row -> addRow(projection!!.map { row.get(it) }) } }
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val row = row(uri) ?: return 0
        // Any owner package marks another app's row; deleting it directly throws, which sends the
        // app to the delete request.
        if (row.getAsString(MediaStore.MediaColumns.OWNER_PACKAGE_NAME) != null) throw SecurityException("$uri is another app's")
        rows.values.forEach { it.remove(row) }
        return 1
    }
    /**
     * Stores the URIs of the ClipData passed under clip_data and returns an immutable
     * PendingIntent under result; nothing is deleted until approve.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val clip = extras!!.getParcelable<android.content.ClipData>("clip_data")!!
        requested = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        return bundleOf("result" to PendingIntent.getActivity(context, 0, Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE))
    }
    /**
     * Splits an item URI into collection path and id: for .../images/media/5, the part before the
     * last slash finds the list and 5 the row; null if either is missing.
     */
    private fun row(uri: Uri) = rows[uri.path!!.substringBeforeLast('/')]?.find { it.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri) }
    /**
     * Deletes each requested row from whatever collection holds it, as the user's consent would; a
     * URI that finds no row removes nothing.
     */
    fun approve() = requested.forEach { uri -> rows.values.forEach { it.remove(row(uri)) } }
}

/** Two videos, three photos (one another app's) and no audio in MediaStore; the storage manager opened from Tools. */
abstract class MediaSetup : MainScreenSetup() {
    /**
     * Set by openStorageManager; reading it before then throws.
     */
    protected lateinit var store: TestMediaStore
    protected val photos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /**
     * Owner defaults to null, which makes the row deletable directly.
     */
    protected fun insert(collection: Uri, name: String, size: Long, owner: String? = null) = app.contentResolver.insert(collection,
        contentValuesOf(MediaStore.MediaColumns.DISPLAY_NAME to name, MediaStore.MediaColumns.SIZE to size, MediaStore.MediaColumns.OWNER_PACKAGE_NAME to owner))!!

    protected fun openStorageManager(access: Boolean) {
        store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // 3 shl 20 is 3 MiB and 3 shl 19 is 1.5 MiB, together the 4.5 MB the Videos row shows.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "trip.mp4", 3L shl 20)
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "party.mp4", 3L shl 19)
        // The three photos total 6,000 bytes, shown as 5.9 KB (6000 / 1024 ≈ 5.86); only c.jpg has
        // an owner.
        insert(photos, "a.jpg", 1000); insert(photos, "b.jpg", 2000); insert(photos, "c.jpg", 3000, owner = "org.camera")
        allFiles(access)
        startMain()
        main.findViewById<View>(R.id.btn_tools).performClick()
        idle()
        tapItem(R.id.list, HomeMenuItem.STORAGE_MANAGER)
        assertEquals(R.id.storageManagerFragment, nav.currentDestination!!.id)
    }

    /**
     * Reads DISPLAY_NAME of every row the provider returns, in order, and closes the cursor.
     */
    protected fun names(collection: Uri) = app.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
}

@RunWith(RobolectricTestRunner::class)
class BatteryInfoTest : MainScreenSetup() {
    @Test
    fun eachBatteryBroadcastIsShownWhileTheScreenIsOpenAndDetailsOpensTheUsageSummary() {
        startMain()
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        // 1,500,000 µA is 1.5 A, the current behind the charging speed.
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000) // µA
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 90)
        main.findViewById<View>(R.id.btn_tools).performClick()
        idle()
        tapItem(R.id.list, HomeMenuItem.BATTERY_INFO)
        assertEquals(R.id.batteryInfoFragment, nav.currentDestination!!.id)
        fun broadcast(vararg extras: Pair<String, Any?>) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtras(bundleOf(*extras)))
            idle()
        }
        val fields = listOf(R.id.tv_battery_percent, R.id.tv_estimated_hour, R.id.tv_estimated_minute, R.id.tv_battery_type, R.id.tv_power_source,
            R.id.tv_battery_voltage, R.id.tv_battery_health, R.id.tv_charging_type, R.id.tv_charging_fault, R.id.tv_charging_speed)
        fun shown() = fields.map { text(main, it) }
        fun icon() = shadowOf(main.findViewById<ImageView>(R.id.iv_battery).drawable).createdFromResId

        // Charging on AC at 4,000 mV with good health; level 45 of scale 50 is 90 percent, the
        // same as the capacity property set above.
        broadcast(BatteryManager.EXTRA_PRESENT to true, BatteryManager.EXTRA_LEVEL to 45, BatteryManager.EXTRA_SCALE to 50,
            BatteryManager.EXTRA_PLUGGED to BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.EXTRA_HEALTH to BatteryManager.BATTERY_HEALTH_GOOD,
            BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.EXTRA_VOLTAGE to 4000, BatteryManager.EXTRA_TECHNOLOGY to "Li-ion")
        // 90 % of the 1449-minute full charge is 1304 minutes; 1.5 A at 4 V is 6 W.
        assertEquals(listOf("90", "21", "44", "Li-ion", "AC", "4000 mV", app.getString(R.string.battery_info_health_good),
            app.getString(R.string.battery_info_charge_normal), app.getString(R.string.battery_info_charging_fault_no), "6.00 Watt"), shown())
        // Icon for the 90 percent level.
        assertEquals(R.drawable.battery_level_3, icon())
        // Capacity shows as "now / design mAh"; now must be 90 percent of design, by integer
        // division.
        val (now, design) = Regex("(\\d+) / (\\d+) mAh").matchEntire(text(main, R.id.tv_battery_capacity))!!.destructured
        assertEquals(design.toInt() * 90 / 100, now.toInt())
        assertEquals(View.VISIBLE, visibility(R.id.chargingFieldsLayout))

        // With no plugged extra, the power source shows the unknown value; discharging hides the
        // charging fields.
        broadcast(BatteryManager.EXTRA_PRESENT to true, BatteryManager.EXTRA_LEVEL to 20, BatteryManager.EXTRA_SCALE to 100,
            BatteryManager.EXTRA_HEALTH to BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.EXTRA_STATUS to BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(listOf("20", app.getString(R.string.battery_info_unknwon_value), app.getString(R.string.battery_info_health_overheat)),
            shown().let { listOf(it[0], it[4], it[6]) })
        // 20 percent selects the lowest battery icon.
        assertEquals(R.drawable.battery_level_0, icon())
        assertEquals(View.GONE, visibility(R.id.chargingFieldsLayout))

        // A broadcast reporting no battery blanks every field to "-".
        broadcast(BatteryManager.EXTRA_PRESENT to false)
        assertEquals(List(fields.size) { "-" }, shown())

        main.findViewById<View>(R.id.btn_show_detail).performClick()
        // Details opens the system's power usage summary.
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", nextStarted()!!.action)
        // Left, the screen no longer listens.
        nav.popBackStack()
        idle()
        // No assertion follows; the test only requires that delivering this broadcast after
        // leaving throws nothing.
        broadcast(BatteryManager.EXTRA_PRESENT to false)
    }
}

@RunWith(RobolectricTestRunner::class)
class StorageManagerTest : MediaSetup() {
    @Test
    fun withoutAccessThePrivacyDialogOpensTheSettingsAndOnReturnEachTypeShowsItsTotal() {
        // A settings activity that answers the all-files-access action with a package URI, so the
        // intent the app starts can resolve.
        val settingsPage = ComponentName("com.android.settings", "com.android.settings.AllFilesAccess")
        shadowOf(app.packageManager).addActivityIfNotPresent(settingsPage)
        shadowOf(app.packageManager).addIntentFilterForActivity(settingsPage,
            IntentFilter(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        openStorageManager(access = false)
        // Without access, the calculate button is shown, the notice is hidden and no adapter is
        // set, so no totals are computed yet.
        assertEquals(View.VISIBLE, visibility(R.id.btn_calculate_storage))
        assertEquals(View.GONE, visibility(R.id.permission_notice))
        assertNull(main.findViewById<RecyclerView>(R.id.rv_storage).adapter)

        main.findViewById<View>(R.id.btn_calculate_storage).performClick()
        idle()
        val screen = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager
        // The storage manager is the last fragment in the nav host's child fragment manager; the
        // privacy dialog is its child.
        val storageManager = screen.fragments.last()
        val privacy = storageManager.childFragmentManager.findFragmentByTag("privacy_dialog") as DialogFragment
        (privacy.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // Granted in the settings; the screen pauses there and resumes on the way back.
        allFiles(true)
        // Lowering the max lifecycle to STARTED and raising it to RESUMED pauses and resumes the
        // fragment, as leaving for settings and returning would; the resume must pick up the new
        // access.
        screen.beginTransaction().setMaxLifecycle(storageManager, Lifecycle.State.STARTED).commitNow()
        screen.beginTransaction().setMaxLifecycle(storageManager, Lifecycle.State.RESUMED).commitNow()
        idle()
        assertEquals(View.GONE, visibility(R.id.btn_calculate_storage))
        assertEquals(View.VISIBLE, visibility(R.id.permission_notice))
        // Totals per media type: videos 4.5 MB, photos 6,000 bytes as 5.9 KB, no audio as 0 B.
        assertEquals(listOf("Videos" to "4.5 MB", "Photos" to "5.9 KB", "Audio" to "0 B"),
            rows(R.id.rv_storage).map { text(it, R.id.tv_media_type_label) to text(it, R.id.tv_media_size) })

        rows(R.id.rv_storage)[1].performClick()
        idle()
        assertEquals(R.id.mediaCleanFragment, nav.currentDestination!!.id)
        // Navigation carries the Photos total as a Parcelable argument under media_storage.
        assertEquals(MediaStorage(1, R.string.media_label_photo, 6000), nav.currentBackStackEntry!!.arguments!!.getParcelable<MediaStorage>("media_storage"))
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaCleanTest : MediaSetup() {
    @Test
    fun photosAreListedATapViewsOneAndDeleteRemovesItDirectlyOrThroughTheSystemRequest() {
        // A viewer for content URIs, so tapping a photo starts an ACTION_VIEW that resolves.
        val viewer = ComponentName("org.gallery", "org.gallery.View")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        openStorageManager(access = true)
        rows(R.id.rv_storage)[1].performClick()
        idle()
        assertEquals("Photos", text(main, R.id.tv_toolbar_title))
        fun listed() = rows(R.id.rv_media_storage).map { text(it, R.id.tv_display_name) to text(it, R.id.tv_media_size) }
        // 1000 B stays in bytes; 2000 / 1024 ≈ 1.95 shows as 2.0 KB and 3000 / 1024 ≈ 2.93 as 2.9
        // KB.
        assertEquals(listOf("a.jpg" to "1000 B", "b.jpg" to "2.0 KB", "c.jpg" to "2.9 KB"), listed())

        rows(R.id.rv_media_storage)[1].performClick()
        val view = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // b.jpg was the fourth insert, so its URI ends in id 4.
        assertEquals(ContentUris.withAppendedId(photos, 4), view.data)

        // The app's own photo goes at once, from MediaStore and from the list.
        rows(R.id.rv_media_storage)[0].findViewById<View>(R.id.iv_delete).performClick()
        idle()
        // a.jpg has no owner, so the provider deletes it directly.
        assertEquals(listOf("b.jpg", "c.jpg"), names(photos))
        assertEquals(listOf("b.jpg", "c.jpg"), listed().map { it.first })

        // Another app's photo needs the system's delete request; the row goes on the user's OK.
        rows(R.id.rv_media_storage)[1].findViewById<View>(R.id.iv_delete).performClick()
        idle()
        // Deleting c.jpg threw, so the app launched the request's IntentSender; the list stays
        // unchanged until the result.
        val request = shadowOf(main).lastIntentSenderRequest
        assertEquals(listOf("b.jpg", "c.jpg"), listed().map { it.first })
        store.approve()
        // Approve runs before RESULT_OK arrives, so the store no longer holds c.jpg when the app
        // handles the result and drops the row.
        main.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf("b.jpg"), names(photos))
        assertEquals(listOf("b.jpg"), listed().map { it.first })
    }
}
