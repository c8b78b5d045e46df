/*
 * Inflates mn_app_lc_dialog_password_type and resolves the two RadioButtons and btnContinue in the
 * constructor, rbPattern first. inflate has only the three-argument form, so a caller without a
 * parent passes null and false.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_dialog_password_type that PasswordTypeDialogFragment uses.
 * A missing view throws as the binding is made.
 */
public final class DialogPasswordTypeBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton rbPattern;

  @NonNull
  public final RadioButton rbPin;

  @NonNull
  public final View btnContinue;

  private DialogPasswordTypeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // An id that exists on a widget other than RadioButton passes the lookup but fails the cast
    // with ClassCastException; btnContinue, a plain View, accepts any widget.
    rbPattern = ViewCompat.requireViewById(rootView, R.id.rbPattern);
    rbPin = ViewCompat.requireViewById(rootView, R.id.rbPin);
    btnContinue = ViewCompat.requireViewById(rootView, R.id.btnContinue);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_dialog_password_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogPasswordTypeBinding(root);
  }
}
