/*
 * Foreground service that watches battery changes. The first start registers a
 * BatteryChangedReceiver, every start posts the foreground notification again, and onDestroy
 * unregisters the receiver.
 */
package org.greenrobot.charginganimation.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import chargingmonitor.BatteryChangedReceiver;
import chargingmonitor.ChargingNotificationProvider;

public final class ChargeMonitorService extends Service {
    /**
     * Guards against a second registration, because onStartCommand runs on every start.
     */
    private boolean receiverRegistered;
    private final BatteryChangedReceiver receiver = new BatteryChangedReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!receiverRegistered) {
            receiverRegistered = true;

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);

            registerReceiver(receiver, filter);
            Log.d("CHARGING_ANIM_TAG", "Receiver registered");
        }

        // Id 25 differs from the 24 used by AppInstallService, so the two foreground notifications
        // do not replace each other.
        startForeground(25, ChargingNotificationProvider.Companion.createNotification(this));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Skipped when no start registered the receiver, because unregistering an unregistered
        // receiver throws.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
