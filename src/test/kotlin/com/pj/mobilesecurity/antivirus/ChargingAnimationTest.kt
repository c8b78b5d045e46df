/*
 * Tests the charging animation feature end to end under Robolectric. A local server serves
 * animation files from a folder, and the module's activity lists them. A preview screen downloads
 * one and sets or removes it, a service watches battery broadcasts to open a full-screen player,
 * and a boot broadcast restarts that service. ChargingSetup holds the shared steps: it builds the
 * server on the port of the app's base-URL setting, opens the module, and writes a chosen
 * animation straight into the cache and onto disk, so the monitor, player and boot tests skip the
 * download. Tests that need the server build it and call start() themselves, and any server built
 * is stopped after each test.
 */
package com.pj.mobilesecurity.antivirus

import android.content.Intent
import android.media.MediaPlayer
import android.os.BatteryManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import animationserver.AnimationServer
import org.greenrobot.charginganimation.AnimationActivity
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.greenrobot.charginganimation.model.Animation
import org.greenrobot.charginganimation.service.ChargeMonitorService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import storage.AnimationCache
import util.FileLocator
import java.io.File
import java.net.URL

/** The charging animation module, joined through the manifest: each part started as Android starts it. */
abstract class ChargingSetup : MainScreenSetup() {
    /**
     * Folder the server reads from, resolved against the test process's working directory;
     * choose() copies files from here byte for byte, so chosen and served files are identical.
     */
    protected val files = File("stubs/animationserver/files")
    /**
     * Holds the last server built by server(), only so stopServer can stop it after the test.
     */
    private var server: AnimationServer? = null

    /** The stand-in server, listening where the app's base-URL setting points; start() serves. */
    protected fun server() = AnimationServer(files, URL(app.getString(R.string.mn_ca_base_url)).port).also { server = it }

    /**
     * Runs after every test; when no server was built the safe call skips the stop.
     */
    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle() afterwards lets
     * work posted during those steps run before the test reads views.
     */
    protected fun openModule(): ActivityController<ChargingAnimationActivity> =
        Robolectric.buildActivity(ChargingAnimationActivity::class.java, Intent(app, ChargingAnimationActivity::class.java)).setup().also { idle() }

    /**
     * The list the module fills once the server answers; its adapter stays null when the request
     * fails, as the offline half of the browse test asserts.
     */
    protected fun list(activity: ChargingAnimationActivity) = activity.findViewById<RecyclerView>(R.id.rvAnimations)

    /** An animation chosen earlier, its file on the device. */
    protected fun choose(name: String): File {
        // Records [name], as the last segment of a URL, as the current animation, so chosen() then
        // reports [name].
        AnimationCache.getInstance(app).setCurrentAnimation(Animation("http://localhost/files/$name", ""))
        // The copy goes to the path FileLocator gives for [name], with its folders made first, so
        // the player and monitor find a file just as after a download.
        return FileLocator.locator.animationFile(app, name).apply { parentFile!!.mkdirs(); writeBytes(File(files, name).readBytes()) }
    }

    /**
     * Null while no animation is chosen, which the preview test checks before the permission is
     * granted and again after removal.
     */
    protected fun chosen() = AnimationCache.getInstance(app).getCurrentCachedPathSegment()
}

@RunWith(RobolectricTestRunner::class)
class BrowseAnimationsTest : ChargingSetup() {

    @Test
    fun showsLoadingUntilTheServerAnswersThenListsItsAnimationsAndTheErrorToastWithoutIt() {
        val server = server() // bound: the request waits until it serves
        // The module opens before start(), so its request is still waiting and the loading state
        // can be checked.
        val activity = openModule().get()
        val progress = activity.findViewById<View>(R.id.progressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNav).visibility)
        assertEquals(app.getString(R.string.mn_ca_title), activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        server.start()
        // Either outcome ends the wait, a filled adapter or an error toast; the next assertions
        // tell which one it was.
        waitFor { list(activity).adapter != null || ShadowToast.getLatestToast() != null }
        assertNull(ShadowToast.getTextOfLatestToast())
        // Two items, the number of animations the server's list holds; the progress bar is hidden
        // once they are shown.
        assertEquals(2, list(activity).adapter!!.itemCount)
        assertEquals(View.GONE, progress.visibility)

        // After stop(), a newly opened module gets no answer, shows the unknown-error toast and
        // never sets an adapter.
        server.stop()
        val offline = openModule().get()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.mn_ca_msg_unknown_error), ShadowToast.getTextOfLatestToast())
        assertNull(list(offline).adapter)
    }
}

@RunWith(RobolectricTestRunner::class)
class PreviewAndSetAnimationTest : ChargingSetup() {

    @Test
    fun theFirstAnimationDownloadsThenIsSetAfterTheOverlayPermissionAndRemoved() {
        server().start()
        val controller = openModule()
        val activity = controller.get()
        // Waiting on childCount as well as itemCount makes sure row 0 is laid out before
        // getChildAt(0) is clicked.
        waitFor { list(activity).adapter?.itemCount == 2 && list(activity).childCount == 2 }
        list(activity).getChildAt(0).performClick()
        idle()
        // The module's own NavHostFragment; clicking a row moves it to the preview destination,
        // which hides the bottom navigation.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_charging_animation) as NavHostFragment
        assertEquals(R.id.animationFragment, host.navController.currentDestination!!.id)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNav).visibility)

        // The wait ends once the VideoView plays this path; the byte comparison then shows the
        // download copied the served file exactly.
        val file = FileLocator.locator.animationFile(app, "charge_green.mp4")
        val video = shadowOf(activity.findViewById<VideoView>(R.id.videoView))
        waitFor { video.videoPath == file.absolutePath }
        assertArrayEquals(File(files, "charge_green.mp4").readBytes(), file.readBytes())
        val button = activity.findViewById<Button>(R.id.btnSetAnimation)
        assertEquals(app.getString(R.string.mn_ca_set_animation), button.text.toString())

        // Without the overlay permission its dialog asks; granted in the setting, the retry sets it.
        button.performClick()
        idle()
        // The permission dialog lives in the preview fragment's child manager, the primary
        // navigation fragment of the module's host.
        val dialogs = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertNotNull(dialogs.findFragmentByTag("permission_dialog"))
        assertNull(chosen())
        // pause().resume() brings the preview back to the foreground; with the permission now
        // granted the dialog is gone and the animation is set.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle()
        assertNull(dialogs.findFragmentByTag("permission_dialog"))
        assertEquals("charge_green.mp4", chosen())
        // Setting an animation starts ChargeMonitorService; nextStartedService removes that start
        // from Robolectric's queue, so the later check sees only a new one.
        assertEquals(ChargeMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(app.getString(R.string.mn_ca_remove_animation), button.text.toString())

        // A second click removes the choice and stops the service.
        button.performClick()
        idle()
        assertNull(chosen())
        assertEquals(ChargeMonitorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // With the permission: through the interstitial.
        button.performClick()
        idle()
        assertEquals("charge_green.mp4", chosen())
        assertEquals(ChargeMonitorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChargeMonitorTest : ChargingSetup() {

    @Test
    fun pluggingTheChargerInOpensAnimationActivityOnce() {
        // Chosen first, as the preview screen would, so AnimationActivity has a file to play.
        choose("charge_green.mp4")
        val intent = Intent(app, ChargeMonitorService::class.java)
        // Started twice, as the screen and the boot receiver may: one battery receiver.
        val service = Robolectric.buildService(ChargeMonitorService::class.java, intent).create().startCommand(0, 1).startCommand(0, 2).get()
        // The service runs in the foreground under notification id 25.
        assertEquals(25, shadowOf(service).lastForegroundNotificationId)
        // Sends ACTION_BATTERY_CHANGED with only EXTRA_PLUGGED set, where 0 means running on
        // battery, and lets the receiver run.
        fun battery(plugged: Int) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
            idle()
        }
        battery(0)
        assertNull(nextStarted())
        battery(BatteryManager.BATTERY_PLUGGED_AC)
        // Plugging in starts AnimationActivity once; the null right after shows that the two
        // startCommand calls registered only one receiver.
        assertEquals(AnimationActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
        // A second plugged broadcast with no unplug in between starts nothing.
        battery(BatteryManager.BATTERY_PLUGGED_AC)
        assertNull(nextStarted())
    }
}

@RunWith(RobolectricTestRunner::class)
class ShowOnChargeTest : ChargingSetup() {

    /**
     * setup() runs the activity through resume, so an activity that decides to finish on start is
     * already finishing when returned.
     */
    private fun show() = Robolectric.buildActivity(AnimationActivity::class.java, Intent(app, AnimationActivity::class.java)).setup().get()

    @Test
    fun playsTheChosenFileOverTheLockScreenAndFinishesAtItsEndOrAtOnceWithoutIt() {
        // With no animation chosen the player finishes at once.
        assertTrue(show().isFinishing)
        val file = choose("charge_orange.mp4")
        val activity = show()
        val video = shadowOf(activity.findViewById<VideoView>(R.id.videoView))
        assertEquals(file.absolutePath, video.videoPath)
        // The flags that let the activity appear over the lock screen and switch the display on.
        assertTrue(shadowOf(activity).showWhenLocked && shadowOf(activity).turnScreenOn)
        assertFalse(activity.isFinishing)
        // Calling the completion listener directly acts as the video reaching its end.
        video.onCompletionListener.onCompletion(MediaPlayer())
        assertTrue(activity.isFinishing)
        // Once the chosen file is deleted, a new player finishes at once, just as with no choice.
        file.delete()
        assertTrue(show().isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChargingBootTest : ChargingSetup() {

    @Test
    fun bootRestartsTheMonitorOnlyWhileAnAnimationIsChosen() {
        // Sends boot completion, then drains every service started since until nextStartedService
        // returns null, so other services started at boot cannot hide the monitor.
        fun monitorStarts(): Boolean {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            idle()
            return generateSequence { shadowOf(app).nextStartedService }.toList()
                .any { it.component!!.className == ChargeMonitorService::class.java.name }
        }
        // No animation chosen yet: boot leaves the monitor off.
        assertFalse(monitorStarts())
        choose("charge_green.mp4")
        assertTrue(monitorStarts())
    }
}
