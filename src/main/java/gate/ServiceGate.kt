package gate

import android.content.Context
import storage.AnimationCache

/** The charge monitor is worth running only while an animation is chosen. */
object ServiceGate {
    fun check(context: Context): Boolean = AnimationCache.getInstance(context).getCurrentCachedPathSegment() != null
}
