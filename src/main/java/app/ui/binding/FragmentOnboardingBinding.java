/*
 * Holds typed references to the views of the onboarding fragment layout, so callers read fields
 * instead of repeating id lookups. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws;
 * otherwise it returns an instance whose fields all point into that one tree. getRoot returns the
 * top ConstraintLayout, which is the view to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

public final class FragmentOnboardingBinding {
    /**
     * Root of the bound tree, kept private and read through getRoot; every public field below is a
     * descendant of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout indicatorLayout,
            @NonNull LottieAnimationView animationView, @NonNull TextView descriptionText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.animationView = animationView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets the inflater build
        // layout params that suit parent and makes it return the new root rather than parent. Any
        // attaching is then done by hand. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id is set before
        // each lookup, so after a break it still names the view that was not found.
        missingId: {
            id = R.id.indicatorLayout;
            LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.lottie_anim_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentOnboardingBinding((ConstraintLayout) rootView, indicatorLayout, animationView, descriptionText,
                    titleText);
        }
        // Example: if tv_description is absent, id still equals R.id.tv_description, and
        // getResourceName yields a name of the form package:id/tv_description, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
