// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, served by JitPack only).
// It holds the axes and data it is given and hands drawing to its renderer; the library's own
// renderers, touch handling, labels and legends are not rebuilt.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    var renderer = BarChartRenderer(this, animator, viewPortHandler)
    var data: BarData? = null
        set(value) {
            field = value
            invalidate()
        }

    // Nothing here is touched, zoomed, shaded or labelled, so these settings are not kept.
    fun setTouchEnabled(enabled: Boolean) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}
    fun setDrawValueAboveBar(enabled: Boolean) {}
    fun setDrawBarShadow(enabled: Boolean) {}
    fun setDrawGridBackground(enabled: Boolean) {}

    fun notifyDataSetChanged() = invalidate()

    /** Grows the bars from the bottom over [durationMillis]. */
    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis.toLong()).apply {
            addUpdateListener {
                animator.phaseY = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewPortHandler.contentRect.set(paddingLeft.toFloat(), paddingTop.toFloat(),
            (w - paddingRight).toFloat(), (h - paddingBottom).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        renderer.drawData(canvas)
    }
}
