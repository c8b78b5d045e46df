/*
 * Tests the touch alarm module under Robolectric. TouchAlarmSetup.openModule records each media
 * player created and registers a shadow accelerometer. It then reaches the module through the main
 * screen's Touch alarm item and builds its activity from the intent that item starts. Tests read
 * and set shared state in the "mn_dtmp_prefs" preferences, SettingsStore and
 * TouchMonitorService.isRunning. Time moves only when clock or idle advance the main looper, so
 * countdowns and message timeouts are checked at chosen points. The monitor service is driven by
 * hand: activate yields its start intent, a ServiceController is built from it, and commands are
 * delivered with rising start ids.
 */
package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.alarm.PhotoStorage
import app.alarm.SettingsStore
import com.google.android.material.slider.Slider
import menu.HomeMenuItem
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneActivity
import org.greenrobot.donttouchmyphone.service.TouchMonitorService
import org.greenrobot.donttouchmyphone.ui.AlarmActivity
import org.greenrobot.donttouchmyphone.ui.PermissionDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.time.Duration
import java.util.Date

/** The touch alarm opened from the app's start: Home's "Touch alarm" item, then the module's screens. */
abstract class TouchAlarmSetup : MainScreenSetup() {
    /**
     * Set by openModule; any use before that throws, as the property is lateinit.
     */
    protected lateinit var screen: DontTouchMyPhoneActivity
    /**
     * Mode 0 is MODE_PRIVATE; the tests check the module's stored settings under these keys.
     */
    protected val prefs get() = app.getSharedPreferences("mn_dtmp_prefs", 0)
    private val sensors get() = app.getSystemService(SensorManager::class.java)
    /**
     * Created once per test instance, on first use, and added to the SensorManager. Listeners
     * registering later then find an accelerometer, and every sent event carries this same sensor.
     */
    private val accelerometer by lazy { ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) } }
    /** The media players the app creates; Robolectric plays any source for a second. */
    protected val players = mutableListOf<MediaPlayer>()

    protected fun openModule(vararg remote: Pair<String, Any>) {
        // Both hooks are set before the main screen opens. Every player the module creates from
        // then on lands in players in creation order, so players.last() is the newest.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Touched only to force the lazy sensor into existence before the module looks for one.
        accelerometer
        startMain(*remote)
        tapItem(R.id.menuItemsRv, HomeMenuItem.TOUCH_ALARM)
        // The intent the Home item started is used to build the module's activity, so the activity
        // receives the same extras.
        screen = start(DontTouchMyPhoneActivity::class.java, nextStarted())
        // Each call removes one recorded start, and the loop empties both queues, so later checks
        // see only starts the test itself causes. Because of `||`, service starts are taken only
        // once no activity start remains.
        while (nextStarted() != null || shadowOf(app).nextStartedService != null) Unit // the starts so far
    }

    /**
     * The module's own NavController, separate from the main screen's. Its current destination
     * tells which page is showing.
     */
    protected fun nav(): NavController =
        (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_dtmp) as NavHostFragment).navController

    /** The view of the module's current page. */
    protected fun page(): View = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_dtmp) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()

    protected fun visibility(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility

    protected fun slider(id: Int) = screen.findViewById<Slider>(id)

    /**
     * Runs every main-looper task due within the given span; activate(10) advances it 10 000 ms.
     */
    protected fun clock(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Activate on Home with the overlay permission; the service start once the countdown of [seconds] is over. */
    protected fun activate(seconds: Int): Intent {
        // With the permission granted, Activate starts the countdown. Without it, Activate opens
        // the overlay settings, the case OverlayGuideTest covers.
        ShadowSettings.setCanDrawOverlays(true)
        screen.findViewById<View>(R.id.btn_activate).performClick()
        clock(seconds * 1000L)
        return shadowOf(app).nextStartedService
    }

    /**
     * Gives -1 when the extra is absent. The tests see 1 on a start intent and 0 on a stop intent.
     */
    protected fun command(intent: Intent) = intent.getIntExtra("service_command", -1)

    /** Readings of the accelerometer: 20 at rest (skipped while the filter settles), then [x] along one axis. */
    protected fun readings(x: Float, atRest: Int = 20) {
        // With the default 20, the 21st reading is the first one the service acts on.
        repeat(atRest) { reading(0f) }
        reading(x)
    }

    /**
     * The event goes to every listener registered with the shadow SensorManager, stamped with the
     * current elapsed-realtime clock.
     */
    protected fun reading(x: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 9.81f))
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())

    /** From Home: Activate after a 10-second countdown, the monitor started, a jolt: the alarm screen's intent. */
    protected fun alarmIntent(): Pair<ServiceController<TouchMonitorService>, Intent> {
        // startCommand(0, 1) passes flags 0 and start id 1; later commands to the same controller
        // use 2, 3 and 4. At the default sensitivity 10, a 3 m/s² jolt is above the threshold of
        // about 2.72, so an activity is started.
        val service = Robolectric.buildService(TouchMonitorService::class.java, activate(10)).create().startCommand(0, 1)
        readings(3f)
        // The `!!` fails the test if the jolt started no activity.
        return service to nextStarted()!!
    }
}

@RunWith(RobolectricTestRunner::class)
class TouchAlarmScreenTest : TouchAlarmSetup() {
    @Test
    fun titleAndSettingsButtonFollowThePageAndTheNativeAdShowsOnEveryOtherPage() {
        // Both remote flags are on for this test. Home then shows the native container, with an ad
        // headline view inside it.
        openModule("dont_touch_my_phone_native_enabled" to true, "admost_native_enabled" to true)
        assertEquals(app.getString(R.string.mn_dtmp_home), text(screen, R.id.tv_page_title))
        assertEquals(View.VISIBLE, visibility(screen, R.id.btn_settings))
        assertEquals(View.VISIBLE, visibility(screen, R.id.nativeContainerWrapper))
        assertTrue(screen.findViewById<View>(R.id.nativeContainer).findViewById<View>(R.id.ad_headline) != null)

        click(screen, R.id.btn_settings)
        assertEquals(R.id.settingsFragment, nav().currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_dtmp_settings), text(screen, R.id.tv_page_title))
        // On other pages the settings button is INVISIBLE, keeping its space, while the ad wrapper
        // is GONE.
        assertEquals(View.INVISIBLE, visibility(screen, R.id.btn_settings))
        assertEquals(View.GONE, visibility(screen, R.id.nativeContainerWrapper))

        click(screen, R.id.btn_pin_code)
        assertEquals(app.getString(R.string.mn_dtmp_pin_code), text(screen, R.id.tv_page_title))
        // Two backs: from the PIN page to Settings, then from Settings to Home, where the title,
        // the button and the ad return.
        click(screen, R.id.btn_back)
        click(screen, R.id.btn_back)
        assertEquals(R.id.nav_home, nav().currentDestination!!.id)
        assertEquals(app.getString(R.string.mn_dtmp_home), text(screen, R.id.tv_page_title))
        assertEquals(View.VISIBLE, visibility(screen, R.id.btn_settings))
    }
}

@RunWith(RobolectricTestRunner::class)
class TouchAlarmHomeTest : TouchAlarmSetup() {
    @Test
    fun switchesAndSensitivityAreStoredAndActivateCountsDownThenStartsTheMonitorUntilStop() {
        openModule()
        // The sensitivity slider starts at 10. A new value is stored at once as an int, so 12f
        // becomes 12.
        assertEquals(10f, slider(R.id.sensitivity_slider).value)
        slider(R.id.sensitivity_slider).value = 12f
        assertEquals(12, prefs.getInt("motion_sensitivity", 0))
        click(screen, R.id.sw_flashlight)
        click(screen, R.id.sw_vibrate)
        assertTrue(prefs.getBoolean("flash_on", false) && prefs.getBoolean("vibrate_on", false))
        assertEquals("0", text(screen, R.id.tv_photo_count))
        assertEquals(View.INVISIBLE, visibility(screen, R.id.tv_view_all_photos))

        // The camera asks its permission first; it is stored once granted.
        click(screen, R.id.sw_camera)
        // The switch starts the permission request screen instead of storing its flag, which stays
        // false until the permission is granted.
        val ask = nextStarted()!!
        assertEquals(ads.PermissionRequestActivity::class.java.name, ask.component!!.className)
        assertFalse(prefs.getBoolean("photo_taking_on", false))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The flag is stored by building the request screen with the permission already granted.
        start(ads.PermissionRequestActivity::class.java, ask)
        assertTrue(prefs.getBoolean("photo_taking_on", false))

        // A 3-second countdown from Settings.
        click(screen, R.id.btn_settings)
        // The countdown length is set on the Settings page; back then returns to Home to activate.
        slider(R.id.timer_slider).value = 3f
        click(screen, R.id.btn_back)
        slider(R.id.sensitivity_slider).value = 10f
        ShadowSettings.setCanDrawOverlays(true)
        screen.findViewById<View>(R.id.btn_activate).performClick()
        assertEquals(View.VISIBLE, visibility(screen, R.id.timerLayout))
        // The label counts down once a second: 3, then 2 after 1000 ms. The service starts only
        // when 3000 ms in total have passed.
        assertEquals(app.getString(R.string.mn_dtmp_timer_label, 3), text(screen, R.id.tv_timer))
        clock(1000)
        assertEquals(app.getString(R.string.mn_dtmp_timer_label, 2), text(screen, R.id.tv_timer))
        // peek leaves the queue untouched, so the later nextStartedService still finds the start.
        assertNull(shadowOf(app).peekNextStartedService())
        clock(2000)
        val start = shadowOf(app).nextStartedService
        assertEquals(TouchMonitorService::class.java.name, start.component!!.className)
        // Command 1 starts monitoring; Home then swaps Activate for Stop and hides the timer.
        assertEquals(1, command(start))
        assertEquals(View.VISIBLE, visibility(screen, R.id.btn_stop))
        assertEquals(View.INVISIBLE, visibility(screen, R.id.timerLayout))

        // Stop: the service stops and its stop broadcast brings Activate back.
        val service = Robolectric.buildService(TouchMonitorService::class.java, start).create().startCommand(0, 1)
        click(screen, R.id.btn_stop)
        val stop = shadowOf(app).nextStartedService
        assertEquals(0, command(stop))
        // The stop intent goes to the same service instance with the next start id. idle then
        // delivers the local stop broadcast that brings Activate back.
        service.withIntent(stop).startCommand(0, 2)
        idle()
        assertFalse(TouchMonitorService.isRunning)
        assertEquals(View.VISIBLE, visibility(screen, R.id.btn_activate))
        assertEquals(View.INVISIBLE, visibility(screen, R.id.btn_stop))
    }
}

@RunWith(RobolectricTestRunner::class)
class TouchMonitorServiceTest : TouchAlarmSetup() {
    @Test
    fun movementPastTheThresholdOfTheSensitivityOpensTheAlarmOnce() {
        openModule()
        // Sensitivity 1: a jolt of 3 m/s² stays under the threshold ((15.5 - 1) * 0.3)² ≈ 18.9.
        slider(R.id.sensitivity_slider).value = 1f
        // activate(10) covers the default 10-second countdown before the start intent is taken.
        val service = Robolectric.buildService(TouchMonitorService::class.java, activate(10)).create().startCommand(0, 1)
        assertTrue(TouchMonitorService.isRunning)
        // The service runs in the foreground with notification id 26, and the notification's text
        // is the monitoring string.
        assertEquals(26, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.mn_dtmp_monitoring),
            shadowOf(service.get()).lastForegroundNotification.extras.getString("android.text"))
        readings(3f)
        // 3² = 9 is below about 18.9, so no alarm starts.
        assertNull(nextStarted())

        click(screen, R.id.btn_stop)
        val received = mutableListOf<String>()
        // Registered after Stop is tapped but before the stop command is delivered, so only the
        // broadcast sent while that command is handled is recorded.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(context: android.content.Context, intent: Intent) { received += intent.action!! }
        }, android.content.IntentFilter("service_stop"))
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        // LocalBroadcastManager hands broadcasts to receivers through the main looper, so the
        // looper must run before received is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("service_stop"), received)
        assertFalse(TouchMonitorService.isRunning)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)

        // Sensitivity 10 (threshold ≈ 2.72): the first readings are skipped, then the jolt rings, once.
        slider(R.id.sensitivity_slider).value = 10f
        // The same controller gets a fresh start with id 3. Monitoring starts over, so the filter
        // settles again.
        service.withIntent(activate(10)).startCommand(0, 3)
        reading(3f)
        // The first jolt plus 19 readings at rest make the 20 skipped readings, so the first 3
        // m/s² jolt opened nothing.
        readings(0f, atRest = 19)
        assertNull(nextStarted())
        // The 21st reading, with 3² = 9 above 2.72, starts the alarm screen.
        reading(3f)
        val alarm = nextStarted()!!
        assertEquals(AlarmActivity::class.java.name, alarm.component!!.className)
        // A start from a service needs FLAG_ACTIVITY_NEW_TASK, since a service has no activity
        // task of its own.
        assertTrue(alarm.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        reading(0f)
        // A second jolt after a reading at rest starts no second alarm.
        reading(3f)
        assertNull(nextStarted())
    }
}

@RunWith(RobolectricTestRunner::class)
class AlarmScreenTest : TouchAlarmSetup() {
    @Test
    fun alarmRingsUntilStopOrWithThePinOnUntilTheRightPinAndStopsTheService() {
        // With the flash feature and camera "0" present, the alarm can switch that camera's torch,
        // which the test samples below.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = app.getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        openModule()
        // service is the controller already given start id 1; first is the alarm screen's intent.
        val (service, first) = alarmIntent()
        // Without the PIN: the Stop button.
        val plain = start(AlarmActivity::class.java, first)
        // With nothing stored, the first sound plays. Stop releases that player into State.END.
        assertEquals(R.raw.mn_dtmp_alarm1, shadowOf(players.last()).sourceResId)
        assertEquals(View.GONE, visibility(plain, R.id.withPinLayout))
        click(plain, R.id.btn_stop)
        assertTrue(plain.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.last()).state)
        // The stop intent from Stop goes to the service with start id 2, ending the first round.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        idle()

        // These settings are written before the next activation so that the alarm picks them up:
        // the second sound, flash, vibration and PIN 1234 on.
        SettingsStore.obtain(app).apply {
            alarmSound = 1
            isFlashOn = true
            isVibrateOn = true
            pinCode = "1234"
            isPinCodeEnabled = true
        }
        service.withIntent(activate(10)).startCommand(0, 3)
        readings(3f)
        val alarm = start(AlarmActivity::class.java, nextStarted())
        val player = players.last()
        assertEquals(R.raw.mn_dtmp_alarm2, shadowOf(player).sourceResId)
        assertTrue(player.isPlaying && player.isLooping)
        // The default level 80 on the logarithmic scale: 1 - ln 21 / ln 101.
        assertEquals(0.3403f, shadowOf(player).leftVolume, 0.0005f)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // Two samples taken 50 ms apart: the torch is on in one and off in the other, so it
        // blinks.
        val torch = (1..2).map { clock(50); shadowOf(cameras).getTorchMode("0") }
        assertEquals(setOf(true, false), torch.toSet())
        assertEquals(View.GONE, visibility(alarm, R.id.withoutPinLayout))

        // Keypad keys are found by their tag, which is the digit as a string.
        fun type(pin: String) = pin.forEach { d -> alarm.findViewById<View>(R.id.withPinLayout).findViewWithTag<View>("$d").performClick() }
        // A wrong PIN shows message 3 while the sound keeps playing. Back is ignored as well.
        type("1243")
        assertEquals(View.VISIBLE, visibility(alarm, R.id.tv_message_box_3))
        assertTrue(player.isPlaying)
        assertFalse(alarm.isFinishing)
        alarm.onBackPressedDispatcher.onBackPressed()
        assertFalse(alarm.isFinishing)

        type("12")
        // Typed digits show in place; the remaining places show as asterisks.
        assertEquals("12**", text(alarm, R.id.tv_edit_pin))
        type("34")
        // The right PIN finishes the screen, releases the player and stops vibrating. 200 ms later
        // the torch is off.
        assertTrue(alarm.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertFalse(vibrator.isVibrating)
        clock(200)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        // Finishing also starts the service with command 0; delivering it with id 4 ends
        // monitoring.
        val stop = shadowOf(app).nextStartedService
        assertEquals(0, command(stop))
        service.withIntent(stop).startCommand(0, 4)
        assertFalse(TouchMonitorService.isRunning)
    }
}

@RunWith(RobolectricTestRunner::class)
class TouchAlarmSettingsTest : TouchAlarmSetup() {
    @Test
    fun volumeIsStoredAndPreviewedWhileDraggedAndTheCountdownAndEntriesWork() {
        openModule()
        click(screen, R.id.btn_settings)
        val volume = slider(R.id.sound_volume_slider)
        // The defaults are volume level 80 and a 10-second countdown.
        assertEquals(80f, volume.value)
        assertEquals(10f, slider(R.id.timer_slider).value)

        // A drag previews the stored sound at the level dragged to, looping, and stops with the drag.
        val y = volume.height / 2f
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state. y is
        // the slider's vertical middle.
        fun touch(action: Int, x: Float) = volume.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, volume.width * 0.2f)
        touch(MotionEvent.ACTION_MOVE, volume.width * 0.6f)
        // single() proves the drag created exactly one player.
        val player = players.single()
        assertEquals(R.raw.mn_dtmp_alarm1, shadowOf(player).sourceResId)
        assertTrue(player.isPlaying && player.isLooping)
        // Dragging to the right end stores level 100. On the log scale, 1 - ln(101 - 100) / ln 101
        // = 1 - 0 = 1, full volume.
        touch(MotionEvent.ACTION_MOVE, volume.width - 1f)
        assertEquals(100, prefs.getInt("sound_level", 0))
        assertEquals(1f, shadowOf(player).leftVolume, 0.001f)
        // Lifting the finger releases the preview player.
        touch(MotionEvent.ACTION_UP, volume.width - 1f)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)

        slider(R.id.timer_slider).value = 20f
        assertEquals(20, prefs.getInt("timer_second", 0))
        click(screen, R.id.btn_alarm_sound)
        assertEquals(R.id.alarmSoundFragment, nav().currentDestination!!.id)
        click(screen, R.id.btn_back)
        click(screen, R.id.btn_pin_code)
        assertEquals(R.id.pinCodeFragment, nav().currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class AlarmSoundListTest : TouchAlarmSetup() {
    @Test
    fun soundsAreListedWithTheStoredOneCheckedAndATapPreviewsAndStoresIt() {
        openModule()
        click(screen, R.id.btn_settings)
        click(screen, R.id.btn_alarm_sound)
        val list = page() as RecyclerView
        // A row counts as checked when its select icon came from the check drawable.
        fun checked() = (0 until list.childCount).map {
            shadowOf((list.getChildAt(it).findViewById<ImageView>(R.id.btn_select)).drawable).createdFromResId == R.drawable.mn_dtmp_ic_sounds_check
        }
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(listOf("Siren", "Beeper"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_sound_name).text.toString() })
        // With nothing chosen, the stored index 0 is the one checked.
        assertEquals(listOf(true, false, false, false, false, false), checked())

        // A tap plays the sound at once. The stored index 1 and the checkmark change only after
        // the looper runs.
        list.getChildAt(1).performClick()
        val player = players.single()
        assertEquals(R.raw.mn_dtmp_alarm2, shadowOf(player).sourceResId)
        assertTrue(player.isPlaying)
        idle()
        assertEquals(1, prefs.getInt("alarm_sound", 0))
        assertEquals(listOf(false, true, false, false, false, false), checked())
    }
}

@RunWith(RobolectricTestRunner::class)
class AlarmPinTest : TouchAlarmSetup() {
    @Test
    fun enablingWithoutAPinAsksForOneTypedTwiceAndItCanBeRevealed() {
        openModule()
        click(screen, R.id.btn_settings)
        click(screen, R.id.btn_pin_code)
        // With no PIN stored, the current-PIN row is hidden.
        assertEquals(View.GONE, visibility(screen, R.id.currentPinCodeLayout))
        val enable = screen.findViewById<SwitchCompat>(R.id.sw_pin_code)
        enable.isChecked = true // not by the user: ignored
        assertFalse(prefs.getBoolean("pin_code_enabled", false))
        enable.isChecked = false
        // In the pressed state, performClick counts as a user change: it toggles the switch on,
        // the flag is stored and the change page opens.
        enable.isPressed = true
        enable.performClick()
        idle()
        assertTrue(prefs.getBoolean("pin_code_enabled", false))
        assertEquals(R.id.changePinCodeFragment, nav().currentDestination!!.id)

        // Digit keys are found by tag under the module's nav host, on the page now shown.
        fun type(pin: String) = pin.forEach { d -> screen.findViewById<View>(R.id.nav_host_fragment_dtmp).findViewWithTag<View>("$d").performClick() }
        type("567")
        // A PIN has four places, so three typed digits show as "567*".
        assertEquals("567*", text(screen, R.id.tv_edit_pin))
        type("8")
        // The fourth digit completes the first entry, and message 2 shows.
        assertEquals(View.VISIBLE, visibility(screen, R.id.tv_message_box_2))
        type("1234")
        // 1234 differs from 5678, so message 3 shows.
        assertEquals(View.VISIBLE, visibility(screen, R.id.tv_message_box_3))
        type("5") // waits while the message shows
        // The fifth digit is not taken: the field still reads "1234".
        assertEquals("1234", text(screen, R.id.tv_edit_pin))
        idle()
        // After the looper runs, entry starts over, masked, with message 1 showing, and no PIN is
        // stored.
        assertEquals("****", text(screen, R.id.tv_edit_pin))
        assertEquals(View.VISIBLE, visibility(screen, R.id.tv_message_box_1))
        assertEquals("", prefs.getString("pin_code", ""))

        // The same four digits typed twice: the PIN is stored and a toast shows. After idle the
        // PIN page returns with the switch on.
        type("56785678")
        assertEquals("5678", prefs.getString("pin_code", ""))
        assertEquals(app.getString(R.string.mn_dtmp_pin_code_is_set), ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(R.id.pinCodeFragment, nav().currentDestination!!.id)
        assertTrue(screen.findViewById<SwitchCompat>(R.id.sw_pin_code).isChecked)
        // Each tap on the masked PIN toggles between the digits and the asterisks.
        click(screen, R.id.tv_masked_pin_code)
        assertEquals("5678", text(screen, R.id.tv_masked_pin_code))
        click(screen, R.id.tv_masked_pin_code)
        assertEquals("****", text(screen, R.id.tv_masked_pin_code))

        // Back while a mismatch's message still slides in closes the change screen.
        click(screen, R.id.btn_change_pin_code)
        // The two entries differ, so the mismatch message starts. Back during it leaves the change
        // page.
        type("11112222")
        screen.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.pinCodeFragment, nav().currentDestination!!.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class TakenPhotosTest : TouchAlarmSetup() {
    @Test
    fun photosOfTheModulesFolderAreCountedAndListedNewestFirst() {
        // The provider is registered under the MediaStore authority, so the module's image queries
        // reach these rows.
        val store = Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        val folder = PhotoStorage.getCaptureDirectory(app)
        // date_added is in seconds. The two rows in the module's capture directory are the ones it
        // counts.
        val uris = listOf(1_700_000_000L, 1_700_000_100L).map { added ->
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("relative_path", folder); put("date_added", added) })!!
        }
        // A photo in another folder, newer than both, is left out: the count stays 2.
        store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put("relative_path", "DCIM/Camera/"); put("date_added", 1_700_000_200L) })
        openModule()
        assertEquals("2", text(screen, R.id.tv_photo_count))
        assertEquals(View.VISIBLE, visibility(screen, R.id.tv_view_all_photos))

        click(screen, R.id.tv_view_all_photos)
        assertEquals(R.id.takenPhotosFragment, nav().currentDestination!!.id)
        val list = page() as RecyclerView
        val format = DateFormat.getDateTimeInstance()
        // Newest first. Seconds × 1000 give the milliseconds Date expects: 1 700 000 100 becomes 1
        // 700 000 100 000.
        assertEquals(listOf(1_700_000_100_000L, 1_700_000_000_000L).map { format.format(Date(it)) },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_date).text.toString() })

        val view = Intent(Intent.ACTION_VIEW, uris[1])
        // An activity is registered that resolves the view intent, so the tap has something to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(view,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.viewer"; name = "Viewer" } })
        list.getChildAt(0).performClick()
        // Row 0 is the newest photo, uris[1], and the tap opens it.
        assertEquals(uris[1], nextStarted()!!.data)
    }
}

@RunWith(RobolectricTestRunner::class)
class OverlayGuideTest : TouchAlarmSetup() {
    @Test
    fun activateWithoutTheOverlayPermissionOpensItsSettingsAndTheGuide() {
        openModule()
        ShadowSettings.setCanDrawOverlays(false)
        // Without the overlay permission, Activate opens the system's manage-overlay page for this
        // package.
        screen.findViewById<View>(R.id.btn_activate).performClick()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // The guide is not started together with the settings page.
        assertNull(nextStarted())
        // The guide is started only after 500 ms.
        clock(500)
        val guide = start(PermissionDialogActivity::class.java, nextStarted())
        val name = app.applicationInfo.loadLabel(app.packageManager).toString()
        assertEquals(name, text(guide, R.id.tv_app_name))
        assertEquals(app.getString(R.string.mn_dtmp_find_app_name_turn_on, name), text(guide, R.id.tv_find_app_name))
        assertTrue(guide.findViewById<ImageView>(R.id.iv_app_icon).drawable != null)
        click(guide, R.id.btn_got_it)
        assertTrue(guide.isFinishing)
        // No service start: the countdown never began.
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
