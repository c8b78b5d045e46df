/*
 * Provides the shared behaviour of the rating dialogs: a current rate and a store-redirect
 * threshold that subclasses update, a check of one against the other, and a way to open the app's
 * store page. The store page is started through an activity-result launcher, and returning from it
 * dismisses the dialog and reports to the listener with true, false and the current rate. Both
 * numbers are written to and read back from the saved-instance bundle, so they survive recreation.
 */
package org.greenrobot.rate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

open class BaseRateDialogFragment : DialogFragment() {
  private val resultLauncher:ActivityResultLauncher<Intent>
  var listener: RateListener?=null
  var minRateForStoreRedirect=4
  protected var currentRate= DEFAULT_RATE

  init {
    // Registered in the initializer because AndroidX requires result launchers to be registered
    // before the fragment is created; registering later throws.
    resultLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      playStoreResultLaunch()
    }
  }

  protected open fun playStoreResultLaunch() {
    dismiss()
    listener?.onRateResult(true, false, currentRate)
  }

  /**
   * True when the chosen rate reaches the threshold, e.g. rate 4 with threshold 4; the initial
   * rate 0 never passes while the threshold is at least 1.
   */
  protected fun canRedirectToStore()= currentRate>=minRateForStoreRedirect

  protected fun goToMarket(context: Context) {
    val intent=Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    if (intent.resolveActivity(context.packageManager)!=null) {
      resultLauncher.launch(intent)
    } else {
      // No store app available, open the store page in a browser.
      resultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    savedInstanceState?.run {
      currentRate=this.getInt(CURRENT_RATE_KEY, DEFAULT_RATE)
      minRateForStoreRedirect=this.getInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, 4)
    }

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      putInt(CURRENT_RATE_KEY, currentRate)
      putInt(MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }
  }

  override fun getTheme(): Int {
    return RateStyles.Theme_RateDialog_Custom
  }

  companion object {
    const val DEFAULT_RATE=0
    const val CURRENT_RATE_KEY="current_rate"
    const val MIN_RATE_FOR_STORE_REDIRECT_KEY="min_rate_for_store_redirect"
  }
}
