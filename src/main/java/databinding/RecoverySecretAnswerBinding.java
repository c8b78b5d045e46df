/*
 * Resolves the recovery secret-answer layout's question label, answer field and submit control
 * once. inflate creates the root and optionally attaches it. The private constructor then fills
 * all three fields before the binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_recovery_secret_answer that RecoverySecretAnswerFragment uses.
 * A missing view throws as the binding is made.
 */
public final class RecoverySecretAnswerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSecretQuestion;

  @NonNull
  public final EditText etSecretAnswer;

  @NonNull
  public final View tvBtnEnterSecretAnswer;

  private RecoverySecretAnswerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The first missing ID throws IllegalArgumentException and stops the rest; etSecretAnswer must
    // be an EditText or its assignment throws ClassCastException.
    tvSecretQuestion = ViewCompat.requireViewById(rootView, R.id.tvSecretQuestion);
    etSecretAnswer = ViewCompat.requireViewById(rootView, R.id.etSecretAnswer);
    tvBtnEnterSecretAnswer = ViewCompat.requireViewById(rootView, R.id.tvBtnEnterSecretAnswer);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverySecretAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_recovery_secret_answer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new RecoverySecretAnswerBinding(root);
  }
}
