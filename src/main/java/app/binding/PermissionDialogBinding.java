/*
 * Binds the permission dialog layout: a ConstraintLayout containing a btnGotIt TextView, an app
 * icon and app name, a tvFindAppName label, a top LinearLayout and an ImageView imageView15. Both
 * inflate overloads end in bind. bind looks up the six IDs in order and returns a binding only if
 * all exist; otherwise it throws naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ids.Layout;
import app.ids.ViewIds;

public final class PermissionDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A TextView rather than a Button, so the caller attaches click handling to it like any View.
     * bind only checks that it exists.
     */
    @NonNull
    public final TextView btnGotIt;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvFindAppName;

    /**
     * Private and reached only from bind, so the six views it receives have already been checked
     * for null.
     */
    private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView btnGotIt,
                                    @NonNull ImageView imageView15,
                                    @NonNull ImageView ivAppIcon,
                                    @NonNull LinearLayout topLayout,
                                    @NonNull TextView tvAppName,
                                    @NonNull TextView tvFindAppName) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.imageView15 = imageView15;
        this.ivAppIcon = ivAppIcon;
        this.topLayout = topLayout;
        this.tvAppName = tvAppName;
        this.tvFindAppName = tvFindAppName;
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        int id;
        // btn_got_it is looked up first, so a layout lacking every required view reports that ID.
        id = ViewIds.btn_got_it;
        TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
        if (btnGotIt != null) {
            id = ViewIds.imageView15;
            ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 != null) {
                id = ViewIds.iv_app_icon;
                ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivAppIcon != null) {
                    // The field topLayout comes from ID top_layout. IDs use underscores while
                    // fields use camel case, except imageView15, which is the same in both.
                    id = ViewIds.top_layout;
                    LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                    if (topLayout != null) {
                        id = ViewIds.tv_app_name;
                        TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                        if (tvAppName != null) {
                            id = ViewIds.tv_find_app_name;
                            TextView tvFindAppName = ViewBindings.findChildViewById(rootView, id);
                            if (tvFindAppName != null) {
                                // Casting the root throws ClassCastException if the inflated
                                // layout's root is not a ConstraintLayout.
                                return new PermissionDialogBinding((ConstraintLayout) rootView, btnGotIt, imageView15, ivAppIcon, topLayout, tvAppName, tvFindAppName);
                            }
                        }
                    }
                }
            }
        }
        // The failing ID is turned into its resource name of the form package:id/entry. This
        // throws Resources.NotFoundException instead if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: root receives no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching, so root stays the layout's own ConstraintLayout.
        View root = inflater.inflate(Layout.mn_dtmp_activity_permission_dialog, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received.
        return rootView;
    }
}
