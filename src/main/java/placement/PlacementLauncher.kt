package placement

import android.app.Activity

/**
 * Runs an ad placement and then continues. No app-open ad SDK is in this app, so the placement
 * shows nothing and onDone runs at once.
 */
object PlacementLauncher {
    fun launch(activity: Activity, placement: String, onDone: () -> Unit) {
        onDone()
    }
}
