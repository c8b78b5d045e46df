/*
 * Holds typed references to a PIN keypad layout: an edit text view, ten digit keys 0 to 9, a back
 * key and a message text view. bind takes an already inflated view and checks the thirteen
 * required children in a fixed order before building the object. The first missing ID stops the
 * lookups and produces an exception that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PinKeypadBinding {

    /**
     * The view given to bind is cast to LinearLayout only after every child lookup has succeeded.
     */
    private final LinearLayout rootView;

    /**
     * Declared first among the fields but passed to the constructor after tvKey9, matching the
     * order in which bind looks views up. Its value comes from the ID ViewIds.tv_key_back.
     */
    public final ImageView keyBack;

    public final TextView tvEditPin;

    public final TextView tvKey0;

    public final TextView tvKey1;

    public final TextView tvKey2;

    public final TextView tvKey3;

    public final TextView tvKey4;

    public final TextView tvKey5;

    public final TextView tvKey6;

    public final TextView tvKey7;

    public final TextView tvKey8;

    public final TextView tvKey9;

    public final TextView tvMessageBox3;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Because most
     * parameters are TextView, swapping two of them would still compile and silently bind the
     * wrong keys, for example tvKey1 holding the view found under tv_key_0.
     */
    private PinKeypadBinding(LinearLayout rootView, TextView tvEditPin, TextView tvKey0, TextView tvKey1,
            TextView tvKey2, TextView tvKey3, TextView tvKey4, TextView tvKey5, TextView tvKey6,
            TextView tvKey7, TextView tvKey8, TextView tvKey9, ImageView keyBack, TextView tvMessageBox3) {
        this.rootView = rootView;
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
        this.keyBack = keyBack;
        this.tvMessageBox3 = tvMessageBox3;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static PinKeypadBinding bind(View rootView) {

        // id always carries the ID of the lookup in progress, so the break leaves the ID of the
        // first view that came back null. For example, if keys 0 to 4 are found but tv_key_5 is
        // not, the message names tv_key_5.
        int id;
        missingId: {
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
                                                        // The generic lookup casts the result to ImageView,
                                                        // so the view under tv_key_back must be an ImageView
                                                        // or this line throws ClassCastException.
                                                        ImageView keyBack = ViewBindings.findChildViewById(rootView, id);
                                                        if (keyBack != null) {
                                                            id = ViewIds.tv_message_box_3;
                                                            TextView tvMessageBox3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvMessageBox3 != null) {
                                                                // Reached only when all thirteen lookups returned
                                                                // non-null views; nothing is constructed on partial
                                                                // success.
                                                                return new PinKeypadBinding((LinearLayout) rootView,
                                                                        tvEditPin, tvKey0, tvKey1, tvKey2, tvKey3,
                                                                        tvKey4, tvKey5, tvKey6, tvKey7, tvKey8,
                                                                        tvKey9, keyBack, tvMessageBox3);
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
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
