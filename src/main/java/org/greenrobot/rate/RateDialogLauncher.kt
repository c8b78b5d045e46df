/*
 * Decides whether to show the rating dialog and shows it in the given fragment manager, or reports
 * to the listener with false, false and 0 when it does not. The store-redirect threshold, period
 * and initial delay come from remote config, with fallbacks when a value is not positive.
 * showIfDue counts calls per tag and shows the dialog only on due counts, while
 * showIfForcedOrAllowed skips counting. Unless forced, both also require that the rate saved in
 * RatePrefs is below the threshold.
 */
package org.greenrobot.rate

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import ads.RemoteConfigHelper

class RateDialogLauncher private constructor(private val context: Context?, private val fragmentManager: FragmentManager, private val listener: RateListener,
                   private val lightTheme: Boolean) {
  private val minRate= if (context!=null) loadMinRateForRedirect() else 4

  companion object Factory {
    fun forFragment(fragment: Fragment, listener: RateListener): RateDialogLauncher {
      return RateDialogLauncher(fragment.context, fragment.childFragmentManager, listener, false)
    }

    fun forActivity(fragmentActivity: FragmentActivity, listener: RateListener): RateDialogLauncher {
      return RateDialogLauncher(fragmentActivity, fragmentActivity.supportFragmentManager, listener, false)
    }

    fun clearTagCounts() {
      RateTagCounter.reset()
    }
  }

  private fun loadMinRateForRedirect(): Int {
    val min=RemoteConfigHelper.getLong(context, "rate_min_for_store_redirect").toInt()
    // A non-positive config value falls back to 4, so 0 gives 4 and 3 gives 3; this runs once,
    // when the launcher is constructed.
    return if (min<=0) 4 else min
  }

  private fun showDialog() {
    try {
      val rateDialogFragment: Any=RateDialogFragment::class.java.newInstance()
      when (rateDialogFragment) {
        is RateBottomSheetFragment -> {
          rateDialogFragment.listener=listener
          rateDialogFragment.minRateForStoreRedirect=minRate
          rateDialogFragment.lightTheme=lightTheme
          rateDialogFragment.show(fragmentManager, "rate_dialog")
        }
        else -> {
          val baseRateDialogFragment=rateDialogFragment as BaseRateDialogFragment
          baseRateDialogFragment.listener=listener
          baseRateDialogFragment.minRateForStoreRedirect=minRate
          baseRateDialogFragment.show(fragmentManager, "rate_dialog")
        }
      }
    } catch (e: ClassNotFoundException) {
      Log.e("QW_RateDialog", "Account module is missing in dependencies", e)
      // Either failure is reported the same way as a dialog that was not due.
      listener.onRateResult(false, false, 0)
    } catch (e: ClassCastException) {
      Log.e("QW_RateDialog", "RateDialogFragment not inheriting BaseRateDialogFragment", e)
      listener.onRateResult(false, false, 0)
    }
  }

  /**
   * RatePrefs returns 0 before any rate is stored, so the dialog stays allowed until a rate at or
   * above the threshold is saved.
   */
  private fun canShowRateDialog()= context!=null && RatePrefs.getPreviousRate(context)<minRate

  // Due once the initial delay is reached and then every period after it.
  private fun isDue(count: Int, period: Int, initialDelay: Int) =
      canShowRateDialog() && (count>=initialDelay) &&
          ((count-initialDelay)%period==0)

  fun showIfDue(tag: String, defaultPeriod: Int, defaultInitialDelay: Int) {
    if (context!=null) {
      val count=RateTagCounter.increment(tag)
      val period=RemoteConfigHelper.getLong(context, "rate_period").toInt()
          .takeIf { it>0 } ?: defaultPeriod
      val initialDelay=RemoteConfigHelper.getLong(context, "rate_initial_delay").toInt()
          .takeIf { it>0 } ?: defaultInitialDelay
      // With initial delay 3 and period 2, counts 3, 5 and 7 are due, and counts 1, 2, 4 and 6 are
      // not.
      showIfEligible(isDue(count, period, initialDelay))
    }
  }

  private fun showIfEligible(need: Boolean) {
    if (need) {
      showDialog()
    } else {
      listener.onRateResult(false, false, 0)
    }
  }

  fun showIfForcedOrAllowed(force: Boolean) = showIfEligible(force || canShowRateDialog())
}
