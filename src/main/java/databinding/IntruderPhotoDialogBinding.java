/*
 * Holds the intruder-photo dialog's photo ImageView and close control, resolved once. inflate
 * creates the root and the constructor resolves both views, so a returned binding holds no null
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_dialog_intruder_photo that IntruderPhotoDialog uses.
 * A missing view throws as the binding is made.
 */
public final class IntruderPhotoDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIntruderPhoto;

  @NonNull
  public final View ivCloseDialog;

  private IntruderPhotoDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Throws IllegalArgumentException for a missing ID, and ClassCastException if ivIntruderPhoto
    // is not an ImageView.
    ivIntruderPhoto = ViewCompat.requireViewById(rootView, R.id.ivIntruderPhoto);
    ivCloseDialog = ViewCompat.requireViewById(rootView, R.id.ivCloseDialog);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntruderPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params; attachToParent true requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.mn_app_lc_dialog_intruder_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new IntruderPhotoDialogBinding(root);
  }
}
