package notifsettings

/**
 * The notification cleaner's stored settings: the global switch and the apps left out of it.
 */
data class NotifSettings(
    val enabled: Boolean,
    val excludedPackages: Set<String>
)
