package ads

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Border flags and sizes are fixed at build time. The card colour, the CTA background and text
 * colour, the attribution background and text colour and the headline and body text colours can
 * still be changed on the built style through its setters.
 */
class NativeAdStyle private constructor(
    val isBorderTop: Boolean,
    val isBorderBottom: Boolean,
    val isBorderLeft: Boolean,
    val isBorderRight: Boolean,
    private var cardColor: Int?,
    val borderWidth: Int,
    val margin: Margin?,
    private var ctaBackground: Drawable?,
    val ctaTint: Int?,
    private var ctaTextColor: Int?,
    private var attributionBackground: Drawable?,
    val attributionTint: Int?,
    private var attributionTextColor: Int?,
    private var headlineTextColor: Int?,
    private var bodyTextColor: Int?,
    val adBackgroundTint: Int?,
    val adBackground: Drawable?,
    val cornerRadius: Int,
    val elevation: Int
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

        private var borderTop: Boolean = false
        private var borderBottom: Boolean = false
        private var borderLeft: Boolean = false
        private var borderRight: Boolean = false
        private var cardColor: Int? = null
        /**
         * Defaults: border width 2, corner radius 0 and elevation 0. The builder has no setter for
         * the elevation, the attribution background and text colour, the headline and body text
         * colours or the ad background and its tint, so they stay at these defaults or null.
         */
        private var borderWidth: Int = 2
        /**
         * Stays null unless withDefaultMargin() is called.
         */
        private var margin: Margin? = null
        private var ctaBackground: Drawable? = null
        private var ctaTint: Int? = null
        private var ctaTextColor: Int? = null
        private var attributionBackground: Drawable? = null
        private var attributionTint: Int? = null
        private var attributionTextColor: Int? = null
        private var headlineTextColor: Int? = null
        private var bodyTextColor: Int? = null
        private var adBackgroundTint: Int? = null
        private var adBackground: Drawable? = null
        private var cornerRadius: Int = 0
        private var elevation: Int = 0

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
         * Sets the CTA tint and the attribution tint from a color resource.
         *
         * @param resId Resource ID of the color.
         */
        fun setAccentColorRes(resId: Int): Builder {
            // If the context is gone, ctaTint and attributionTint keep their earlier values.
            // ctaTextColor is never set by the builder, so use setCtaTextColor on the built style.
            contextRef.get()?.let {
                val color = ContextCompat.getColor(it, resId)
                ctaTint = color
                attributionTint = color
            }
            return this
        }

        /**
         * Sets the CTA background drawable from a resource ID.
         *
         * @param resId Resource ID of the drawable.
         */
        fun setCtaBackgroundRes(resId: Int): Builder {
            // Unlike the colour setters, this overwrites ctaBackground with null if the context is
            // gone or the drawable cannot be loaded.
            ctaBackground = contextRef.get()?.let {
                ContextCompat.getDrawable(it, resId)
            }
            return this
        }

        /**
         * Sets the attribution tint from a resource ID.
         *
         * @param resId Resource ID of the color.
         */
        fun setAttributionTintRes(resId: Int): Builder {
            // If the context is gone, attributionTint keeps its earlier value.
            contextRef.get()?.let {
                attributionTint = ContextCompat.getColor(it, resId)
            }
            return this
        }

        /**
         * Enables the bottom border.
         *
         * @return This builder instance for method chaining.
         */
        fun withBottomBorder(): Builder {
            borderBottom = true
            return this
        }

        /**
         * Sets the card color from a color resource.
         *
         * @param resId Resource ID of the color.
         */
        fun setCardColorRes(resId: Int): Builder {
            val context = contextRef.get()
            // Overwrites cardColor with null if the context has been collected.
            cardColor = context?.let {
                ContextCompat.getColor(it, resId)
            }
            return this
        }

        /**
         * Enables the left border.
         *
         * @return This builder instance for method chaining.
         */
        fun withLeftBorder(): Builder {
            borderLeft = true
            return this
        }

        /**
         * Enables the right border.
         *
         * @return This builder instance for method chaining.
         */
        fun withRightBorder(): Builder {
            borderRight = true
            return this
        }

        /**
         * Enables the top border.
         *
         * @return This builder instance for method chaining.
         */
        fun withTopBorder(): Builder {
            borderTop = true
            return this
        }

        /**
         * Sets the border width.
         *
         * @param width The border width.
         * @return This builder instance for method chaining.
         */
        fun setBorderWidth(width: Int): Builder {
            borderWidth = width
            return this
        }

        /**
         * Enables the border on all four sides: top, bottom, left and right.
         *
         * @return This builder instance for method chaining.
         */
        fun withAllBorders(): Builder {
            // Same as calling the four with*Border methods. It only turns flags on and never resets
            // any.
            withTopBorder()
            withBottomBorder()
            withLeftBorder()
            withRightBorder()
            return this
        }

        /**
         * Sets the corner radius of the card.
         *
         * @param radius The corner radius.
         * @return This builder instance for method chaining.
         */
        fun setCornerRadius(radius: Int): Builder {
            cornerRadius = radius
            return this
        }

        /**
         * Builds a [NativeAdStyle] instance with the configured settings.
         *
         * @return The constructed [NativeAdStyle] object.
         */
        fun build(): NativeAdStyle = NativeAdStyle(
            isBorderTop = borderTop,
            isBorderBottom = borderBottom,
            isBorderLeft = borderLeft,
            isBorderRight = borderRight,
            cardColor = cardColor,
            borderWidth = borderWidth,
            margin = margin,
            ctaBackground = ctaBackground,
            ctaTint = ctaTint,
            ctaTextColor = ctaTextColor,
            attributionBackground = attributionBackground,
            attributionTint = attributionTint,
            attributionTextColor = attributionTextColor,
            headlineTextColor = headlineTextColor,
            bodyTextColor = bodyTextColor,
            adBackgroundTint = adBackgroundTint,
            adBackground = adBackground,
            cornerRadius = cornerRadius,
            elevation = elevation
        )
    }

    fun getCtaBackground(): Drawable? = ctaBackground
    fun getCtaTextColor(): Int? = ctaTextColor
    fun getAttributionBackground(): Drawable? = attributionBackground
    fun getAttributionTextColor(): Int? = attributionTextColor
    fun getCardColor(): Int? = cardColor
    fun getBodyTextColor(): Int? = bodyTextColor
    fun getHeadlineTextColor(): Int? = headlineTextColor

    fun setCtaBackground(background: Drawable?) { ctaBackground = background }
    fun setCtaTextColor(color: Int?) { ctaTextColor = color }
    fun setAttributionBackground(drawable: Drawable?) { attributionBackground = drawable }
    fun setAttributionTextColor(color: Int?) { attributionTextColor = color }
    fun setCardColor(color: Int?) { cardColor = color }
    fun setBodyTextColor(color: Int?) { bodyTextColor = color }
    fun setHeadlineTextColor(color: Int?) { headlineTextColor = color }
}
