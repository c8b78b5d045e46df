package recentapps

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the usage chart's bars with rounded corners: bar i stands at slot i of the chart's width,
 * as tall as its share of the highest bar.
 */
class RecentAppRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {
    private var radius = 0f

    fun setRadius(px: Int) {
        radius = px.toFloat()
    }

    override fun drawData(c: Canvas) {
        val data = chart.data ?: return
        val set = data.getDataSetByIndex(0)
        val max = set.values.maxOfOrNull { it.y } ?: return
        if (max <= 0f) return
        val area = viewPortHandler.contentRect
        val slot = area.width() / set.values.size
        val width = slot * data.barWidth
        paint.color = set.color
        for (entry in set.values) {
            val left = area.left + slot * (entry.x + 0.5f) - width / 2
            val top = area.bottom - area.height() * entry.y / max * animator.phaseY
            c.drawRoundRect(left, top, left + width, area.bottom, radius, radius, paint)
        }
    }
}
