/*
 * Gives typed access to the views of the alarm activity layout, including two nested bindings for
 * included sub-layouts. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID in a fixed order. It returns a fully populated binding,
 * or throws naming the first ID it could not find. All view references are final and are set once
 * in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ids.Layout;
import app.ids.ViewIds;

public final class AlarmActivityBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout alarmStopLayout;

    @NonNull
    public final ImageView imageView12;

    /**
     * Built by PinKeypadBinding.bind from the view found under withPinLayout, so any exception
     * that call throws leaves this class's bind the same way.
     */
    @NonNull
    public final PinKeypadBinding withPinLayout;

    @NonNull
    public final StopButtonBinding withoutPinLayout;

    private AlarmActivityBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout alarmStopLayout,
                                 @NonNull ImageView imageView12,
                                 @NonNull PinKeypadBinding withPinLayout,
                                 @NonNull StopButtonBinding withoutPinLayout) {
        this.rootView = rootView;
        this.alarmStopLayout = alarmStopLayout;
        this.imageView12 = imageView12;
        this.withPinLayout = withPinLayout;
        this.withoutPinLayout = withoutPinLayout;
    }

    @NonNull
    public static AlarmActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup yields null, the nesting falls
        // through and this last value is what the error reports. For example, a layout with
        // alarmStopLayout but no imageView12 leaves id at ViewIds.imageView12.
        int id;
        id = ViewIds.alarmStopLayout;
        FrameLayout alarmStopLayout = ViewBindings.findChildViewById(rootView, id);
        if (alarmStopLayout != null) {
            id = ViewIds.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 != null) {
                id = ViewIds.withPinLayout;
                View withPinLayoutView = ViewBindings.findChildViewById(rootView, id);
                if (withPinLayoutView != null) {
                    // The keypad is bound before withoutPinLayout is searched, so a layout missing
                    // only withoutPinLayout still runs PinKeypadBinding.bind before failing.
                    PinKeypadBinding withPinLayout = PinKeypadBinding.bind(withPinLayoutView);
                    id = ViewIds.withoutPinLayout;
                    View withoutPinLayoutView = ViewBindings.findChildViewById(rootView, id);
                    if (withoutPinLayoutView != null) {
                        StopButtonBinding withoutPinLayout = StopButtonBinding.bind(withoutPinLayoutView);
                        return new AlarmActivityBinding((FrameLayout) rootView, alarmStopLayout, imageView12, withPinLayout, withoutPinLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching, so root is the layout's own FrameLayout, which the cast in bind requires.
        View root = inflater.inflate(Layout.mn_dtmp_activity_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
