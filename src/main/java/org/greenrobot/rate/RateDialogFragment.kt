/*
 * Shows a five-star rating dialog with two panes: a rating pane, where tapping a star updates the
 * emoji, header, stars and button text, and a store pane offered once the rate reaches the
 * threshold. The view binding is created in onCreateView before the star, emoji and header lists
 * are built, and every click handler relies on that order. The rate button either switches to the
 * store pane or dismisses and reports. Going to the store saves the rate in RatePrefs before
 * launching the store page, while close buttons and cancelling report with the second flag true.
 */
package org.greenrobot.rate

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import databinding.RateDialogBinding

import resources.RateDrawables
import resources.RateStrings

import ads.AppInfoHelper
import ads.AdUtils

class RateDialogFragment : BaseRateDialogFragment() {
  private var _binding: RateDialogBinding?=null

  /**
   * Throws if it is read before onCreateView inflates the binding.
   */
  private val binding get()=_binding!!

  private val rateIconListener=View.OnClickListener { v->
    val rate=rateIconList.indexOf(v)+1
    currentRate=rate

    binding.ivTopEmoji.setImageResource(topEmojiList[rate-1])
    binding.tvHeader.setText(topHeaderEmotionList[rate-1])
    binding.tvAppName.visibility=View.GONE
    binding.tvMainMessage.setText(RateStrings.mn_rate_mobcraze_please_give_5_stars)
    binding.tvMainMessage.setPadding(mainMessagePadding, 0, mainMessagePadding, 0)

    // For rate 3, icons 0 to 2 become selected and icons 3 and 4 become unselected.
    for (i in 0..rate-1) {
      rateIconList[i].setImageResource(RateDrawables.mn_rate_mobcraze_star_selected)
    }
    for (i in rate..rateIconList.size-1) {
      rateIconList[i].setImageResource(RateDrawables.mn_rate_mobcraze_star_unselected)
    }

    if (canRedirectToStore()) {
      binding.btnRate.setText(RateStrings.mn_rate_mobcraze_rate_now)
    } else {
      binding.btnRate.setText(RateStrings.mn_rate_mobcraze_thanks)
    }
  }

  private lateinit var rateIconList: List<ImageView>
  private lateinit var topHeaderEmotionList: List<Int>
  private lateinit var topEmojiList: List<Int>
  private var mainMessagePadding = 0

  private fun initLists() {
    topHeaderEmotionList =
      listOf(
        RateStrings.mn_rate_mobcraze_1_star_header,
        RateStrings.mn_rate_mobcraze_2_star_header,
        RateStrings.mn_rate_mobcraze_3_star_header,
        RateStrings.mn_rate_mobcraze_4_star_header,
        RateStrings.mn_rate_mobcraze_5_star_header
      )
    topEmojiList =
      listOf(
        RateDrawables.mn_rate_mobcraze_img_popup2,
        RateDrawables.mn_rate_mobcraze_img_popup3,
        RateDrawables.mn_rate_mobcraze_img_popup4,
        RateDrawables.mn_rate_mobcraze_img_popup5,
        RateDrawables.mn_rate_mobcraze_img_popup6
      )

    rateIconList =
      listOf(
        binding.ivIcon1, binding.ivIcon2, binding.ivIcon3,
        binding.ivIcon4, binding.ivIcon5
      )

    rateIconList.forEach { it.setOnClickListener(rateIconListener) }
  }

  private fun initTopEmoji() {
    binding.ivTopEmoji.setImageResource(RateDrawables.mn_rate_mobcraze_img_popup1)
    val appName=AppInfoHelper.getAppName(context)
    binding.tvAppName.text=appName
    binding.tvAppNameSecondary.text=appName
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    listener?.onRateResult(true, true, currentRate)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Called first so the base class restores currentRate and the threshold from the saved bundle;
    // the view it returns is not used.
    super.onCreateView(inflater, container, savedInstanceState)
    _binding = RateDialogBinding.inflate(inflater, container, false)

    // Both helpers read binding, so they must follow the inflate call.
    initTopEmoji()
    initLists()

    mainMessagePadding=AdUtils.dpToPx(context, 24)

    binding.btnRate.setOnClickListener {
      if (canRedirectToStore()) {
        binding.layoutRate.visibility= View.GONE
        binding.layoutStore.visibility=View.VISIBLE
      } else {
        dismiss()
        listener?.onRateResult(true, false, currentRate)
      }
    }

    val clickListener= View.OnClickListener {
      dismiss()
      listener?.onRateResult(true, true, currentRate)
    }

    binding.btnDismiss.setOnClickListener(clickListener)
    binding.btnClose.setOnClickListener(clickListener)
    binding.btnCloseSecondary.setOnClickListener(clickListener)

    binding.btnGoToStore.setOnClickListener {
      context?.run {
        // The saved rate is at least the threshold here, so RateDialogLauncher's canShowRateDialog
        // returns false afterwards for as long as the threshold stays the same.
        RatePrefs.setPreviousRate(this, currentRate)
        goToMarket(this)
      }
    }

    binding.layoutRate.visibility=View.VISIBLE
    binding.layoutStore.visibility=View.GONE

    // A transparent window background, so only the layout's own drawing shows.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return binding.root
  }
}
