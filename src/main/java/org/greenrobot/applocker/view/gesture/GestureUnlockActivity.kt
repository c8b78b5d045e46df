/*
 * Shows the unlock screen for one locked package and routes its back navigation. The launching
 * intent supplies the package name and a from_main flag. The package name goes to the shared
 * GestureUnlockViewModel. The stored failed-attempt count picks the navigation graph's start
 * destination: the gesture fragment or the recovery secret answer fragment. The companion builders
 * make the two kinds of intent; from_main decides whether the back button is shown and whether
 * back finishes this screen or sends the user home.
 */
package org.greenrobot.applocker.view.gesture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.res.AppLockerModule
import app.res.NavigationIds
import app.res.ResourceIds
import databinding.ActivityGestureUnlockBinding
import extensions.setClickListener
import util.HomeNavigator
import org.greenrobot.applocker.util.PatternSettings
import viewmodel.GestureUnlockViewModel

class GestureUnlockActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGestureUnlockBinding
    /**
     * Falls back to this app's own package name when the intent has no LOCKED_PACKAGE_NAME extra.
     */
    private lateinit var pkgName: String
    private lateinit var navController: NavController

    /**
     * Set in initializeUi before backCallback is registered, so the callback always reads the
     * launching intent's value.
     */
    private var fromMain: Boolean = false
    private val viewModel: GestureUnlockViewModel by viewModels()
    /**
     * Enabled from construction. When fromMain is true it disables itself and finishes, returning
     * to the caller. Otherwise this screen is never dismissed by back; HomeNavigator.goHome is
     * called instead.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fromMain) {
                isEnabled = false
                finish()
            } else {
                HomeNavigator.goHome(this@GestureUnlockActivity)
            }
        }
    }

    private fun initializeUi() {

        // ---------------------
        // LOAD LOCKED PACKAGE NAME
        // ---------------------

        pkgName = intent.getStringExtra("LOCKED_PACKAGE_NAME")
            ?: AppLockerModule.app.packageName
        // A missing extra counts as false, so an intent without it behaves like one from
        // createLockIntent.
        fromMain = intent.getBooleanExtra("from_main", false)
        if (fromMain) {
            binding.ivGestureBackBtn.visibility = View.VISIBLE
        } else {
            binding.ivGestureBackBtn.visibility = View.GONE
        }
        // ---------------------
        // BUTTONS
        // ---------------------

        binding.ivGestureBackBtn.setClickListener {
            // Goes through the dispatcher so the on-screen button runs the same backCallback logic
            // as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }

        // ---------------------
        // LOAD LOCKED PACKAGE
        // ---------------------

        viewModel.lockedPackage = pkgName

        // ----------------------------------------------------------
        // CHECK IF RECOVERY SECRET ANSWER FRAGMENT SHOULD BE DISPLAYED
        // ----------------------------------------------------------

        val failedAttempt = PatternSettings.getFailedAttempts(this)

        // ----------------------------------------------------------
        // NAVIGATION
        // ----------------------------------------------------------

        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.navLockUnlock) as NavHostFragment
        // The graph is inflated here, not taken from the layout, so its start destination can be
        // changed before it is attached.
        val graph = navHostFragment.navController.navInflater.inflate(NavigationIds.mn_app_lc_nav_lock_unlock)

        // The fragment stores the third failure before going to recovery, so the threshold holds
        // across launches. For example, a count of 2 opens the gesture fragment, while 3 or more
        // opens recovery directly.
        graph.setStartDestination(
            if (failedAttempt < 3)
                ResourceIds.navGestureUnlockFragment
            else
                ResourceIds.navRecoverySecretAnswerFragment
        )

        navController = navHostFragment.navController
        // Must come after setStartDestination; the start destination is read when the graph is
        // set.
        navController.setGraph(graph, null)

        // ----------------------------------------------------------
        // NAVIGATION - END
        // ----------------------------------------------------------

        onBackPressedDispatcher.addCallback(backCallback)
    }


    // ============================================
    // LIFECYCLE - BEGIN
    // ============================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGestureUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because initializeUi looks up the NavHostFragment inside the
        // inflated layout.
        initializeUi()
    }

    // ============================================
    // LIFECYCLE - END
    // ============================================

    companion object {
        /**
         * Used when a locked app is opened: from_main is false, so back goes home. NEW_TASK allows
         * starting from a non-activity context, and CLEAR_TASK clears the task this activity is
         * launched into.
         */
        fun createLockIntent(context: Context, packageName: String): Intent {
            return Intent(context, GestureUnlockActivity::class.java).apply {
                putExtra(
                    "LOCKED_PACKAGE_NAME",
                    packageName
                )
                putExtra("from_main", false) // Mark this is not from main activity
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Used from the app's own screens: no task flags, and from_main true shows the back button
         * and lets back finish this screen.
         */
        fun createUnlockIntent(context: Context, packageName: String): Intent {
            return Intent(context, GestureUnlockActivity::class.java).apply {
                putExtra(
                    "LOCKED_PACKAGE_NAME",
                    packageName
                )
                putExtra("from_main", true) // Mark this is from main activity
            }
        }
    }
}
