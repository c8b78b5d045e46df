/*
 * Binds the change-PIN fragment layout: a LinearLayout root with sixteen required descendants.
 * These are ten TextViews tvKey0 to tvKey9, an ImageView tvKeyBack, an edit label, an image and
 * three message boxes. inflate creates the view tree and hands its root to bind. bind fetches the
 * children one after another and builds the binding only if every one is present; otherwise it
 * throws a NullPointerException naming the first missing ID. The fields are public and final, so
 * callers read the views directly and cannot replace them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ids.Layout;
import app.ids.ViewIds;

public final class ChangePinCodeFragmentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final TextView tvEditPin;

    /**
     * tvKey0 through tvKey9 are separate fields rather than an array, so code that handles them
     * together must list all ten itself.
     */
    @NonNull
    public final TextView tvKey0;

    @NonNull
    public final TextView tvKey1;

    @NonNull
    public final TextView tvKey2;

    @NonNull
    public final TextView tvKey3;

    @NonNull
    public final TextView tvKey4;

    @NonNull
    public final TextView tvKey5;

    @NonNull
    public final TextView tvKey6;

    @NonNull
    public final TextView tvKey7;

    @NonNull
    public final TextView tvKey8;

    @NonNull
    public final TextView tvKey9;

    /**
     * Typed ImageView, unlike the tvKey digit fields, so only ImageView methods are available on
     * it.
     */
    @NonNull
    public final ImageView tvKeyBack;

    /**
     * tvMessageBox1 to tvMessageBox3 are three separate fields. They are the last IDs bind looks
     * up, in numeric order.
     */
    @NonNull
    public final TextView tvMessageBox1;

    @NonNull
    public final TextView tvMessageBox2;

    @NonNull
    public final TextView tvMessageBox3;

    /**
     * Private, so bind is the only way to obtain an instance, and every instance has passed all
     * sixteen null checks there.
     */
    private ChangePinCodeFragmentBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView imageView10,
                                           @NonNull TextView tvEditPin,
                                           @NonNull TextView tvKey0,
                                           @NonNull TextView tvKey1,
                                           @NonNull TextView tvKey2,
                                           @NonNull TextView tvKey3,
                                           @NonNull TextView tvKey4,
                                           @NonNull TextView tvKey5,
                                           @NonNull TextView tvKey6,
                                           @NonNull TextView tvKey7,
                                           @NonNull TextView tvKey8,
                                           @NonNull TextView tvKey9,
                                           @NonNull ImageView tvKeyBack,
                                           @NonNull TextView tvMessageBox1,
                                           @NonNull TextView tvMessageBox2,
                                           @NonNull TextView tvMessageBox3) {
        this.rootView = rootView;
        this.imageView10 = imageView10;
        this.tvEditPin = tvEditPin;
        this.tvKey0 = tvKey0;
        this.tvKey1 = tvKey1;
        this.tvKey2 = tvKey2;
        this.tvKey3 = tvKey3;
        this.tvKey4 = tvKey4;
        this.tvKey5 = tvKey5;
        this.tvKey6 = tvKey6;
        this.tvKey7 = tvKey7;
        this.tvKey8 = tvKey8;
        this.tvKey9 = tvKey9;
        this.tvKeyBack = tvKeyBack;
        this.tvMessageBox1 = tvMessageBox1;
        this.tvMessageBox2 = tvMessageBox2;
        this.tvMessageBox3 = tvMessageBox3;
    }

    @NonNull
    public static ChangePinCodeFragmentBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up. If the layout has every key up to tvKey4 but lacks
        // tvKey5, id is ViewIds.tv_key_5 when the nesting unwinds, and the message names that
        // resource.
        int id;
        id = ViewIds.imageView10;
        // findChildViewById is generic and takes its type from this assignment. A view of a
        // non-matching class under an ID therefore fails with ClassCastException here, not with
        // the missing-view message.
        ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
        if (imageView10 != null) {
            id = ViewIds.tv_edit_pin;
            TextView tvEditPin = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPin != null) {
                id = ViewIds.tv_key_0;
                TextView tvKey0 = ViewBindings.findChildViewById(rootView, id);
                if (tvKey0 != null) {
                    id = ViewIds.tv_key_1;
                    TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvKey1 != null) {
                        id = ViewIds.tv_key_2;
                        TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
                        if (tvKey2 != null) {
                            id = ViewIds.tv_key_3;
                            TextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
                            if (tvKey3 != null) {
                                id = ViewIds.tv_key_4;
                                TextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
                                if (tvKey4 != null) {
                                    id = ViewIds.tv_key_5;
                                    TextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvKey5 != null) {
                                        id = ViewIds.tv_key_6;
                                        TextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvKey6 != null) {
                                            id = ViewIds.tv_key_7;
                                            TextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvKey7 != null) {
                                                id = ViewIds.tv_key_8;
                                                TextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvKey8 != null) {
                                                    id = ViewIds.tv_key_9;
                                                    TextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvKey9 != null) {
                                                        id = ViewIds.tv_key_back;
                                                        ImageView tvKeyBack = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvKeyBack != null) {
                                                            id = ViewIds.tv_message_box_1;
                                                            TextView tvMessageBox1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvMessageBox1 != null) {
                                                                id = ViewIds.tv_message_box_2;
                                                                TextView tvMessageBox2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvMessageBox2 != null) {
                                                                    id = ViewIds.tv_message_box_3;
                                                                    TextView tvMessageBox3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvMessageBox3 != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The root cast throws ClassCastException
                                                                        // if the inflated root is not a LinearLayout.
                                                                        return new ChangePinCodeFragmentBinding((LinearLayout) rootView, imageView10, tvEditPin, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4, tvKey5, tvKey6, tvKey7, tvKey8, tvKey9, tvKeyBack, tvMessageBox1, tvMessageBox2, tvMessageBox3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry. It throws
        // Resources.NotFoundException if the root's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, so a caller that wants to catch a layout
        // mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChangePinCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // done separately below, which keeps root as the layout's own LinearLayout for bind's
        // cast.
        View root = inflater.inflate(Layout.mn_dtmp_fragment_change_pin_code, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, typed as LinearLayout.
        return rootView;
    }
}
