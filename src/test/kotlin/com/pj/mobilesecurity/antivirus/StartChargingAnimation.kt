package com.pj.mobilesecurity.antivirus

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import animationserver.AnimationServer
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * The charging animation module's start (README): starts the stand-in server where the app's
 * base-URL setting points, launches ChargingAnimationActivity by its intent, and saves its screens
 * (the list, then the first animation) as StartApp does, in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartChargingAnimation {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val base = app.getString(R.string.mn_ca_base_url)
        val server = AnimationServer(File("stubs/animationserver/files"), URL(base).port).start()
        println("start: stand-in animation server at $base")
        try {
            val activity = Robolectric.buildActivity(ChargingAnimationActivity::class.java, Intent(app, ChargingAnimationActivity::class.java)).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rvAnimations)
            waitFor { list.childCount > 0 && (0 until list.childCount).all { (list.getChildAt(it) as ImageView).drawable != null } }
            StartApp().save(activity, "charging_01_list")
            list.getChildAt(0).performClick()
            waitFor {
                activity.findViewById<VideoView?>(R.id.videoView)?.let { shadowOf(it).videoPath } != null &&
                    activity.findViewById<ImageView?>(R.id.ivThumbnail)?.drawable != null
            }
            StartApp().save(activity, "charging_02_animation")
        } finally {
            server.stop()
        }
    }

    /** Waits on the real clock for the server's answers, letting the screen's posted work run meanwhile. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }
}
