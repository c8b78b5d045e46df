/*
 * Runs the alarm screen until it is stopped. onCreate starts the looping sound, the flash, the
 * vibration and the optional photo from the stored settings, then shows one of two layouts. With a
 * PIN that is set and enabled, the digit keys build enteredPin, and onDigit checks it once it
 * reaches four digits; otherwise the Stop button stops the alarm at once. stopAlarm releases the
 * player, stops the flash and the vibration, stops TouchMonitorService and finishes.
 */
package org.greenrobot.donttouchmyphone.ui

import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.alarm.AlarmSounds
import app.alarm.FlashBlinker
import app.alarm.PhotoStorage
import app.alarm.SettingsStore
import app.binding.AlarmActivityBinding
import java.io.File
import org.greenrobot.donttouchmyphone.service.TouchMonitorService

/**
 * The alarm the monitor service opens: the chosen sound loops at the set volume, the flash blinks
 * and the phone vibrates when those are on, and a photo is taken when the camera is on. With the
 * PIN on, only the right PIN stops it; otherwise the Stop button does. Back does nothing.
 */
class AlarmActivity : AppCompatActivity() {

    private lateinit var binding: AlarmActivityBinding
    /**
     * Set to null once stopAlarm releases it; the safe call there skips release when the player is
     * already null.
     */
    private var player: MediaPlayer? = null
    /**
     * The digits typed so far. onDigit clears it after four wrong digits, and stopAlarm ends the
     * screen when the four digits are right.
     */
    private var enteredPin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An empty callback consumes back presses, so back neither closes the screen nor stops the
        // alarm.
        onBackPressedDispatcher.addCallback(this) {}

        val settings = SettingsStore.obtain(this)
        val volume = AlarmSounds.getVolumeFraction(this)
        // The stored alarmSound is an index into AlarmSounds.getAlarmSounds(), and the resId at
        // that index is the resource MediaPlayer plays.
        player = MediaPlayer.create(this, AlarmSounds.getAlarmSounds()[settings.alarmSound].resId).apply {
            isLooping = true
            // The same fraction is used for the left and right channels; MediaPlayer takes values
            // from 0.0 to 1.0, relative to the stream volume.
            setVolume(volume, volume)
            start()
        }
        if (settings.isFlashOn) FlashBlinker.obtain(applicationContext).start()
        // The pattern {0, 500, 500} with repeat index 0 starts at once, vibrates for 500 ms,
        // pauses for 500 ms and repeats from the start until stopAlarm calls cancel.
        @Suppress("DEPRECATION")
        if (settings.isVibrateOn) getSystemService(Vibrator::class.java).vibrate(longArrayOf(0, 500, 500), 0)
        // A photo is tried only on a device that has some camera; takePhoto then binds the front
        // camera.
        if (settings.isPhotoTakingOn && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) takePhoto()

        val pin = settings.pinCode
        // A PIN that is enabled but empty falls back to the Stop button layout.
        if (settings.isPinCodeEnabled && pin.isNotEmpty()) {
            binding.withoutPinLayout.rootView.visibility = View.GONE
            with(binding.withPinLayout) {
                // Each key's tag supplies its digit as a string, and pin is captured once here for
                // every key.
                listOf(tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9).forEach { key ->
                    key.setOnClickListener { onDigit(key.tag.toString(), pin) }
                }
                keyBack.setOnClickListener {
                    enteredPin = enteredPin.dropLast(1)
                    // The field shows the digits entered, padded with asterisks to four, so "12"
                    // shows as "12**"; dropLast on an empty PIN leaves it empty.
                    tvEditPin.text = enteredPin.padEnd(4, '*')
                }
            }
        } else {
            binding.withPinLayout.rootView.visibility = View.GONE
            binding.withoutPinLayout.btnStop.setOnClickListener { stopAlarm() }
        }
    }

    /** The fourth digit either stops the alarm or, for a wrong PIN, shows the message and clears. */
    private fun onDigit(digit: String, pin: String) {
        enteredPin += digit
        // Each new digit hides the wrong-PIN message left from the last attempt.
        binding.withPinLayout.tvMessageBox3.visibility = View.INVISIBLE
        // With the PIN 1234, typing 1, 2, 3, 5 reaches four digits and fails the match, so the
        // message shows and enteredPin resets to empty, and the field then reads "****".
        if (enteredPin.length == 4) {
            if (enteredPin == pin) {
                stopAlarm()
                return
            }
            binding.withPinLayout.tvMessageBox3.visibility = View.VISIBLE
            enteredPin = ""
        }
        binding.withPinLayout.tvEditPin.text = enteredPin.padEnd(4, '*')
    }

    private fun stopAlarm() {
        player?.release()
        player = null
        FlashBlinker.obtain(applicationContext).stop()
        getSystemService(Vibrator::class.java).cancel()
        TouchMonitorService.stop(this)
        finish()
    }

    /** One front-camera photo into the module's folder; where the camera cannot be bound, none. */
    private fun takePhoto() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The provider future resolves asynchronously, and its listener runs on the main thread,
        // where the capture use case is bound.
        providerFuture.addListener({
            val capture = ImageCapture.Builder().build()
            try {
                // Binding ties the camera to this activity's lifecycle, so the camera is released
                // when the activity is destroyed; a failed bind is logged and no photo is taken.
                providerFuture.get().bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, capture)
            } catch (exc: Exception) {
                Log.e("AlarmPhoto", "Use case binding failed", exc)
                return@addListener
            }
            val directory = PhotoStorage.getCaptureDirectory(this)
            // The file is named by the current time in milliseconds, so each capture gets its own
            // name.
            val name = "${System.currentTimeMillis()}.jpg"
            // From Android 10 the image goes through MediaStore, with directory as its
            // RELATIVE_PATH; on older versions the directory is created on disk and the file is
            // written into it.
            val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                }
                ImageCapture.OutputFileOptions.Builder(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).build()
            } else {
                File(directory).mkdirs()
                ImageCapture.OutputFileOptions.Builder(File(directory, name)).build()
            }
            capture.takePicture(options, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                // Nothing follows a saved photo; only failures are logged.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {}

                override fun onError(exception: ImageCaptureException) {
                    Log.e("AlarmPhoto", "Photo capture failed", exception)
                }
            })
        }, ContextCompat.getMainExecutor(this))
    }
}
