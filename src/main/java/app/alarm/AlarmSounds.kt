/*
 * Holds the fixed list of six alarm sounds, each pairing a label resource with a raw audio
 * resource, and converts the stored sound level into a playback volume.
 */
package app.alarm

import android.content.Context
import app.ids.AlarmLabelRes
import app.ids.RawIds
import app.model.AlarmSound

object AlarmSounds {
    private val sounds: List<AlarmSound> = listOf(
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_1, RawIds.mn_dtmp_alarm1),
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_2, RawIds.mn_dtmp_alarm2),
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_3, RawIds.mn_dtmp_alarm3),
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_4, RawIds.mn_dtmp_alarm4),
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_5, RawIds.mn_dtmp_alarm5),
        AlarmSound(AlarmLabelRes.mn_dtmp_alarm_sound_6, RawIds.mn_dtmp_alarm6)
    )

    fun getAlarmSounds(): List<AlarmSound> = sounds

    // Maps the 0..100 sound level onto a logarithmic 0..1 volume scale
    fun getVolumeFraction(context: Context): Float {
        val soundLevel = SettingsStore.obtain(context).soundLevel
        // At the default level 80, range is 21, so the volume is 1 - ln21/ln101 ≈ 1 - 3.045/4.615
        // ≈ 0.34. Level 100 gives range 1, and ln1 = 0 makes it 1.0. Level 0 gives range 101,
        // which makes it 0.
        val range = 101 - soundLevel
        return (1 - (kotlin.math.ln(range.toFloat()) / kotlin.math.ln(101f)))
    }
}
