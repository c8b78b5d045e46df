/*
 * Resolves three views of the intrusion-alert layout: a RecyclerView, a delete control and a
 * CompoundButton switch. inflate creates and optionally attaches the root. The private constructor
 * then resolves all of them before the binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_intrusion_alert that IntrusionAlertFragment uses.
 * A missing view throws as the binding is made.
 */
public final class IntrusionAlertBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View ivBtnDeleteIntruderPhotos;

  @NonNull
  public final CompoundButton switchIntruderSelfie;

  private IntrusionAlertBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups run top to bottom, and the first missing ID throws IllegalArgumentException.
    // switchIntruderSelfie must be a CompoundButton subclass or the assignment throws
    // ClassCastException.
    recyclerView = ViewCompat.requireViewById(rootView, R.id.recyclerView);
    ivBtnDeleteIntruderPhotos = ViewCompat.requireViewById(rootView, R.id.ivBtnDeleteIntruderPhotos);
    switchIntruderSelfie = ViewCompat.requireViewById(rootView, R.id.switchIntruderSelfie);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntrusionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_intrusion_alert, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return new IntrusionAlertBinding(root);
  }
}
