/*
 * Gives typed access to the notification cleaner settings layout: an image, the app list, the
 * all-notifications switch and a status text. inflate creates the tree from the layout and passes
 * it to bind; bind can also be called on a tree inflated elsewhere. bind fetches the four children
 * by id in a fixed order. It either returns a binding that holds them or throws, naming the first
 * id it could not find. The root is a LinearLayout, which getRoot exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationCleanerSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView appList;

    /**
     * The layout must use SwitchCompat, or a subclass of it, at switch_all_notif for the cast in
     * bind to succeed.
     */
    @NonNull
    public final SwitchCompat notifSwitch;

    @NonNull
    public final TextView statusText;

    private NotificationCleanerSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull RecyclerView appList, @NonNull SwitchCompat notifSwitch, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.appList = appList;
        this.notifSwitch = notifSwitch;
        this.statusText = statusText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCleanerSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. With attachToRoot false the inflater returns
        // the inflated root itself, so bind always receives this layout's root and never parent.
        View root = inflater.inflate(R.layout.fragment_notification_cleaner_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCleanerSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first. A null result breaks out with id naming the failed view, so
        // only the first missing view is reported even when several are absent.
        missingId: {
            id = R.id.imageView13;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rv_apps also appears in other bindings of this package; each lookup searches only
            // under the given root, so the id resolves to this layout's own list.
            id = R.id.rv_apps;
            RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (appList == null) {
                break missingId;
            }

            id = R.id.switch_all_notif;
            SwitchCompat notifSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (notifSwitch == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, so a tree with another root type fails
            // with ClassCastException after all children were found.
            return new NotificationCleanerSettingsBinding((LinearLayout) rootView, imageView, appList, notifSwitch,
                    statusText);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
