/*
 * Binds the three required child views of the notification-cleaned screen to typed fields. bind
 * looks up the continue control, the icon and the message by id in that order, reports the first
 * absent one by its resource name, and wraps the given root cast to ConstraintLayout. The caller
 * supplies a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationCleanedBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout's btn_continue must be a TextView or a subclass of it, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final TextView continueButton;

    @NonNull
    public final ImageView cleanedIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Private, so instances come only from bind, which passes only views it has found.
     */
    private NotificationCleanedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView continueButton,
            @NonNull ImageView cleanedIcon, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.cleanedIcon = cleanedIcon;
        this.messageText = messageText;
    }

    @NonNull
    public static NotificationCleanedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which failure is reported: if both btn_continue and textView41
            // are missing, only btn_continue reaches the message.
            id = R.id.btn_continue;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.iv_notif_cleaned;
            ImageView cleanedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cleanedIcon == null) {
                break missingId;
            }

            id = R.id.textView41;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new NotificationCleanedBinding((ConstraintLayout) rootView, continueButton, cleanedIcon,
                    messageText);
        }
        // id holds the last id tried, which is the missing one, because every earlier lookup
        // succeeded before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
