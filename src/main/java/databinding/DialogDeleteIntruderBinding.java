/*
 * Inflates mn_app_lc_dialog_delete_intruder and resolves its cancel and confirm views in the
 * constructor, in that order. The one-argument inflate is the three-argument form with no parent
 * and no attach.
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
 * Views of mn_app_lc_dialog_delete_intruder that IntrusionAlertFragment uses.
 * A missing view throws as the binding is made.
 */
public final class DialogDeleteIntruderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvDeleteIntruderCancel;

  @NonNull
  public final View tvDeleteIntruderConfirm;

  private DialogDeleteIntruderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Both fields are plain View, so any widget type under these ids is accepted and only absence
    // fails; cancel is reported first if both are missing.
    tvDeleteIntruderCancel = ViewCompat.requireViewById(rootView, R.id.tvDeleteIntruderCancel);
    tvDeleteIntruderConfirm = ViewCompat.requireViewById(rootView, R.id.tvDeleteIntruderConfirm);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteIntruderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteIntruderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as this layout; parent, if given, only supplies layout params
    // until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_app_lc_dialog_delete_intruder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogDeleteIntruderBinding(root);
  }
}
