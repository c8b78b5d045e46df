package com.pj.mobilesecurity.antivirus

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start in its host, Robolectric (README: the start command). Creates the Application,
 * launches the manifest's launcher activity and follows each activity it starts until
 * MainActivity shows, saving each screen as a PNG and its visible texts in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // On a device the manifest's providers start with the process: androidx.startup runs
        // WorkManager's and ProcessLifecycleOwner's initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The remote config values the app is published with (its console, stood in here).
        FirebaseRemoteConfig.testSetRemoteValue("subscription_enabled", true)
        FirebaseRemoteConfig.testSetRemoteValue("paywall_pre_main_enabled", true)
        println("start: ${app.javaClass.name} created")
        walk("first_run")
        walk("second_run")
    }

    /** From the launcher to MainActivity, tapping a screen's next button when it waits for it. */
    private fun walk(run: String) {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) println("start: the manifest has no launcher activity")
        var step = 0
        while (intent != null && step < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            save(activity, "${run}_%02d_%s".format(step, type.simpleName))
            if (type.simpleName == "MainActivity") {
                for (tab in listOf("btn_tools", "btn_settings", "btn_home")) {
                    activity.findViewById<View>(app.resources.getIdentifier(tab, "id", app.packageName)).performClick()
                    idle()
                    save(activity, "${run}_%02d_%s_%s".format(step, type.simpleName, tab))
                }
                break
            }
            intent = shadowOf(app).nextStartedActivity
            val next = activity.findViewById<View?>(app.resources.getIdentifier("next_button", "id", app.packageName))
            while (intent == null && next != null && next.isEnabled) {
                next.performClick()
                idle()
                intent = shadowOf(app).nextStartedActivity
            }
            step++
        }
    }

    // Lets the screen's timers and posted work run, as a user waiting on it would.
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    fun save(activity: Activity, name: String) {
        val dir = File("target/screens").apply { mkdirs() }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(dir, "$name.txt").writeText(texts.joinToString("\n"))
        println("start: $name shows ${texts.joinToString(" | ")}")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
