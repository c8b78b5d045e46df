/*
 * Turns stored notification settings into two UI lists: per-app switch rows and the notifications
 * currently allowed to show. Both derive from repository.settings. appSettings reruns the
 * installed-app query on the IO dispatcher at each settings emission, and only while it is
 * collected. visibleNotifications starts eagerly in viewModelScope and recombines whenever the
 * settings or the raw array passed to updateNotifications changes. The two setters only write to
 * the repository, so the settings flow is the one source both lists read from.
 */
package notifcleaner

import android.app.Application
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import notifsettings.NotifSettings
import notifsettings.NotifSettingsRepository

class NotifCleanerViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = NotifSettingsRepository(app)
    private val packageManager: PackageManager = app.packageManager

    /**
     * Notification settings for the user.
     * */
    val settings = repository.settings

    /**
     * Adapter items to show to user.
     * */
    val appSettings: Flow<List<AppNotifSetting>> =
        settings.map(transform = {
            loadInstalledApps()
                .map { app ->
                    AppNotifSetting(
                        packageName = app.packageName,
                        appName = app.appName,
                        enabled = it.enabled && !it.excludedPackages.contains(
                            app.packageName
                        )
                    )
                }
                .sortedWith(
                    compareByDescending<AppNotifSetting> { it.enabled }
                        .thenBy(String.CASE_INSENSITIVE_ORDER) { it.appName.trim() }
                )
        }).flowOn(Dispatchers.IO)

    /**
     * Only the notifications from the background service.
     * */
    private val rawNotifications = MutableStateFlow<Array<StatusBarNotification>>(emptyArray())

    /**
     * [rawNotifications] with added exclusion logic.
     *
     * Uses [stateIn] with [SharingStarted.Eagerly], so the value can be read without collecting.
     * You can directly do, `visibleNotifications.value`
     * */
    val visibleNotifications: StateFlow<List<StatusBarNotification>> =
        combine(
            rawNotifications,
            settings,
            transform = ::filter
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * Keeps only packages that have a launch intent and reads each label through loadLabel. It is
     * called from the appSettings map, so it runs on the IO dispatcher and queries the package
     * manager again on every settings emission.
     */
    private fun loadInstalledApps(): List<InstalledApp> {
        return packageManager
            .getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { app ->
                packageManager.getLaunchIntentForPackage(app.packageName) != null
            }
            .map { info ->
                InstalledApp(
                    packageName = info.packageName,
                    appName = info.loadLabel(packageManager).toString()
                )
            }
    }

    /**
     * The global switch gates everything, so with enabled false the result is empty. Otherwise a
     * notification is dropped only when its package is in excludedPackages: with excluded {"a.b"},
     * posts from "c.d" stay and those from "a.b" go. The remaining notifications are ordered
     * newest post time first.
     */
    private fun filter(
        notifications: Array<StatusBarNotification>,
        settings: NotifSettings
    ): List<StatusBarNotification> {

        return notifications
            .filter { sbn ->
                settings.enabled && !settings.excludedPackages.contains(sbn.packageName)
            }
            .sortedByDescending {
                it.postTime
            }
    }

    fun setAppEnabled(setting: AppNotifSetting, enabled: Boolean) {
        // Writes run in viewModelScope and are cancelled with it. Neither list is updated here;
        // both refresh only when repository.settings emits again.
        viewModelScope.launch {
            repository.setAppEnabled(
                packageName = setting.packageName,
                enabled = enabled
            )
        }
    }

    /**
     * Turning this off makes every row in appSettings show disabled and empties
     * visibleNotifications, whatever excludedPackages holds.
     */
    fun setGlobalEnabled(enabled: Boolean) {
        viewModelScope.launch {
            repository.setGlobalEnabled(enabled)
        }
    }

    /**
     * MutableStateFlow compares values by equals, which for arrays is identity. A new array always
     * emits even if its contents match, but setting the same instance again does not.
     */
    fun updateNotifications(newValue: Array<StatusBarNotification>) {
        rawNotifications.value = newValue
    }
}
