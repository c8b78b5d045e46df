/*
 * Lists thirty lock screen backgrounds, each an id and a picture with tint colours that all fall
 * back to shared colour resources, so every constant differs only in its id and image. Ids run
 * from 1 to 30 in declaration order and match the number in both the constant's name and its
 * drawable's name, so each constant's ordinal is its id minus one, e.g. BG12 has id 12 and ordinal
 * 11.
 */
package util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.pj.mobilesecurity.antivirus.R

/**
 * A lock screen picture with the pattern's tint colours: the backgrounds of the theme screen
 * (BackgroundThemeFragment). Ids start at 1; 0 stands for no background.
 */
enum class PatternTheme(
    val id: Int,
    @DrawableRes val imageRes: Int,
    @ColorRes val selectedColor: Int = R.color.mn_app_lc_patternSelectedColor,
    @ColorRes val errorColor: Int = R.color.mn_app_lc_patternErrorColor,
    @ColorRes val defaultColor: Int = R.color.mn_app_lc_patternRegularColor,
    @ColorRes val textColorRes: Int = R.color.mn_app_lc_theme_text,
    @ColorRes val lineColor: Int = R.color.mn_app_lc_patternSelectedColor,
) {
    /**
     * Passing only id and image leaves selectedColor and lineColor on the same resource, so a
     * selected cell and the line drawn through it share one colour.
     */
    BG1(1, R.drawable.mn_app_lc_background_1),
    BG2(2, R.drawable.mn_app_lc_background_2),
    BG3(3, R.drawable.mn_app_lc_background_3),
    BG4(4, R.drawable.mn_app_lc_background_4),
    BG5(5, R.drawable.mn_app_lc_background_5),
    BG6(6, R.drawable.mn_app_lc_background_6),
    BG7(7, R.drawable.mn_app_lc_background_7),
    BG8(8, R.drawable.mn_app_lc_background_8),
    BG9(9, R.drawable.mn_app_lc_background_9),
    BG10(10, R.drawable.mn_app_lc_background_10),
    BG11(11, R.drawable.mn_app_lc_background_11),
    BG12(12, R.drawable.mn_app_lc_background_12),
    BG13(13, R.drawable.mn_app_lc_background_13),
    BG14(14, R.drawable.mn_app_lc_background_14),
    BG15(15, R.drawable.mn_app_lc_background_15),
    BG16(16, R.drawable.mn_app_lc_background_16),
    BG17(17, R.drawable.mn_app_lc_background_17),
    BG18(18, R.drawable.mn_app_lc_background_18),
    BG19(19, R.drawable.mn_app_lc_background_19),
    BG20(20, R.drawable.mn_app_lc_background_20),
    BG21(21, R.drawable.mn_app_lc_background_21),
    BG22(22, R.drawable.mn_app_lc_background_22),
    BG23(23, R.drawable.mn_app_lc_background_23),
    BG24(24, R.drawable.mn_app_lc_background_24),
    BG25(25, R.drawable.mn_app_lc_background_25),
    BG26(26, R.drawable.mn_app_lc_background_26),
    BG27(27, R.drawable.mn_app_lc_background_27),
    BG28(28, R.drawable.mn_app_lc_background_28),
    BG29(29, R.drawable.mn_app_lc_background_29),
    /**
     * BG30 is the last constant, so the highest valid id is 30 and values() holds 30 entries.
     */
    BG30(30, R.drawable.mn_app_lc_background_30),
}
