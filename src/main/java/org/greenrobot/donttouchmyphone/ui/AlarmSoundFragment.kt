/*
 * Lists the AlarmSounds and lets the user choose the alarm's sound. Each row reads the stored
 * index from SettingsStore to show its check mark, and a tap writes the new index, redraws every
 * row and previews the sound once at the set volume. There is at most one preview player at a
 * time, and onStop releases it.
 */
package org.greenrobot.donttouchmyphone.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.alarm.AlarmSounds
import app.alarm.SettingsStore
import app.binding.AlarmSoundFragmentBinding
import app.binding.SoundItemBinding
import com.pj.mobilesecurity.antivirus.R

/**
 * The alarm sounds, the stored one checked. Tapping one stores it and plays it once at the set
 * volume.
 */
class AlarmSoundFragment : Fragment() {

    /**
     * The preview player, replaced on each tap and released in onStop.
     */
    private var player: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AlarmSoundFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = SoundAdapter()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }

    private inner class SoundAdapter : RecyclerView.Adapter<SoundAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: SoundItemBinding) : RecyclerView.ViewHolder(binding.rootView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(SoundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = AlarmSounds.getAlarmSounds().size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val sound = AlarmSounds.getAlarmSounds()[position]
            // The settings are obtained at each bind, so the check mark follows the stored index.
            val settings = SettingsStore.obtainFrom(this@AlarmSoundFragment)
            holder.binding.tvSoundName.setText(sound.labelRes)
            holder.binding.btnSelect.setImageResource(
                if (position == settings.alarmSound) R.drawable.mn_dtmp_ic_sounds_check else R.drawable.mn_dtmp_ic_sounds_check_2
            )
            holder.binding.rootView.setOnClickListener {
                // bindingAdapterPosition is the row's current position, and notifyDataSetChanged
                // then redraws every row so the old choice loses its check mark.
                settings.alarmSound = holder.bindingAdapterPosition
                notifyDataSetChanged()
                // The previous preview is released first, so quick taps never leave two players
                // running.
                player?.release()
                val volume = AlarmSounds.getVolumeFraction(requireContext())
                // The preview does not loop, so it plays once, at the same volume fraction as the
                // alarm.
                player = MediaPlayer.create(requireContext(), sound.resId).apply {
                    setVolume(volume, volume)
                    start()
                }
            }
        }
    }
}
