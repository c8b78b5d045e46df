/*
 * Inflates mn_app_lc_dialog_battery through its only inflate method, which passes the root
 * straight to the constructor for the tvBtnGotIt lookup.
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
 * Views of mn_app_lc_dialog_battery that dialog.BatteryOptimizationDialog uses.
 * A missing view throws as the binding is made.
 */
public final class BatteryDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvBtnGotIt;

  private BatteryDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvBtnGotIt = ViewCompat.requireViewById(rootView, R.id.tvBtnGotIt);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the dialog layout itself; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.mn_app_lc_dialog_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BatteryDialogBinding(root);
  }
}
