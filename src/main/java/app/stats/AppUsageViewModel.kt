/*
 * Holds the app list, a loading flag, the selected period and per-bar chart totals as state flows,
 * filled by UsageEventsReader queries. setPeriod stores the new period and then calls loadAppData,
 * which reads that period when its coroutine runs on a one-at-a-time dispatcher. When chartEnabled
 * is true, each list load also starts a chart load that splits the period into equal bars and sums
 * each bar's usage.
 */
package app.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit
import recentapps.AppUsageInfo
import recentapps.QueryPeriod
import recentapps.RecentAppGraphData
import recentapps.UsageEventsReader
import recentapps.UsageUtils

class AppUsageViewModel(
    app: Application, private val chartEnabled: Boolean
) : AndroidViewModel(app) {
    private val _appData = MutableStateFlow<List<AppUsageInfo>>(emptyList())
    val appData = _appData.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _period = MutableStateFlow(QueryPeriod.TODAY)
    val period = _period.asStateFlow()

    private val _chartData = MutableStateFlow<RecentAppGraphData?>(null)
    val chartData = _chartData.asStateFlow()

    /**
     * One load at a time, in the order asked, so an earlier period's load never ends last.
     */
    private val loadDispatcher = Dispatchers.Default.limitedParallelism(1)

    private fun loadChartData() {
        viewModelScope.launch(Dispatchers.Default) {
            // The period is read once so that bar count, bar width and the period tagged on the
            // result all agree, even if setPeriod runs while bars are queried.
            val tmpPeriod = period.value

            val barCount = when (tmpPeriod) {
                QueryPeriod.TODAY,
                QueryPeriod.YESTERDAY -> 24
                QueryPeriod.LAST_7_DAYS -> 7
                QueryPeriod.LAST_60_MINS -> 60
            }

            val barInterval = when (tmpPeriod) {
                QueryPeriod.TODAY,
                QueryPeriod.YESTERDAY -> TimeUnit.HOURS.toMillis(1)
                QueryPeriod.LAST_7_DAYS -> TimeUnit.DAYS.toMillis(1)
                QueryPeriod.LAST_60_MINS -> TimeUnit.MINUTES.toMillis(1)
            }

            // One bar per hour, day or minute of the selected period.
            val (start, _) = UsageUtils.getTimeRange(tmpPeriod)
            // Each bar is its own query; for LAST_7_DAYS, bar 2 covers start + 172,800,000 ms up
            // to start + 259,200,000 ms, and LAST_60_MINS makes 60 queries.
            val dataList = (0 until barCount).map { i ->
                val barStart = start + i * barInterval
                val barEnd = barStart + barInterval
                UsageEventsReader.queryUsage(getApplication<Application>(), barStart, barEnd)
            }

            // Adds up all apps' time within each bar, giving one number per bar in bar order.
            val usageList = dataList.map { appInfos -> appInfos.sumOf { it.usageTime } }
            
            _chartData.value = RecentAppGraphData(tmpPeriod, usageList)
        }
    }

    fun loadAppData() {
        viewModelScope.launch(loadDispatcher) {
            _loading.value = true
            _appData.value = UsageEventsReader.queryUsageForPeriod(getApplication<Application>(), period.value)
            // Charts load only when the factory enabled them.
            if (chartEnabled) loadChartData()
            _loading.value = false
        }
    }

    fun setPeriod(newValue: QueryPeriod) {
        // Set before loading, since loadAppData reads period.value only when its coroutine runs.
        _period.value = newValue
        loadAppData()
    }
}
