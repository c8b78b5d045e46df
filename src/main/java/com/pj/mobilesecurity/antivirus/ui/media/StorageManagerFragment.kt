package com.pj.mobilesecurity.antivirus.ui.media

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.media.MediaStorage
import ads.AdUtils
import extensions.setClickListener
import dialog.PrivacyDialogFragment
import adapters.StorageAdapter
import databinding.StorageManagerBinding
import managers.MediaManager

class StorageManagerFragment : Fragment(R.layout.fragment_storage_manager),
    PrivacyDialogFragment.Listener {

    private var binding: StorageManagerBinding? = null
    private val b get() = binding!!
    /**
     * Throws ClassCastException if the fragment is not hosted by MainActivity or is detached.
     */
    private val mActivity get() = activity as MainActivity

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rechecked on every resume so the screen updates when the user comes back from the
     * storage-access settings screen.
     */
    override fun onResume() {
        super.onResume()
        val isAllAccess = mActivity.hasAllFilesAccess()
        // With full access, the calculate button is hidden, the notice is shown, and the sizes are
        // loaded.
        b.btnCalculateStorage.isGone = isAllAccess
        b.permissionNotice.isVisible = isAllAccess
        if (isAllAccess) {
            loadStorageItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = StorageManagerBinding.bind(view)

        b.btnCalculateStorage.setClickListener(::onCalculateClick)
    }

    override fun onPrivacySettingsRequested() {
        val intent = mActivity.createManageStorageIntent()
        // Session ads are paused before leaving the app for the system settings screen.
        AdUtils.pauseSessionAds()
        startActivity(intent)
    }

    private fun onCalculateClick(view: View) {
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // On R and above, nothing happens if access is already granted. Below M there is no
        // prompt, because storage permissions are granted at install there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            /*If SDK is R or above*/
            if (!Environment.isExternalStorageManager()) {
                val intent = mActivity.createManageStorageIntent()
                // Falls back to the runtime permission request when no activity can handle the
                // manage-storage intent.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    PrivacyDialogFragment().show(childFragmentManager, "privacy_dialog")
                } else {
                    mActivity.requestStoragePermissions { }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /*If SDK is between API 23 - API 29*/
            mActivity.requestStoragePermissions { }
        }
    }

    private fun loadStorageItems() {
        val manager = MediaManager(requireContext())
        // Each type code is used both as the media type and as the getTotalSize argument: 0 video,
        // 1 photo, 2 audio.
        val storageItems = listOf(
            MediaStorage(0, R.string.media_label_video, manager.getTotalSize(0)),
            MediaStorage(1, R.string.media_label_photo, manager.getTotalSize(1)),
            MediaStorage(2, R.string.media_label_audio, manager.getTotalSize(2)),
        )

        b.rvStorage.adapter = StorageAdapter(storageItems) { item ->
            mActivity.showRateDialog {
                // The key must match the one MediaCleanFragment reads. Navigation only happens
                // once the rate dialog's callback runs.
                findNavController().navigate(
                    R.id.mediaCleanFragment,
                    bundleOf("media_storage" to item)
                )
            }
        }
    }

}
