// Stand-in for MPAndroidChart's bar data classes (com.github.PhilJay:MPAndroidChart, JitPack
// only): they hold the entries and style they are given.
package com.github.mikephil.charting.data

/** One bar: its position [x] and height [y]. */
class BarEntry(val x: Float, val y: Float)

class BarDataSet(var values: List<BarEntry>, label: String) {
    var isHighlightEnabled = true
    var color = 0

    /** Values are not written on the bars, so the setting is not kept. */
    fun setDrawValues(enabled: Boolean) {}
}

class BarData(vararg dataSets: BarDataSet) {
    private val sets = dataSets.toList()
    var barWidth = 0.85f

    val dataSetCount get() = sets.size

    fun getDataSetByIndex(index: Int) = sets[index]

    /** The sets are read afresh on each draw, so there is nothing to recompute. */
    fun notifyDataChanged() {}
}
