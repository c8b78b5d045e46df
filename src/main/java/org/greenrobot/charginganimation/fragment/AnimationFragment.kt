/*
 * Shows one Animation passed in the fragment arguments. A Glide thumbnail covers the video view
 * until the view model's download delivers a file, which then plays looping and scaled to fill the
 * view. One button toggles whether this animation is the one held in AnimationCache. Setting it
 * passes through the overlay-permission check and the activity's interstitial, then starts the
 * charge monitor; removing it stops the monitor. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package org.greenrobot.charginganimation.fragment

import ads.PermissionHelper
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import databinding.AnimationFragmentBinding
import extensions.observe
import extensions.setClickListener
import org.greenrobot.charginganimation.ChargingAnimationActivity
import org.greenrobot.charginganimation.fragment.PermissionDialogFragment.PermissionDialogListener
import org.greenrobot.charginganimation.model.Animation
import res.R
import storage.AnimationCache
import util.withNetworkAccess
import viewmodel.AnimationViewModel

class AnimationFragment : Fragment(R.layout.mn_ca_fragment_animation), PermissionDialogListener {

    /**
     * Set from the arguments in onViewCreated; stays null if no Animation was passed, and then
     * saveCurrentAnimation returns without doing anything.
     */
    private var animation: Animation? = null
    private var binding: AnimationFragmentBinding? = null

    private val viewModel: AnimationViewModel by viewModels()

    /**
     * With the permission, the callback goes to the activity's showInterstitial; without it, the
     * callback is not run here and PermissionDialogFragment is shown as a child fragment.
     */
    private fun runWithPermission(callback: () -> Unit) {
        if (PermissionHelper.canDrawOverlays(requireContext())) {
            (activity as ChargingAnimationActivity).showInterstitial(callback)
        } else {
            PermissionDialogFragment().show(childFragmentManager, "permission_dialog")
        }
    }

    /**
     * Throws if used before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun bindAnimation(animation: Animation) {
        Glide.with(requireContext()).load(animation.thumbnail).into(requireBinding.ivThumbnail)
        // Registered before downloadAnimation is requested, so the listener is already in place
        // when the downloaded path is set on the view.
        requireBinding.videoView.setOnPreparedListener { onVideoPrepared(it) }
        requireBinding.btnSetAnimation.setOnClickListener { onToggleClick(animation, it) }
        updateButtonLabel(animation)
    }

    private fun onVideoPrepared(player: MediaPlayer) {
        // Scale the video so it fills the view while keeping its aspect ratio
        val videoRatio = player.videoWidth.toFloat() / player.videoHeight
        val screenRatio = requireBinding.videoView.width.toFloat() / requireBinding.videoView.height
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (0.5625) gives scale 3.16,
        // so the view is stretched along X; a 0.5 video in a square view gives 0.5, so Y becomes
        // 2.
        val scale = videoRatio / screenRatio

        if (scale >= 1f) {
            requireBinding.videoView.scaleX = scale
        } else {
            requireBinding.videoView.scaleY = 1f / scale
        }
        player.start()
        player.isLooping = true
        // The thumbnail stays visible through the download and preparation, and is hidden only
        // once playback has started.
        requireBinding.ivThumbnail.isVisible = false
    }

    private fun onToggleClick(animation: Animation, view: View) {
        if (isAnimationSaved(animation)) {
            // Clears the whole cache rather than one entry; since isAnimationSaved was true, the
            // cleared entry is this animation.
            AnimationCache.getInstance(requireContext()).clear()
            updateButtonLabel(animation)
            (activity as ChargingAnimationActivity).stopChargeMonitor()
        } else {
            runWithPermission { saveCurrentAnimation() }
        }
    }

    private fun isAnimationSaved(animation: Animation): Boolean {
        // Matches on the last URL segment only, e.g. a URL ending in /fire.mp4 matches a cached
        // segment fire.mp4, so two URLs sharing a file name would both count as saved.
        return AnimationCache.getInstance(requireContext()).getCurrentCachedPathSegment() == Uri.parse(animation.url).lastPathSegment
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun saveCurrentAnimation() {
        val current = this.animation ?: return
        AnimationCache.getInstance(requireContext()).setCurrentAnimation(current)
        updateButtonLabel(current)
        (activity as ChargingAnimationActivity).startChargeMonitor()
    }

    private fun updateButtonLabel(animation: Animation) {
        val labelId = if (isAnimationSaved(animation)) {
            R.string.mn_ca_remove_animation
        } else {
            R.string.mn_ca_set_animation
        }
        requireBinding.btnSetAnimation.setText(labelId)
    }

    override fun onRetry() {
        // Reached through PermissionDialogListener; it saves without going through the
        // interstitial, wrapped by withNetworkAccess.
        withNetworkAccess { saveCurrentAnimation() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses only while the video is playing, but onResume always calls resume.
        if (requireBinding.videoView.isPlaying) {
            requireBinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        requireBinding.videoView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AnimationFragmentBinding.bind(view)

        observe(viewModel.downloadResult()) {
            if (it.isSuccess) {
                // A success holding null leaves the video unset; setting a path starts
                // preparation, which ends in onVideoPrepared.
                it.getOrNull()?.let { videoPath -> requireBinding.videoView.setVideoPath(videoPath.absolutePath) }
            } else {
                Toast.makeText(requireContext(), R.string.mn_ca_download_error, Toast.LENGTH_LONG).show()
            }
        }

        observe(viewModel.loadingState()) {
            requireBinding.progressBar.isVisible = it
        }

        requireBinding.ivBack.setClickListener(::onBackClick)

        val animation = arguments?.let {
            // API 33 and newer use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("animation", Animation::class.java)
            else it.getParcelable("animation") as? Animation
        }
        // Without an Animation argument nothing is bound or downloaded, and the set button has no
        // click listener.
        if (animation != null) {
            this@AnimationFragment.animation = animation
            bindAnimation(animation)
            viewModel.downloadAnimation(animation)
        }
    }
}
