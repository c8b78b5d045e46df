package util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.pj.mobilesecurity.antivirus.R

/**
 * A lock screen theme: its picture, the pattern cell drawables and the text and line colours.
 * Ids start at 1; 0 stands for no theme.
 */
enum class LockThemeType(
    val id: Int,
    @DrawableRes val imageRes: Int,
    @DrawableRes val selectedItem: Int = R.drawable.mn_app_lc_pass_blob_active,
    @DrawableRes val errorItem: Int = R.drawable.mn_app_lc_bg_pattern_error_dot,
    @DrawableRes val defaultItem: Int = R.drawable.mn_app_lc_pass_blob,
    @ColorRes val textColorRes: Int = R.color.mn_app_lc_theme_text,
    @ColorRes val lineColor: Int = R.color.mn_app_lc_patternSelectedColor,
) {
    EMOJI(1, R.drawable.mn_app_lc_locktheme_1),
    SPACE_SHIP(2, R.drawable.mn_app_lc_locktheme_2),
    PLANETS(3, R.drawable.mn_app_lc_locktheme_3),
    MOON(4, R.drawable.mn_app_lc_locktheme_4),
    RED_SKY(5, R.drawable.mn_app_lc_locktheme_5),
    PLANE_DRAWING(6, R.drawable.mn_app_lc_locktheme_6),
    DROP_DRAWING(7, R.drawable.mn_app_lc_locktheme_7),
    CHILD_DRAWING(8, R.drawable.mn_app_lc_locktheme_8),
}
