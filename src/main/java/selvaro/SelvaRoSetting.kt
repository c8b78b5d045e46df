package selvaro

/**
 * Per-app list row; enabled already combines the global switch and exclusion.
 */
data class SelvaRoSetting(
    val packageName: String,
    val appName: String,
    val enabled: Boolean
)
