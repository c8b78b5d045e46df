/*
 * Shows the selected period's total screen time, a per-app list ordered by usage and a bar chart
 * of usage over that period. It collects the view model's four flows: the app list sets the total,
 * each app's share and the adapter; the loading flag toggles a loading layout; the period sets the
 * label text; chart data refills the bars. The chart's look is set once in setupChart, while
 * updateChart swaps its values and x-axis labels on each emission. Tapping the period label calls
 * showPeriodDialog.
 */
package app.stats

import formatters.DayAxisFormatter
import formatters.DurationFormatter
import formatters.HourAxisFormatter
import formatters.MinuteAxisFormatter
import ads.AdUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import extensions.observe
import app.storage.scrollToTopOnDataChange
import app.ui.binding.RecentAppScreenTimeBinding
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import adapters.AppDataAdapter
import recentapps.QueryPeriod
import recentapps.RecentAppGraphData
import recentapps.RecentAppRenderer
import recentapps.UsageUtils
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ScreenTimeFragment : BasePeriodFragment() {
    /**
     * Scoped to this fragment and built through the factory with charts enabled, so each list load
     * also fills chartData.
     */
    private val usageViewModel: AppUsageViewModel by lazy {
        ViewModelProvider(
            this,
            AppUsageViewModelFactory(
                requireActivity().application,
                true
            )
        )[AppUsageViewModel::class.java]
    }

    override val viewModel: AppUsageViewModel get() = usageViewModel

    private var _binding: RecentAppScreenTimeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RecentAppScreenTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.periodText.setClickListener { onPeriodClick(it) }

        val adapter = AppDataAdapter { UsageUtils.openAppSettings(this, it.packageName) }
        binding.appList.adapter = adapter
        binding.appList.scrollToTopOnDataChange()

        observe(viewModel.appData) { app ->
            val sortedData = app.sortedWith(UsageComparator())

            val totalUsageTime = app.sumOf { it.usageTime }

            binding.totalTimeText.text = UsageUtils.formatDuration(totalUsageTime)

            // sortedWith returns a new list of the same objects, so shares set here also reach
            // sortedData; 30 of 120 minutes gives 0.25.
            app.forEach { it.timeShare = it.usageTime / totalUsageTime.toFloat() }
            adapter.submitList(sortedData)
        }

        observe(viewModel.loading) { visible ->
            binding.loadingLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }

        observe(viewModel.period) { period ->
            binding.periodText.text = period.getLabel(requireContext())
        }

        // Starts null, so the chart stays empty until a chart load finishes.
        observe(viewModel.chartData) { data -> data?.let(::updateChart) }

        setupChart()
    }

    private fun onPeriodClick(view: View) {
        showPeriodDialog()
    }

    private fun setupChart() {
        val chart = binding.chart

        chart.apply {
            setTouchEnabled(false)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            description.isEnabled = false
            setDrawValueAboveBar(false)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            legend.isEnabled = false

            axisLeft.isEnabled = false
            axisLeft.axisMinimum = 0f
        }

        // Replaces the chart's default renderer; setRadius gets 3 dp converted to pixels.
        val chartRenderer = RecentAppRenderer(chart, chart.animator, chart.viewPortHandler)
        chartRenderer.setRadius(AdUtils.dpToPx(requireContext(), 3))
        chart.renderer = chartRenderer

        val axisRight = chart.axisRight.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = Color.WHITE
            typeface = ResourcesCompat.getFont(requireContext(), R.font.mn_font_medium)
            textSize = 9f
            textColor = ContextCompat.getColor(requireContext(), R.color.recent_app_graph_text)
            // Exactly six evenly spaced labels from 0, since the left axis is off and this one
            // carries the scale.
            setLabelCount(6, true)
            valueFormatter = DurationFormatter()
            axisMinimum = 0f
        }

        val xAxis = chart.xAxis.apply {
            position = XAxisPosition.BOTTOM
            setDrawGridLines(false)
            typeface = ResourcesCompat.getFont(requireContext(), R.font.mn_font_medium)
            textSize = 9f
            textColor = ContextCompat.getColor(requireContext(), R.color.recent_app_graph_text)
            setLabelCount(7, false)
            // Bar 0 is centered on x = 0 and, at width 0.67, spans -0.335 to 0.335, so a minimum
            // of -0.5 keeps its left half in view.
            axisMinimum = -0.5f
        }
    }

    private fun updateChart(graphData: RecentAppGraphData) {
        val entries = graphData.data.mapIndexed { i, value -> BarEntry(i.toFloat(), value.toFloat()) }
        val data = binding.chart.data

        // The first emission builds the data set; later ones reuse it and swap in the new entries.
        if (data == null || data.dataSetCount <= 0) {
            val dataSet = BarDataSet(entries, "").apply {
                isHighlightEnabled = false
                setDrawValues(false)
                color = ContextCompat.getColor(requireContext(), R.color.recent_app_graph_bar)
            }
            binding.chart.data = BarData(dataSet).apply { barWidth = 0.67f }
        } else {
            val set = data.getDataSetByIndex(0) as BarDataSet
            set.values = entries
            // Both notify calls make the data and the chart recompute their ranges for the new
            // values before redraw.
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        }

        // The formatter follows the period carried by this data, not the current one, so labels
        // match the bars built, such as 24 hours for TODAY.
        binding.chart.xAxis.valueFormatter = when (graphData.queryPeriod) {
            QueryPeriod.TODAY,
            QueryPeriod.YESTERDAY -> HourAxisFormatter()
            QueryPeriod.LAST_7_DAYS -> DayAxisFormatter()
            QueryPeriod.LAST_60_MINS -> MinuteAxisFormatter()
        }

        binding.chart.invalidate()
        // Bars grow from the axis over 800 ms on every update.
        binding.chart.animateY(800)
    }
}
