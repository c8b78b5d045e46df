/*
 * Blinks the camera flash on the main looper by switching the torch on or off every 50 ms. API 23
 * and later use the CameraManager torch call, and older versions open the legacy Camera in torch
 * mode with a running preview. start resets the on/off toggle and the start time, then posts the
 * first blink. Each blink sets the light, flips the toggle and posts itself again until stop is
 * called or 30 seconds pass. obtain hands out one shared instance, so every caller drives the same
 * handler and camera state, and devices without a flash ignore start and stop.
 */
package app.alarm

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

class FlashBlinker(context: Context) {
    private val hasFlash: Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    private val cameraManager: CameraManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    } else {
        null
    }
    private var camera: Camera? = null
    private var torchCameraId: String? = null
    /**
     * True means the next blink switches the light on. It alternates on every blink, so on and off
     * phases take turns at 50 ms each.
     */
    private var torchOn = true
    /**
     * Reset by start. blink measures elapsed time from here to enforce the 30 second limit.
     */
    private var lastStartTime = System.currentTimeMillis()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance is reused for every post, so removeCallbacks in stopBlinking can
     * cancel whichever blink is pending.
     */
    private val blinkTask = Runnable { blink() }

    private fun blink() {
        // Blinking stops on its own after 30 seconds
        if (System.currentTimeMillis() - lastStartTime > 30000L) {
            stopBlinking()
            return
        }
        try {
            if (torchOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // Takes the first listed camera and remembers its id, so turnOff can
                        // switch off the torch of that same camera.
                        torchCameraId = cameraManager!!.cameraIdList[0]
                        cameraManager.setTorchMode(torchCameraId!!, true)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                } else {
                    // On older versions, each on-phase opens the camera and the following
                    // off-phase releases it.
                    camera = Camera.open()
                    val params = camera!!.parameters
                    params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    camera!!.parameters = params
                    camera!!.startPreview()
                }
            } else {
                turnOff()
            }
        } catch (e: Exception) {
            Log.e("FlashBlinkHelper", "", e)
        }
        // The toggle flips even when the camera call threw, so a failed phase does not stop the
        // on/off cycle.
        torchOn = !torchOn
        scheduleNext()
    }

    private fun scheduleNext() {
        handler.postDelayed(blinkTask, 50L)
    }

    private fun turnOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraManager != null && torchCameraId != null) {
                cameraManager.setTorchMode(torchCameraId!!, false)
            }
        } else {
            if (camera != null) {
                camera!!.stopPreview()
                camera!!.release()
            }
            camera = null
        }
    }

    private fun stopBlinking() {
        handler.removeCallbacks(blinkTask)
        turnOff()
    }

    fun start() {
        if (!hasFlash) return
        // Cancels any pending blink first, so a second start restarts the single loop instead of
        // running two at once.
        stopBlinking()
        torchOn = true
        lastStartTime = System.currentTimeMillis()
        scheduleNext()
    }

    fun stop() {
        if (!hasFlash) return
        stopBlinking()
    }

    companion object {
        private var instance: FlashBlinker? = null

        /**
         * The context is used only while the first instance is built. Contexts passed to later
         * calls are ignored.
         */
        fun obtain(context: Context): FlashBlinker {
            if (instance == null) {
                instance = FlashBlinker(context)
            }
            return instance!!
        }
    }
}
