// Stand-in for Firebase Analytics (Google analytics service, not on Maven Central): the Kotlin
// entry Firebase.analytics, giving the recording singleton.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.recorder
