/*
 * Runs the virus scan screen. It loads the signature database once, asks for all-files access,
 * then scans either one app's APK or every installed app plus the storage roots. Scan progress
 * arrives as EventBus events, received only between onStart and onStop, and these events switch
 * between three exclusive groups: database loading, engine ready and scanning. VirusPatternEvent
 * moves to the ready state, FileFoundEvent and ScanProgressEvent update counters, and
 * ScanCompleteEvent opens the result screen with the collected paths. The scan task is cancelled
 * when the view is destroyed.
 */
package com.pj.mobilesecurity.antivirus.ui.scan

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScanStatusBinding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import ads.AdUtils
import extensions.navigateSafely
import extensions.setClickListener
import dialog.PrivacyDialogFragment
import helper.LottieAnimHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import scanner.DatabaseLoadTask
import scanner.ScanExecutors
import scanner.ScanStatus
import scanner.VirusScanTask
import events.FileFoundEvent
import events.ScanCompleteEvent
import events.ScanProgressEvent
import events.VirusPatternEvent
import java.io.File
import java.text.NumberFormat
import java.util.HashSet

class VirusScanFragment : Fragment(R.layout.fragment_virus_scan),
    CancelScanDialogFragment.Listener, PrivacyDialogFragment.Listener {
    private var binding: ScanStatusBinding? = null
    private val getBinding get() = binding!!
    /**
     * The task is kept so onDestroyView can cancel a running scan, and it is replaced on each
     * startScanner call.
     */
    private var scanTask: VirusScanTask? = null

    /**
     * The list lives as long as the fragment, not the view, and becomes the result screen's
     * argument. startScanner never clears it, so a second scan in the same fragment adds to it.
     */
    private val foundVirusPaths: MutableList<String> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScanStatusBinding.bind(view)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While a scan runs, back asks for confirmation through
                    // CancelScanDialogFragment, whose Listener this fragment implements with
                    // onCancelScan. In any other state back leaves at once.
                    if (getBinding.scanningGroup.visibility == View.VISIBLE) {
                        CancelScanDialogFragment()
                            .show(childFragmentManager, "cancel_scan_dialog")
                    } else {
                        onCancelScan()
                    }
                }
            }
        )

        getBinding.scanNowButton.setClickListener {
            if ((activity as MainActivity).hasAllFilesAccess()) {
                startScanner()
            } else {
                requestStoragePermission()
            }
        }

        // ScanStatus is read statically, so a recreated view whose database is already loaded goes
        // straight to the ready state. The signature count relies on signatures being non-null
        // whenever isLoaded is true.
        if (ScanStatus.isLoaded()) {
            showCompleteState()
            getBinding.virusPatternView.text = getString(R.string.virus_pattern_x, ScanStatus.signatures!!.size)
        } else {
            showInitialState()

            // The database is loaded only when no load has started yet, not again on every view
            // creation.
            if (!ScanStatus.isLoadStarted()) {
                DatabaseLoadTask().executeOnExecutor(ScanExecutors.executor())
            }
        }

        playAnimations()
    }

    /**
     * This runs on return from the settings screen opened by onPrivacySettingsRequested. If access
     * is still missing, nothing happens and the scan button stays.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if ((activity as MainActivity).hasAllFilesAccess()) {
                startScanner()
            }
        }

    private fun requestStoragePermission() {
        // On Android 11 and later, access goes through the manage-storage screen, introduced by
        // the privacy dialog when an activity can open it. On Android 6 to 10, the activity
        // requests runtime permissions and starts the scan through the callback. Below 6, nothing
        // is requested.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                if (!Environment.isExternalStorageManager()) {
                    val intent = (activity as MainActivity).createManageStorageIntent()
                    // Only show the privacy dialog when some activity can handle the intent.
                    if (intent.resolveActivity(requireContext().packageManager) != null) {
                        PrivacyDialogFragment().show(childFragmentManager, "privacy_dialog")
                    } else {
                        (activity as MainActivity).requestStoragePermissions(::startScanner)
                    }
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                (activity as MainActivity).requestStoragePermissions(::startScanner)
            }
        }
    }

    private fun playAnimations() {
        // Each animation is picked from a normal and a red variant by LottieAnimHelper and starts
        // playing even while its group is hidden.
        val databaseLoadAnimationId = LottieAnimHelper.pickAnimation(
            this,
            R.raw.antivirus_database_load,
            R.raw.antivirus_database_load_red
        )
        getBinding.databaseLoadingAnimation.setAnimation(databaseLoadAnimationId)
        getBinding.databaseLoadingAnimation.playAnimation()

        val engineReadyAnimationId = LottieAnimHelper.pickAnimation(
            this,
            R.raw.antivirus_engine_ready,
            R.raw.antivirus_engine_ready_red
        )
        getBinding.engineReadyAnimation.setAnimation(engineReadyAnimationId)
        getBinding.engineReadyAnimation.playAnimation()

        val scanningAnimationId = LottieAnimHelper.pickAnimation(
            this,
            R.raw.antivirus_scanning,
            R.raw.antivirus_scanning_red
        )
        getBinding.scanningAnimation.setAnimation(scanningAnimationId)
        getBinding.scanningAnimation.playAnimation()
    }

    private fun showInitialState() {
        getBinding.databaseLoadingGroup.isVisible = true
        getBinding.engineReadyGroup.isVisible = false
        getBinding.scanningGroup.isVisible = false
    }

    private fun showCompleteState() {
        getBinding.databaseLoadingGroup.isVisible = false
        getBinding.engineReadyGroup.isVisible = true
        getBinding.scanningGroup.isVisible = false
    }

    private fun showScanningState() {
        getBinding.databaseLoadingGroup.isVisible = false
        getBinding.engineReadyGroup.isVisible = false
        getBinding.scanningGroup.isVisible = true
    }

    private fun startScanner() {
        showScanningState()

        // A set is used so a path added twice is scanned once.
        val pathList = HashSet<File>()
        // A "package_name" argument narrows the scan to that app's APK; without it the whole
        // device is scanned.
        val applicationPackage = arguments?.getString("package_name")
        val isSingleApp = applicationPackage != null
        if (isSingleApp) {
            val packageManager = requireContext().packageManager
            try {
                val applicationInfo = packageManager.getApplicationInfo(
                    applicationPackage!!,
                    PackageManager.GET_META_DATA
                )
                pathList.add(File(applicationInfo.sourceDir))
            } catch (exception: PackageManager.NameNotFoundException) {
                Log.e(
                    "VirusScanFragment",
                    "ApplicationInfo not found for package: $applicationPackage"
                )
            }
        } else {
            // Scan all installed applications
            val installedApplications = (activity as MainActivity).getInstalledApps()

            for (applicationInfo in installedApplications) {
                pathList.add(File(applicationInfo.sourceDir))
            }

            // Scan other files stored in the device
            pathList.add(Environment.getExternalStorageDirectory())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pathList.add(Environment.getStorageDirectory())
            } else {
                pathList.add(File("/storage"))
            }
        }

        // The task is told whether this is a single-app scan and runs on the same executor source
        // as the database load.
        scanTask = VirusScanTask(requireContext(), isSingleApp)
        scanTask?.executeOnExecutor(ScanExecutors.executor(), pathList)
    }

    override fun onCancelScan() {
        findNavController().navigateUp()
    }

    override fun onPrivacySettingsRequested() {
        val intent = (activity as MainActivity).createManageStorageIntent()
        AdUtils.pauseSessionAds()
        permissionLauncher.launch(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancelling with interruption ties the scan to the view, so leaving the screen or
        // recreating the view stops it.
        scanTask?.let {
            if (!it.isCancelled) {
                it.cancel(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileFoundEvent) {
        // Each event adds one path, duplicates included. The shown count is the list's size,
        // formatted for the default locale.
        foundVirusPaths.add(event.path)
        getBinding.virusCountView.text = NumberFormat.getInstance().format(
            foundVirusPaths.size
        )
    }

    override fun onStart() {
        super.onStart()
        // The handlers below receive only events posted between this registration and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScanProgressEvent) {
        // Float division is used. For example, 37 of 120 gives 30.83, shown as 30. A total of 0
        // with 0 scanned gives NaN, which toInt turns into 0.
        val percentage = (event.scanned.toFloat() / event.total) * 100
        getBinding.scanPercentageView.text =
            NumberFormat.getInstance().format(percentage.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScanCompleteEvent) {
        // navigateSafely is given the expected current destination, and the collected paths go to
        // the result screen under "virus_path_list".
        findNavController().navigateSafely(
            R.id.virusScanFragment,
            R.id.action_virusScanFragment_to_scanResultFragment,
            bundleOf("virus_path_list" to foundVirusPaths)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VirusPatternEvent) {
        showCompleteState()

        getBinding.virusPatternView.text = getString(
            R.string.virus_pattern_x,
            event.count
        )
    }

    companion object
}
