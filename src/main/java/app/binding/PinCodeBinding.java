/*
 * Gives the PIN code screen typed access to its views: two LinearLayout buttons, the current-PIN
 * container, a switch, the masked PIN text and several icons and labels. inflate creates the tree
 * from Layout.mn_dtmp_fragment_pin_code and passes the root to bind. bind resolves ten required
 * children in a fixed order and calls the private constructor only when all of them exist. The
 * first missing ID ends the search, and an exception names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.Layout;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PinCodeBinding {

    /**
     * bind casts whatever view it receives to ScrollView, so a layout whose root is another class
     * fails with ClassCastException.
     */
    private final ScrollView rootView;

    public final LinearLayout btnAlarmSound;

    public final LinearLayout btnChangePinCode;

    public final ConstraintLayout currentPinCodeLayout;

    public final ImageView imageView2;

    public final ImageView ivChangePinCode;

    public final ImageView ivPinVisibilityEye;

    public final SwitchCompat swPinCode;

    public final TextView textView;

    public final TextView textView2;

    public final TextView tvMaskedPinCode;

    private PinCodeBinding(ScrollView rootView, LinearLayout btnAlarmSound, LinearLayout btnChangePinCode,
            ConstraintLayout currentPinCodeLayout, ImageView imageView2, ImageView ivChangePinCode,
            ImageView ivPinVisibilityEye, SwitchCompat swPinCode, TextView textView, TextView textView2,
            TextView tvMaskedPinCode) {
        this.rootView = rootView;
        this.btnAlarmSound = btnAlarmSound;
        this.btnChangePinCode = btnChangePinCode;
        this.currentPinCodeLayout = currentPinCodeLayout;
        this.imageView2 = imageView2;
        this.ivChangePinCode = ivChangePinCode;
        this.ivPinVisibilityEye = ivPinVisibilityEye;
        this.swPinCode = swPinCode;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvMaskedPinCode = tvMaskedPinCode;
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * The lookups run in declaration order and stop at the first null. A binding is therefore
     * either fully populated or never created.
     */
    public static PinCodeBinding bind(View rootView) {

        // id is updated before every lookup, so when the break leaves the labeled block it names
        // exactly the view that was missing. For example, if the switch lookup returns null, id
        // equals ViewIds.sw_pin_code and the later lookups never run.
        int id;
        missingId: {
            id = ViewIds.btn_alarm_sound;
            // findChildViewById is generic, so this assignment casts the found view to
            // LinearLayout. An ID that exists on a view of another class fails here with
            // ClassCastException rather than reaching the null check.
            LinearLayout btnAlarmSound = ViewBindings.findChildViewById(rootView, id);
            if (btnAlarmSound != null) {
                id = ViewIds.btn_change_pin_code;
                LinearLayout btnChangePinCode = ViewBindings.findChildViewById(rootView, id);
                if (btnChangePinCode != null) {
                    id = ViewIds.currentPinCodeLayout;
                    ConstraintLayout currentPinCodeLayout = ViewBindings.findChildViewById(rootView, id);
                    if (currentPinCodeLayout != null) {
                        id = ViewIds.imageView2;
                        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            id = ViewIds.iv_change_pin_code;
                            ImageView ivChangePinCode = ViewBindings.findChildViewById(rootView, id);
                            if (ivChangePinCode != null) {
                                id = ViewIds.iv_pin_visibility_eye;
                                ImageView ivPinVisibilityEye = ViewBindings.findChildViewById(rootView, id);
                                if (ivPinVisibilityEye != null) {
                                    id = ViewIds.sw_pin_code;
                                    SwitchCompat swPinCode = ViewBindings.findChildViewById(rootView, id);
                                    if (swPinCode != null) {
                                        id = ViewIds.textView;
                                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = ViewIds.textView2;
                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = ViewIds.tv_masked_pin_code;
                                                TextView tvMaskedPinCode = ViewBindings.findChildViewById(rootView, id);
                                                if (tvMaskedPinCode != null) {
                                                    // The root is cast only after all ten children are
                                                    // found, so a missing child is reported before a
                                                    // wrong root type would be.
                                                    return new PinCodeBinding((ScrollView) rootView, btnAlarmSound,
                                                            btnChangePinCode, currentPinCodeLayout, imageView2,
                                                            ivChangePinCode, ivPinVisibilityEye, swPinCode, textView,
                                                            textView2, tvMaskedPinCode);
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
        // getResourceName converts the int ID into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attach forced to false so that parent only supplies layout params, then adds
     * the root itself when asked; parent must be non-null in that case. The result always goes
     * through bind.
     */
    public static PinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.mn_dtmp_fragment_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
