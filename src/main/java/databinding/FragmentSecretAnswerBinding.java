/*
 * Resolves the secret-answer layout's two text fields and two click targets once. inflate is the
 * only way to build it, and the private constructor finishes every lookup before the binding is
 * handed out.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_secret_answer that SetSecretAnswerFragment uses.
 * A missing view throws as the binding is made.
 */
public final class FragmentSecretAnswerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etRecoveryQuestion;

  @NonNull
  public final View ivBtnRecoveryRefresh;

  @NonNull
  public final EditText etSecretAnswer;

  @NonNull
  public final View tvBtnSaveSecretAnswer;

  private FragmentSecretAnswerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup throws IllegalArgumentException if its ID is absent, and ClassCastException if
    // either edit field is not an EditText.
    etRecoveryQuestion = ViewCompat.requireViewById(rootView, R.id.etRecoveryQuestion);
    ivBtnRecoveryRefresh = ViewCompat.requireViewById(rootView, R.id.ivBtnRecoveryRefresh);
    etSecretAnswer = ViewCompat.requireViewById(rootView, R.id.etSecretAnswer);
    tvBtnSaveSecretAnswer = ViewCompat.requireViewById(rootView, R.id.tvBtnSaveSecretAnswer);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_secret_answer, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise root stays detached and
    // the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSecretAnswerBinding(root);
  }
}
