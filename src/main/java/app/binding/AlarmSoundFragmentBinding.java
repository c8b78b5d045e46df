/*
 * Wraps the alarm-sound fragment layout, whose root view is itself the RecyclerView, so the
 * binding's root and its recyclerView field refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.Layout;

public final class AlarmSoundFragmentBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private AlarmSoundFragmentBinding(@NonNull RecyclerView rootView,
                                        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AlarmSoundFragmentBinding bind(@NonNull View rootView) {
        // bind does no child lookups here. It checks the root explicitly and then casts it, so a
        // root that is not a RecyclerView throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new AlarmSoundFragmentBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static AlarmSoundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.mn_dtmp_fragment_alarm_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
