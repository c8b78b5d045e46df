/*
 * Shows a short tutorial screen that fills a guide sentence, a name label and an icon with this
 * app's name and icon, then animates a demo of the permission being turned on. A view bounces, and
 * shortly after its bounce ends a switch flips to on. The close button only finishes the activity.
 */
package org.greenrobot.applocker.view.permission

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ads.AppInfoHelper
import app.res.AppLockerModule
import app.res.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import databinding.TutorialBinding

class PermissionDialogTutorialActivity : AppCompatActivity() {
    private lateinit var binding: TutorialBinding

    private fun setupViews() {

        // If the name lookup throws, appName stays empty and the guide sentence is formatted with
        // an empty name.
        var appName = ""
        try {
            appName = AppInfoHelper.getAppName(AppLockerModule.app)
        } catch (ex: Exception) {
        }

        // The icon stays null if the lookup throws, so the image view keeps whatever its layout
        // sets.
        var appIcon: Bitmap? = null
        try {
            appIcon = AppInfoHelper.getAppIcon(AppLockerModule.app)
        } catch (ex: Exception) {
        }

        binding.tvGuide.text = getString(StringRes.mn_app_lc_find_app_name_turn_on, appName)
        binding.tvAppName.text = appName
        appIcon?.let {
            binding.ivAppIcon.setImageBitmap(appIcon)
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        // Setup bounce animation
        val animationComposer = YoYo.with(Techniques.Bounce).delay(500).duration(700)
        // The bounce starts at 500 ms and lasts 700 ms, ending at about 1200 ms. The switch flip
        // at 1300 ms therefore lands just after it.
        animationComposer.playOn(binding.animatedView)

        // Setup animation for switch turning on
        Handler(Looper.getMainLooper()).postDelayed({
            // turn on switch
            binding.switchPermission.isChecked = true
        }, 1300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViews must run after binding is assigned above, because reading the lateinit
        // binding earlier would throw.
        setupViews()
    }
}
