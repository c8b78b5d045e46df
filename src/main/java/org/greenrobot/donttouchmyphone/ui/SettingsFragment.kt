/*
 * Builds the settings screen: two buttons that show an interstitial through the hosting activity
 * and then navigate to the alarm sound or PIN code screens, plus two sliders bound to
 * SettingsStore. The volume slider saves the level on every change. It plays a looping preview of
 * the chosen alarm sound only while the thumb is held, and its touch and change listeners share
 * one local MediaPlayer. The timer slider saves whole seconds. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package org.greenrobot.donttouchmyphone.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import app.binding.SettingsBinding
import ids.DimenIds
import app.ids.DrawableIds
import ids.StringIds
import app.ids.ViewIds
import extensions.navigateSafely
import extensions.setClickListener
import org.greenrobot.donttouchmyphone.DontTouchMyPhoneActivity
import app.alarm.AlarmSounds
import app.alarm.SettingsStore

class SettingsFragment : Fragment() {

    private var _binding: SettingsBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView.
     */
    private val binding: SettingsBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SettingsBinding.inflate(inflater, container, false)

        binding.btnAlarmSound.setClickListener {
            (activity as DontTouchMyPhoneActivity).showInterstitialThen {
                findNavController().navigateSafely(ViewIds.settingsFragment, ViewIds.action_settingsFragment_to_alarmSoundFragment)
            }
        }

        binding.soundVolumeSlider.apply {
            setCustomThumbDrawable(DrawableIds.mn_dtmp_ic_slider_circle)
            setThumbRadiusResource(DimenIds.mn_dtmp_slider_thumb_radius)
            valueFrom = 0f
            valueTo = 100f
            // The 0 to 100 range is set before the stored level so the value lies inside it,
            // because the Slider rejects values outside valueFrom..valueTo.
            value = SettingsStore.obtainFrom(this@SettingsFragment).soundLevel.toFloat()
        }
        // Plays the selected alarm sound while the volume slider is being dragged
        var mediaPlayer: MediaPlayer? = null
        binding.soundVolumeSlider.apply {
            // Every change is saved, including programmatic ones, but only user drags adjust the
            // preview. AlarmSounds.getVolumeFraction is read after saving, so the preview follows the new
            // level.
            addOnChangeListener { slider, value, fromUser ->
                SettingsStore.obtainFrom(this@SettingsFragment).soundLevel = value.toInt()
                if (fromUser) {
                    val volumeLevel = AlarmSounds.getVolumeFraction(slider.context)
                    mediaPlayer?.setVolume(volumeLevel, volumeLevel)
                }
            }
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    slider.apply {
                        val volume = AlarmSounds.getVolumeFraction(context)
                        val sound = SettingsStore
                            .obtain(context)
                            .alarmSound
                        // A new player is created at the start of each drag and released in
                        // onStopTrackingTouch, so at most one preview plays. The sound index is
                        // read from the store each time, so a newly picked sound is used.
                        mediaPlayer = MediaPlayer.create(requireContext(), AlarmSounds.getAlarmSounds()[sound].resId).apply {
                            isLooping = true
                            setVolume(volume, volume)
                            start()
                        }
                    }
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    // Clearing the reference makes the change listener's setVolume do nothing
                    // between drags.
                    mediaPlayer = null
                }
            })
        }
        binding.timerSlider.apply {
            setCustomThumbDrawable(DrawableIds.mn_dtmp_ic_slider_circle)
            setThumbRadiusResource(DimenIds.mn_dtmp_slider_thumb_radius)
            valueFrom = 3f
            valueTo = 30f
            value = SettingsStore.obtainFrom(this@SettingsFragment).timerSeconds.toFloat()
            // The timer range is 3 to 30 seconds. Values are truncated by toInt, so a fractional
            // 12.7 is saved as 12, and the label formatter below truncates the same way.
            addOnChangeListener { _, value, _ ->
                SettingsStore.obtainFrom(this@SettingsFragment).timerSeconds = value.toInt()
            }
            setLabelFormatter {
                getString(StringIds.mn_dtmp_timer_label, it.toInt())
            }
        }

        binding.btnPinCode.setClickListener {
            (activity as DontTouchMyPhoneActivity).showInterstitialThen {
                findNavController().navigateSafely(ViewIds.settingsFragment, ViewIds.action_settingsFragment_to_pinCodeFragment)
            }
        }

        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment instance can outlive its view. The slider
        // listeners and the player reference go with the view.
        _binding = null
    }

}
