package com.pj.mobilesecurity.antivirus

import android.widget.ImageView
import android.widget.VideoView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The charging animation module's start (README): starts the stand-in server where the app's
 * base-URL setting points, launches ChargingAnimationActivity by its intent, and saves its screens
 * (the list, then the first animation) as StartApp does, in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartChargingAnimation : ChargingSetup() {

    @Test
    fun start() {
        server().start()
        println("start: stand-in animation server at ${app.getString(R.string.mn_ca_base_url)}")
        val activity = openModule().get()
        val list = list(activity)
        waitFor { list.childCount > 0 && (0 until list.childCount).all { (list.getChildAt(it) as ImageView).drawable != null } }
        StartApp().save(activity, "charging_01_list")
        list.getChildAt(0).performClick()
        idle()
        waitFor {
            activity.findViewById<VideoView?>(R.id.videoView)?.let { shadowOf(it).videoPath } != null &&
                activity.findViewById<ImageView?>(R.id.ivThumbnail)?.drawable != null
        }
        StartApp().save(activity, "charging_02_animation")
    }
}
