/*
 * Base splash screen that waits, in parallel, for the consent request, the remote config load and
 * the ad SDK init. Each callback is wrapped in suspendCoroutine and resumed exactly once. When all
 * three finish, it logs an elapsed-time event that leaves out time the user spent on the consent
 * form, then passes control to PlacementLauncher with the "splash" placement. That launcher's
 * completion calls the subclass's onSplashFinished. On the side, it hides the system bars on
 * resume and turns back presses into a logged no-op. It also overrides startActivity to log
 * tutorial-skip events when an in-app activity other than tutorial or onboarding is opened.
 */
package splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import ads.AdComponents
import ads.AdUtils
import ads.ConfigFetchCallback
import ads.ConsentHelper
import ads.RemoteConfigHelper
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import onboarding.OnboardingActivity
import org.greenrobot.rate.RateDialogLauncher
import placement.PlacementLauncher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseSplashActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "QW_BaseSplash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before super.onCreate, so the elapsed event also counts activity setup.
        val startTimeCreate = System.currentTimeMillis()

        // Local variables changed from the observer and consent lambdas below. consentFormShownAt
        // is set only when the form is reported shown; otherwise totalUserInputTime stays 0.
        var consentFormShownAt: Long? = null
        var totalUserInputTime = 0L

        // Accessing the decor view installs the window decor early
        window?.decorView

        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // Logged only on a fresh start, not when the activity is re-created with saved state.
            logSplashStarted()
        }

        RateDialogLauncher.clearTagCounts()

        lifecycleScope.launch {
            val consentProcess = async {
                // The coroutine resumes only when the callback fires, so awaitAll below waits
                // until each of the three callbacks has been called once.
                suspendCoroutine {
                    val adComponents = AdComponents.getInstance()
                    if (adComponents != null) {
                        ConsentHelper.requestConsent(
                            this@BaseSplashActivity
                        ) {
                            val formShownAt = consentFormShownAt
                            if (formShownAt != null) {
                                // Example: onCreate starts at 10000, the form shows at 12000 and
                                // the callback fires at 17000. totalUserInputTime becomes 5000, so
                                // the start time passed at 390 is 15000.
                                totalUserInputTime += System.currentTimeMillis() - formShownAt
                            }
                            it.resume(true)
                        }
                    } else {
                        Log.d(TAG, "Ads don't exist. Skipping ads consent request")
                        it.resume(true)
                    }
                }
            }

            val configProcess = async {
                suspendCoroutine {
                    RemoteConfigHelper.addCallback(object : ConfigFetchCallback {
                        override fun onConfigLoaded(success: Boolean) {
                            // The success flag is ignored, so a failed config fetch resumes just
                            // like a successful one and does not hold up the splash.
                            it.resume(true)
                        }
                    })
                }
            }

            val adSdkProcess = async {
                suspendCoroutine {
                    val adComponents = AdComponents.getInstance()
                    if (adComponents != null) {
                        adComponents.getInitComponent()
                            .register(object : ConfigFetchCallback {
                                override fun onConfigLoaded(success: Boolean) {
                                    it.resume(true)
                                }
                            })
                    } else {
                        it.resume(true)
                    }
                }
            }

            // All three run concurrently inside lifecycleScope and are cancelled with it if the
            // activity is destroyed first.
            awaitAll(consentProcess, configProcess, adSdkProcess)

            AdUtils.logElapsedEvent(
                this@BaseSplashActivity,
                "sdk_init_complete",
                startTimeCreate + totalUserInputTime
            )

            // This hand-off is the only path to onSplashFinished.
            PlacementLauncher.launch(
                this@BaseSplashActivity,
                "splash"
            ) { onSplashFinished() }
        }

        ConsentHelper.consentFormShown().observe(this) {
            // Only a true value records the time. False or null leaves any earlier timestamp in
            // place.
            if (it == true) consentFormShownAt = System.currentTimeMillis()
        }

        // The callback is enabled and only logs, so back presses never leave the splash screen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Firebase.analytics.logEvent("splash_back_pressed", null)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, because the bars can come back while the activity is paused.
        hideSystemBars(window.decorView)
    }

    private fun hideSystemBars(view: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, view)
        // A swipe brings the hidden bars back only temporarily.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun logSplashStarted() {
        // The empty default becomes "splash_started". Any non-empty name from a subclass is used
        // as is.
        val eventName = getSplashEventName().ifEmpty { "splash_started" }
        Firebase.analytics.logEvent(eventName, null)
    }

    open fun getSplashEventName(): String = ""

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // The launch happens first. The checks below only decide whether to log, never whether to
        // start.
        super.startActivity(intent, options)

        val componentName = intent?.component ?: return

        // Only component classes whose names start with the app's package name or
        // "org.greenrobot." go on. Implicit intents without a component already returned at 438.
        if (!componentName.className.startsWith(packageName) &&
            !componentName.className.startsWith("org.greenrobot.")
        ) {
            return
        }

        val targetClass = try {
            // If the named class cannot be loaded, logging is skipped.
            Class.forName(componentName.className)
        } catch (e: ClassNotFoundException) {
            return
        }

        // isAssignableFrom also matches subclasses of either activity type, so any tutorial or
        // onboarding screen skips the skip-events.
        if (TutorialActivity::class.java.isAssignableFrom(targetClass) ||
            OnboardingActivity::class.java.isAssignableFrom(targetClass)
        ) {
            return
        }

        // Any other matching in-app launch counts as the tutorial being skipped, and the three
        // events are logged in this order. Every such call logs them again.
        Log.d(TAG, "Tutorial skipped. Sending tutorial firebase events.")
        val logger = Firebase.analytics
        logger.logEvent("tutorial_started", null)
        logger.logEvent("tutorial_finished", null)
        logger.logEvent("user_at_home", null)
    }

    /**
     * Called only from the PlacementLauncher completion at 396.
     */
    abstract fun onSplashFinished()
}
