/*
 * Explains how to grant the overlay permission by showing the app's name and icon, so the user can
 * find the app in the system list; the Got it button just closes the screen.
 */
package org.greenrobot.donttouchmyphone.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.PermissionDialogBinding
import ads.AppInfoHelper
import ids.StringIds

class PermissionDialogActivity : AppCompatActivity() {

    private var binding: PermissionDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionDialogBinding.inflate(layoutInflater)
        val dialogBinding = requireNotNull(binding)
        setContentView(dialogBinding.root)

        val appName = AppInfoHelper.getAppName(this)
        // Strip non-breaking spaces from the app name
        val safeAppName = appName.replace(
            160.toChar().toString(),
            "",
            false
        )
        with(dialogBinding) {
            // The cleaned name appears both inside the instruction sentence and on its own next to
            // the icon.
            tvFindAppName.text = getString(
                StringIds.mn_dtmp_find_app_name_turn_on,
                safeAppName,
            )
            tvAppName.text = safeAppName
            ivAppIcon.setImageBitmap(
                AppInfoHelper.getAppIcon(this@PermissionDialogActivity)
            )
            btnGotIt.setOnClickListener {
                finish()
            }
        }
    }
}
