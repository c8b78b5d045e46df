/*
 * Counts calls per tag in memory only; the first increment returns 1, and reset clears every tag.
 */
package org.greenrobot.rate

object RateTagCounter {
  private val counts=mutableMapOf<String, Int>()

  private fun getCount(tag: String) = counts[tag]?:0

  fun increment(tag: String): Int {
    val count=getCount(tag)+1
    counts[tag]=count
    return count
  }

  fun reset() {
    counts.clear()
  }
}
