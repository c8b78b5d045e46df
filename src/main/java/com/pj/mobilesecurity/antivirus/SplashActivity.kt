package com.pj.mobilesecurity.antivirus

import android.content.Intent
import com.pj.mobilesecurity.antivirus.onboarding.OnboardingActivity
import splash.BaseSplashActivity

/**
 * The launcher. Onboarding is shown on the first run only; the flag is stored as the splash routes
 * to it, so every later run goes straight to MainActivity.
 */
class SplashActivity : BaseSplashActivity() {

    companion object {
        private const val PREFS_NAME = "splash_prefs"
        private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }

    override fun onSplashFinished() {
        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        if (prefs.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            prefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, true).apply()
            startActivity(Intent(this, OnboardingActivity::class.java))
        }
        finish()
    }
}
