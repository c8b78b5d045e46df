/*
 * Inflates the create-password layout and resolves seven views: a title, pattern and PIN areas
 * with their widgets, a type wrapper and a save control. inflate builds the root and the private
 * constructor fills every field, so a returned binding has no null fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

import org.greenrobot.applocker.widget.LockPinView;
import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

/**
 * Views of mn_app_lc_fragment_create_password that CreatePasswordFragment uses.
 * A missing view throws as the binding is made.
 */
public final class FragmentCreatePasswordBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View patternContainer;

  @NonNull
  public final PatternLockImageView patternView;

  @NonNull
  public final View pinContainer;

  @NonNull
  public final LockPinView pinView;

  @NonNull
  public final View llPasswordTypeWrapper;

  @NonNull
  public final View tvBtnSavePattern;

  private FragmentCreatePasswordBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups run in field order and stop at the first missing ID with IllegalArgumentException. A
    // view found under an ID but of another class, e.g. patternView not being a
    // PatternLockImageView, throws ClassCastException on assignment.
    tvTitle = ViewCompat.requireViewById(rootView, R.id.tvTitle);
    patternContainer = ViewCompat.requireViewById(rootView, R.id.patternContainer);
    patternView = ViewCompat.requireViewById(rootView, R.id.patternView);
    pinContainer = ViewCompat.requireViewById(rootView, R.id.pinContainer);
    pinView = ViewCompat.requireViewById(rootView, R.id.pinView);
    llPasswordTypeWrapper = ViewCompat.requireViewById(rootView, R.id.llPasswordTypeWrapper);
    tvBtnSavePattern = ViewCompat.requireViewById(rootView, R.id.tvBtnSavePattern);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_create_password, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentCreatePasswordBinding(root);
  }
}
