/*
 * Holds the settings screen's inflated view tree and typed references to its three switches and
 * four tappable views. inflate builds the tree first and then the binding. The binding's
 * constructor resolves every reference before any field can be read. The fragment reads the public
 * fields and shows getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_settings that SettingsFragment uses.
 * A missing view throws as the binding is made.
 */
public final class SettingsFragmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CompoundButton firstOptionSwitch;

  @NonNull
  public final CompoundButton secondOptionSwitch;

  @NonNull
  public final CompoundButton thirdOptionSwitch;

  @NonNull
  public final View tvBtnAlertInstr;

  @NonNull
  public final View tvBtnThemes;

  @NonNull
  public final View tvBtnChangeSecurityQuestion;

  @NonNull
  public final View tvBtnResetChangePattern;

  private SettingsFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    firstOptionSwitch = ViewCompat.requireViewById(rootView, R.id.firstOptionSwitch);
    secondOptionSwitch = ViewCompat.requireViewById(rootView, R.id.secondOptionSwitch);
    thirdOptionSwitch = ViewCompat.requireViewById(rootView, R.id.thirdOptionSwitch);
    tvBtnAlertInstr = ViewCompat.requireViewById(rootView, R.id.tvBtnAlertInstr);
    tvBtnThemes = ViewCompat.requireViewById(rootView, R.id.tvBtnThemes);
    tvBtnChangeSecurityQuestion = ViewCompat.requireViewById(rootView, R.id.tvBtnChangeSecurityQuestion);
    tvBtnResetChangePattern = ViewCompat.requireViewById(rootView, R.id.tvBtnResetChangePattern);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants to attach, so the call returns
    // the layout's own root rather than parent. Parent still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_settings, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so getRoot returns the same view that parent now
      // holds.
      parent.addView(root);
    }
    return new SettingsFragmentBinding(root);
  }
}
