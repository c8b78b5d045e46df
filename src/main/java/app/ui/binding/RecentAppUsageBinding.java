/*
 * Binds the recent app usage screen: a no-permission ConstraintLayout, a grant button and an
 * image, a title text, tabs, and a ViewPager2 inside its own LinearLayout. inflate creates the
 * tree from the layout and passes it to bind. bind resolves the seven children by id in a fixed
 * order and throws on the first one that is absent. The root is a FrameLayout, returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class RecentAppUsageBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as TextView, so any TextView subclass at btn_grant_permission satisfies the cast in
     * bind.
     */
    @NonNull
    public final TextView grantButton;

    @NonNull
    public final ImageView permissionImage;

    /**
     * noPermissionLayout and viewPagerLayout are both required, so bind fails unless the layout
     * contains both, whichever one is visible.
     */
    @NonNull
    public final ConstraintLayout noPermissionLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    /**
     * tabLayout and viewPager are separate fields, and nothing in this binding links them, so
     * pairing tabs with pages is up to the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout viewPagerLayout;

    private RecentAppUsageBinding(@NonNull FrameLayout rootView, @NonNull TextView grantButton,
            @NonNull ImageView permissionImage, @NonNull ConstraintLayout noPermissionLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout viewPagerLayout) {
        this.rootView = rootView;
        this.grantButton = grantButton;
        this.permissionImage = permissionImage;
        this.noPermissionLayout = noPermissionLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.viewPagerLayout = viewPagerLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentAppUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the new root rather than parent;
        // attaching, when requested, is done by addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_recent_app_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentAppUsageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id naming the failed view.
        // Because the steps run in order, only the first absent view among the seven is reported.
        missingId: {
            id = R.id.btn_grant_permission;
            TextView grantButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (grantButton == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView permissionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (permissionImage == null) {
                break missingId;
            }

            id = R.id.no_permission_layout;
            ConstraintLayout noPermissionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // ViewPager2 is looked up under the root like the rest; the cast fails if view_pager
            // holds the older ViewPager class.
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_layout;
            LinearLayout viewPagerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerLayout == null) {
                break missingId;
            }

            // All seven children were found. The root cast throws ClassCastException unless the
            // layout root is a FrameLayout.
            return new RecentAppUsageBinding((FrameLayout) rootView, grantButton, permissionImage, noPermissionLayout,
                    tabLayout, titleText, viewPager, viewPagerLayout);
        }
        // Example: if tabLayout is absent, id equals R.id.tabLayout, and the message ends with its
        // package:id/tabLayout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
