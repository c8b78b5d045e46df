/*
 * getInstance builds a new logger on each call with no caching, and log forwards name and params
 * to the source unchanged.
 */
package analytics

import android.os.Bundle
import tracking.AnalyticsSource

/**
 * Logs named events to an analytics source.
 */
class AnalyticsLogger private constructor(private val source: AnalyticsSource) {

    fun log(name: String, params: Bundle?) {
        source.logEvent(name, params)
    }

    companion object {
        fun getInstance(source: AnalyticsSource): AnalyticsLogger = AnalyticsLogger(source)
    }
}
