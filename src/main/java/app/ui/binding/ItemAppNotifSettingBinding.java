/*
 * Binds the item_app_notif_setting layout: a LinearLayout row with an ImageView, a SwitchCompat
 * and a TextView. inflate creates the row with attachToRoot false and optionally adds it to the
 * parent before calling bind, which finds the three children in order, throws with the first
 * missing id's resource name, and otherwise returns a binding whose getRoot gives back the row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class ItemAppNotifSettingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Typed as the AppCompat SwitchCompat; a plain platform Switch under switch_notif would fail the
   * cast in bind instead of being reported as missing.
   */
  @NonNull
  public final SwitchCompat switchNotif;

  @NonNull
  public final TextView tvAppName;

  private ItemAppNotifSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull SwitchCompat switchNotif, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.switchNotif = switchNotif;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the parent must be non-null; it is also the ViewGroup whose layout
   * parameters the inflated row receives.
   */
  @NonNull
  public static ItemAppNotifSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_notif_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppNotifSettingBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.switch_notif;
      SwitchCompat switchNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchNotif == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ItemAppNotifSettingBinding((LinearLayout) rootView, ivAppIcon, switchNotif,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
