package util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A lock screen theme: its picture, the pattern cell drawables and the text and line colours.
 * The themes themselves come with the theme screen; until then none is stored or found.
 */
enum class LockThemeType(
    val id: Int,
    @DrawableRes val imageRes: Int,
    @DrawableRes val selectedItem: Int,
    @DrawableRes val errorItem: Int,
    @DrawableRes val defaultItem: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val lineColor: Int,
)
