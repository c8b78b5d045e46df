/*
 * Hosts the app's navigation graph and the shared toolbar, and routes home-menu picks to screens
 * or other launchers. onCreate inflates the binding, gets the NavController, and registers a
 * destination listener that toggles the native ad and toolbar. It then sets up ads, back handling,
 * toolbar listeners and insets, starts the session and starts the install-monitor service. The
 * screenTitle string is shared state: the search icon, the back handler and
 * updateToolbarVisibility all switch on it. Menu picks run log event, then rate dialog, then
 * interstitial, then the target screen.
 */
package com.pj.mobilesecurity.antivirus

import ads.AdUtils
import ads.NativeAdStyle
import ads.PermissionHelper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import applocker.ScreenLauncher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.pj.mobilesecurity.antivirus.install.AppInstallService
import com.pj.mobilesecurity.antivirus.subscription.SubscriptionActivity
import com.pj.mobilesecurity.antivirus.ui.main.MainFragment
import app.ui.binding.ActivityMainBinding
import menu.HomeMenuItem
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneModule
import org.greenrobot.rate.RateDialogLauncher
import premium.PurchaseLauncher
import session.AppSession
import viewmodel.MainViewModel
import viewutils.WindowInsetsUtil
import extensions.setClickListener
import java.io.File
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Acts as a mode flag: "search" shows the search field, and any other value shows the title;
     * the back handler reads it to decide what back does.
     */
    private var screenTitle = "title"

    /**
     * Returns true only when both legacy storage permissions are granted; one alone is not enough.
     */
    private fun hasStoragePermission(): Boolean {
        return checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }


    private val viewModel: MainViewModel by viewModels()

    /**
     * The content layout is padded by the system-bar insets and given margins equal to the
     * navigation-bar insets.
     */
    private object InsetsListener : (View, WindowInsetsCompat) -> Unit {
        override fun invoke(view: View, windowInsets: WindowInsetsCompat) {
            WindowInsetsUtil.applyPadding(view, WindowInsetsUtil.getSystemBarsInsets(windowInsets))
            WindowInsetsUtil.applyMargin(view, WindowInsetsUtil.getNavigationBarInsets(windowInsets))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController

        // The native ad is shown on every other change to a non-main destination
        var isNativeVisible = false
        // Trace with cooldown over: the first move to a non-main screen gives true, the next gives
        // false because of !isNativeVisible, and the one after gives true again. The main fragment
        // or an unfinished cooldown forces false, so the next qualifying change shows the ad.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            isNativeVisible =
                !isNativeVisible && AdUtils.isCooldownOver() && (destination.id != R.id.mainFragment)
            binding.nativeContainer.isVisible = isNativeVisible
            updateForDestination(destination)
        }

        setupAds()
        setupBackHandler()
        setupListeners()
        setupWindowInsets()
        // The bundle is null only on a fresh start, so recreation such as rotation does not log
        // the event again.
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent("home_start_count", null)
        }
        AppSession.start(this)
        // The app-install monitor starts once the app is running.
        ContextCompat.startForegroundService(this, Intent(this, AppInstallService::class.java))
    }

    private fun setupWindowInsets() {
        window?.let { WindowInsetsUtil.enableEdgeToEdge(it) }
        WindowInsetsUtil.doOnApplyWindowInsets(binding.mainActivityContentLayout, InsetsListener)
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    private fun hideSoftKeyboard() {
        currentFocus?.let { v ->
            ContextCompat.getSystemService(
                this,
                InputMethodManager::class.java
            )?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun setupListeners() {

        binding.ivBack.setClickListener { onBackPressedDispatcher.onBackPressed() }
        // The mode is switched and the toolbar updated before showKeyboard, so the search field is
        // visible when it takes focus.
        binding.ivSearch.setClickListener {
            screenTitle = "search"
            updateToolbarVisibility()
            showKeyboard(binding.etSearch)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit sends the field's full current text to the view model, not just the
            // changed range; a null sequence is ignored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    viewModel.search(it.toString())
                }
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        // Puts the toolbar into the mode held by screenTitle, which is title mode at creation.
        updateToolbarVisibility()
    }


    private fun setupAds() {
        // An interstitial is preloaded here so showInterstitial can use it later; the quoted
        // strings are passed through as given.
        InterstitialAds.loadInterstitial(this)
        val nativeStyle = NativeAdStyle.Builder(this).setCornerRadius(8).withDefaultMargin()
            .build()
        InterstitialAds.showNative(
            this,
            "admost_native_enabled",
            binding.nativeContainer,
            nativeStyle
        )
        NativeExitAds.loadNative(this, "exit_dialog_native_enabled")
    }

    private fun logEvent(prefix: String, suffix: String) {
        Firebase.analytics.logEvent("${prefix}_$suffix", null)
    }

    /**
     * cb reaches the caller only through the launcher's listener, which chains into
     * showInterstitial. So the target screen opens after the rate dialog and interstitial steps.
     */
    fun showRateDialog(cb: () -> Unit) {
        val rateDialogLauncher =
            RateDialogLauncher.forActivity(this) { _, _, _ -> showInterstitial(cb) }
        rateDialogLauncher.showIfDue("rate_main", 6, 5)
    }

    private fun openAntivirus() {
        navController.navigate(R.id.virusScanFragment)
    }

    /**
     * Logs "<prefix>_antivirus" now, then opens the scan screen with package_name set, after the
     * rate and ad chain.
     */
    fun openVirusScanForPackage(eventPrefix: String, packageName: String) {
        Firebase.analytics.logEvent("${eventPrefix}_antivirus", null)

        showRateDialog {
            navController.navigate(
                R.id.virusScanFragment,
                bundleOf("package_name" to packageName)
            )
        }
    }

    private fun openAppLocker() {
        ScreenLauncher.launch(this)
    }

    private fun openAppManager() {
        navController.navigate(R.id.appManagerFragment)
    }

    private fun openBatteryInfo() {
        navController.navigate(R.id.batteryInfoFragment)
    }

    private fun openFileCleaner() {
        navController.navigate(R.id.junkStartFragment)
    }

    private fun openNotificationCleaner() {
        navController.navigate(R.id.notifCleanerFragment)
    }

    private fun openRecentAppUsage() {
        navController.navigate(R.id.recentAppUsageFragment)
    }

    private fun openStorageManager() {
        navController.navigate(R.id.storageManagerFragment)
    }

    private fun openTouchAlarm() {
        DontTouchMyPhoneModule.openActivity(this)
    }

    private fun setupBackHandler() {
        // Created enabled, so this callback takes every back press while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (screenTitle == "search") {
                    // Clearing the text fires the watcher, so viewModel.search("") runs before the
                    // mode returns to title.
                    binding.etSearch.text.clear()
                    hideSoftKeyboard()

                    screenTitle = "title"
                    updateToolbarVisibility()
                } else {
                    // The nav host's first child fragment handles back itself if it is a
                    // MainFragment. If the cast fails or gives null, the NavController goes up
                    // instead. When nothing navigated (already at the root), the purchase screen
                    // opens instead of the activity closing.
                    val navigated =
                        (navHostFragment.childFragmentManager.fragments[0] as? MainFragment)?.navigateUp()
                            ?: navController.navigateUp()
                    if (!navigated) {
                        openPurchase()
                    }
                }
            }
        })
    }

    private fun openPurchase() {
        PurchaseLauncher.launch(this, SubscriptionActivity::class.java)
    }

    fun showInterstitial(cb: () -> Unit) {
        // cb is run from the interstitial's completion lambda, so callers go on after the ad step.
        InterstitialAds.showInterstitial("main_inters", this, "inters_main_enabled") {
            cb()
        }
    }

    private fun showKeyboard(text: EditText) {
        text.requestFocus()
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        imm?.showSoftInput(text, 0)
    }

    fun onMenuItemSelected(menuItem: HomeMenuItem, eventPrefix: String) {
        // Items missing from this mapping give null, so nothing is logged or opened. For example,
        // FILE_CLEANER with prefix "home" logs "home_file_cleaner", then shows the rate dialog and
        // opens the junk start screen.
        val action: (() -> Unit)? = when (menuItem) {
            HomeMenuItem.APP_MANAGER -> ::openAppManager
            HomeMenuItem.TOUCH_ALARM -> ::openTouchAlarm
            HomeMenuItem.NOTIFICATION_CLEANER -> ::openNotificationCleaner
            HomeMenuItem.APP_LOCKER -> ::openAppLocker
            HomeMenuItem.RECENT_APP_USAGE -> ::openRecentAppUsage
            HomeMenuItem.STORAGE_MANAGER -> ::openStorageManager
            HomeMenuItem.ANTIVIRUS -> ::openAntivirus
            HomeMenuItem.BATTERY_INFO -> ::openBatteryInfo
            HomeMenuItem.FILE_CLEANER -> ::openFileCleaner
            else -> null
        }
        action?.let {
            logEvent(eventPrefix, menuItem.name.lowercase(Locale.US))
            showRateDialog(it)
        }
    }

    /**
     * Search mode hides the title and search icon and shows the field; title mode does the
     * reverse.
     */
    private fun updateToolbarVisibility() {
        val isSearch = screenTitle == "search"
        binding.tvTitle.isVisible = !isSearch
        binding.ivSearch.isVisible = !isSearch
        binding.etSearch.isVisible = isSearch
    }

    /**
     * Runs on every destination change. It can re-show the search icon even in search mode, since
     * it sets ivSearch from the destination alone.
     */
    private fun updateForDestination(destination: NavDestination) {
        binding.toolbarBackground
            .isVisible = destination.id != R.id.mainFragment
        binding.ivSearch.isVisible = (destination.id == R.id.appManagerFragment)
        binding.tvTitle.text = destination.label

        // The icon is checked only on the virus scan and scan result screens; on the main fragment
        // it is left as it was.
        if (destination.id != R.id.mainFragment) {
            setSettingsIcon(
                destination.id == R.id.virusScanFragment || destination.id == R.id.scanResultFragment
            )
        }
    }

    fun hideSettingsIcon() {
        binding.ivSettings.visibility = View.GONE
    }

    /**
     * Setting a listener also makes the settings button visible; hideSettingsIcon is the only way
     * shown here to remove it again.
     */
    fun setSettingsClickListener(listener: View.OnClickListener) {
        binding.ivSettings.setClickListener(listener)
        binding.ivSettings.visibility = View.VISIBLE
    }

    /**
     * Keeps only apps with a launcher intent, drops package names starting with "com.android.",
     * and orders them largest APK first.
     */
    fun getInstalledApps(): List<ApplicationInfo> {
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { packageManager.getLaunchIntentForPackage(it.packageName) != null }
            .filter { !it.packageName.startsWith("com.android.") }
            .sortedWith(AppSizeComparator())
    }

    /**
     * Opens the system all-files-access page for this app's own package.
     */
    fun createManageStorageIntent(): Intent {
        return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
            data = Uri.fromParts("package", packageName, null)
        }
    }

    /**
     * Builds the list from the helper's required permissions plus its manage-storage permission.
     * WRITE_EXTERNAL_STORAGE is added only below Android 10 (Q). The denial message and cb are
     * then handed to PermissionHelper.
     */
    fun requestStoragePermissions(cb: () -> Unit) {
        val neededPermissions = PermissionHelper.getRequiredPermissions().toMutableList()
        neededPermissions.add(PermissionHelper.getManageStoragePermission())

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            neededPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        PermissionHelper.requestPermissions(
            neededPermissions,
            R.string.external_storage_denied_msg,
            cb
        )
    }

    /**
     * Sorts by APK file size in descending order, because p1 is compared to p0. For example, 30 MB
     * against 10 MB puts the 30 MB app first. A missing file has length 0 and sorts last.
     */
    class AppSizeComparator : Comparator<ApplicationInfo> {
        override fun compare(p0: ApplicationInfo, p1: ApplicationInfo): Int {
            val p0Size = File(p0.sourceDir).length()
            val p1Size = File(p1.sourceDir).length()
            return p1Size.compareTo(p0Size)
        }
    }

    /**
     * Only swaps the drawable on ivIcon; visibility is not touched.
     */
    fun setSettingsIcon(checkIcon: Boolean) {
        val settingsIcon = if (checkIcon) {
            R.drawable.settings_icon_checked
        } else {
            R.drawable.settings_icon_unchecked
        }
        binding.ivIcon.setImageResource(settingsIcon)
    }

    /**
     * On Android 11+, either all-files access or both legacy permissions count. From Android 6 to
     * 10, both legacy permissions are needed. Below Android 6, permissions are granted at install,
     * so the result is true.
     */
    fun hasAllFilesAccess(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Environment.isExternalStorageManager() || hasStoragePermission()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                hasStoragePermission()
            }

            else -> true
        }
    }

}
