/*
 * Wraps a layout whose only required child is the stop text view btnStop. bind takes an already
 * inflated view, looks that child up once, and either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class StopButtonBinding {

    private final ConstraintLayout rootView;

    public final TextView btnStop;

    private StopButtonBinding(ConstraintLayout rootView, TextView btnStop) {
        this.rootView = rootView;
        this.btnStop = btnStop;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static StopButtonBinding bind(View rootView) {
        int id = ViewIds.btn_stop;
        TextView btnStop = ViewBindings.findChildViewById(rootView, id);
        if (btnStop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs after the lookup, so a missing btn_stop is reported before a root that is
        // not a ConstraintLayout.
        return new StopButtonBinding((ConstraintLayout) rootView, btnStop);
    }

}
