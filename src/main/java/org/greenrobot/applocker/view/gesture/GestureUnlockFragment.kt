/*
 * Checks the user's credential for the locked package in one of three modes chosen from the stored
 * lock type: fingerprint view, PIN pad or themed pattern grid. Pattern and PIN input both pass
 * through LockPatternUtils.verify. Success clears the persisted failure counter and finishes the
 * activity with RESULT_OK. Failure increments the counter, shows remaining attempts and, on the
 * third failure, navigates to the recovery fragment. The package name comes from the view model
 * shared with the activity. A front-camera capture use case is bound when the views are set up, so
 * a failure can save an intruder photo when that setting is enabled.
 */
package org.greenrobot.applocker.view.gesture

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdUtils
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.res.AppLockerModule
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.StringRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import databinding.FragmentGestureUnlockBinding
import extensions.navigateSafely
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.applocker.util.HapticUtils
import org.greenrobot.applocker.util.LockPatternUtils
import org.greenrobot.applocker.util.LockType
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import util.IntruderStorage
import util.LockThemeType
import util.PatternTheme
import viewmodel.GestureUnlockViewModel

class GestureUnlockFragment : Fragment() {

    private var _binding: FragmentGestureUnlockBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: GestureUnlockViewModel by activityViewModels()

    private lateinit var patternUtils: LockPatternUtils
    private var appName: String = ""
    /**
     * Stays null until the camera provider future completes, and is set back to null if binding
     * fails. A failure in either state therefore takes no photo, because the capture uses a safe
     * call.
     */
    private var cameraUseCase: ImageCapture? = null


    /**
     * Remaining attempts are shown as 3 minus the stored count. For example, one stored failure
     * shows 2, and zero hides the text. The title is reset to white first; for the pattern mode,
     * applyPatternTheme may replace that color.
     */
    private fun refreshUnlockUi() {
        binding.tvTitle.setTextColor(Color.WHITE)
        binding.patternLockView.clearPattern()
        val context = context ?: return
        val failedCount = PatternSettings.getFailedAttempts(context)
        if (failedCount > 0) {
            binding.tvRemainingAttempts.text =
                "${getString(StringRes.mn_app_lc_remaining_attempt)} ${3 - failedCount}"
            binding.tvRemainingAttempts.visibility = View.VISIBLE
        } else {
            binding.tvRemainingAttempts.visibility = View.GONE
        }
        if (PatternSettings.getLockType(context) == LockType.FINGER_PRINT.value) {
            binding.tvTitle.setText(StringRes.mn_app_lc_fingerprint)
            binding.patternLockView.visibility = View.GONE
            binding.pinView.visibility = View.GONE
            binding.fingerprintView.visibility = View.VISIBLE
        } else if (PatternSettings.getLockType(context) == LockType.PIN.value) {
            binding.tvTitle.setText(StringRes.mn_app_lc_passcode_unlock_app_name)
            binding.patternLockView.visibility = View.GONE
            binding.pinView.visibility = View.VISIBLE
            binding.fingerprintView.visibility = View.GONE

        } else {
            // Pattern unlock - use the selected theme
            binding.tvTitle.setText(StringRes.mn_app_lc_pattern_unlock_app_name)
            binding.patternLockView.visibility = View.VISIBLE
            binding.pinView.visibility = View.GONE
            binding.fingerprintView.visibility = View.GONE


            applyPatternTheme()
        }
    }

    /**
     * The counter is reset before finishing so the next lock screen starts on the gesture fragment
     * with the remaining-attempts text hidden.
     */
    private fun finishWithSuccess() {
        val activity = activity ?: return
        PatternSettings.resetFailedAttempts(activity)
        HapticUtils.vibrate(activity, 100L)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun handleUnlockFailure() {
        val context = context ?: return

        // The photo is attempted on every failure, before the count is checked, including the one
        // that leads to recovery.
        if (PatternSettings.isIntruderCaptureEnabled(context)) {
            captureIntruderPhoto()
        }

        // Counts below 2 are incremented here. From 1, the count becomes 2 and "1" remaining is
        // shown. Once the count is already 2, the third failure is stored too and goes to
        // recovery, so the next lock screen opens on recovery as well.
        if (PatternSettings.getFailedAttempts(context) < 2) {
            PatternSettings.incrementFailedAttempts(context)
            val failedCount = PatternSettings.getFailedAttempts(context)
            binding.tvTitle.setTextColor(Color.parseColor("#ea4954"))
            binding.tvTitle.setText(StringRes.mn_app_lc_password_error_count)
            binding.tvRemainingAttempts.visibility = View.VISIBLE
            binding.tvRemainingAttempts.text =
                "${getString(StringRes.mn_app_lc_remaining_attempt)} ${3 - failedCount}"
            HapticUtils.vibrate(context, 500L)
            YoYo.with(Techniques.Shake).duration(700L).playOn(binding.tvTitle)
        } else {
            // Returns before incrementing, so a failure arriving after the fragment is gone is
            // neither counted nor navigated.
            if (AdUtils.isFragmentGone(this)) {
                return
            }
            PatternSettings.incrementFailedAttempts(context)
            // Navigates to the recovery secret answer fragment using the gesture fragment's id
            // together with its action.
            findNavController().navigateSafely(
                ResourceIds.navGestureUnlockFragment,
                ResourceIds.action_navGestureUnlockFragment_to_navRecoverySecretAnswerFragment
            )
        }
    }

    /**
     * When the stored lock theme id matches, it supplies the grid item drawables, line and title
     * color; a matching pattern theme then only replaces the lock icon. Only a pattern theme match
     * sets item colors instead. With no match, nothing changes and the title stays white.
     */
    private fun applyPatternTheme() {
        val context = context ?: return
        val selectedPatternThemeId = PatternSettings.getPatternThemeId(context)
        val selectedLockThemeId = PatternSettings.getLockThemeTypeId(context)

        // Find the selected theme
        val selectedPatternTheme = PatternTheme.values().find { it.id == selectedPatternThemeId }
        val selectedLockTheme = LockThemeType.values().find { it.id == selectedLockThemeId }

        if (selectedLockTheme != null) {
            if (selectedPatternTheme != null) {
                binding.ivLockIcon.setImageResource(selectedPatternTheme.imageRes)
            } else {
                binding.ivLockIcon.setImageResource(selectedLockTheme.imageRes)
            }
            binding.patternLockView.setSelectedItem(selectedLockTheme.selectedItem)
            binding.patternLockView.setErrorItem(selectedLockTheme.errorItem)
            binding.patternLockView.setDefaultItem(selectedLockTheme.defaultItem)
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, selectedLockTheme.textColorRes)
            )
            binding.patternLockView.setLineColor(selectedLockTheme.lineColor)
            binding.patternLockView.setLineWidth(8f)
            // Called after all setters so the grid redraws with the new items, colors and line
            // width.
            binding.patternLockView.refresh()
        } else if (selectedPatternTheme != null) {
            binding.ivLockIcon.setImageResource(selectedPatternTheme.imageRes)
            binding.patternLockView.setItemSelectedColor(selectedPatternTheme.selectedColor)
            binding.patternLockView.setItemErrorColor(selectedPatternTheme.errorColor)
            binding.patternLockView.setDefaultItemColor(selectedPatternTheme.defaultColor)
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, selectedPatternTheme.textColorRes)
            )
            binding.patternLockView.setLineColor(selectedPatternTheme.lineColor)
            binding.patternLockView.setLineWidth(8f)
            binding.patternLockView.refresh()
        }
    }

    /**
     * Order matters: patternUtils must exist before either listener can call verify, and
     * refreshUnlockUi picks which input view is visible.
     */
    private fun setupUnlockViews() {
        patternUtils = LockPatternUtils(requireContext())
        try {
            val packageManager = activity?.packageManager
            // getApplicationIcon and getApplicationInfo throw NameNotFoundException for a package
            // that is not installed; the catch then shows the generic lock icon.
            val appIcon = packageManager?.getApplicationIcon(viewModel.lockedPackage)
            // From Android 13 the ApplicationInfoFlags overload is used; older versions take the
            // int flags overload.
            val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                activity?.packageManager?.getApplicationInfo(
                    viewModel.lockedPackage, PackageManager.ApplicationInfoFlags.of(0)
                )
            else activity?.packageManager?.getApplicationInfo(viewModel.lockedPackage, 0)
            appName = packageManager?.let { appInfo?.loadLabel(it) }?.toString() ?: ""
            binding.ivAppIcon.setImageDrawable(appIcon)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.ivAppIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.mn_app_lc_ic_lock
                )
            )
            e.printStackTrace()
        }

        binding.patternLockView.setOnPatternListener(object : PatternLockImageView.PatternListener {
            override fun checkPattern(ids: ArrayList<Int>): Boolean {
                // The Boolean goes back to PatternLockImageView, which receives true only for a
                // verified pattern.
                return if (patternUtils.verify(ids)) {
                    finishWithSuccess()
                    true
                } else {
                    handleUnlockFailure()
                    false
                }
            }
        })

        binding.pinView.setOnPinReadyListener(object : LockPinView.OnPinReadyListener {
            override fun onPinReady(codeList: List<Int>) {
                if (patternUtils.verify(codeList)) {
                    finishWithSuccess()
                    // The PIN entry is cleared in both branches so the next attempt starts empty.
                    binding.pinView.clear()
                } else {
                    handleUnlockFailure()
                    binding.pinView.clear()
                }
            }
        })

        refreshUnlockUi()
        // Prepare the front camera for intruder capture
        startCamera()
    }

    private fun startCamera() {
        val context = context ?: return
        // The listener runs on the main executor, so cameraUseCase is written on the same thread
        // that later reads it in captureIntruderPhoto.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            cameraUseCase = ImageCapture.Builder()
                .build()

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera, which binds to the lifecycle
                cameraProvider.bindToLifecycle(
                    (this@GestureUnlockFragment),
                    cameraSelector,
                    cameraUseCase
                )
            } catch (exc: Exception) {
                cameraUseCase = null
                Log.e("IntruderCapture", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * The capture is asynchronous; the outcome is only logged and never affects the unlock flow.
     */
    private fun captureIntruderPhoto() {
        val context = context ?: return

        val intruderDirectory = IntruderStorage.getPath(AppLockerModule.app)
        // Locale.US keeps the digits ASCII. Including milliseconds gives each capture in a
        // different millisecond its own name.
        val filename = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(
            System.currentTimeMillis()
        )

        // From Android 10 the image is inserted through MediaStore with intruderDirectory as its
        // relative path. Older versions write a .jpg directly into that directory, creating it
        // first.
        val outputOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, intruderDirectory)
            }
            ImageCapture.OutputFileOptions.Builder(
                context.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()
        } else {
            val appDir = File(intruderDirectory)
            appDir.mkdirs()
            ImageCapture.OutputFileOptions.Builder(File("${intruderDirectory}/$filename.jpg"))
                .build()
        }

        // Does nothing when the camera has not finished binding or binding failed.
        cameraUseCase?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture succeeded: ${outputFileResults.savedUri}"
                    Log.d("IntruderCapture", msg)
                }

                override fun onError(exception: ImageCaptureException) {
                    val msg = "Photo capture failed: ${exception.message}"
                    Log.e("IntruderCapture", "onError: $msg", exception)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGestureUnlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept reachable through the binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up only once the inflated view exists, because setupUnlockViews reads the
        // binding and registers listeners on its views.
        setupUnlockViews()
    }
}
