/*
 * Binds a layout whose root is itself the RecyclerView, so bind needs no child lookups and only
 * checks and casts the root. inflate builds the view from Layout.mn_dtmp_fragment_taken_photos and
 * passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.Layout;

public final class TakenPhotosBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private TakenPhotosBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRootView() {
        return rootView;
    }

    public static TakenPhotosBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView view = (RecyclerView) rootView;
        // The same view fills both fields, so getRootView() and recyclerView always return one
        // object.
        return new TakenPhotosBinding(view, view);
    }

    public static TakenPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.mn_dtmp_fragment_taken_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
