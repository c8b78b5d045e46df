/*
 * Base for usage screens filtered by period. It shows a period picker as a child sheet seeded with
 * the current period, writes the chosen period back to the view model, and reloads data on every
 * start.
 */
package app.stats

import androidx.fragment.app.Fragment
import recentapps.QueryPeriod

abstract class BasePeriodFragment : Fragment(),
    PeriodPickerSheet.OnPeriodSelectedListener {
    protected abstract val viewModel: AppUsageViewModel

    override fun onPeriodSelected(queryPeriod: QueryPeriod) {
        viewModel.setPeriod(queryPeriod)
    }

    protected fun showPeriodDialog() {
        val currentQueryPeriod = viewModel.period.value
        PeriodPickerSheet.newInstance(currentQueryPeriod)
            .show(childFragmentManager, "recent_app_period_dialog")
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadAppData()
    }
}
