// Stand-in for the old Firebase ktx SDK (Google services, not on Maven Central): the receiver of
// the ktx extension Firebase.analytics (Java sees it as Firebase.INSTANCE).
package com.google.firebase.ktx

object Firebase
