/*
 * Wraps the fragment_exit_dialog layout, a LinearLayout root holding a TextView btn_leave and a
 * LinearLayout native_exit_container. inflate builds the tree and passes its root to bind, which
 * looks up both children in order and either returns the binding or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class ExitDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final LinearLayout nativeExitContainer;

  private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeave,
      @NonNull LinearLayout nativeExitContainer) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.nativeExitContainer = nativeExitContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation; when attachToParent is true it
   * must be non-null, because the root is then added with addView before bind runs.
   */
  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Order matters for the message only: if both children are absent, btn_leave is reported since
    // its lookup fails first.
    missingId: {
      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.native_exit_container;
      LinearLayout nativeExitContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeExitContainer == null) {
        break missingId;
      }

      return new ExitDialogBinding((LinearLayout) rootView, btnLeave, nativeExitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
