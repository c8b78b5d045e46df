// Stand-in for MPAndroidChart's chart components (com.github.PhilJay:MPAndroidChart, JitPack
// only): each holds the style it is given; nothing here draws.
package com.github.mikephil.charting.components

import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var typeface: Typeface? = null
    var textSize = 10f
    var textColor = 0
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var gridColor = 0
    var axisMinimum = 0f
    var valueFormatter: ValueFormatter? = null

    // Axis lines, grid lines and labels are not drawn, so these settings are not kept.
    fun setDrawAxisLine(enabled: Boolean) {}
    fun setDrawGridLines(enabled: Boolean) {}
    fun setLabelCount(count: Int, force: Boolean) {}
}

class YAxis : AxisBase()

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    lateinit var position: XAxisPosition
}
