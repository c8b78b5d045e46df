/*
 * A single-method callback that receives two flags, rated and closed, and an Int rate.
 */
package org.greenrobot.rate

fun interface RateListener {
  fun onRateResult(rated: Boolean, closed: Boolean, rate: Int)
}
