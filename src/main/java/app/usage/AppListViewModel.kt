/*
 * Loads the installed, launchable non-system apps on an IO coroutine and exposes them as a list
 * that is filtered and sorted. Package manager data is merged with last-used times from usage
 * stats. loadApps fills allApps and toggles loadingState. apps combines allApps with the sort and
 * query flows, so a change to any of the three re-filters and re-sorts the list. setSearchQuery
 * and updateSort only write their flows, and the combine does the work.
 */
package app.usage

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.storage.UsageAccess
import com.pj.mobilesecurity.antivirus.ui.app.model.AppInfoModel
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sorting.SortModel

class AppListViewModel(private val appContext: Application) :
    AndroidViewModel(appContext) {

    private val packageManager = appContext.packageManager
    private val allApps = MutableStateFlow<List<AppInfoModel>>(emptyList())

    private val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this runs before sortFlow, queryFlow and
     * apps exist; loadApps only touches packageManager, allApps and loadingFlow, which are already
     * set.
     */
    init {
        loadApps()
    }

    private val sortFlow = MutableStateFlow(SortModel())
    val sortState = sortFlow.asStateFlow()

    private val queryFlow = MutableStateFlow("")

    /**
     * An empty query keeps every app, because contains("") is true for any name.
     */
    val apps = combine(allApps, sortFlow, queryFlow) { items, sort, query ->
        val filteredItems = items.filter { it.appName.contains(query, ignoreCase = true) }

        val comparator: Comparator<AppInfoModel> = when (sort.sortBy) {
            "name" -> if (sort.descending)
                // Name order trims and ignores case, so " beta" sorts before "Gamma".
                compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.appName.trim() }
            else
                compareBy(String.CASE_INSENSITIVE_ORDER) { it.appName.trim() }

            else -> {
                // Unknown keys fall back to appName in natural order, which is case-sensitive,
                // unlike the "name" branch.
                val selector: (AppInfoModel) -> Comparable<*> = when (sort.sortBy) {
                    "size" -> AppInfoModel::size
                    "install_date" -> AppInfoModel::installTime
                    "last_use_time" -> AppInfoModel::lastUseTime
                    else -> AppInfoModel::appName
                }
                if (sort.descending) compareByDescending(selector)
                else compareBy(selector)
            }
        }

        val result = filteredItems.sortedWith(comparator)

        // Writes the active key onto each model, so the shared instances in allApps carry the last
        // sort applied.
        result.forEach { it.sortedBy = sort.sortBy }

        result

    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * Returns an empty map when usage access is missing, so every lastUseTime becomes 0.
     */
    private fun queryLastUsedTimes(): Map<String, Long> {
        val usageMap = HashMap<String, Long>()
        if (!UsageAccess.hasUsageStatsPermission(appContext)) {
            return usageMap
        }

        val usm =
            appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis()
        // The window is 730 days back from now.
        val beginTime = endTime - TimeUnit.DAYS.toMillis(365 * 2)

        val statsList = usm.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            beginTime,
            endTime
        )

        // Usage stats can hold several entries for one package, so only the latest lastTimeUsed is
        // kept.
        for (stats in statsList) {
            val existing = usageMap[stats.packageName]
            // Keep the most recent time
            if (existing == null || stats.lastTimeUsed > existing) {
                usageMap[stats.packageName] = stats.lastTimeUsed
            }
        }
        return usageMap
    }

    private fun isSystemApp(applicationInfo: ApplicationInfo): Boolean {
        return (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    fun loadApps() {
        viewModelScope.launch(Dispatchers.IO) {
            loadingFlow.value = true
            val lastUsedTimes = queryLastUsedTimes()
            val installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

            // Keeps apps without FLAG_SYSTEM that also have a launch intent.
            val filteredApps = installedApps.filter { info ->
                isSystemApp(info).not() && packageManager.getLaunchIntentForPackage(info.packageName) != null
            }

            val models = filteredApps.map { info ->
                val packageInfo = packageManager.getPackageInfo(info.packageName, PackageManager.GET_META_DATA)
                AppInfoModel(
                    packageName = info.packageName,
                    appName = info.loadLabel(packageManager).toString(),
                    installTime = packageInfo.firstInstallTime,
                    size = File(info.sourceDir).length(),
                    versionName = packageInfo.versionName ?: "",
                    lastUseTime = lastUsedTimes[info.packageName] ?: 0L
                )
            }
            // Setting allApps makes the combine emit a new sorted list.
            allApps.value = models
            loadingFlow.value = false
        }
    }


    fun setSearchQuery(newValue: String) {
        queryFlow.value = newValue
    }

    /**
     * A new key starts descending, except "name", which starts ascending; picking the same key
     * again flips the direction. Picking "size" twice gives descending, then ascending.
     */
    fun updateSort(sortBy: String) {
        val value = sortState.value
        sortFlow.value = if (value.sortBy != sortBy) {
            SortModel(sortBy, sortBy != "name")
        } else {
            SortModel(value.sortBy, value.descending.not())
        }
    }
}
