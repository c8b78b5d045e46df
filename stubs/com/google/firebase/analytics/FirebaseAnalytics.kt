// Stand-in for Firebase Analytics (Google analytics service, not on Maven Central): one recording
// singleton that keeps every logged event, in order, in memory for tests to read. It is what
// FirebaseAnalytics.getInstance, Firebase.analytics and the old ktx Firebase.analytics all return.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    class LoggedEvent(val name: String, val params: Bundle?)

    private val events = mutableListOf<LoggedEvent>()

    /**
     * The params are copied, so later changes by the caller do not alter the record.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) {
            events.add(LoggedEvent(name, params?.let { Bundle(it) }))
        }
    }

    companion object {
        internal val recorder = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = recorder

        /**
         * Test hook: every event logged so far, oldest first.
         */
        @JvmStatic
        fun testGetLoggedEvents(): List<LoggedEvent> = synchronized(recorder.events) { recorder.events.toList() }
    }
}
