/*
 * Holds one app row: its package, display label and the switch state shown for it.
 */
package notifcleaner

data class AppNotifSetting(
    val packageName: String,
    val appName: String,
    val enabled: Boolean
)
