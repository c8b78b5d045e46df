/*
 * Pairs a package name with the display label read from PackageManager.
 */
package notifcleaner

data class InstalledApp(
    val packageName: String,
    val appName: String
)
