/*
 * A bottom-sheet form of the rating dialog that keeps the same rate and threshold state as the
 * dialog fragment but derives from the Material bottom-sheet fragment. It uses the saved-state
 * keys of BaseRateDialogFragment and picks one of two themes from lightTheme. When a launched
 * activity returns, it dismisses itself and reports the rate to the listener.
 */
package org.greenrobot.rate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class RateBottomSheetFragment:BottomSheetDialogFragment() {
  var listener: RateListener?=null
  var minRateForStoreRedirect=4

  private val resultLauncher:ActivityResultLauncher<Intent>
  private var currentRate=0
  var lightTheme=false

  init {
    resultLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      playStoreResultLaunch()
    }
  }

  protected open fun playStoreResultLaunch() {
    dismiss()
    listener?.onRateResult(true, false, currentRate)
  }

  /**
   * lightTheme is read when the theme is requested, so it must be set before the sheet is shown.
   */
  override fun getTheme()= if(lightTheme) RateStyles.Theme_RateBottomSheetDialog_Light_Custom
    else RateStyles.Theme_RateBottomSheetDialog_Custom

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    savedInstanceState?.run {
      // These defaults match the field initializers, so a bundle without these keys leaves the
      // values at 0 and 4.
      currentRate=this.getInt(BaseRateDialogFragment.CURRENT_RATE_KEY, 0)
      minRateForStoreRedirect=this.getInt(BaseRateDialogFragment.MIN_RATE_FOR_STORE_REDIRECT_KEY, 4)
    }
    // Open the sheet fully expanded.
    (dialog as? BottomSheetDialog)?.behavior?.state=BottomSheetBehavior.STATE_EXPANDED
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      putInt(BaseRateDialogFragment.CURRENT_RATE_KEY, currentRate)
      putInt(BaseRateDialogFragment.MIN_RATE_FOR_STORE_REDIRECT_KEY, minRateForStoreRedirect)
    }
  }

  companion object {

  }
}
