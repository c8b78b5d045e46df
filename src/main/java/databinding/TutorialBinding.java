/*
 * Holds the permission tutorial's inflated layout with typed references to its guide text, app
 * name, app icon, close button, animated view and permission switch. Either inflate overload
 * builds the tree first and then the binding, whose constructor resolves all six views before any
 * field can be read.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_activity_permission_tutorial that PermissionDialogTutorialActivity uses.
 * A missing view throws as the binding is made.
 */
public final class TutorialBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View animatedView;

  @NonNull
  public final CompoundButton switchPermission;

  private TutorialBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvGuide = ViewCompat.requireViewById(rootView, R.id.tvGuide);
    tvAppName = ViewCompat.requireViewById(rootView, R.id.tvAppName);
    ivAppIcon = ViewCompat.requireViewById(rootView, R.id.ivAppIcon);
    btnClose = ViewCompat.requireViewById(rootView, R.id.btnClose);
    animatedView = ViewCompat.requireViewById(rootView, R.id.animatedView);
    switchPermission = ViewCompat.requireViewById(rootView, R.id.switchPermission);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Meant for an activity's content view: with no parent, nothing is attached and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than parent, and the binding needs
    // that root as its root view.
    View root = inflater.inflate(R.layout.mn_app_lc_activity_permission_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new TutorialBinding(root);
  }
}
