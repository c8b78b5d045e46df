package tracking

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The app's analytics backend: Firebase Analytics.
 */
object AnalyticsSource {
    fun logEvent(name: String, params: Bundle?) {
        Firebase.analytics.logEvent(name, params)
    }
}
