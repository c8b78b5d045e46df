/*
 * Robolectric tests of the app locker's screens after password creation: the home tabs and app
 * lists, the permission and battery dialogs, themes, intruder photos, settings and ads.
 * LockerScreensSetup builds on LockerSetup's openLocker and its PIN and pattern input. home() runs
 * the whole first setup so that each test starts on the locker home; screen() and page() reach the
 * current destination and its pager pages; list(), names() and row() read the laid-out app rows.
 * Checks read stored state (the repository, PatternSettings, the analytics log) as well as views.
 * Ad tests count impressions as differences from a starting value.
 */
package com.pj.mobilesecurity.antivirus

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.PowerManager
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.util.LockPatternUtils
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.view.permission.PermissionDialogTutorialActivity
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import util.IntruderStorage
import java.time.Duration

/** The locker's home and the screens behind it, each reached from the app's start. */
abstract class LockerScreensSetup : LockerSetup() {
    /** A first run to the locker home, with the PIN 1234 or the pattern 1-2-3. */
    protected fun home(pattern: Boolean = false): FragmentActivity {
        // After the recovery answer is saved, the locker lands on its home, as
        // LockerRecoveryQuestionTest asserts, so the returned activity is already there.
        val locker = openLocker().get()
        if (pattern) {
            // The pattern is drawn twice because creation takes it once and then asks for it again
            // to confirm it.
            repeat(2) { draw(locker.findViewById(R.id.patternView), 1, 2, 3) }
            click(locker, R.id.tvBtnSavePattern)
        } else {
            createPin(locker, "1234")
        }
        answerQuestion(locker, "First pet?", "Rex")
        return locker
    }

    /**
     * The destination fragment is the nav host's primary navigation fragment. The !! fails the
     * test if nothing is shown yet.
     */
    protected fun screen(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navAppLockerMain) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Page [n] of a screen's pager, shown. */
    protected fun page(activity: FragmentActivity, n: Int, owner: Fragment = screen(activity)): Fragment {
        owner.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = n
        idle()
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which with default
        // ids is the position, so page 1 is "f1". A page exists only after it has been shown,
        // which is why currentItem is set and the looper idled first.
        return owner.childFragmentManager.findFragmentByTag("f$n")!!
    }

    protected fun list(page: Fragment, id: Int): RecyclerView = page.requireView().findViewById<RecyclerView>(id).also {
        // Rows are bound after the page appears, so callers get the list only once waitFor sees a
        // first child. A list that stays empty never meets this condition.
        waitFor { it.childCount > 0 }
    }

    /**
     * Only laid-out children are read, so this lists what is on screen rather than every adapter
     * item.
     */
    protected fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvItemAppName).text.toString()
    }

    /**
     * first throws NoSuchElementException when no laid-out row carries that name, which fails the
     * test at the lookup.
     */
    protected fun row(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvItemAppName).text == name }

    protected fun grantUsageAndOverlay() {
        // These are the two grants that the permission dialog checks in LockerPermissionsTest.
        // With both set, a toggle stores the lock at once.
        usageAccess(true)
        ShadowSettings.setCanDrawOverlays(true)
    }

    protected fun exemptFromBatteryOptimization() =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)

    /**
     * The repository check is a suspend call. It is run blocking so that tests can assert on it or
     * poll it inside waitFor.
     */
    protected fun locked(pkg: String) = runBlocking { AppLockRepository.getOrCreate(app).checkAppLocked(pkg) }

    /**
     * Counts every ad_impression event logged so far. Tests keep a before value and compare
     * deltas.
     */
    protected fun impressions() = FirebaseAnalytics.testGetLoggedEvents().count { it.name == "ad_impression" }

    /** The locker's interstitial on, shown on every action. */
    protected fun lockerAds() {
        // Sets a test eCPM on the ad SDK. The remote values then turn on interstitials, both
        // globally and for the locker, with frequency 1, and turn on the native ads.
        admost.sdk.base.AdMost.testSetEcpm(250)
        for ((key, value) in listOf("inters_all_enabled" to true, "app_locker_inters_enabled" to true,
                "inters_admost_id" to "zone-inters", "common_inters_frequency" to 1L, "app_locker_native_enabled" to true,
                "admost_native_enabled" to true)) FirebaseRemoteConfig.testSetRemoteValue(key, value)
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerHomeTest : LockerScreensSetup() {
    @Test
    fun homeHasTheTwoTabsAPageChangeShowsTheInterstitialAndSettingsOpensAfterIt() {
        lockerAds()
        val locker = home()
        val tabs = locker.findViewById<TabLayout>(R.id.tabLayout)
        // The tab order is fixed: system apps first, your apps second.
        assertEquals(listOf(R.string.mn_app_lc_txt_system_apps, R.string.mn_app_lc_txt_your_apps).map(app::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Only this app is installed: there is nothing to lock.
        waitFor { locker.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }

        // Impressions are counted from here, so ads shown during setup don't affect the result.
        val before = impressions()
        page(locker, 1)
        // Changing the pager page alone is enough to show one interstitial.
        assertEquals(before + 1, impressions())
        click(locker, R.id.settingsButton)
        assertEquals(before + 2, impressions())
        assertEquals(R.id.navSettingsFragment, nav(locker).currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_app_lc_settings), text(locker, R.id.titleText))
        // On the settings screen the settings button is kept in the layout as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, locker.findViewById<View>(R.id.settingsButton).visibility)
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerAppListTest : LockerScreensSetup() {
    @Test
    fun eachTabListsItsAppsAndAToggleStoresOrRemovesTheLock() {
        // install returns the icon drawable, which is later checked by identity on the row.
        val notes = install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        // FLAG_SYSTEM puts Phone on the system tab; the other two go to your apps.
        install("com.android.phone", "Phone", flags = ApplicationInfo.FLAG_SYSTEM)
        grantUsageAndOverlay()
        exemptFromBatteryOptimization()
        val locker = home()
        // This app's own package appears on neither tab.
        assertEquals(listOf("Phone"), names(list(page(locker, 0), R.id.rvAppList)))
        val yours = list(page(locker, 1), R.id.rvAppList)
        // Maps comes before Notes although Notes was installed first, so the list is not in
        // install order.
        assertEquals(listOf("Maps", "Notes"), names(yours))
        assertEquals(View.GONE, locker.findViewById<View>(R.id.emptyView).visibility)
        assertSame(notes, row(yours, "Notes").findViewById<ImageView>(R.id.ivItemAppIcon).drawable)

        // Usage access, overlay and the battery exemption are all in place, so the toggle stores
        // the lock without any dialog.
        row(yours, "Notes").findViewById<View>(R.id.cbItemAppLockUnlock).performClick()
        waitFor { locked("com.example.notes") }
        assertFalse(locked("com.example.maps"))
        // The page's child fragment manager holds no fragments, meaning no permission or battery
        // dialog was added.
        assertTrue(screen(locker).childFragmentManager.findFragmentByTag("f1")!!.childFragmentManager.fragments.isEmpty()) // no dialog
        locker.finish()

        // The next opening shows the stored lock; turning it off removes it.
        val again = openLocker()
        shadowOf(again.get()).receiveResult(shadowOf(again.get()).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        again.pause().resume()
        val rows = list(page(again.get(), 1), R.id.rvAppList)
        // This is a new activity, so the checked state has to come from the stored lock.
        val toggle = row(rows, "Notes").findViewById<CompoundButton>(R.id.cbItemAppLockUnlock)
        assertTrue(toggle.isChecked)
        toggle.performClick()
        // Clicking the checked toggle removes the stored lock.
        waitFor { !locked("com.example.notes") }
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerPermissionsTest : LockerScreensSetup() {
    @Test
    fun withoutUsageAccessThePermissionDialogComesFirstThenTheBatteryDialog() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        usageAccess(false) // as on a device before the user allows it
        // The controller is kept, instead of using home(), because the test needs pause, resume
        // and recreate on the same activity.
        val controller = openLocker()
        val locker = controller.get()
        createPin(locker, "1234")
        answerQuestion(locker, "First pet?", "Rex")
        val yours = page(locker, 1)
        // Without usage access, the toggle opens the permission dialog instead of locking.
        row(list(yours, R.id.rvAppList), "Notes").findViewById<CompoundButton>(R.id.cbItemAppLockUnlock).performClick()
        idle()
        val dialog = yours.childFragmentManager.findFragmentByTag("dialog.PermissionDialog") as DialogFragment
        assertFalse(locked("com.example.notes"))
        // The toggle is turned back off while the lock waits for the permissions.
        assertFalse(row(list(yours, R.id.rvAppList), "Notes").findViewById<CompoundButton>(R.id.cbItemAppLockUnlock).isChecked)
        val view = dialog.requireView()
        assertEquals(R.drawable.mn_app_lc_switch_off, shadowOf(view.findViewById<ImageView>(R.id.ivUsageAccessSwitch).drawable).createdFromResId)

        // Each row opens its settings screen, then the guide over it.
        view.findViewById<View>(R.id.llPermissionUsageAccess).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted()!!.action)
        // The guide activity starts only after the main looper runs its queued work, which is why
        // idle comes between the two starts.
        idle()
        val guideIntent = nextStarted()!!
        assertEquals(PermissionDialogTutorialActivity::class.java.name, guideIntent.component!!.className)
        view.findViewById<View>(R.id.llPermissionOverlay).performClick()
        val overlay = nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:${app.packageName}", overlay.dataString)
        idle()
        assertEquals(PermissionDialogTutorialActivity::class.java.name, nextStarted()!!.component!!.className)

        // Both granted, back on the screen: the app is locked, then the battery exemption is asked for.
        grantUsageAndOverlay()
        controller.pause().resume()
        idle()
        waitFor { locked("com.example.notes") }
        assertFalse(dialog.isAdded)
        // After the lock is stored the battery dialog appears, and it can't be dismissed by back
        // or by a tap outside.
        val battery = yours.childFragmentManager.findFragmentByTag("dialog.BatteryOptimizationDialog") as DialogFragment
        assertFalse(battery.isCancelable)
        battery.requireView().findViewById<View>(R.id.tvBtnGotIt).performClick()
        val request = nextStarted()!!
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:${app.packageName}", request.dataString)
        // Coming back without the exemption leaves the dialog open.
        controller.pause().resume()
        idle()
        assertTrue(battery.isAdded)
        exemptFromBatteryOptimization()
        // Pops each recorded service start so the later assertion sees only the start made after
        // the exemption.
        while (shadowOf(app).nextStartedService != null) Unit
        controller.pause().resume()
        idle()
        assertFalse(battery.isAdded)
        // Once the app is exempt, the resume closes the dialog and starts the locker service.
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The guide over the settings screen names the app and shows its switch turning on.
        val guide = Robolectric.buildActivity(PermissionDialogTutorialActivity::class.java, guideIntent).setup().get()
        val name = app.getString(R.string.app_name)
        assertEquals(app.getString(R.string.mn_app_lc_find_app_name_turn_on, name), text(guide, R.id.tvGuide))
        assertEquals(name, text(guide, R.id.tvAppName))
        val switch = guide.findViewById<CompoundButton>(R.id.switchPermission)
        assertFalse(switch.isChecked)
        // Advancing the main looper by 1300 ms runs the guide's delayed switch change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertTrue(switch.isChecked)
        click(guide, R.id.btnClose)
        assertTrue(guide.isFinishing)

        // The dialog open during a rotation is shown again.
        usageAccess(false)
        row(list(yours, R.id.rvAppList), "Maps").findViewById<CompoundButton>(R.id.cbItemAppLockUnlock).performClick()
        idle()
        // recreate destroys the activity and rebuilds it from saved state, so the dialog is looked
        // up through the new activity's page.
        controller.recreate()
        idle()
        assertNotNull(page(controller.get(), 1).childFragmentManager.findFragmentByTag("dialog.PermissionDialog"))
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerThemesTest : LockerScreensSetup() {
    /**
     * Returns the indices of laid-out rows whose selection mark is visible. A one-entry result
     * means exactly one item is chosen.
     */
    private fun selected(list: RecyclerView) = (0 until list.childCount).filter {
        list.getChildAt(it).findViewById<View>(R.id.selectedIcon).visibility == View.VISIBLE
    }

    /**
     * Draws on the preview pattern inside the password dialog. home(pattern = true) saved 1-2-3,
     * so that is the right pattern.
     */
    private fun confirm(page: Fragment, vararg cells: Int) =
        draw((page.childFragmentManager.findFragmentByTag("dialogs.PinDialogFragment") as DialogFragment)
            .requireView().findViewById(R.id.previewLockPattern), *cells)

    /**
     * Builds an unlock screen and reads only the resource id of its lock picture.
     */
    private fun unlockScreenImage() = shadowOf(lockScreen(GestureUnlockActivity.createLockIntent(app, "com.victim"))
        .findViewById<ImageView>(R.id.ivLockIcon).drawable).createdFromResId

    @Test
    fun aChosenThemeOrBackgroundIsStoredAfterThePasswordAndTheUnlockScreenDrawsIt() {
        val locker = home(pattern = true)
        click(locker, R.id.settingsButton)
        click(locker, R.id.tvBtnThemes)
        assertEquals(R.id.navSelectThemeFragment, nav(locker).currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_app_lc_theme), text(locker, R.id.titleText))

        val themes = page(locker, 0)
        val themeList = list(themes, R.id.recyclerView)
        assertEquals(8, themeList.adapter!!.itemCount)
        // Tapping a theme only opens the password dialog; nothing is stored until the password is
        // confirmed.
        themeList.getChildAt(2).performClick()
        idle()
        confirm(themes, 1, 2, 5) // wrong: nothing changes
        assertEquals(0, PatternSettings.getLockThemeTypeId(app))
        confirm(themes, 1, 2, 3)
        // Stored ids run one above the row index: row 2 stores 3, and row 4 on the backgrounds
        // page stores 5.
        assertEquals(3, PatternSettings.getLockThemeTypeId(app))
        // The dialog goes away only after the right pattern.
        assertNull(themes.childFragmentManager.findFragmentByTag("dialogs.PinDialogFragment"))
        assertEquals(listOf(2), selected(themeList))
        assertEquals(R.drawable.mn_app_lc_locktheme_3, unlockScreenImage())

        val backgrounds = page(locker, 1)
        val backgroundList = list(backgrounds, R.id.themeList)
        assertEquals(30, backgroundList.adapter!!.itemCount)
        backgroundList.getChildAt(4).performClick()
        idle()
        confirm(backgrounds, 1, 2, 3)
        assertEquals(5, PatternSettings.getPatternThemeId(app))
        assertEquals(listOf(4), selected(backgroundList))
        // A background goes over the lock theme's picture; the theme keeps styling the pattern.
        assertEquals(R.drawable.mn_app_lc_background_5, unlockScreenImage())

        // Tapping the chosen one clears it without a password.
        backgroundList.getChildAt(4).performClick()
        idle()
        assertNull(backgrounds.childFragmentManager.findFragmentByTag("dialogs.PinDialogFragment"))
        // Clearing sets the id back to 0, and the unlock screen falls back to the theme picture.
        assertEquals(0, PatternSettings.getPatternThemeId(app))
        assertEquals(R.drawable.mn_app_lc_locktheme_3, unlockScreenImage())
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerIntruderTest : LockerScreensSetup() {
    /**
     * Inserts an image row under the intruder path into the MediaStore provider registered by the
     * test. The returned uri is what the grid's items carry.
     */
    private fun photo(name: String, added: Long) = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        put(MediaStore.MediaColumns.RELATIVE_PATH, IntruderStorage.getPath(app))
        put(MediaStore.MediaColumns.DATE_ADDED, added)
    })!!

    /**
     * A raw down and up pair goes through the view's touch handling, which performClick would
     * bypass.
     */
    private fun touch(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun theSwitchAsksForTheCameraTheAlertListsShowsAndDeletesThePhotosAndAFailedUnlockGoesOnWithoutACamera() {
        // Registers MediaImages as the provider for the MediaStore authority, so inserts and
        // queries land in the test.
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        val older = photo("a.jpg", 1_000)
        val newer = photo("b.jpg", 2_000)
        // This image lies outside the intruder path, so the grid should show only two items.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/")
            put(MediaStore.MediaColumns.DATE_ADDED, 3_000)
        })
        val locker = home()
        click(locker, R.id.settingsButton)
        click(locker, R.id.tvBtnAlertInstr)
        assertEquals(R.id.navIntrusionAlertFragment, nav(locker).currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_app_lc_intrusion_alert), text(locker, R.id.titleText))
        val alert = screen(locker)
        val grid = alert.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { grid.childCount == 2 }

        // Tapping a photo opens the photo dialog, which is found by its class name used as the
        // tag.
        grid.getChildAt(0).performClick()
        idle()
        assertNotNull(alert.childFragmentManager.findFragmentByTag("org.greenrobot.applocker.view.intrusion.IntruderPhotoDialog"))
        // The list is newest first: DATE_ADDED 2000 comes before 1000.
        assertEquals(newer, (grid.adapter as gallery.IntruderPhotoAdapter).currentList.first().uri)
        assertEquals(older, (grid.adapter as gallery.IntruderPhotoAdapter).currentList.last().uri)

        // Without the camera permission the switch only asks for it.
        val switch = locker.findViewById<CompoundButton>(R.id.switchIntruderSelfie)
        touch(switch)
        // Without the camera grant, the touch starts the permission request activity and leaves
        // the switch off.
        assertEquals("ads.PermissionRequestActivity", nextStarted()!!.component!!.className)
        assertFalse(switch.isChecked)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // With the grant, the same touch turns capture on and stores the setting.
        touch(switch)
        assertTrue(switch.isChecked)
        assertTrue(PatternSettings.isIntruderCaptureEnabled(app))

        click(locker, R.id.ivBtnDeleteIntruderPhotos)
        // Deletion happens only after the confirmation dialog's button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteIntruderConfirm).performClick()
        waitFor { grid.adapter!!.itemCount == 0 }
        // The store for the intruder path is empty too, so the photos are removed, not only hidden
        // from the grid.
        assertTrue(store.IntruderPhotoStore.getPhotos(IntruderStorage.getPath(app)).isEmpty())

        // No camera here: a failed unlock is still counted.
        val screen = lockScreen(GestureUnlockActivity.createLockIntent(app, app.packageName))
        // There is no camera here, yet the wrong PIN still counts as one failed attempt.
        typePin(screen, "1111")
        assertEquals(1, PatternSettings.getFailedAttempts(app))
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerSettingsTest : LockerScreensSetup() {
    /**
     * Looks up a switch by id. Its checked state reflects the stored PatternSettings value.
     */
    private fun switch(activity: FragmentActivity, id: Int) = activity.findViewById<CompoundButton>(id)

    private fun backToSettings(activity: FragmentActivity) {
        // navigateUp goes from a settings entry back to settings, and idle lets the settings
        // fragment be rebuilt.
        nav(activity).navigateUp()
        idle()
    }

    @Test
    fun switchesAreStoredAndReadAndEachEntryOpensItsScreen() {
        val locker = home()
        click(locker, R.id.settingsButton)
        assertFalse(switch(locker, R.id.secondOptionSwitch).isChecked)
        // The three switches map in order to hidden line, vibration and fingerprint, as asserted
        // below.
        switch(locker, R.id.firstOptionSwitch).performClick()
        switch(locker, R.id.secondOptionSwitch).performClick()
        switch(locker, R.id.thirdOptionSwitch).performClick()
        assertTrue(PatternSettings.isLineHidden(app))
        assertTrue(PatternSettings.isVibrationEnabled(app))
        assertTrue(PatternSettings.isFingerprintEnabled(app))

        // The vibrate switch is what lets a wrong password vibrate.
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        typePin(lockScreen(GestureUnlockActivity.createLockIntent(app, app.packageName)), "1111")
        // The shadow vibrator records the length of the last vibration, here 500 ms after the
        // wrong PIN.
        assertEquals(500L, vibrator.milliseconds)

        click(locker, R.id.tvBtnAlertInstr)
        assertEquals(R.id.navIntrusionAlertFragment, nav(locker).currentDestination!!.id)
        backToSettings(locker)
        // The switch is read again from storage after the settings fragment is rebuilt.
        assertTrue(switch(locker, R.id.firstOptionSwitch).isChecked)
        click(locker, R.id.tvBtnThemes)
        assertEquals(R.id.navSelectThemeFragment, nav(locker).currentDestination!!.id)
        backToSettings(locker)

        click(locker, R.id.tvBtnChangeSecurityQuestion)
        assertEquals(R.id.navSetSecretAnswerFragment, nav(locker).currentDestination!!.id)
        // The stored question is filled in so it can be edited.
        assertEquals("First pet?", text(locker, R.id.etRecoveryQuestion))
        answerQuestion(locker, "First car?", "Beetle")
        assertEquals(R.id.navSettingsFragment, nav(locker).currentDestination!!.id)
        assertEquals("First car?", PatternSettings.getRecoveryQuestion(app))

        click(locker, R.id.tvBtnResetChangePattern)
        assertEquals(R.id.navCreatePasswordFragment, nav(locker).currentDestination!!.id)
        // The start point argument is 2 here, against 1 on the first run in LockerOpenTest. Saving
        // then returns to settings instead of going on to the recovery question.
        assertEquals(2, nav(locker).currentBackStackEntry!!.arguments!!.getInt("param_start_point"))
        createPin(locker, "5678")
        assertEquals(R.id.navSettingsFragment, nav(locker).currentDestination!!.id)
        // verify takes the PIN as a list of digits.
        assertTrue(LockPatternUtils(app).verify(listOf(5, 6, 7, 8)))
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerAdsTest : LockerScreensSetup() {
    @Test
    fun theLockerShowsTheHostsNativeAdAndItsInterstitialBeforeEachSettingsEntry() {
        lockerAds()
        val locker = home()
        val native = locker.findViewById<View>(R.id.llNativeBottomContainer)
        // The native ad is shown on the locker home, with a headline view inflated.
        assertEquals(View.VISIBLE, native.visibility)
        assertNotNull(native.findViewById<View>(R.id.ad_headline))

        val before = impressions()
        click(locker, R.id.settingsButton)
        // The container is hidden as soon as another destination is shown.
        assertEquals(View.GONE, native.visibility) // every other destination
        click(locker, R.id.tvBtnThemes)
        assertEquals(before + 2, impressions()) // opening the themes shows no second one
        assertEquals(R.id.navSelectThemeFragment, nav(locker).currentDestination!!.id)
        page(locker, 1)
        // Changing the pager page on the themes screen shows another interstitial.
        assertEquals(before + 3, impressions())

        // With the locker's interstitial off, the entries open at once.
        FirebaseRemoteConfig.testSetRemoteValue("app_locker_inters_enabled", false)
        nav(locker).navigateUp()
        idle()
        click(locker, R.id.tvBtnAlertInstr)
        // No new impression is logged, and the destination opens directly.
        assertEquals(before + 3, impressions())
        assertEquals(R.id.navIntrusionAlertFragment, nav(locker).currentDestination!!.id)
    }
}
