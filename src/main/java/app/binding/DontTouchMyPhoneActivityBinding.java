/*
 * Binds the main activity layout: a LinearLayout root with back and settings ImageViews, a
 * page-title TextView, a toolbar LinearLayout, a fragment container, and two LinearLayouts named
 * nativeContainer and nativeContainerWrapper. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up the seven children by ID in order and throws on the first
 * missing one. Otherwise it returns a binding whose final fields stay fixed for its lifetime.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.ids.Layout;
import app.ids.ViewIds;

public final class DontTouchMyPhoneActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnSettings;

    /**
     * nativeContainer and nativeContainerWrapper are both required. bind fails if either is
     * absent, even when the other is present.
     */
    @NonNull
    public final LinearLayout nativeContainer;

    @NonNull
    public final LinearLayout nativeContainerWrapper;

    /**
     * The field name does not follow its ID, ViewIds.nav_host_fragment_dtmp, so searching for the
     * field name will not find where it is looked up.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvPageTitle;

    private DontTouchMyPhoneActivityBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView btnBack,
                                             @NonNull ImageView btnSettings,
                                             @NonNull LinearLayout nativeContainer,
                                             @NonNull LinearLayout nativeContainerWrapper,
                                             @NonNull FragmentContainerView navHostFragment,
                                             @NonNull LinearLayout toolbar,
                                             @NonNull TextView tvPageTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.nativeContainer = nativeContainer;
        this.nativeContainerWrapper = nativeContainerWrapper;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.tvPageTitle = tvPageTitle;
    }

    @NonNull
    public static DontTouchMyPhoneActivityBinding bind(@NonNull View rootView) {
        // Records the ID under test so the failure path can name it. For example, a layout lacking
        // btn_settings reaches the throw with id equal to ViewIds.btn_settings.
        int id;
        id = ViewIds.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = ViewIds.btn_settings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings != null) {
                // nativeContainer is checked before nativeContainerWrapper, so a layout missing
                // both reports nativeContainer.
                id = ViewIds.nativeContainer;
                LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
                if (nativeContainer != null) {
                    id = ViewIds.nativeContainerWrapper;
                    LinearLayout nativeContainerWrapper = ViewBindings.findChildViewById(rootView, id);
                    if (nativeContainerWrapper != null) {
                        id = ViewIds.nav_host_fragment_dtmp;
                        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
                        if (navHostFragment != null) {
                            id = ViewIds.toolbar;
                            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = ViewIds.tv_page_title;
                                TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvPageTitle != null) {
                                    // All seven lookups succeeded. Casting the root throws
                                    // ClassCastException if it is not a LinearLayout.
                                    return new DontTouchMyPhoneActivityBinding((LinearLayout) rootView, btnBack, btnSettings, nativeContainer, nativeContainerWrapper, navHostFragment, toolbar, tvPageTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DontTouchMyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: root gets no parent layout params and stays detached, leaving
        // the caller to decide where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DontTouchMyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the inflater a source for layout params without
        // attaching. The returned view is therefore the layout's own root, which is what bind
        // casts.
        View root = inflater.inflate(Layout.mn_dtmp_activity_dont_touch_my_phone, parent, false);
        // Requires a non-null parent when true, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        // The same object bind received, typed as LinearLayout.
        return rootView;
    }
}
