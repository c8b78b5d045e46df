// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, JitPack only):
// the share of each bar's height shown, from 0 to 1.
package com.github.mikephil.charting.animation

class ChartAnimator {
    var phaseY = 1f
}
