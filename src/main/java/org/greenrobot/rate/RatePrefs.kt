/*
 * Persists the last rate sent to the store in private preferences; it reads as 0 until it is first
 * written.
 */
package org.greenrobot.rate

import android.content.Context

object RatePrefs {
  fun getPreviousRate(context: Context)=context
    .getSharedPreferences("mn_rate", Context.MODE_PRIVATE)
    .getInt("prev_rate", 0)

  fun setPreviousRate(context: Context, rate: Int) {
    context.getSharedPreferences("mn_rate", Context.MODE_PRIVATE)
      .edit().putInt("prev_rate", rate).apply()
  }
}
