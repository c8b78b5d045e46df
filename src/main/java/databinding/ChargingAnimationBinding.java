/*
 * Inflates mn_ca_activity_charging_animation with no parent, then resolves bottomNav and
 * nativeContainer in that order, so a missing bottomNav is reported before nativeContainer is
 * checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_ca_activity_charging_animation that ChargingAnimationActivity uses.
 * A missing view throws as the binding is made.
 */
public final class ChargingAnimationBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomNav;

  @NonNull
  public final LinearLayout nativeContainer;

  private ChargingAnimationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    bottomNav = ViewCompat.requireViewById(rootView, R.id.bottomNav);
    nativeContainer = ViewCompat.requireViewById(rootView, R.id.nativeContainer);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no container layout params and is not attached, so the
    // caller must add it. A bottomNav id on a view other than FrameLayout fails with
    // ClassCastException.
    return new ChargingAnimationBinding(inflater.inflate(R.layout.mn_ca_activity_charging_animation, null, false));
  }
}
