/*
 * Shows a subscription management screen drawn edge to edge. The back button closes it, and the
 * management button opens the Google Play subscriptions page in whatever app handles the link,
 * then closes. setupInsets pads the content layout by the system bar insets through InsetsApplier.
 */
package com.pj.mobilesecurity.antivirus.subscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.ActivitySubscriptionControlBinding
import extensions.setClickListener
import viewutils.WindowInsetsUtil

class SubscriptionControlActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubscriptionControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIV.setClickListener { onBackClicked() }
        binding.btnSubsManagement.setClickListener { onManageSubscriptionsClicked() }

        setupInsets()
    }

    private fun setupInsets() {
        window?.let { WindowInsetsUtil.enableEdgeToEdge(it) }
        // InsetsApplier is handed to doOnApplyWindowInsets as a plain function value, since it
        // implements the (View, WindowInsetsCompat) function type.
        WindowInsetsUtil.doOnApplyWindowInsets(binding.contentLayout, InsetsApplier)
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onManageSubscriptionsClicked() {
        try {
            val uri =
                Uri.parse("https://play.google.com/store/account/subscriptions")
            startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
            // finish runs only after startActivity returns normally, so the screen closes only
            // when another app has taken over.
            finish()
        } catch (e: ActivityNotFoundException) {
            // no app can open the subscriptions page; stay on this screen
        }
    }

    /**
     * Applies the top and bottom system insets to the content view each time insets are
     * dispatched, keeping content clear of the system bars in edge-to-edge mode.
     */
    private object InsetsApplier : (View, WindowInsetsCompat) -> Unit {

        override fun invoke(view: View, windowInsets: WindowInsetsCompat) {
            WindowInsetsUtil.applyTopInset(view, WindowInsetsUtil.topInset(windowInsets))
            WindowInsetsUtil.applyBottomInset(view, WindowInsetsUtil.bottomInset(windowInsets))
        }
    }
}
