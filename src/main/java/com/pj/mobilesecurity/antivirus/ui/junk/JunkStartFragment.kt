/*
 * Shows how much storage is used and lets the user start a junk scan once all-files access is
 * granted. A click with access granted shows an interstitial and then opens the scan screen.
 * Without access, Android R and later show a privacy dialog when a manage-storage settings screen
 * exists, and otherwise make a runtime permission request. The dialog's callback opens that
 * settings screen through the activity-result launcher, and the returned result checks access
 * again before navigating. The scan button animation is red when the last clean is more than a day
 * old, and dark blue otherwise.
 */
package com.pj.mobilesecurity.antivirus.ui.junk

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ads.AdUtils
import app.junk.StorageViewModel
import app.ui.binding.JunkStartBinding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import dialog.PrivacyDialogFragment
import app.storage.ScanTimestamps

/**
 * Junk cleaner entry screen showing storage usage and starting the scan.
 */
class JunkStartFragment : Fragment(), PrivacyDialogFragment.Listener {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: JunkStartBinding? = null
    private val requireBinding get() = binding!!

    private val viewModel: StorageViewModel by viewModels()

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created,
     * which the activity-result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onPermissionResult(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = JunkStartBinding.inflate(inflater, container, false)
        // Requests fresh storage figures each time the view is built; the results arrive through
        // the status and progress observers.
        viewModel.refreshStorage()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            status.observe(viewLifecycleOwner) { status ->
                if (status != null) {
                    // A null status leaves the previous text in place.
                    requireBinding.occupiedStorageText.text = status
                }
            }

            // The maximum is set before observing so that scaled values line up with it.
            requireBinding.progressBar.max = PERCENT_MAX
            progress.observe(viewLifecycleOwner) { progress ->
                if (progress != null) {
                    // Progress is treated as a fraction: 0.37 becomes 37 of 100, animated from the
                    // bar's current value.
                    ObjectAnimator.ofInt(
                        requireBinding.progressBar,
                        "progress",
                        requireBinding.progressBar.progress,
                        (progress * PERCENT_MAX).toInt()
                    ).start()
                }
            }
            val scanButton = requireBinding.cleanJunkAnim
            scanButton.setClickListener { onCleanClick(it) }

            // Dynamically set animation based on last clean time
            val lastClean = ScanTimestamps.getInstance(this@JunkStartFragment).getJunkCleanTimestamp()
            // With a threshold of 86,400,000 ms, a clean done 25 hours ago counts as stale and one
            // done 23 hours ago does not.
            val isStale = (System.currentTimeMillis() - lastClean) > STALE_THRESHOLD_MS
            val animRes = if (isStale) R.raw.file_cleaner_clean_red else R.raw.file_cleaner_clean_darkblue
            requireBinding.cleanJunkAnim.setAnimation(animRes)
            requireBinding.cleanJunkAnim.playAnimation()
        }
    }

    private fun onCleanClick(view: View?) {
        // The host activity must be MainActivity; any other host makes these casts throw.
        if ((activity as MainActivity).hasAllFilesAccess()) {
            (activity as MainActivity).showInterstitial { navigateToScan() }
        } else {
            requestStoragePermission()
        }
    }

    private fun navigateToScan() {
        findNavController().navigate(R.id.junkScanFragment)
    }

    /**
     * The result's contents are ignored and access is checked again; if it is still denied,
     * nothing happens.
     */
    private fun onPermissionResult(result: ActivityResult?) {
        if ((activity as MainActivity).hasAllFilesAccess()) {
            navigateToScan()
        }
    }

    private fun requestStoragePermission() {
        when {
            // If this process is already an external storage manager, this branch does nothing.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                if (!Environment.isExternalStorageManager()) {
                    val intent = (activity as MainActivity).createManageStorageIntent()
                    // Checks that some activity can handle the manage-storage intent before
                    // offering the dialog.
                    val hasSettings = intent.resolveActivity(requireContext().packageManager) != null
                    if (hasSettings) {
                        PrivacyDialogFragment().show(this.childFragmentManager, "privacy_dialog")
                    } else {
                        (activity as MainActivity).requestStoragePermissions { /* no-op */ }
                    }
                }
            }

            // Covers Android M through Q; below M no branch matches and no request is made.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                (activity as MainActivity).requestStoragePermissions { /* no-op */ }
            }
        }
    }

    /**
     * Called by PrivacyDialogFragment when the user agrees; session ads are paused before leaving
     * for the settings screen.
     */
    override fun onPrivacySettingsRequested() {
        val intent = (activity as MainActivity).createManageStorageIntent()
        AdUtils.pauseSessionAds()
        permissionLauncher.launch(intent)
    }

    companion object {
        private const val PERCENT_MAX = 100
        /**
         * 24 × 60 × 60 × 1000 ms is one day, kept as a Long to match System.currentTimeMillis.
         */
        private const val STALE_THRESHOLD_MS = 24 * 60 * 60 * 1000L
    }
}
