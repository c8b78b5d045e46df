/*
 * Gives typed access to the five child views of the R.layout.item_app_info row: an icon plus name,
 * size, install date and last-used text. inflate creates the row and passes it to bind. bind
 * resolves each child in order and returns an instance only when all five exist, otherwise
 * throwing with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class AppInfoItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView appIconView;

  public final TextView appNameView;

  public final TextView appSizeView;

  public final TextView installDateView;

  public final TextView lastUsedView;

  private AppInfoItemBinding(ConstraintLayout rootView, ImageView appIconView, TextView appNameView,
      TextView appSizeView, TextView installDateView, TextView lastUsedView) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.appNameView = appNameView;
    this.appSizeView = appSizeView;
    this.installDateView = installDateView;
    this.lastUsedView = lastUsedView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only so the root gets matching layout params; attaching happens below,
    // and with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well; its root must be a ConstraintLayout or the cast in
   * the return statement throws ClassCastException.
   */
  public static AppInfoItemBinding bind(View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.tv_app_size;
      TextView appSizeView = ViewBindings.findChildViewById(rootView, id);
      if (appSizeView == null) {
        break missingId;
      }

      id = R.id.tv_install_date;
      TextView installDateView = ViewBindings.findChildViewById(rootView, id);
      if (installDateView == null) {
        break missingId;
      }

      id = R.id.tv_last_used;
      TextView lastUsedView = ViewBindings.findChildViewById(rootView, id);
      if (lastUsedView == null) {
        break missingId;
      }

      return new AppInfoItemBinding((ConstraintLayout) rootView, appIconView, appNameView,
          appSizeView, installDateView, lastUsedView);
    }
    // Reached only through a break, so id is the last one tried, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
