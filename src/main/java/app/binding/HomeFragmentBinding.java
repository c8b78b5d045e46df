/*
 * Binds the home fragment layout, a ConstraintLayout with thirty-two required descendants. These
 * include btnActivate and btnStop TextViews, three SwitchCompat toggles, a Material Slider, a
 * Lottie animation view with its timer frame and label, four Space views, two plain Views, and
 * numbered ImageViews and TextViews. inflate builds the tree and passes the root to bind. bind
 * looks up every ID in a fixed sequence, carrying the current ID in one local variable. It either
 * constructs the binding with all references or throws a NullPointerException naming the first ID
 * not found. After construction the binding does not change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

import app.ids.Layout;
import app.ids.ViewIds;

public final class HomeFragmentBinding {
    /**
     * Exposed only through getRoot. Typed ConstraintLayout because bind casts the root to that
     * class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnActivate and btnStop are TextViews, not Buttons, so only TextView methods are exposed.
     * Any click listener is set on them as on any other View.
     */
    @NonNull
    public final TextView btnActivate;

    @NonNull
    public final TextView btnStop;

    /**
     * The numbered image fields are imageView and imageView3 to imageView6. Views in the layout
     * that have no field here are ignored by bind, because only the listed IDs are looked up and
     * required.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    /**
     * Space views take up room but draw nothing. bind still requires all four, so removing one
     * from the layout makes bind throw.
     */
    @NonNull
    public final Space midCamera;

    @NonNull
    public final Space midFlashlight;

    @NonNull
    public final Space midSensitivity;

    @NonNull
    public final Space midVibrate;

    /**
     * Only the ScrollView itself is held here. The other fields are found by separate lookups that
     * search below the root at any depth, not just among its direct children.
     */
    @NonNull
    public final ScrollView scrollView2;

    /**
     * A Material Slider, whose value is a float within the range configured on the view. This
     * binding neither reads nor sets that value.
     */
    @NonNull
    public final Slider sensitivitySlider;

    /**
     * The three switches must be SwitchCompat, or a subclass of it, in the layout. Otherwise the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat swCamera;

    @NonNull
    public final SwitchCompat swFlashlight;

    @NonNull
    public final SwitchCompat swVibrate;

    /**
     * Fields and lookups follow string order of the names, which puts textView10 ahead of
     * textView2 through textView9.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * timerLayout is a FrameLayout, and timerLottie and tvTimer are bound as separate fields.
     * Showing or hiding them together is up to the code holding the binding.
     */
    @NonNull
    public final FrameLayout timerLayout;

    /**
     * A LottieAnimationView from the Lottie library. Starting or stopping its animation is left to
     * the holder of this binding.
     */
    @NonNull
    public final LottieAnimationView timerLottie;

    /**
     * tvPhotoCount and tvViewAllPhotos are plain TextViews. This class sets no text or listeners
     * on them.
     */
    @NonNull
    public final TextView tvPhotoCount;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvViewAllPhotos;

    /**
     * view3 and view4 are typed as plain View, so any View subclass under those IDs passes bind,
     * and only View methods are exposed.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Takes the root plus one argument per field in declaration order. The single call in bind is
     * the only caller. Many arguments share a type, so a reordered argument list there would still
     * compile but would assign views to the wrong fields.
     */
    private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView btnActivate,
                                  @NonNull TextView btnStop,
                                  @NonNull ImageView imageView,
                                  @NonNull ImageView imageView3,
                                  @NonNull ImageView imageView4,
                                  @NonNull ImageView imageView5,
                                  @NonNull ImageView imageView6,
                                  @NonNull Space midCamera,
                                  @NonNull Space midFlashlight,
                                  @NonNull Space midSensitivity,
                                  @NonNull Space midVibrate,
                                  @NonNull ScrollView scrollView2,
                                  @NonNull Slider sensitivitySlider,
                                  @NonNull SwitchCompat swCamera,
                                  @NonNull SwitchCompat swFlashlight,
                                  @NonNull SwitchCompat swVibrate,
                                  @NonNull TextView textView10,
                                  @NonNull TextView textView2,
                                  @NonNull TextView textView3,
                                  @NonNull TextView textView4,
                                  @NonNull TextView textView5,
                                  @NonNull TextView textView6,
                                  @NonNull TextView textView7,
                                  @NonNull TextView textView8,
                                  @NonNull TextView textView9,
                                  @NonNull FrameLayout timerLayout,
                                  @NonNull LottieAnimationView timerLottie,
                                  @NonNull TextView tvPhotoCount,
                                  @NonNull TextView tvTimer,
                                  @NonNull TextView tvViewAllPhotos,
                                  @NonNull View view3,
                                  @NonNull View view4) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.btnStop = btnStop;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.midCamera = midCamera;
        this.midFlashlight = midFlashlight;
        this.midSensitivity = midSensitivity;
        this.midVibrate = midVibrate;
        this.scrollView2 = scrollView2;
        this.sensitivitySlider = sensitivitySlider;
        this.swCamera = swCamera;
        this.swFlashlight = swFlashlight;
        this.swVibrate = swVibrate;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.timerLayout = timerLayout;
        this.timerLottie = timerLottie;
        this.tvPhotoCount = tvPhotoCount;
        this.tvTimer = tvTimer;
        this.tvViewAllPhotos = tvViewAllPhotos;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup. When a lookup returns null, every enclosing if is
        // skipped and this value reaches the throw below.
        int id;
        id = ViewIds.btn_activate;
        // findChildViewById is generic, so a view of another class under btn_activate fails here
        // with ClassCastException rather than returning null.
        TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
        if (btnActivate != null) {
            id = ViewIds.btn_stop;
            TextView btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop != null) {
                id = ViewIds.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.imageView3;
                    ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        id = ViewIds.imageView4;
                        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView4 != null) {
                            id = ViewIds.imageView5;
                            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                            if (imageView5 != null) {
                                id = ViewIds.imageView6;
                                ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
                                if (imageView6 != null) {
                                    id = ViewIds.mid_camera;
                                    Space midCamera = ViewBindings.findChildViewById(rootView, id);
                                    if (midCamera != null) {
                                        id = ViewIds.mid_flashlight;
                                        Space midFlashlight = ViewBindings.findChildViewById(rootView, id);
                                        if (midFlashlight != null) {
                                            id = ViewIds.mid_sensitivity;
                                            Space midSensitivity = ViewBindings.findChildViewById(rootView, id);
                                            if (midSensitivity != null) {
                                                id = ViewIds.mid_vibrate;
                                                Space midVibrate = ViewBindings.findChildViewById(rootView, id);
                                                if (midVibrate != null) {
                                                    id = ViewIds.scrollView2;
                                                    ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView2 != null) {
                                                        id = ViewIds.sensitivity_slider;
                                                        Slider sensitivitySlider = ViewBindings.findChildViewById(rootView, id);
                                                        if (sensitivitySlider != null) {
                                                            id = ViewIds.sw_camera;
                                                            // The three switches are checked in the order
                                                            // camera, flashlight, vibrate. A layout lacking both
                                                            // sw_flashlight and sw_vibrate reports
                                                            // sw_flashlight.
                                                            SwitchCompat swCamera = ViewBindings.findChildViewById(rootView, id);
                                                            if (swCamera != null) {
                                                                id = ViewIds.sw_flashlight;
                                                                SwitchCompat swFlashlight = ViewBindings.findChildViewById(rootView, id);
                                                                if (swFlashlight != null) {
                                                                    id = ViewIds.sw_vibrate;
                                                                    SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
                                                                    if (swVibrate != null) {
                                                                        id = ViewIds.textView10;
                                                                        // textView10 is checked right after swVibrate and
                                                                        // before textView2, so a layout missing both
                                                                        // textView10 and textView2 reports textView10.
                                                                        TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView10 != null) {
                                                                            id = ViewIds.textView2;
                                                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView2 != null) {
                                                                                id = ViewIds.textView3;
                                                                                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView3 != null) {
                                                                                    id = ViewIds.textView4;
                                                                                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView4 != null) {
                                                                                        id = ViewIds.textView5;
                                                                                        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView5 != null) {
                                                                                            id = ViewIds.textView6;
                                                                                            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView6 != null) {
                                                                                                id = ViewIds.textView7;
                                                                                                TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView7 != null) {
                                                                                                    id = ViewIds.textView8;
                                                                                                    TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView8 != null) {
                                                                                                        id = ViewIds.textView9;
                                                                                                        TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView9 != null) {
                                                                                                            id = ViewIds.timerLayout;
                                                                                                            FrameLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (timerLayout != null) {
                                                                                                                id = ViewIds.timer_lottie;
                                                                                                                LottieAnimationView timerLottie = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (timerLottie != null) {
                                                                                                                    id = ViewIds.tv_photo_count;
                                                                                                                    TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvPhotoCount != null) {
                                                                                                                        id = ViewIds.tv_timer;
                                                                                                                        TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvTimer != null) {
                                                                                                                            id = ViewIds.tv_view_all_photos;
                                                                                                                            TextView tvViewAllPhotos = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvViewAllPhotos != null) {
                                                                                                                                id = ViewIds.view3;
                                                                                                                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (view3 != null) {
                                                                                                                                    id = ViewIds.view4;
                                                                                                                                    View view4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (view4 != null) {
                                                                                                                                        // Reached only after all 32 lookups succeed. The
                                                                                                                                        // arguments mirror the constructor's order, and the
                                                                                                                                        // root cast throws ClassCastException if the root is
                                                                                                                                        // not a ConstraintLayout.
                                                                                                                                        return new HomeFragmentBinding((ConstraintLayout) rootView, btnActivate, btnStop, imageView, imageView3, imageView4, imageView5, imageView6, midCamera, midFlashlight, midSensitivity, midVibrate, scrollView2, sensitivitySlider, swCamera, swFlashlight, swVibrate, textView10, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, timerLayout, timerLottie, tvPhotoCount, tvTimer, tvViewAllPhotos, view3, view4);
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
        // If textView10 were the missing view, id would hold ViewIds.textView10 here.
        // getResourceName would yield a name of the form package:id/textView10, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false only so the inflater builds matching layout params. The
        // view returned is the layout's ConstraintLayout, which bind then casts.
        View root = inflater.inflate(Layout.mn_dtmp_fragment_home, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received. Holding this binding keeps that whole
        // view tree reachable through its fields.
        return rootView;
    }
}
