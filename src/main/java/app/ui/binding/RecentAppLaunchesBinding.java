/*
 * Binds the recent app launches layout: a loading overlay, the app list and a text for the data
 * period. inflate produces the tree and delegates to bind. bind finds the three children by id,
 * throws on the first missing one, and otherwise returns an instance whose getRoot is the top
 * ConstraintLayout. The fields are final, so they keep pointing at the same views for the
 * binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class RecentAppLaunchesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final TextView periodText;

    private RecentAppLaunchesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loadingLayout,
            @NonNull RecyclerView appList, @NonNull TextView periodText) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.appList = appList;
        this.periodText = periodText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentAppLaunchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately means bind always gets this layout's root.
        // Passing true would make the inflater return parent instead. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recent_app_launches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentAppLaunchesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // loadingLayout, rv_apps and tvDataPeriod are also looked up by other bindings in this
            // package. Each search is limited to the given root, so the same id resolves to this
            // layout's views.
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.rv_apps;
            RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (appList == null) {
                break missingId;
            }

            id = R.id.tvDataPeriod;
            TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            // Only reached once all three lookups returned views; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new RecentAppLaunchesBinding((ConstraintLayout) rootView, loadingLayout, appList, periodText);
        }
        // Example: a layout without tvDataPeriod leaves id at R.id.tvDataPeriod, so the message
        // ends with its package:id/tvDataPeriod name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
