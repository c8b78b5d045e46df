/*
 * Shows the device's battery state and refreshes it from the battery-changed broadcast. The
 * receiver is registered in onResume and unregistered in onPause, so updates arrive only while the
 * fragment is resumed. Each broadcast fills the bound views from the intent extras, from
 * BatteryManager properties and from a design capacity read by reflection. The binding lives from
 * onCreateView to onDestroyView, and the receiver reaches it through requireBinding. That works
 * because onPause runs before onDestroyView. A button opens the system power usage screen.
 */
package com.pj.mobilesecurity.antivirus.ui.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.BatteryInfoBinding
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import java.util.Locale

class BatteryInfoFragment : Fragment() {
    private var binding: BatteryInfoBinding? = null
    /**
     * Indexed by level quarter: index 0 covers 0–24 %, index 3 covers 75 % and up, and 100 % also
     * lands on 3 after coercion.
     */
    private val levelIcons =
        listOf(
            R.drawable.battery_level_0,
            R.drawable.battery_level_1,
            R.drawable.battery_level_2,
            R.drawable.battery_level_3
        )

    private val batteryReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Defaults to false, so a broadcast without this extra takes the dash branch
                // below.
                val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                // When the broadcast has no such extra, chargeTypeLabel gets false and shows the
                // normal charge string.
                val chargingFastStatus = intent.getBooleanExtra("fastcharge_status", false)
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)

                if (present) {
                    val b = requireBinding()
                    // For example, level 45 on scale 50 gives 90. A missing level (-1) or a scale
                    // of 0 or less gives 0 instead of dividing by zero.
                    val levelPercent = if (level >= 0 && scale > 0) (level * 100) / scale else 0

                    // 90 / 25 = 3, and 100 / 25 = 4 is coerced down to 3, the last icon.
                    val iconState = (levelPercent / 25).coerceIn(0, levelIcons.size - 1)
                    val iconRes = levelIcons[iconState]
                    b.ivBattery.setImageResource(iconRes)
                    b.tvBatteryPercent.text = "$levelPercent"

                    b.tvBatteryType.text = technology
                    b.tvPowerSource.text = pluggedLabel(plugged)
                    b.tvBatteryVoltage.text = "$voltage mV"
                    b.tvBatteryHealth.text = healthLabel(health)
                    b.tvChargingType.text = chargeTypeLabel(chargingFastStatus)
                    b.tvChargingFault.setText(R.string.battery_info_charging_fault_no)

                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    val batteryCapacity = readBatteryCapacity(requireContext())
                    // The capacity property is the remaining percent, so 4000 mAh at 80 gives
                    // 3200. When readBatteryCapacity returns 0, both numbers read 0.
                    val currentCapacity = (batteryCapacity * batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) / 100
                    val currentAverage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    val energyCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
                    b.tvBatteryCapacity.text = "$currentCapacity / $batteryCapacity mAh"
                    // CURRENT_NOW is in µA and the voltage in mV: their product is in nW.
                    val chargingWatts =
                        ((currentNow.toLong()) * (voltage)) / 1_000_000_000f
                    // The Long product above keeps a value like 1,500,000 µA × 4,000 mV = 6e9 from
                    // overflowing Int, and it is shown as 6.00 Watt. The US locale always uses a
                    // dot as the decimal separator.
                    b.tvChargingSpeed.text = String.format(Locale.US, "%.2f Watt", chargingWatts)
                    Log.d("BatteryInfoFragment", "ChargingSped: $chargingWatts")
                    Log.d("BatteryInfoFragment", "CurrentAverage: $currentAverage")

                    // A full battery counts as charging, so the charging fields stay visible while
                    // it sits at full on the charger.
                    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    b.chargingFieldsLayout.visibility = if (isCharging) View.VISIBLE else View.GONE

                    // Estimated remaining time scales a fixed full-charge duration by the level
                    val maxMinute = 24 * 60 + 9
                    // maxMinute is 1449. At 60 %, 60 × 1449 / 100 = 869 by integer division, which
                    // shows as 14 h 29 min.
                    val currentMinute = (levelPercent * maxMinute) / 100
                    val estimatedHour = currentMinute / 60
                    val estimatedMinute = currentMinute % 60
                    // Pads to two digits, so 5 hours shows as 05.
                    b.tvEstimatedHour.text = String.format(Locale.US, "%02d", estimatedHour)
                    b.tvEstimatedMinute.text = String.format(Locale.US, "%02d", estimatedMinute)
                } else {
                    // Resets every field and sets the lowest icon, so no values from an earlier
                    // broadcast stay on screen.
                    val b = requireBinding()
                    b.ivBattery.setImageResource(R.drawable.battery_level_0)
                    b.tvBatteryPercent.text = "-"
                    b.tvBatteryType.text = "-"
                    b.tvPowerSource.text = "-"
                    b.tvBatteryVoltage.text = "-"
                    b.tvBatteryHealth.text = "-"
                    b.tvChargingType.text = "-"
                    b.tvChargingFault.text = "-"
                    b.tvBatteryCapacity.text = "-"
                    b.tvChargingSpeed.text = "-"
                    b.tvEstimatedHour.text = "-"
                    b.tvEstimatedMinute.text = "-"
                }
            }
        }

    // Design capacity in mAh read through the hidden PowerProfile class; 0 if unavailable
    private fun readBatteryCapacity(context: Context): Int =
        try {
            // The instance is built with the Context and getBatteryCapacity is called on it. The
            // Double result is truncated, so 4000.0 becomes 4000.
            val klass = Class.forName("com.android.internal.os.PowerProfile")
            val contextObj = klass.getConstructor(Context::class.java).newInstance(context)
            val defaultAHByDevice = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(contextObj)
            (defaultAHByDevice as Double).toInt()
        } catch (e: Exception) {
            // Reached for any Exception from the class or method lookup, the invocation or the
            // Double cast. The capacity line then reads 0 / 0 mAh.
            0
        }

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, where
     * binding is null.
     */
    private fun requireBinding() = binding!!

    private fun chargeTypeLabel(fast: Boolean) =
        getString(if (fast) R.string.battery_info_charge_fast else R.string.battery_info_charge_normal)

    /**
     * Any health code not listed, including the 0 default for a missing extra, maps to the unknown
     * string.
     */
    private fun healthLabel(health: Int) =
        getString(
            when (health) {
                BatteryManager.BATTERY_HEALTH_GOOD -> R.string.battery_info_health_good
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.battery_info_health_overheat
                BatteryManager.BATTERY_HEALTH_DEAD -> R.string.battery_info_health_dead
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.battery_info_health_overvoltage
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.battery_info_health_failure
                else -> R.string.battery_info_unknwon_value
            }
        )

    /**
     * AC and USB are fixed text, while wireless and dock are localized. Any other code, including
     * the -1 default for a missing extra, maps to the unknown string.
     */
    private fun pluggedLabel(plugged: Int) =
        when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> "AC"
            BatteryManager.BATTERY_PLUGGED_USB -> "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> getString(R.string.battery_info_plugged_wireless)
            BatteryManager.BATTERY_PLUGGED_DOCK -> getString(R.string.battery_info_plugged_dock)
            else -> getString(R.string.battery_info_unknwon_value)
        }

    private fun openPowerUsageSummary() {
        // If no installed activity handles this action, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY")
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = BatteryInfoBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so later requireBinding calls fail
        // instead of touching dead views.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. Without it the receiver would keep writing to
        // the binding while the fragment is paused.
        requireContext().unregisterReceiver(batteryReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Battery-changed is a sticky broadcast, so registering delivers the current state at once
        // and the screen fills without waiting for a change.
        requireContext().registerReceiver(batteryReceiver, filter)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().btnShowDetail.setClickListener { openPowerUsageSummary() }
    }
}
