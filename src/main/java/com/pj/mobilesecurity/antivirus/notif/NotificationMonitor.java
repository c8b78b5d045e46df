/*
 * Notification listener that keeps a static snapshot of the active notifications and can clear
 * them all on request. Each posted or removed notification calls refreshActiveNotifications, as
 * does one message that onCreate sends through a main-looper handler. That method stores the
 * latest array in slot 0 of currentNotifications and its length in activeNotificationCount, which
 * static readers such as getCurrentNotifications share. A not-exported receiver cancels every
 * notification when it gets the NLSCONTROL action.
 */
package com.pj.mobilesecurity.antivirus.notif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class NotificationMonitor extends NotificationListenerService {
    private final static String logPrefix = "[" + NotificationMonitor.class.getSimpleName() + "] ";

    /**
     * Holds at most one element: the latest active-notification array at index 0.
     */
    public static List currentNotifications = new ArrayList();
    public static int activeNotificationCount = 0;
    /**
     * These are set after the refresh in each callback, so they hold the most recent notification
     * seen by onNotificationPosted or onNotificationRemoved.
     */
    public static StatusBarNotification lastPostedNotification;
    public static StatusBarNotification lastRemovedNotification;

    private final NotificationControlReceiver controlReceiver = new NotificationControlReceiver();
    /**
     * Message 0 refreshes the snapshot on the main thread; any other message code is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                NotificationMonitor.refreshNotificationsFrom(NotificationMonitor.this);
            }
        }
    };

    /**
     * Returns null, not an empty array, until the first refresh has filled slot 0.
     */
    public static StatusBarNotification[] getCurrentNotifications() {
        if (currentNotifications.size() == 0) {
            logMessage("mCurrentNotifications size is ZERO!!");
            return null;
        }

        return (StatusBarNotification[]) NotificationMonitor.currentNotifications.get(0);
    }

    static void refreshNotificationsFrom(NotificationMonitor monitor) {
        monitor.refreshActiveNotifications();
    }

    private static void logMessage(final Object message) {
        Log.i("NotificationMonitor", logPrefix + message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        logMessage("onBind...");
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logMessage("onCreate...");

        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.pj.mobilesecurity.antivirus.NLSCONTROL");
        // The receiver is not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(this, this.controlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The message is queued instead of refreshing directly, so the first refresh runs on the
        // main looper after onCreate returns.
        this.handler.sendMessage(this.handler.obtainMessage(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.controlReceiver);
        // Drops any refresh message still pending, so the handler never calls back into a
        // destroyed service.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification statusBarNotification) {
        refreshActiveNotifications();
        logMessage("onNotificationPosted...");
        logMessage("have " + activeNotificationCount + " active notifications");
        lastPostedNotification = statusBarNotification;
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification statusBarNotification) {
        refreshActiveNotifications();
        logMessage("removed...");
        logMessage("have " + activeNotificationCount + " active notifications");
        lastRemovedNotification = statusBarNotification;
    }

    private void refreshActiveNotifications() {
        try {
            StatusBarNotification[] notifications = getActiveNotifications();
            // The first refresh creates slot 0 and later ones overwrite it, so the list never
            // grows past one element.
            if (currentNotifications.size() == 0) {
                currentNotifications.add(null);
            }

            currentNotifications.set(0, notifications);
            activeNotificationCount = notifications.length;
        } catch (Exception e) {
            logMessage("Should not be here!!");
            e.printStackTrace();
        }
    }

    class NotificationControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.pj.mobilesecurity.antivirus.NLSCONTROL")) {
               cancelAllNotifications();
            }
        }
    }
}
