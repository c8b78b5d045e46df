/*
 * Turns a CPM into an ad_impression analytics event whose value is the revenue of one impression
 * in USD, so a CPM of 2.5 logs 0.0025. Zero, negative and NaN CPMs log nothing, because the
 * comparison fails for them.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.TuplesKt;

public final class FirebaseCpmLogger {
    public static final FirebaseCpmLogger instance = new FirebaseCpmLogger();

    public static final void logRevenue(double cpm) {
        if (cpm > 0.0) {
            double value = cpm / 1000.0d;
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("currency", "USD"), TuplesKt.to("value", Double.valueOf(value)), TuplesKt.to("cpm", Double.valueOf(cpm)));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", bundle);
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + value + ", cpm: " + cpm);
        }
    }

    /**
     * Only static use is intended; the instance field holds the single instance.
     */
    private FirebaseCpmLogger() {
    }
}
