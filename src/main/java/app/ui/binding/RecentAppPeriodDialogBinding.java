/*
 * Wraps a layout whose root view is itself a RecyclerView, so bind makes no child lookups. It
 * casts the root and stores it twice: as rootView for getRoot and as appList for callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

public final class RecentAppPeriodDialogBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView appList;

    private RecentAppPeriodDialogBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView appList) {
        this.rootView = rootView;
        this.appList = appList;
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentAppPeriodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent_app_period_dialog, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentAppPeriodDialogBinding bind(@NonNull View rootView) {
        // A cast of null succeeds quietly, so without this check bind would build a binding whose
        // fields are null. The message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // appList is the same object as the root. A ClassCastException here means the layout root
        // is not a RecyclerView.
        RecyclerView appList = (RecyclerView) rootView;

        return new RecentAppPeriodDialogBinding((RecyclerView) rootView, appList);
    }
}
