package util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A lock screen picture with the pattern's tint colours. The entries come with the theme screen;
 * until then none is stored or found.
 */
enum class PatternTheme(
    val id: Int,
    @DrawableRes val imageRes: Int,
    @ColorRes val selectedColor: Int,
    @ColorRes val errorColor: Int,
    @ColorRes val defaultColor: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val lineColor: Int,
)
