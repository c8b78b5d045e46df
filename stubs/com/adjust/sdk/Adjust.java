// Stand-in for the Adjust SDK (attribution and revenue tracking service, not on Maven Central):
// initSdk gives this install a random Adjust id; trackEvent records each event in memory for
// tests to read (events before initSdk are dropped, as there is nowhere to send them).
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Adjust {
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static AdjustConfig config;
    private static String adid;

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e("Adjust", "Event " + event.getEventToken() + " dropped: SDK not initialised");
            return;
        }
        trackedEvents.add(event);
    }

    /**
     * Answers on the main looper; null before initSdk.
     */
    public static synchronized void getAdid(OnAdidReadListener listener) {
        String id = adid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdidRead(id));
    }

    /**
     * Test hook: every event tracked so far, oldest first.
     */
    public static synchronized List<AdjustEvent> testGetTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
