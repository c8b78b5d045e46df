package org.greenrobot.qwerty.common.recycler

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AdRecyclerView(ctx: Context, set: AttributeSet?, defStyleAttr: Int)
   : RecyclerView(ctx,set,defStyleAttr) {

  /**
   * Each reattach needs a new adapter, since detaching always leaves none set.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Release the adapter once the view leaves the window.
    adapter=null
  }
}
