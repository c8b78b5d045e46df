package ads

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Visibility flags and sizes are fixed at build time. Background, badge, image, tint, title,
 * shadow and divider colours can still be changed on the built style through its setters.
 */
class NativeAdStyle private constructor(
    val isShowMedia: Boolean,
    val isShowHeadline: Boolean,
    val isShowBody: Boolean,
    val isShowCallToAction: Boolean,
    private var titleColor: Int?,
    val cornerRadius: Int,
    val margin: Margin?,
    private var background: Drawable?,
    val iconTint: Int?,
    private var badgeColor: Int?,
    private var image: Drawable?,
    val textColor: Int?,
    private var tintColor: Int?,
    private var dividerColor: Int?,
    private var shadowColor: Int?,
    val rippleColor: Int?,
    val placeholder: Drawable?,
    val maxLines: Int,
    val padding: Int
) {
    /**
     * Values are plain Ints with no unit conversion, so NONE and SMALL hold raw numbers (0 and 5).
     */
    data class Margin(
        val horizontalMargin: Int,
        val verticalMargin: Int
    ) {
        companion object {
            /** No margin, [horizontalMargin] = 0, [verticalMargin] = 0 */
            @JvmStatic
            val NONE = Margin(0, 0)

            /** Small margin, [horizontalMargin] = 5, [verticalMargin] = 5 */
            @JvmStatic
            val SMALL = Margin(5, 5)
        }
    }

    class Builder(
        context: Context
    ) {
        /**
         * The context is held weakly, so a Builder kept beyond its Activity does not keep that
         * Activity alive. The *Res setters then do nothing, or store null.
         */
        private val contextRef = WeakReference(context)

        private var showMedia: Boolean = false
        private var showHeadline: Boolean = false
        private var showBody: Boolean = false
        private var showCallToAction: Boolean = false
        private var titleColor: Int? = null
        /**
         * Defaults: corner radius 2, maxLines 0 and padding 0. The builder has no setter for
         * padding, image, tint, divider, shadow, ripple or placeholder, so they stay at these
         * defaults or null.
         */
        private var cornerRadius: Int = 2
        /**
         * Stays null unless withDefaultMargin() is called.
         */
        private var margin: Margin? = null
        private var background: Drawable? = null
        private var iconTint: Int? = null
        private var badgeColor: Int? = null
        private var image: Drawable? = null
        private var textColor: Int? = null
        private var tintColor: Int? = null
        private var dividerColor: Int? = null
        private var shadowColor: Int? = null
        private var rippleColor: Int? = null
        private var placeholder: Drawable? = null
        private var maxLines: Int = 0
        private var padding: Int = 0

        /**
         * Sets the margin to zero.
         *
         * @return This builder instance for method chaining.
         */
        fun withDefaultMargin(): Builder {
            margin = Margin.NONE
            return this
        }

        /**
         * Sets the icon tint and the text color from a color resource.
         *
         * @param resId Resource ID of the color.
         */
        fun setBadgeColorRes(resId: Int): Builder {
            // If the context is gone, iconTint and textColor keep their earlier values. badgeColor
            // is never set by the builder, so use setBadgeColor on the built style.
            contextRef.get()?.let {
                val color = ContextCompat.getColor(it, resId)
                iconTint = color
                textColor = color
            }
            return this
        }

        /**
         * Sets the background drawable from a resource ID.
         *
         * @param resId Resource ID of the drawable.
         */
        fun setBackgroundRes(resId: Int): Builder {
            // Unlike the colour setters, this overwrites background with null if the context is
            // gone or the drawable cannot be loaded.
            background = contextRef.get()?.let {
                ContextCompat.getDrawable(it, resId)
            }
            return this
        }

        /**
         * Sets the text color from a resource ID.
         *
         * @param resId Resource ID of the color.
         */
        fun setTextColorRes(resId: Int): Builder {
            // If the context is gone, textColor keeps its earlier value.
            contextRef.get()?.let {
                textColor = ContextCompat.getColor(it, resId)
            }
            return this
        }

        /**
         * Enables showing the ad headline.
         *
         * @return This builder instance for method chaining.
         */
        fun showHeadline(): Builder {
            showHeadline = true
            return this
        }

        /**
         * Sets the title color from a color resource.
         *
         * @param resId Resource ID of the color.
         */
        fun setTitleColorRes(resId: Int): Builder {
            val context = contextRef.get()
            // Overwrites titleColor with null if the context has been collected.
            titleColor = context?.let {
                ContextCompat.getColor(it, resId)
            }
            return this
        }

        /**
         * Enables showing the ad body.
         *
         * @return This builder instance for method chaining.
         */
        fun showBody(): Builder {
            showBody = true
            return this
        }

        /**
         * Enables showing the call-to-action (CTA) button.
         *
         * @return This builder instance for method chaining.
         */
        fun showCallToAction(): Builder {
            showCallToAction = true
            return this
        }

        /**
         * Enables showing the ad media.
         *
         * @return This builder instance for method chaining.
         */
        fun showMedia(): Builder {
            showMedia = true
            return this
        }

        /**
         * Sets the corner radius.
         *
         * @param radius The corner radius.
         * @return This builder instance for method chaining.
         */
        fun setCornerRadius(radius: Int): Builder {
            cornerRadius = radius
            return this
        }

        /**
         * Enables showing all available ad elements: media, headline, body, and CTA.
         *
         * @return This builder instance for method chaining.
         */
        fun enableAll(): Builder {
            // Same as calling the four show* methods. It only turns flags on and never resets any.
            showMedia()
            showHeadline()
            showBody()
            showCallToAction()
            return this
        }

        /**
         * Sets the maximum number of text lines.
         *
         * @param lines The maximum number of text lines.
         * @return This builder instance for method chaining.
         */
        fun setMaxLines(lines: Int): Builder {
            maxLines = lines
            return this
        }

        /**
         * Builds a [NativeAdStyle] instance with the configured settings.
         *
         * @return The constructed [NativeAdStyle] object.
         */
        fun build(): NativeAdStyle = NativeAdStyle(
            isShowMedia = showMedia,
            isShowHeadline = showHeadline,
            isShowBody = showBody,
            isShowCallToAction = showCallToAction,
            titleColor = titleColor,
            cornerRadius = cornerRadius,
            margin = margin,
            background = background,
            iconTint = iconTint,
            badgeColor = badgeColor,
            image = image,
            textColor = textColor,
            tintColor = tintColor,
            dividerColor = dividerColor,
            shadowColor = shadowColor,
            rippleColor = rippleColor,
            placeholder = placeholder,
            maxLines = maxLines,
            padding = padding
        )
    }

    fun getBackground(): Drawable? = background
    fun getBadgeColor(): Int? = badgeColor
    fun getImage(): Drawable? = image
    fun getTintColor(): Int? = tintColor
    fun getTitleColor(): Int? = titleColor
    fun getShadowColor(): Int? = shadowColor
    fun getDividerColor(): Int? = dividerColor

    fun setBackground(background: Drawable?) { this.background = background }
    fun setBadgeColor(color: Int?) { badgeColor = color }
    fun setImage(drawable: Drawable?) { image = drawable }
    fun setTintColor(color: Int?) { tintColor = color }
    fun setTitleColor(color: Int?) { titleColor = color }
    fun setShadowColor(color: Int?) { shadowColor = color }
    fun setDividerColor(color: Int?) { dividerColor = color }
}
