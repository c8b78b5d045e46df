package ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pj.mobilesecurity.antivirus.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Basic implementation of bordered ads.
 * They have a border surrounding them.
 * You can customize their styles with {@link NativeAdStyle}.
 */
public abstract class BorderedAd {
    /**
     * Weak keys let unreferenced ads be collected without unregistering, so releaseAll only
     * reaches instances still alive.
     */
    private static final Set<BorderedAd> ACTIVE_ADS = Collections.newSetFromMap(new WeakHashMap<>());
    private Context context;
    private long requestTime;
    private long displayTime;
    private boolean displayed = false;
    private int themeColor;
    private CardView adContainer;
    private CardView innerCard;
    private NativeAdStyle customStyle;
    private NativeAdStyle defaultStyle;

    protected BorderedAd() {
        // Every instance registers here so that releaseAll can clear it.
        ACTIVE_ADS.add(this);
    }

    /**
     * Removes the ad from the container.
     *
     * @param linearLayout The container
     */
    private void removeFrom(LinearLayout linearLayout) {
        ViewGroup parent = getAdParent();

        // This only removes the ad when it is attached to this exact layout; otherwise it does
        // nothing.
        if (parent != null && parent == linearLayout) {
            parent.removeView(adContainer);
        }
    }

    /**
     * Removes the ad if it has a parent ad container.
     */
    private void removeAdView() {
        ViewGroup parent = getAdParent();
        if (parent != null) {
            parent.removeView(adContainer);
        }
    }

    /**
     * Sets the colors for the layout based on the default layout of this class.
     *
     * @param context The context
     */
    private void applyTextStyles(Context context) {
        // The defaults are rebuilt from each loaded layout. Colors read from the inflated views
        // become the fallbacks the apply steps use when the active style leaves a value null.
        defaultStyle = new NativeAdStyle.Builder(context).build();
        // CardView
        defaultStyle.setCardColor(themeColor);

        // Call to Action
        TextView ctaTextView = innerCard.findViewById(R.id.ad_call_to_action);
        // If a view is missing from the layout, its defaults stay null, and the matching apply
        // step leaves that view as inflated.
        if (ctaTextView != null) {
            defaultStyle.setCtaBackground(ctaTextView.getBackground());
            defaultStyle.setCtaTextColor(ctaTextView.getCurrentTextColor());
        }
        // Advertisement Attribution
        TextView attributionTextView = innerCard.findViewById(R.id.ad_attribution);
        if (attributionTextView != null) {
            defaultStyle.setAttributionBackground(attributionTextView.getBackground());
            defaultStyle.setAttributionTextColor(attributionTextView.getCurrentTextColor());
        }

        // Headline
        TextView headlineTextView = innerCard.findViewById(R.id.ad_headline);
        if (headlineTextView != null) {
            defaultStyle.setHeadlineTextColor(headlineTextView.getCurrentTextColor());
        }

        // Body
        TextView bodyTextView = innerCard.findViewById(R.id.ad_body);
        if (bodyTextView != null) {
            defaultStyle.setBodyTextColor(bodyTextView.getCurrentTextColor());
        }
    }

    /**
     * Applies styles to the "call to action" (CTA) text view.
     *
     * @param style The style to apply
     */
    private void applyCtaStyle(NativeAdStyle style) {
        TextView ctaTextView = innerCard.findViewById(R.id.ad_call_to_action);
        if (ctaTextView == null) return;

        // Apply background (fallback to defaultStyle)
        Drawable background = style.getCtaBackground();
        if (background == null) background = defaultStyle.getCtaBackground();
        if (background != null) {
            ctaTextView.setBackground(background);
        }

        // Apply tint to background
        Integer ctaTint = style.getCtaTint();

        // The tint has no fallback. A null tint clears any earlier tint, so switching styles never
        // keeps an old one.
        if (ctaTint != null) {
            ctaTextView.setBackgroundTintList(ColorStateList.valueOf(ctaTint));
        } else {
            ctaTextView.setBackgroundTintList(null);
        }

        // Apply text color (fallback to defaultStyle)
        Integer ctaTextColor = style.getCtaTextColor();

        if (ctaTextColor == null) {
            ctaTextColor = defaultStyle.getCtaTextColor();
        }
        if (ctaTextColor != null) {
            ctaTextView.setTextColor(ctaTextColor);
        }
    }

    /**
     * Applies styles to the "advertisement attribution" (AA) text view.
     *
     * @param style The style to apply
     */
    private void applyAttributionStyle(NativeAdStyle style) {
        TextView attributionTextView = innerCard.findViewById(R.id.ad_attribution);
        if (attributionTextView == null) return;

        // Apply background (fallback to defaultStyle)
        Drawable attributionBackground = style.getAttributionBackground();
        if (attributionBackground == null) attributionBackground = defaultStyle.getAttributionBackground();
        if (attributionBackground != null) {
            attributionTextView.setBackground(attributionBackground);
        }

        // Apply tint to background
        Integer attributionTint = style.getAttributionTint();

        // The tint has no fallback. A null tint clears any earlier tint rather than keeping it.
        if (attributionTint != null) {
            attributionTextView.setBackgroundTintList(ColorStateList.valueOf(attributionTint));
        } else {
            attributionTextView.setBackgroundTintList(null);
        }

        // Apply text color (fallback to defaultStyle)
        Integer attributionTextColor = style.getAttributionTextColor();

        if (attributionTextColor == null) {
            attributionTextColor = defaultStyle.getAttributionTextColor();
        }
        if (attributionTextColor != null) {
            attributionTextView.setTextColor(attributionTextColor);
        }
    }

    /**
     * Applies the background and its tint to the background layout of the ad.
     *
     * @param style The style to apply
     */
    private void applyBackgroundStyle(NativeAdStyle style) {
        View background = innerCard.findViewById(R.id.ad_bg_layout);
        if (background != null) {
            // Apply background drawable
            Drawable adBackground = style.getAdBackground();
            // The ad background has no default, so null keeps the current background.
            if (adBackground != null) {
                background.setBackground(adBackground);
            }

            // Apply tint to background
            Integer adBackgroundTint = style.getAdBackgroundTint();

            if (adBackgroundTint != null) {
                background.setBackgroundTintList(ColorStateList.valueOf(adBackgroundTint));
            } else {
                background.setBackgroundTintList(null);
            }
        }
    }

    /**
     * Applies layout-related styles to the ad container.
     *
     * @param context The application context
     * @param style   The style to apply
     */
    private void applyLayout(Context context, NativeAdStyle style) {
        // padding, margin, elevation, radius
        int borderWidth = AdUtils.dpToPx(context, style.getBorderWidth());

        // Each side gets borderWidth as padding only when its flag is set. This padding is what
        // leaves a strip of the outer card visible around the inner card.
        int paddingTop = style.isBorderTop() ? borderWidth : 0;
        int paddingBottom = style.isBorderBottom() ? borderWidth : 0;
        int paddingLeft = style.isBorderLeft() ? borderWidth : 0;
        int paddingRight = style.isBorderRight() ? borderWidth : 0;

        adContainer.setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // These are null until the container has been given layout params. That happens when an ad
        // loads before show, and in that case margins are applied on the next show.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        if (params != null) {
            // Get margin
            NativeAdStyle.Margin margin = style.getMargin();
            if (margin == null) margin = getDefaultMargin();

            int horizontal = AdUtils.dpToPx(context, margin.getHorizontalMargin());
            int vertical = AdUtils.dpToPx(context, margin.getVerticalMargin());

            // Apply margin
            params.setMargins(horizontal, vertical, horizontal, vertical);
            adContainer.setLayoutParams(params);
        }

        int elevation = AdUtils.dpToPx(context, style.getElevation());

        // Only the outer card gets elevation.
        innerCard.setCardElevation(0f);
        adContainer.setCardElevation(elevation);

        // The corner radius, in dp, is used as the outer corner radius.
        int radius = AdUtils.dpToPx(context, style.getCornerRadius());
        adContainer.setRadius(radius);

        // The inner radius is the outer radius minus the border width, floored at 0, so the
        // inner corners sit inside the outer ones. For example, a radius of 16px with a
        // borderWidth of 6px gives 10px, and a borderWidth of 20px gives 0.
        int innerRadius = Math.max(radius - borderWidth, 0);
        innerCard.setRadius(innerRadius);
    }

    /**
     * Applies the default layout to the current ad container.
     *
     * @param context The application context
     */
    private void applyDefaultLayout(Context context) {
        // Only layout is applied here, since there is no ad view to color yet.
        NativeAdStyle style = getStyle(context);
        applyLayout(context, style);
    }

    /**
     * Applies all visual styles to the ad layout.
     *
     * @param context The application context
     */
    private void applyAllStyles(Context context) {
        // This is only reached once onAdLoaded has set defaultStyle, because show calls it only
        // when the inner card already holds an ad view.
        NativeAdStyle activeStyle = getStyle(context);
        applyLayout(context, activeStyle);
        applyCardBackground(activeStyle);
        applyBackgroundStyle(activeStyle);
        applyCtaStyle(activeStyle);
        applyAttributionStyle(activeStyle);
        applyTextColors(activeStyle);
    }

    /**
     * Sets the background color for the ad card view.
     *
     * @param style The style to apply
     */
    private void applyCardBackground(NativeAdStyle style) {
        Integer cardColor = style.getCardColor();
        if (cardColor == null) cardColor = defaultStyle.getCardColor();
        if (cardColor != null) {
            adContainer.setCardBackgroundColor(cardColor);
        }
    }

    /**
     * Applies text colors to the headline and body text views.
     *
     * @param style The style to apply
     */
    private void applyTextColors(NativeAdStyle style) {
        // Headline
        Integer headlineTextColor = style.getHeadlineTextColor();
        if (headlineTextColor == null) headlineTextColor = defaultStyle.getHeadlineTextColor();
        if (headlineTextColor != null) {
            TextView headlineText = innerCard.findViewById(R.id.ad_headline);
            if (headlineText != null) {
                headlineText.setTextColor(headlineTextColor);
            }
        }

        // Body
        Integer bodyTextColor = style.getBodyTextColor();
        if (bodyTextColor == null) bodyTextColor = defaultStyle.getBodyTextColor();
        if (bodyTextColor != null) {
            TextView bodyText = innerCard.findViewById(R.id.ad_body);
            if (bodyText != null) {
                bodyText.setTextColor(bodyTextColor);
            }
        }
    }

    /**
     * Clears the currently displayed ad.
     */
    private void clearAd() {
        ViewGroup parent = getAdParent();
        // resetGroup hides and empties the whole parent, not just the ad container.
        if (parent != null) resetGroup(parent);
        // Once this is null, getAdParent returns null and show resets the target layout instead of
        // showing anything.
        adContainer = null;
    }

    /**
     * Releases all active ads.
     */
    public static void releaseAll() {
        // Clearing does not remove the ad from the set; it only drops its container.
        for (BorderedAd ad : ACTIVE_ADS) {
            ad.clearAd();
        }
    }

    /**
     * Requests the ad and returns an object for customizing how the ad is shown.
     *
     * @return {@link AdSlot}
     */
    public AdSlot load(Activity activity) {
        // The application context is kept so the activity is not retained; it is used for logging.
        context = activity.getApplicationContext();

        // No container is created here, so the returned slot's show only resets the target layout.
        if (AdUtils.isSessionStarted()) {
            Log.d("QW_BorderedAd", "Banner/Native ad (" + this.getClass().getSimpleName() + ") not shown. Ads are disabled");
        } else {
            // The color is resolved from the activity's theme.
            themeColor = getThemeColor(activity);
            this.adContainer = createCardContainer(activity);

            // The loaded and error events measure elapsed time from this value, so it is set
            // before the request.
            requestTime = System.currentTimeMillis();

            requestAd(activity);
        }

        return new AdSlot();
    }

    /**
     * Retrieves the resolved {@code colorPrimary} from the given context.
     *
     * @param context The context to resolve the theme attribute from
     * @return The resolved {@code colorPrimary} value
     */
    private int getThemeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        // If the attribute does not resolve, data stays 0.
        return typedValue.data;
    }

    /**
     * Creates a consistent "card within a card" layout structure used for displaying ads.
     *
     * @param activity The context used to create the card view
     * @return A {@link CardView} instance containing a nested inner card
     */
    private CardView createCardContainer(Activity activity) {
        // Create a base container card view
        CardView cardView = new CardView(activity.getApplicationContext());
        cardView.setCardBackgroundColor(Color.TRANSPARENT);

        // Create an inner card with transparent background
        innerCard = new CardView(activity.getApplicationContext());
        innerCard.setCardBackgroundColor(Color.TRANSPARENT);

        // Add inner card into the outer card view
        cardView.addView(innerCard);

        return cardView;
    }

    /**
     * Gets a {@link NativeAdStyle} used for presenting the ads.
     *
     * @param context The context
     * @return {@link NativeAdStyle}
     */
    private NativeAdStyle getStyle(Context context) {
        // The precedence is the custom style, then defaults read from the loaded ad, then a
        // freshly built style. Passing null to show falls back to the defaults.
        if (customStyle != null) return customStyle;
        if (defaultStyle != null) return defaultStyle;

        return new NativeAdStyle.Builder(context).build();
    }


    /**
     * Returns the parent view group of the ad container, if available.
     *
     * @return The parent {@link ViewGroup} of the ad container, or {@code null} if not set.
     */
    private ViewGroup getAdParent() {
        if (adContainer == null) return null;

        return (ViewGroup) adContainer.getParent();
    }

    /**
     * Returns the fixed height (in pixels) for the ad view.
     *
     * @param context Any context used to access display metrics
     * @return The height of the ad in pixels
     */
    protected abstract int getAdHeight(Context context);

    /**
     * Returns the placement name used to identify this ad in logs or analytics.
     *
     * @return The placement name for tracking purposes
     */
    protected abstract String getPlacementName();

    /**
     * Returns the default margin to be used for the ad layout.
     *
     * @return A {@link NativeAdStyle.Margin} instance representing the default margin
     */
    protected abstract NativeAdStyle.Margin getDefaultMargin();

    /**
     * Requests an ad and loads it into the container.
     *
     * @param activity An activity that should be used to show the ad.
     */
    protected abstract void requestAd(Activity activity);

    /**
     * Resets a {@link ViewGroup}.
     *
     * @param viewGroup The view group to reset
     */
    public static void resetGroup(ViewGroup viewGroup) {
        viewGroup.setVisibility(View.GONE);
        viewGroup.removeAllViews();
        viewGroup.setPadding(0, 0, 0, 0);

        // The group must already have layout params.
        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        // Restoring wrap_content makes the next show on this group take the fixed-height branch.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        }

        viewGroup.setLayoutParams(params);
    }

    /**
     * Marks the ad as displayed and logs the time since the ad was loaded.
     */
    private void markDisplayed() {
        // This ensures Ad_Displayed is logged at most once per instance.
        if (displayed) return;

        displayed = true;
        AdUtils.logElapsedEvent(context,
                "Ad_Displayed_" + getPlacementName(),
                displayTime);
    }

    /**
     * Called on an ad impression. Does nothing by default.
     */
    protected void onAdImpression() {
    }

    /**
     * Clears the ad in case of a failure.
     */
    protected void onAdFailed() {
        AdUtils.logElapsedEvent(context,
                "Ad_Error_" + getPlacementName(),
                requestTime);
        // After a failure, a later show resets the layout it is given.
        clearAd();
    }

    /**
     * Inits the ad container and loads the ad into it.
     */
    protected void onAdLoaded(View adView) {
        AdUtils.logElapsedEvent(context,
                "Ad_Loaded_" + getPlacementName(),
                requestTime);
        displayTime = System.currentTimeMillis();

        // After releaseAll there is no container to fill, and show only resets the layout.
        if (adContainer == null) return;

        // The ad counts as displayed here only if show already attached the container. Otherwise
        // show marks it later, because displayTime is now nonzero.
        if (adContainer.getParent() != null) {
            markDisplayed();
        }

        // Add ad view inside inner card
        innerCard.removeAllViews();
        innerCard.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Read default colors from the theme and the loaded ad layout
        applyTextStyles(adView.getContext());

        // Apply the active style
        applyAllStyles(adView.getContext());
    }

    /**
     * Class for customizing how the ad is shown.
     */
    public class AdSlot {
        /**
         * Shows the ad in a container with custom style.
         *
         * @param linearLayout The layout we put the ad in.
         * @param style        A custom style of the ad.
         */
        public final void show(LinearLayout linearLayout, NativeAdStyle style) {
            // Ad view not present, we don't show anything
            if (adContainer == null) {
                resetGroup(linearLayout);
                return;
            }
            // Ad already loaded, so it counts as displayed now
            if (displayTime != 0) markDisplayed();

            customStyle = style;

            // A view can have only one parent, so the container is detached from any earlier
            // layout before it is added here.
            detach();
            // Anything else already in the target layout is removed.
            linearLayout.removeAllViews();
            linearLayout.addView(adContainer);

            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Wrap-content layouts get a fixed inner height from getAdHeight; otherwise the ad
            // fills the parent.
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Width: match_parent, Height: wrap_content
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));

                // Fixed height for inner card
                int adHeight = getAdHeight(linearLayout.getContext());
                // FrameLayout params are used because CardView is a FrameLayout.
                innerCard.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
            } else {
                // Width: match_parent, Height: match_parent
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                // Inner card should match parent
                innerCard.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Check what the inner card currently has inside
            if (innerCard.getChildCount() > 0) {
                // It has a loaded ad
                applyAllStyles(linearLayout.getContext());
            } else {
                // It has not a loaded ad
                applyDefaultLayout(linearLayout.getContext());
            }
        }

        /**
         * Removes the ad from the container.
         *
         * @param linearLayout The container
         */
        public final void hide(LinearLayout linearLayout) {
            removeFrom(linearLayout);
        }

        /**
         * Removes the ad from the ad container.
         */
        public final void detach() {
            removeAdView();
        }

        /**
         * Slots can only be obtained from load.
         */
        private AdSlot() {
        }
    }
}
