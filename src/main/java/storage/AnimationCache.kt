/*
 * Stores the chosen charging animation's id in its own private preferences file:
 * setCurrentAnimation writes it, getCurrentCachedPathSegment reads it, clear removes it.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import org.greenrobot.charginganimation.model.Animation

/** The chosen charging animation, kept as the last path segment of its URL (its file's id). */
class AnimationCache private constructor(private val prefs: SharedPreferences) {

    fun getCurrentCachedPathSegment(): String? = prefs.getString(KEY_CURRENT, null)

    fun setCurrentAnimation(animation: Animation) {
        // lastPathSegment is null for a URL without a path, and putString with null removes the
        // key, so it then reads back as cleared.
        prefs.edit().putString(KEY_CURRENT, Uri.parse(animation.url).lastPathSegment).apply()
    }

    fun clear() {
        prefs.edit().remove(KEY_CURRENT).apply()
    }

    companion object {
        private const val KEY_CURRENT = "current_animation"

        fun getInstance(context: Context) =
            AnimationCache(context.getSharedPreferences("mn_ca_animation", Context.MODE_PRIVATE))
    }
}
