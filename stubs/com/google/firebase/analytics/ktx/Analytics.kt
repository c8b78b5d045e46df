// Stand-in for the old Firebase Analytics ktx SDK (Google analytics service, not on Maven
// Central): Firebase.analytics on the ktx receiver (Java: AnalyticsKt.getAnalytics), giving the
// same recording singleton.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.recorder
