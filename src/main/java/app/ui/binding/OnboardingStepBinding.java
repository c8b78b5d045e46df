/*
 * Collects the views of one onboarding step screen: a next button, two images and eleven text
 * views, each as a final typed field. bind resolves the fourteen children by id one after another,
 * from btn_next through textView29, and returns an instance only when every one exists. The first
 * id that yields null is turned into a resource name and thrown as a NullPointerException, so
 * later ids are not checked. Callers pass in a view they have already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class OnboardingStepBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button rather than TextView, so btn_next must be a Button or a subclass in the
     * layout, or the cast in bind fails.
     */
    @NonNull
    public final Button nextButton;

    /**
     * slideImageOne is bound to imageView16 and slideImageTwo to imageView17.
     */
    @NonNull
    public final ImageView slideImageOne;

    @NonNull
    public final ImageView slideImageTwo;

    /**
     * The numbered text fields follow the ids in step. slideText1 is textView19, each next field
     * takes the next id, and slideText11 ends at textView29. Keep this pairing in bind when adding
     * or removing a text.
     */
    @NonNull
    public final TextView slideText1;

    @NonNull
    public final TextView slideText2;

    @NonNull
    public final TextView slideText3;

    @NonNull
    public final TextView slideText4;

    @NonNull
    public final TextView slideText5;

    @NonNull
    public final TextView slideText6;

    @NonNull
    public final TextView slideText7;

    @NonNull
    public final TextView slideText8;

    @NonNull
    public final TextView slideText9;

    @NonNull
    public final TextView slideText10;

    @NonNull
    public final TextView slideText11;

    /**
     * Private, so instances come only from bind, which guarantees every argument is a view it
     * found. The argument order matches the field order and the lookup order in bind.
     */
    private OnboardingStepBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
            @NonNull ImageView slideImageOne, @NonNull ImageView slideImageTwo, @NonNull TextView slideText1,
            @NonNull TextView slideText2, @NonNull TextView slideText3, @NonNull TextView slideText4,
            @NonNull TextView slideText5, @NonNull TextView slideText6, @NonNull TextView slideText7,
            @NonNull TextView slideText8, @NonNull TextView slideText9, @NonNull TextView slideText10,
            @NonNull TextView slideText11) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.slideImageOne = slideImageOne;
        this.slideImageTwo = slideImageTwo;
        this.slideText1 = slideText1;
        this.slideText2 = slideText2;
        this.slideText3 = slideText3;
        this.slideText4 = slideText4;
        this.slideText5 = slideText5;
        this.slideText6 = slideText6;
        this.slideText7 = slideText7;
        this.slideText8 = slideText8;
        this.slideText9 = slideText9;
        this.slideText10 = slideText10;
        this.slideText11 = slideText11;
    }

    @NonNull
    public static OnboardingStepBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below. If, say, both imageView16 and textView25 are absent, the
        // break after imageView16 fires first, and only that id reaches the error message.
        missingId: {
            id = R.id.btn_next;
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView slideImageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (slideImageOne == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView slideImageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (slideImageTwo == null) {
                break missingId;
            }

            // From here the eleven TextView lookups run in id order textView19 to textView29, each
            // one ready to feed the next slideText field.
            id = R.id.textView19;
            TextView slideText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText1 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView slideText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText2 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView slideText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText3 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView slideText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText4 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView slideText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText5 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView slideText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText6 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView slideText7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText7 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView slideText8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText8 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView slideText9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText9 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView slideText10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText10 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView slideText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideText11 == null) {
                break missingId;
            }

            // All fourteen children resolved. The root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new OnboardingStepBinding((ConstraintLayout) rootView, nextButton, slideImageOne, slideImageTwo,
                    slideText1, slideText2, slideText3, slideText4, slideText5, slideText6, slideText7, slideText8,
                    slideText9, slideText10, slideText11);
        }
        // getResourceName converts the numeric id to its package:type/name form for a readable
        // message. It throws Resources.NotFoundException if the id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
