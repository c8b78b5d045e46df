/*
 * Robolectric tests of the app locker's entry flow: first-run password creation, the recovery
 * question, the unlock screen, recovery after failed attempts, and the background service that
 * brings up the unlock screen. LockerSetup opens the locker the way a user does: it taps Home's
 * item in the main activity, then builds a locker activity from the started intent. It also drives
 * the PIN pad, the pattern view and the question form. openLocker starts the main activity only on
 * its first call in a test. firstRun closes the locker afterwards, so the next openLocker counts
 * as a later opening that asks for the password.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.PowerManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import menu.HomeMenuItem
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.data.model.LockedApp
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.service.worker.ServiceCheckerWorker
import org.greenrobot.applocker.util.LockPatternUtils
import org.greenrobot.applocker.util.LockType
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowUsageStatsManager
import org.greenrobot.applocker.view.MainActivity as LockerActivity

/** The app locker opened from the app's start: Home's "App locker" item, then the locker's screens. */
abstract class LockerSetup : MainScreenSetup() {
    /**
     * The list is ordered so that its index equals the digit: digits[7] is btnDigit7.
     */
    private val digits = listOf(R.id.btnDigit0, R.id.btnDigit1, R.id.btnDigit2, R.id.btnDigit3, R.id.btnDigit4,
        R.id.btnDigit5, R.id.btnDigit6, R.id.btnDigit7, R.id.btnDigit8, R.id.btnDigit9)

    /**
     * JUnit makes a new instance for each test, so this flag only keeps startMain from running
     * twice within one test.
     */
    private var started = false

    protected fun openLocker(): ActivityController<LockerActivity> {
        if (!started) {
            startMain()
            started = true
        }
        tapItem(R.id.menuItemsRv, HomeMenuItem.APP_LOCKER)
        // The menu tap starts the locker intent, which is taken from the recorded starts before
        // the drain below.
        val intent = nextStarted()!!
        // Pops every other start recorded on the main activity, so later checks see only new ones.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the starts so far
        // setup takes the activity to resumed and visible, and idle then runs posted work such as
        // navigation.
        return Robolectric.buildActivity(LockerActivity::class.java, intent).setup().also { idle() }
    }

    protected fun nav(activity: FragmentActivity, host: Int = R.id.navAppLockerMain): NavController =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController

    protected fun typePin(activity: Activity, pin: String) {
        // Each char minus '0' gives the index, so "1234" clicks digits[1] through digits[4]. A
        // non-digit char would index out of range.
        pin.forEach { activity.findViewById<View>(digits[it - '0']).performClick() }
        click(activity, R.id.btnOk)
    }

    /** Picks PIN in the password type dialog of the creation screen. */
    protected fun choosePin(activity: FragmentActivity) {
        click(activity, R.id.llPasswordTypeWrapper)
        pickPin(activity)
    }

    /** PIN, then Continue, in the open password type dialog. */
    protected fun pickPin(activity: FragmentActivity) {
        // The activity's first fragment is taken as the nav host, and its primary fragment as the
        // current screen that holds the dialog.
        val screen = activity.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment!!
        val dialog = screen.childFragmentManager.findFragmentByTag("choose_password_type")!!.requireView()
        // Setting isChecked directly selects PIN without a click.
        dialog.findViewById<RadioButton>(R.id.rbPin).isChecked = true
        dialog.findViewById<View>(R.id.btnContinue).performClick()
        idle()
    }

    /** Password creation with a PIN: the type dialog, the PIN typed twice, save. */
    protected fun createPin(activity: FragmentActivity, pin: String) {
        choosePin(activity)
        typePin(activity, pin)
        // Creation takes the PIN and then asks for it again; only a matching second entry enables
        // save.
        typePin(activity, pin)
        click(activity, R.id.tvBtnSavePattern)
    }

    protected fun draw(view: PatternLockImageView, vararg cells: Int) {
        val grid = view.getChildAt(0) as android.view.ViewGroup
        // Cells are numbered from 1 over the grid's children, so cell 1 is child 0. Each cell maps
        // to its centre in the view's coordinates.
        val points = cells.map { grid.getChildAt(it - 1).let { c -> (c.left + c.width / 2f) to (c.top + c.height / 2f) } }
        val t = SystemClock.uptimeMillis()
        // The first point is ACTION_DOWN and the rest are ACTION_MOVE, all at one timestamp, so
        // the view sees one continuous stroke.
        points.forEachIndexed { i, (x, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        // ACTION_UP at the last point ends the stroke and hands over the pattern.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points.last().first, points.last().second, 0))
        idle()
    }

    protected fun answerQuestion(activity: Activity, question: String, answer: String) {
        activity.findViewById<EditText>(R.id.etRecoveryQuestion).setText(question)
        activity.findViewById<EditText>(R.id.etSecretAnswer).setText(answer)
        click(activity, R.id.tvBtnSaveSecretAnswer)
    }

    /** A first run to the locker home with PIN 1234 and a recovery question. */
    protected fun firstRun() {
        val first = openLocker()
        createPin(first.get(), "1234")
        answerQuestion(first.get(), "First pet?", "Rex")
        // Tearing the activity down fully means the next openLocker builds a new one, as on a
        // later launch.
        first.pause().stop().destroy()
    }

    /**
     * Used both for screens the locker asked for and for screens built directly from
     * createLockIntent.
     */
    protected fun lockScreen(intent: Intent) = Robolectric.buildActivity(GestureUnlockActivity::class.java, intent).setup().get().also { idle() }
}

@RunWith(RobolectricTestRunner::class)
class LockerOpenTest : LockerSetup() {
    @Test
    fun firstRunCreatesThePasswordAndEachLaterOpeningAsksForItOnce() {
        val first = openLocker()
        assertEquals(R.id.navCreatePasswordFragment, nav(first.get()).currentDestination!!.id)
        // Start point 1 marks creation on the first run; a reset from settings passes 2.
        assertEquals(1, nav(first.get()).currentBackStackEntry!!.arguments!!.getInt("param_start_point"))
        assertNull(shadowOf(first.get()).nextStartedActivityForResult) // no password yet: nothing to ask
        // The service is started already on the first opening.
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        createPin(first.get(), "1234")
        first.pause().stop().destroy()

        val second = openLocker()
        assertEquals(R.id.navHomeFragment, nav(second.get()).currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_app_lc_app_name), text(second.get(), R.id.titleText))
        assertEquals(View.VISIBLE, second.get().findViewById<View>(R.id.settingsButton).visibility)
        // With a password saved, each opening starts the unlock screen for a result. The intent is
        // marked as coming from the main flow and names this app's own package.
        val ask = shadowOf(second.get()).nextStartedActivityForResult
        assertEquals(GestureUnlockActivity::class.java.name, ask.intent.component!!.className)
        assertTrue(ask.intent.getBooleanExtra("from_main", false))
        assertEquals(app.packageName, ask.intent.getStringExtra("LOCKED_PACKAGE_NAME"))
        shadowOf(second.get()).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // The result is handled on resume; after RESULT_OK no second request starts.
        second.pause().resume()
        assertNull(shadowOf(second.get()).nextStartedActivityForResult) // unlocked for this session
        assertFalse(second.get().isFinishing)
        second.pause().stop().destroy()

        val third = openLocker()
        val cancelled = shadowOf(third.get()).nextStartedActivityForResult
        // Cancelling the unlock screen makes the locker finish.
        shadowOf(third.get()).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        third.pause().resume()
        assertTrue(third.get().isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerCreatePasswordTest : LockerSetup() {
    @Test
    fun patternOrPinIsTakenTwiceAMismatchStaysAndSaveStoresItThenAsksTheRecoveryQuestion() {
        val controller = openLocker()
        var locker = controller.get()
        fun save() = locker.findViewById<View>(R.id.tvBtnSavePattern)
        val pattern = locker.findViewById<PatternLockImageView>(R.id.patternView)
        assertEquals(app.getString(R.string.mn_app_lc_draw_pattern), text(locker, R.id.tvTitle))
        // The first pattern switches the title to ask for it again.
        draw(pattern, 1, 2, 3)
        assertEquals(app.getString(R.string.mn_app_lc_draw_pattern_again), text(locker, R.id.tvTitle))
        // A different second pattern keeps save disabled.
        draw(pattern, 1, 2, 5)
        assertFalse(save().isEnabled)
        draw(pattern, 1, 2, 3)
        assertTrue(save().isEnabled)

        // Switching to a PIN, also in a type dialog rotated while open; the PIN must be typed the same twice.
        click(locker, R.id.llPasswordTypeWrapper)
        // recreate happens while the type dialog is open, so pickPin has to find the restored
        // dialog.
        controller.recreate()
        idle()
        locker = controller.get()
        pickPin(locker)
        assertEquals(View.VISIBLE, locker.findViewById<View>(R.id.pinContainer).visibility)
        assertEquals(View.GONE, locker.findViewById<View>(R.id.patternContainer).visibility)
        // Switching the type clears the confirmed pattern, so save is disabled again.
        assertFalse(save().isEnabled)
        typePin(locker, "1234")
        assertEquals(app.getString(R.string.mn_app_lc_msg_enter_passcode_again), text(locker, R.id.tvTitle))
        typePin(locker, "1235")
        assertFalse(save().isEnabled)
        typePin(locker, "1234")
        assertTrue(save().isEnabled)
        click(locker, R.id.tvBtnSavePattern)

        // Only the PIN is stored; the earlier pattern no longer verifies.
        assertTrue(LockPatternUtils(app).verify(listOf(1, 2, 3, 4)))
        assertFalse(LockPatternUtils(app).verify(listOf(1, 2, 3)))
        assertEquals(LockType.PIN.value, PatternSettings.getLockType(app))
        assertFalse(PatternSettings.needsPasswordCreation(app))
        // Saving moves on to the recovery question.
        assertEquals(R.id.navSetSecretAnswerFragment, nav(locker).currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerRecoveryQuestionTest : LockerSetup() {
    @Test
    fun questionAndAnswerAreStoredAndSaveWaitsForBoth() {
        val locker = openLocker().get()
        createPin(locker, "1234")
        val save = locker.findViewById<View>(R.id.tvBtnSaveSecretAnswer)
        assertFalse(save.isEnabled)
        // Save needs both fields to be non-empty.
        locker.findViewById<EditText>(R.id.etRecoveryQuestion).setText("First pet?")
        assertFalse(save.isEnabled)
        locker.findViewById<EditText>(R.id.etSecretAnswer).setText("Rex")
        assertTrue(save.isEnabled)
        // The refresh button empties the question field, so save is disabled again.
        click(locker, R.id.ivBtnRecoveryRefresh)
        assertEquals("", text(locker, R.id.etRecoveryQuestion))
        assertFalse(save.isEnabled)
        answerQuestion(locker, "First pet?", "Rex")

        assertEquals("First pet?", PatternSettings.getRecoveryQuestion(app))
        assertEquals("Rex", PatternSettings.getSecretAnswer(app))
        assertEquals(R.id.navHomeFragment, nav(locker).currentDestination!!.id)
        // Home is the start of the back stack, so back leaves the locker.
        assertNull(nav(locker).previousBackStackEntry) // back from the home leaves the locker
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerServiceTest : LockerSetup() {
    @Test
    fun serviceOpensTheUnlockScreenWhenALockedAppComesToTheFront() {
        firstRun()
        val start = shadowOf(app).nextStartedService
        assertEquals(AppLockerService::class.java.name, start.component!!.className)
        // The checker is unique work looked up by name, and the first run has enqueued it once.
        val checker = WorkManager.getInstance(app).getWorkInfosForUniqueWork("app_locker_service_checker").get()
        assertEquals(WorkInfo.State.ENQUEUED, checker.single().state)
        // The worker starts the service again only while the app is exempt from battery optimization.
        while (shadowOf(app).nextStartedService != null) Unit
        val worker = TestListenableWorkerBuilder.from(app, ServiceCheckerWorker::class.java).build()
        // Without the exemption, the worker still succeeds but starts nothing.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        assertNull(shadowOf(app).nextStartedService)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        worker.startWork().get()
        assertEquals(AppLockerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The repository now holds a lock for com.victim.
        runBlocking { AppLockRepository.getOrCreate(app).saveLockedApp(LockedApp("com.victim")) }
        val now = System.currentTimeMillis()
        // The last-used time lies in the future, so com.victim counts as the app most recently in
        // front.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.victim")
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1_000).setLastTimeUsed(now + 60_000).build())
        // The service is built from the recorded start intent, and startCommand runs its
        // onStartCommand.
        val service = Robolectric.buildService(AppLockerService::class.java, start).create().startCommand(0, 1)
        try {
            assertEquals(1, shadowOf(service.get()).lastForegroundNotificationId)
            assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, service.get().foregroundServiceType)
            var lock: Intent? = null
            // The start does not happen on this thread right away, so the test sleeps between
            // checks, for up to 50 × 100 ms = 5 s.
            for (i in 0 until 50) {
                lock = nextStarted()
                if (lock != null) break
                Thread.sleep(100)
            }
            assertEquals(GestureUnlockActivity::class.java.name, lock!!.component!!.className)
            assertEquals("com.victim", lock.getStringExtra("LOCKED_PACKAGE_NAME"))
            assertFalse(lock.getBooleanExtra("from_main", true))
            // Both flags must match exactly, with no others set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, lock.flags)
            Thread.sleep(500)
            assertNull(nextStarted()) // once per entry while the same app stays in front
        } finally {
            // Destroying the service stops its checks, so they don't run on after the test.
            service.destroy()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerUnlockScreenTest : LockerSetup() {
    @Test
    fun rightPinUnlocksWrongOnesCountDownAndTheThirdOpensRecovery() {
        firstRun()
        // Installing com.victim lets the unlock screen load its icon.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.victim"; applicationInfo = ApplicationInfo().apply { packageName = "com.victim" }
        })
        val icon = android.graphics.drawable.ColorDrawable(0xFF00AA00.toInt())
        shadowOf(app.packageManager).setApplicationIcon("com.victim", icon)
        val intent = GestureUnlockActivity.createLockIntent(app, "com.victim")
        val screen = lockScreen(intent)
        assertSame(icon, screen.findViewById<ImageView>(R.id.ivAppIcon).drawable)
        assertEquals(app.getString(R.string.mn_app_lc_passcode_unlock_app_name), text(screen, R.id.tvTitle))
        // The screen was not opened from the locker, so the back arrow is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivGestureBackBtn).visibility)
        screen.onBackPressedDispatcher.onBackPressed()
        // Back sends the user to the home screen instead of closing the lock.
        assertTrue(nextStarted()!!.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(screen.isFinishing)
        typePin(screen, "1234")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        val wrong = lockScreen(intent)
        typePin(wrong, "1111")
        assertEquals(app.getString(R.string.mn_app_lc_password_error_count), text(wrong, R.id.tvTitle))
        // Three attempts are allowed: one wrong PIN leaves 2, a second leaves 1, and the third
        // opens recovery instead of a count.
        assertEquals(app.getString(R.string.mn_app_lc_remaining_attempt) + " 2", text(wrong, R.id.tvRemainingAttempts))
        typePin(wrong, "1111")
        assertEquals(app.getString(R.string.mn_app_lc_remaining_attempt) + " 1", text(wrong, R.id.tvRemainingAttempts))
        typePin(wrong, "1111")
        assertEquals(R.id.navRecoverySecretAnswerFragment, nav(wrong, R.id.navLockUnlock).currentDestination!!.id)
        assertFalse(wrong.isFinishing)
        // Closing the screen does not get round recovery: the next lock screen opens on it.
        assertEquals(R.id.navRecoverySecretAnswerFragment, nav(lockScreen(intent), R.id.navLockUnlock).currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class LockerRecoveryTest : LockerSetup() {
    @Test
    fun theRightAnswerLeadsToANewPasswordThatThenUnlocks() {
        firstRun()
        // The intent the locker started carries from_main, unlike one built by createLockIntent.
        val ask = shadowOf(openLocker().get()).nextStartedActivityForResult.intent
        val screen = lockScreen(ask)
        // Opened from the locker, the screen shows the back arrow.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivGestureBackBtn).visibility)
        repeat(3) { typePin(screen, "9999") }
        assertEquals("First pet?", text(screen, R.id.tvSecretQuestion))
        val enter = screen.findViewById<View>(R.id.tvBtnEnterSecretAnswer)
        // Enter stays disabled until the answer matches.
        assertFalse(enter.isEnabled)
        val answer = screen.findViewById<EditText>(R.id.etSecretAnswer)
        // The comparison is case-sensitive, so "rex" is rejected with an error on the field.
        answer.setText("rex")
        assertFalse(enter.isEnabled)
        assertEquals(app.getString(R.string.mn_app_lc_alert_recovery_code_wrong), answer.error)
        answer.setText("Rex")
        assertTrue(enter.isEnabled)
        click(screen, R.id.tvBtnEnterSecretAnswer)
        assertEquals(R.id.navCreatePasswordFragment, nav(screen, R.id.navLockUnlock).currentDestination!!.id)
        // The new password is set through the unlock screen's own nav graph. The screen then
        // finishes with RESULT_OK and the failed count is reset.
        createPin(screen, "5678")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(0, PatternSettings.getFailedAttempts(app))

        val again = lockScreen(ask)
        // With the count reset, the next screen opens on the normal unlock, not on recovery.
        assertEquals(R.id.navGestureUnlockFragment, nav(again, R.id.navLockUnlock).currentDestination!!.id)
        // The old PIN no longer unlocks.
        typePin(again, "1234")
        assertFalse(again.isFinishing)
        typePin(again, "5678")
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }
}
