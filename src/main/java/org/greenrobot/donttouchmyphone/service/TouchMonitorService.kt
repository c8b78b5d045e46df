/*
 * Foreground service that watches the accelerometer and opens AlarmActivity when the phone moves
 * harder than the sensitivity setting allows. Start and stop both arrive as start commands with an
 * int extra. On start, onStartCommand computes the threshold, registers the sensor and enters the
 * foreground; on stop, it unregisters, stops itself and broadcasts "service_stop". onSensorChanged
 * removes gravity, ignores the first 20 samples and launches the alarm, unregistering the sensor
 * so it fires once. isRunning follows these transitions.
 */
package org.greenrobot.donttouchmyphone.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.ServiceCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarm.SettingsStore
import app.ids.StringRes
import kotlin.math.pow
import notification.ServiceNotification
import org.greenrobot.donttouchmyphone.ui.AlarmActivity

class TouchMonitorService : Service(), SensorEventListener {

    companion object {
        private const val COMMAND_EXTRA = "service_command"
        private const val CMD_START = 1
        private const val NOTIFICATION_ID = 26

        /**
         * Lives in the companion so other code can read it without binding; only this service sets
         * it.
         */
        var isRunning = false
            private set

        fun start(context: Context) {
            val intent = Intent(context, TouchMonitorService::class.java)
            intent.putExtra(COMMAND_EXTRA, CMD_START)
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, TouchMonitorService::class.java)
            // onStartCommand treats any value other than CMD_START as stop.
            intent.putExtra(COMMAND_EXTRA, 0)
            context.startService(intent)
        }
    }

    private var accelerometer: Sensor? = null
    private var threshold = 0f
    private var gravityX = 0f
    private var gravityY = 0f
    private var gravityZ = 0f
    private var sampleCount = 0

    override fun onBind(intent: Intent): IBinder? = null

    private fun registerSensor() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val sensor = accelerometer
        if (sensor != null) {
            // The sampling period is in microseconds, so readings come about every 100 ms.
            sensorManager.registerListener(this, sensor, 100000)
        } else {
            Toast.makeText(this, getString(StringRes.mn_dtmp_no_accelerometer_sensor), Toast.LENGTH_LONG).show()
        }
    }

    private fun unregisterSensor() {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(this)
    }

    override fun onDestroy() {
        unregisterSensor()
        isRunning = false
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_ACCELEROMETER) return

        // Low-pass filter isolates gravity; the remainder is the linear acceleration
        val alpha = 0.8f
        // Gravity starts at zero, so for a resting phone with z near 9.8 the first sample gives
        // gravityZ 1.96 and deltaZ 7.84, a false spike.
        gravityX = alpha * gravityX + (1 - alpha) * event.values[0]
        val deltaX = event.values[0] - gravityX
        gravityY = alpha * gravityY + (1 - alpha) * event.values[1]
        val deltaY = event.values[1] - gravityY
        gravityZ = alpha * gravityZ + (1 - alpha) * event.values[2]
        val deltaZ = event.values[2] - gravityZ
        // This is the squared magnitude, compared with a threshold that is also squared, so no
        // square root is needed.
        val acceleration = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ

        // Skip the first readings while the filter settles
        if (sampleCount < 20) {
            sampleCount++
            return
        }
        if (acceleration > threshold) {
            // Unregistering first makes the alarm start once per run; the service keeps running
            // and isRunning stays true.
            unregisterSensor()
            val alarmIntent = Intent(this, AlarmActivity::class.java)
            alarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(alarmIntent)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives a null command, which falls into the stop branch.
        val command = intent?.getIntExtra(COMMAND_EXTRA, 0)
        if (command == CMD_START) {
            // Higher sensitivity lowers the threshold: sensitivity 10 gives (15.5 - 10) * 0.3 =
            // 1.65, squared to 2.72, so linear acceleration above 1.65 m/s² triggers the alarm.
            threshold = ((15.5f - SettingsStore.obtain(this).motionSensitivity) * 0.3f).toDouble().pow(2.0).toFloat()
            // Only the sample counter is reset; the gravity estimates keep their values from any
            // earlier run.
            sampleCount = 0
            registerSensor()
            // From Android 14 the foreground service type must be passed; special use is the type
            // given here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, NOTIFICATION_ID, ServiceNotification.create(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(NOTIFICATION_ID, ServiceNotification.create(this))
            }
            isRunning = true
        } else {
            unregisterSensor()
            this.stopSelf()
            isRunning = false
            // Notifies in-app local listeners that the service has stopped.
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            val stopIntent = Intent("service_stop")
            broadcastManager.sendBroadcast(stopIntent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // The system calls this when the foreground service runs past its allowed time; it shuts
        // down like the stop branch but sends no broadcast.
        super.onTimeout(startId, fgsType)
        unregisterSensor()
        isRunning = false
        this.stopSelf()
    }
}
