/*
 * Resolves the gesture-unlock layout's seven views once: two icons, a title, a remaining-attempts
 * label, pattern and PIN widgets, and a fingerprint view. inflate creates the root detached and
 * may attach it. The private constructor then resolves all fields, which stay fixed for the
 * binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

import org.greenrobot.applocker.widget.LockPinView;
import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

/**
 * Views of mn_app_lc_fragment_gesture_unlock that GestureUnlockFragment uses.
 * A missing view throws as the binding is made.
 */
public final class FragmentGestureUnlockBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRemainingAttempts;

  @NonNull
  public final PatternLockImageView patternLockView;

  @NonNull
  public final LockPinView pinView;

  @NonNull
  public final View fingerprintView;

  private FragmentGestureUnlockBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // requireViewById searches rootView and its descendants. The first ID it cannot find throws
    // IllegalArgumentException, so later fields are never looked up.
    ivLockIcon = ViewCompat.requireViewById(rootView, R.id.ivLockIcon);
    ivAppIcon = ViewCompat.requireViewById(rootView, R.id.ivAppIcon);
    tvTitle = ViewCompat.requireViewById(rootView, R.id.tvTitle);
    tvRemainingAttempts = ViewCompat.requireViewById(rootView, R.id.tvRemainingAttempts);
    patternLockView = ViewCompat.requireViewById(rootView, R.id.patternLockView);
    pinView = ViewCompat.requireViewById(rootView, R.id.pinView);
    fingerprintView = ViewCompat.requireViewById(rootView, R.id.fingerprintView);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached keeps the parent's layout params on root; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_gesture_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentGestureUnlockBinding(root);
  }
}
