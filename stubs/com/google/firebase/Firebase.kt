// Stand-in for the Firebase SDK (Google services, not on Maven Central): the receiver of the
// Kotlin extension Firebase.analytics.
package com.google.firebase

object Firebase
