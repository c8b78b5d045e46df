/*
 * Plays the currently cached charging animation video full screen, shown over the lock screen, and
 * closes itself when playback ends. onCreate sets up the window, so the activity can show while
 * locked, the system bars are hidden and content draws edge to edge. onStart looks up the video
 * file through AnimationCache and FileLocator and finishes at once if there is none. Otherwise it
 * attaches the path and listeners to the VideoView, and the prepared listener scales the view
 * before starting playback.
 */
package org.greenrobot.charginganimation

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.WindowManager.LayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import databinding.AnimationBinding
import java.io.File
import storage.AnimationCache
import util.FileLocator

class AnimationActivity : AppCompatActivity() {

    private lateinit var binding: AnimationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showOverLockScreen()
        hideSystemBars()
        // With decor fitting disabled, content is laid out behind where the hidden system bars
        // would sit.
        window?.let { w -> WindowCompat.setDecorFitsSystemWindows(w, false) }
    }

    override fun onStart() {
        super.onStart()
        val videoFile = getVideoFile()
        if (videoFile == null) {
            finish()
            return
        }
        binding.videoView.setVideoPath(videoFile.absolutePath)
        binding.videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        binding.videoView.setOnCompletionListener { mp -> onVideoCompleted(mp) }
    }

    private fun getVideoFile(): File? {
        // Null comes back either when the cache has no current segment or when the file for it is
        // missing on disk; both lead onStart to finish.
        val currentId = AnimationCache.getInstance(this).getCurrentCachedPathSegment() ?: return null
        val file = FileLocator.locator.animationFile(this, currentId)
        if (!file.exists()) return null
        return file
    }

    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        val videoRatio = mediaPlayer.videoWidth / mediaPlayer.videoHeight.toFloat()
        val screenRatio = binding.videoView.width / binding.videoView.height.toFloat()
        // Stretch the view along one axis so the video keeps its aspect ratio while filling the screen
        val scaleX = videoRatio / screenRatio
        // For example, a 1080x1920 video (ratio 0.5625) in a 1080x2340 view (ratio about 0.4615)
        // gives scaleX about 1.22, so the width is stretched; a ratio below 1 instead stretches
        // the height by its inverse.
        if (scaleX >= 1f)
            binding.videoView.scaleX = scaleX
        else
            binding.videoView.scaleY = 1f / scaleX
        mediaPlayer.start()
    }

    private fun onVideoCompleted(mediaPlayer: MediaPlayer) {
        finish()
    }

    private fun showOverLockScreen() {
        // API 27 and up use the activity methods; older releases rely on the equivalent window
        // flags, including keyguard dismissal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                    LayoutParams.FLAG_DISMISS_KEYGUARD or
                    LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    private fun hideSystemBars() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Hidden bars come back only briefly when the user swipes from an edge.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
