/*
 * Foreground service that watches for newly installed packages. onCreate registers a
 * PackageAddedReceiver for package-added broadcasts, onStartCommand promotes the service to the
 * foreground with a notification, and onDestroy unregisters the receiver. Each of these steps logs
 * and swallows its own exception instead of failing the service.
 */
package com.pj.mobilesecurity.antivirus.install;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import appinstall.ForegroundNotificationProvider;
import appinstall.PackageAddedReceiver;

public final class AppInstallService extends Service {
    private final PackageAddedReceiver receiver = new PackageAddedReceiver();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Once per service instance, so each later start adds no second receiver. */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // Package-added broadcasts carry a package: data URI, so without this scheme the
            // filter would match none of them.
            filter.addDataScheme("package");

            registerReceiver(receiver, filter);
        } catch (Exception e) {
            Log.e("AppInstallService", "", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startForeground(24, ForegroundNotificationProvider.Companion.createNotification(this));
        } catch (Exception e) {
            Log.e("AppInstallService", "", e);
        }

        // Not sticky, so if the system kills the service it is not restarted until something
        // starts it again.
        return START_NOT_STICKY;
    }

    /** The receiver goes with the service, so a stopped monitor handles no more installs. */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.e("AppInstallService", "", e);
        }
        super.onDestroy();
    }
}
