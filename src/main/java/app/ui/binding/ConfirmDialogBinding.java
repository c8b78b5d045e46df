/*
 * Binds a ConstraintLayout root holding two buttons and two text views: bind checks for each in
 * turn, throwing with the resource name of the first one absent, and otherwise wraps them. With
 * bind as its only entry point, it works on a view the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class ConfirmDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Private; only bind builds instances, so all four fields are found views. btnCancel and
   * btnContinue share a type, so their order in bind's call must match here.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull TextView textView28, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // If btn_continue is absent, the block is left with id still holding R.id.btn_continue, and
    // the text views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups; a root of another type throws
      // ClassCastException here.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          textView28, textView29);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
