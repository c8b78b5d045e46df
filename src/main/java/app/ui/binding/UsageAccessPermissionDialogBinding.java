/*
 * Binds the usage access permission dialog, a LinearLayout holding cancel and continue buttons
 * plus two text views. inflate builds it from R.layout.fragment_usage_access_permission_dialog and
 * passes the result to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class UsageAccessPermissionDialogBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView continueButton;

  public final TextView titleView;

  public final TextView messageView;

  private UsageAccessPermissionDialogBinding(LinearLayout rootView, TextView cancelButton,
      TextView continueButton, TextView titleView, TextView messageView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UsageAccessPermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_usage_access_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UsageAccessPermissionDialogBinding bind(View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // titleView and messageView are found by generic ids, R.id.textView15 and R.id.textView39
      // respectively.
      id = R.id.textView15;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException instead of the missing-view error.
      return new UsageAccessPermissionDialogBinding((LinearLayout) rootView, cancelButton,
          continueButton, titleView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
