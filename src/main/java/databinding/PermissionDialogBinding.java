/*
 * Resolves five views of the permission dialog: two permission rows, an ImageView switch icon for
 * each, and a close control. inflate is the only entry; the private constructor fills all fields,
 * so a returned binding holds no nulls.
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
 * Views of mn_app_lc_dialog_permission that dialog.PermissionDialog uses.
 * A missing view throws as the binding is made.
 */
public final class PermissionDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View llPermissionOverlay;

  @NonNull
  public final View llPermissionUsageAccess;

  @NonNull
  public final ImageView ivOverlaySwitch;

  @NonNull
  public final ImageView ivUsageAccessSwitch;

  @NonNull
  public final View ivCloseDialog;

  private PermissionDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups run in field order and the first missing ID throws IllegalArgumentException. The two
    // switch icons must be ImageViews or their assignment throws ClassCastException.
    llPermissionOverlay = ViewCompat.requireViewById(rootView, R.id.llPermissionOverlay);
    llPermissionUsageAccess = ViewCompat.requireViewById(rootView, R.id.llPermissionUsageAccess);
    ivOverlaySwitch = ViewCompat.requireViewById(rootView, R.id.ivOverlaySwitch);
    ivUsageAccessSwitch = ViewCompat.requireViewById(rootView, R.id.ivUsageAccessSwitch);
    ivCloseDialog = ViewCompat.requireViewById(rootView, R.id.ivCloseDialog);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_app_lc_dialog_permission, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return new PermissionDialogBinding(root);
  }
}
