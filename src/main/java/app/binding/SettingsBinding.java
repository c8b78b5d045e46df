/*
 * Exposes the settings screen's views as typed fields: two LinearLayout buttons, two Material
 * sliders, four icons and three labels. inflate creates the tree from
 * Layout.mn_dtmp_fragment_settings and hands it to bind. bind resolves the eleven required
 * children in a fixed order and builds the binding only if every one exists. Otherwise it throws,
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.ids.Layout;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {

    /**
     * bind casts the root to ScrollView after the child lookups, so a layout with a different root
     * class fails with ClassCastException.
     */
    private final ScrollView rootView;

    public final LinearLayout btnAlarmSound;

    public final LinearLayout btnPinCode;

    public final ImageView imageView2;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    /**
     * The view under sound_volume_slider must be a Material Slider, or the generic lookup in bind
     * throws ClassCastException on assignment.
     */
    public final Slider soundVolumeSlider;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final Slider timerSlider;

    private SettingsBinding(ScrollView rootView, LinearLayout btnAlarmSound, LinearLayout btnPinCode,
            ImageView imageView2, ImageView imageView7, ImageView imageView8, ImageView imageView9,
            Slider soundVolumeSlider, TextView textView, TextView textView2, TextView textView3,
            Slider timerSlider) {
        this.rootView = rootView;
        this.btnAlarmSound = btnAlarmSound;
        this.btnPinCode = btnPinCode;
        this.imageView2 = imageView2;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.soundVolumeSlider = soundVolumeSlider;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.timerSlider = timerSlider;
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Eleven lookups run in declaration order and stop at the first null, so no binding is ever
     * built with a missing view.
     */
    public static SettingsBinding bind(View rootView) {

        // id is reassigned before each lookup, so after the break it holds the ID whose lookup
        // failed. For example, if everything up to textView3 is found but timer_slider is absent,
        // the exception names timer_slider.
        int id;
        missingId: {
            id = ViewIds.btn_alarm_sound;
            LinearLayout btnAlarmSound = ViewBindings.findChildViewById(rootView, id);
            if (btnAlarmSound != null) {
                id = ViewIds.btn_pin_code;
                LinearLayout btnPinCode = ViewBindings.findChildViewById(rootView, id);
                if (btnPinCode != null) {
                    id = ViewIds.imageView2;
                    ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = ViewIds.imageView7;
                        ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView7 != null) {
                            id = ViewIds.imageView8;
                            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
                            if (imageView8 != null) {
                                id = ViewIds.imageView9;
                                ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
                                if (imageView9 != null) {
                                    id = ViewIds.sound_volume_slider;
                                    Slider soundVolumeSlider = ViewBindings.findChildViewById(rootView, id);
                                    if (soundVolumeSlider != null) {
                                        id = ViewIds.textView;
                                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = ViewIds.textView2;
                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = ViewIds.textView3;
                                                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView3 != null) {
                                                    id = ViewIds.timer_slider;
                                                    Slider timerSlider = ViewBindings.findChildViewById(rootView, id);
                                                    if (timerSlider != null) {
                                                        // Reached only when all eleven children are present;
                                                        // the ScrollView cast happens here, after every
                                                        // lookup.
                                                        return new SettingsBinding((ScrollView) rootView, btnAlarmSound,
                                                                btnPinCode, imageView2, imageView7, imageView8,
                                                                imageView9, soundVolumeSlider, textView, textView2,
                                                                textView3, timerSlider);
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
        // getResourceName yields the package:type/entry form of the ID for a readable message, and
        // throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attach forced to false so parent only supplies layout params, and adds the
     * root manually when requested. attachToParent true needs a non-null parent.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.mn_dtmp_fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
