/*
 * Screen that lists app usage. Its view binding lives between onCreateView and onDestroyView, and
 * the view model's app list, loading flag and period feed the adapter, the loading layout and the
 * period label. Tapping the period text opens the base class's picker, and tapping an app opens
 * that app's settings.
 */
package app.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import extensions.setClickListener
import app.stats.adapter.AppUsageAdapter
import extensions.observe
import app.storage.scrollToTopOnDataChange
import app.ui.binding.RecentAppLaunchesBinding
import recentapps.AppUsageInfo
import recentapps.QueryPeriod
import recentapps.UsageUtils

class AppUsageFragment : BasePeriodFragment() {

    /**
     * Null outside the view lifecycle, and requireBinding throws if it is used then.
     */
    private var binding: RecentAppLaunchesBinding? = null

    override val viewModel: AppUsageViewModel by lazy {
        ViewModelProvider(
            this,
            AppUsageViewModelFactory(
                requireActivity().application,
                false
            )
        ).get(AppUsageViewModel::class.java)
    }

    private fun onPeriodClicked(view: View) {
        showPeriodDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecentAppLaunchesBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvDataPeriod = requireBinding().periodText
        tvDataPeriod.setClickListener { view ->
            onPeriodClicked(view)
        }

        // Each click hands the app's package name to UsageUtils to open that app's settings
        // screen.
        val adapter = AppUsageAdapter { appData ->
            UsageUtils.openAppSettings(this, appData.packageName)
        }

        requireBinding().appList.adapter = adapter
        requireBinding().appList.scrollToTopOnDataChange()

        // Most frequently used apps first
        observe(viewModel.appData) { appDataList: List<AppUsageInfo> ->
            val usages = appDataList
                .sortedWith { lusage, rusage -> compareValues(rusage.count, lusage.count) }
            // Counts 3, 7, 5 arrive as 7, 5, 3, and because sortedWith is stable, equal counts
            // keep their incoming order.
            adapter.submitList(usages)
        }

        // While loading, the loading layout shows; otherwise it is GONE and takes no space.
        observe(viewModel.loading) { loading: Boolean ->
            requireBinding().loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        }

        observe(viewModel.period) { queryPeriod: QueryPeriod ->
            val periodView = requireBinding().periodText
            periodView.text = queryPeriod.getLabel(requireContext())
        }
    }

    private fun requireBinding(): RecentAppLaunchesBinding {
        return binding!!
    }
}
