/*
 * The constructor looks up the back button with requireViewById, so construction fails instead of
 * storing null. Both inflate overloads create the root and pass it straight to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_activity_gesture_unlock that GestureUnlockActivity uses.
 * A missing view throws as the binding is made.
 */
public final class ActivityGestureUnlockBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ivGestureBackBtn;

  private ActivityGestureUnlockBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivGestureBackBtn = ViewCompat.requireViewById(rootView, R.id.ivGestureBackBtn);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_activity_gesture_unlock, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityGestureUnlockBinding(root);
  }
}
