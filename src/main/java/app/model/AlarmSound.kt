package app.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/** One alarm choice: its label and its sound. */
data class AlarmSound(@StringRes val labelRes: Int, @RawRes val resId: Int)
