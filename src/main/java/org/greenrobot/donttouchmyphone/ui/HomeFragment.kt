/*
 * Lets the user tune the alarm settings and arm or stop the touch monitor. The slider and switches
 * write straight to SettingsStore as they change, but the camera switch keeps its on state only
 * once permissions are granted. Activating needs the overlay permission. With it, a CountDownTimer
 * of the stored number of seconds runs and then starts TouchMonitorService; without it, the
 * overlay dialog appears, followed by an instruction screen. updateMonitorViews rebuilds the
 * buttons from TouchMonitorService.isRunning and cancels any countdown. It runs on Stop, on a
 * timer tap, on a repeat Activate tap and when a "service_stop" local broadcast arrives.
 */
package org.greenrobot.donttouchmyphone.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.binding.HomeFragmentBinding
import app.alarm.PhotoStorage
import app.alarm.SettingsStore
import overlay.OverlayPermissionDialog
import ads.AdUtils
import ads.PermissionHelper
import ids.DimenIds
import app.ids.DrawableIds
import ids.StringIds
import app.ids.ViewIds
import java.text.NumberFormat
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneActivity
import org.greenrobot.donttouchmyphone.service.TouchMonitorService
import extensions.navigateSafely
import extensions.setClickListener

class HomeFragment : Fragment() {

    private var binding: HomeFragmentBinding? = null
    private val fragmentBinding get() = requireNotNull(binding)
    /**
     * Non-null only while a countdown runs, which lets btnActivate tell a first tap from a repeat
     * tap.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Refreshes the buttons and the photo count when the service reports it has stopped. It is
     * registered in onCreateView and unregistered in onDestroyView, so it lives exactly as long as
     * the view.
     */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateMonitorViews()
            updatePhotoCount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)

        with(fragmentBinding) {
            tvViewAllPhotos.paintFlags = tvViewAllPhotos.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            sensitivitySlider.apply {
                setCustomThumbDrawable(DrawableIds.mn_dtmp_ic_slider_circle)
                setThumbRadiusResource(DimenIds.mn_dtmp_slider_thumb_radius)
                valueFrom = 1f
                valueTo = 15f
                // Sensitivity is stored as an Int while the slider works in floats, so it is
                // converted on read and truncated with toInt on write.
                value = SettingsStore
                    .obtainFrom(this@HomeFragment)
                    .motionSensitivity
                    .toFloat()
                addOnChangeListener { slider, value, fromUser ->
                    SettingsStore
                        .obtainFrom(this@HomeFragment)
                        .motionSensitivity = value.toInt()
                }
            }

            swFlashlight.isChecked = SettingsStore
                .obtainFrom(this@HomeFragment)
                .isFlashOn
            swFlashlight.setOnCheckedChangeListener { buttonView, isChecked ->
                SettingsStore
                    .obtainFrom(this@HomeFragment)
                    .isFlashOn = isChecked
            }

            swVibrate.isChecked = SettingsStore
                .obtainFrom(this@HomeFragment)
                .isVibrateOn
            swVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
                SettingsStore
                    .obtainFrom(this@HomeFragment)
                    .isVibrateOn = isChecked
            }

            swCamera.isChecked = SettingsStore
                .obtainFrom(this@HomeFragment)
                .isPhotoTakingOn
            swCamera.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val requiredPermissions = arrayListOf(Manifest.permission.CAMERA)
                    // Up to Android 9 (API 28), the storage write permission is requested together
                    // with the camera.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    PermissionHelper.requestPermissions(
                            permissions = requiredPermissions,
                            listener = object : PermissionHelper.PermissionCallback {
                                override fun onGranted() {
                                    SettingsStore
                                        .obtainFrom(this@HomeFragment)
                                        .isPhotoTakingOn = true
                                }

                                override fun onDenied(deniedPermissions: MutableList<String?>) {
                                    // Unchecking fires this listener again with isChecked false,
                                    // which stores isPhotoTakingOn = false, so a denial leaves
                                    // both the switch and the setting off.
                                    fragmentBinding.swCamera.isChecked = false
                                }
                            }
                        )
                } else {
                    SettingsStore
                        .obtainFrom(this@HomeFragment)
                        .isPhotoTakingOn = false
                }
            }

            btnActivate.setOnClickListener {
                val context = requireContext()
                val overlayGranted = PermissionHelper
                    .canDrawOverlays(context)
                when {
                    overlayGranted -> {
                        // A second tap during the countdown calls updateMonitorViews, which
                        // cancels the countdown and brings back the Activate button.
                        if (countDownTimer == null) {
                            startCountdown()
                        } else {
                            updateMonitorViews()
                        }
                    }
                    else -> {
                        val activity = requireActivity()
                        OverlayPermissionDialog(activity).show()
                        // The instruction screen opens half a second after the overlay dialog, and
                        // only if the fragment is still shown by then.
                        fragmentBinding.root.postDelayed(
                            {
                                if (!AdUtils.isFragmentGone(this@HomeFragment)) {
                                    startActivity(
                                        Intent(requireContext(), PermissionDialogActivity::class.java)
                                    )
                                }
                            },
                            500L
                        )
                    }
                }
            }

            timerLayout.setOnClickListener {
                // Tapping the countdown cancels it as well, through updateMonitorViews.
                updateMonitorViews()
            }

            btnStop.setOnClickListener {
                stopMonitorService()
                updateMonitorViews()
            }

            tvViewAllPhotos.setClickListener {
                (activity as DontTouchMyPhoneActivity).showInterstitialThen {
                    findNavController().navigateSafely(
                        ViewIds.nav_home,
                        ViewIds.action_nav_home_to_takenPhotosFragment,
                    )
                }
            }

            updateMonitorViews()
            updatePhotoCount()

            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(stopReceiver, IntentFilter("service_stop"))
        }

        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(stopReceiver)
        binding = null
        // Cancels a running countdown so that it does not outlive the view whose binding its
        // callbacks use.
        resetCountdown()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so photos taken while the screen was away are counted on return.
        updatePhotoCount()
    }

    private fun updateMonitorViews() {
        if (TouchMonitorService.isRunning) {
            fragmentBinding.btnActivate.visibility = View.INVISIBLE
            fragmentBinding.btnStop.visibility = View.VISIBLE
        } else {
            fragmentBinding.btnActivate.visibility = View.VISIBLE
            fragmentBinding.btnStop.visibility = View.INVISIBLE
        }

        // The countdown display is always hidden here, and resetCountdown stops its timer, so
        // Stop, a timer tap and the broadcast all end any countdown.
        fragmentBinding.timerLayout.visibility = View.INVISIBLE

        resetCountdown()
    }

    private fun resetCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Counts down before the monitor service is started
    private fun startCountdown() {
        fragmentBinding.timerLayout.visibility = View.VISIBLE
        fragmentBinding.btnActivate.visibility = View.INVISIBLE

        val seconds = SettingsStore
                .obtainFrom(this)
                .timerSeconds
        fragmentBinding.tvTimer.text = getString(
            StringIds.mn_dtmp_timer_label,
            seconds
        )
        // Ticks every second for timerSeconds seconds; onFinish swaps in the Stop button, starts
        // the service and clears countDownTimer.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onFinish() {
                fragmentBinding.timerLayout.visibility = View.INVISIBLE
                fragmentBinding.btnStop.visibility = View.VISIBLE

                startMonitorService()

                resetCountdown()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds 100 ms before dividing so a tick that arrives just under a whole second
                // still shows that second: for a 5 s timer, a first tick at 4990 ms gives (4990 +
                // 100) / 1000 = 5 rather than 4.
                val sec = ((millisUntilFinished + 100) / 1000)
                fragmentBinding.tvTimer.text = getString(
                    StringIds.mn_dtmp_timer_label,
                    sec
                )
            }
        }.also {
            it.start()
        }
    }

    fun startMonitorService() {
        TouchMonitorService
                .start(requireContext())
    }

    private fun stopMonitorService() {
        TouchMonitorService.stop(requireContext())
    }

    private fun updatePhotoCount() {
        val count = PhotoStorage
                .countFiles(requireContext())
        // Uses the default locale's grouping, so 1234 photos may show as "1,234".
        fragmentBinding.tvPhotoCount.text = NumberFormat
                .getInstance()
                .format(count)
        // The link to the photo list appears only when at least one photo file exists.
        fragmentBinding.tvViewAllPhotos.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }
}
