/*
 * Shows one installed app's details in a bottom sheet and offers actions on that app. newInstance
 * stores the model in the arguments bundle, and onCreate reads it back. onViewCreated then fills
 * the views from the model and the package manager, and wires six buttons. Each button leads to a
 * helper that starts a system intent or calls the host MainActivity. The view binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.ui.app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ads.AdUtils
import app.ui.binding.AppDetailDialogBinding
import app.storage.StorageInfo
import app.usage.FormatUtils
import extensions.setClickListener

import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.ui.app.model.AppInfoModel

class AppDetailDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: AppDetailDialogBinding? = null
    /**
     * Throws when read outside that window, so only lifecycle and click code that runs while the
     * view exists may use it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate from the bundle that newInstance fills, and read by every binding and
     * action helper.
     */
    private lateinit var appInfo: AppInfoModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // API 33 added a typed getParcelable overload. Older releases only have the deprecated
            // form.
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_APP_INFO, AppInfoModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<AppInfoModel>(ARG_APP_INFO)
            }
            if (model != null) {
                appInfo = model
            }
        }
    }

    /**
     * Supplies the bottom-sheet style used for the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBackgroundBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppDetailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindAppInfo()
        setupClickListeners()
    }

    /**
     * Loads the icon first: if the package manager cannot resolve the package, the sheet dismisses
     * and returns before any text is set.
     */
    private fun bindAppInfo() {
        try {
            val packageManager = requireContext().packageManager

            val icon = packageManager.getApplicationIcon(appInfo.packageName)
            Glide.with(this)
                .load(icon)
                .into(binding.appIconView)
        } catch (e: Exception) {
            dismiss()
            return
        }

        binding.appNameView.text = appInfo.appName
        binding.packageNameView.text = appInfo.packageName
        binding.appVersionView.text = appInfo.versionName
        binding.appSizeView.text = StorageInfo.formatSize(appInfo.size)
        binding.installationDateView.text = FormatUtils.formatDate(appInfo.installTime)
        // Resolved separately because the lookup can fail, and it falls back to a fixed string.
        binding.installedByView.text = getInstallerName()
    }

    /**
     * Each handler is a function reference taking the clicked View, the form setClickListener
     * accepts.
     */
    private fun setupClickListeners() {
        binding.closeButton.setClickListener(::onCloseClicked)
        binding.tryNowButton.setClickListener(::onTryNowClicked)
        binding.detailButton.setClickListener(::onDetailClicked)
        binding.shareButton.setClickListener(::onShareClicked)
        binding.scanVirusButton.setClickListener(::onScanVirusClicked)
        binding.uninstallButton.setClickListener(::onUninstallClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onTryNowClicked(view: View) {
        launchApp()
    }

    private fun onDetailClicked(view: View) {
        openAppSettings()
    }

    private fun onShareClicked(view: View) {
        shareApp()
    }

    private fun onScanVirusClicked(view: View) {
        openVirusScan()
    }

    private fun onUninstallClicked(view: View) {
        uninstallApp()
    }

    /**
     * Asks for the installer's package name and shows that installer's label, such as a store's
     * display name. A null name means no installer is recorded, and any lookup exception has the
     * same result: both give the unknown string.
     */
    private fun getInstallerName(): String {
        val packageManager = requireContext().packageManager
        return try {
            val installerPackageName = packageManager.getInstallerPackageName(appInfo.packageName)
            if (installerPackageName == null) {
                getString(R.string.app_detail_installer_unknown)
            } else {
                val installerApplicationInfo = requireContext().packageManager.getApplicationInfo(
                    installerPackageName,
                    PackageManager.GET_META_DATA
                )
                installerApplicationInfo.loadLabel(packageManager).toString()
            }
        } catch (e: Exception) {
            getString(R.string.app_detail_installer_unknown)
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher entry, so the button
     * then does nothing. NEW_TASK starts the app in its own task, and RESET_TASK_IF_NEEDED resets
     * that task when it is brought forward.
     */
    private fun launchApp() {
        val packageManager = requireContext().packageManager
        val intent = packageManager.getLaunchIntentForPackage(appInfo.packageName)
        if (intent != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(intent)
        }
    }

    private fun openAppSettings() {
        // Calls AdUtils to pause session ads before handing control to the system settings screen.
        AdUtils.pauseSessionAds()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: scheme URI tells the settings screen which app to open, e.g.
            // package:com.example.app.
            data = Uri.parse("package:${appInfo.packageName}")
        }
        startActivity(intent)
    }

    private fun openVirusScan() {
        // Scanning happens in the host activity, which receives the literal app_detail and the
        // package name.
        val mainActivity = activity as MainActivity
        mainActivity.openVirusScanForPackage("app_detail", appInfo.packageName)
    }

    /**
     * Sends a store link as plain text through a chooser, e.g. package com.example.app gives
     * ...details?id=com.example.app. Failures when starting it are logged, not thrown.
     */
    private fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=${appInfo.packageName}"
                )
            }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.qw_cmn_share_choose_one)
                )
            )
        } catch (e: Exception) {
            Log.e("AppDetailDialogFragment", "", e)
        }
    }

    private fun uninstallApp() {
        // ACTION_DELETE with a package URI shows the system's uninstall confirmation, and this
        // fragment does not observe its outcome.
        val intent = Intent(
            Intent.ACTION_DELETE,
            Uri.fromParts("package", appInfo.packageName, null)
        )
        startActivity(intent)
    }

    companion object {
        private const val ARG_APP_INFO = "app_info"

        /**
         * Passing the model through arguments lets the system rebuild the fragment with the same
         * model, which onCreate then reads.
         */
        fun newInstance(appInfo: AppInfoModel): AppDetailDialogFragment {
            val fragment = AppDetailDialogFragment()
            val args = bundleOf(ARG_APP_INFO to appInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
