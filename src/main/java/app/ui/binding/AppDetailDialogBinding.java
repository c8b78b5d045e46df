/*
 * Wraps the app detail dialog layout so callers get typed references to its eighteen child views
 * instead of looking each one up by id. inflate builds the tree from
 * R.layout.fragment_app_detail_dialog and hands it to bind. bind resolves every child in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class AppDetailDialogBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout there, so a layout with any other root
   * type fails with ClassCastException rather than the missing-view error.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout appActionsLayout;

  public final TextView closeButton;

  public final TextView detailButton;

  public final TextView scanVirusButton;

  public final TextView shareButton;

  public final TextView tryNowButton;

  public final TextView uninstallButton;

  public final ImageView appIconView;

  /**
   * labelView1 to labelView4 come from R.id.textView35 through R.id.textView38 in that order, and
   * bind requires them like every other child.
   */
  public final TextView labelView1;

  public final TextView labelView2;

  public final TextView labelView3;

  public final TextView labelView4;

  public final TextView installationDateView;

  public final TextView installedByView;

  public final TextView appNameView;

  public final TextView appSizeView;

  public final TextView appVersionView;

  public final TextView packageNameView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null; the
   * argument order must match the order bind passes them.
   */
  private AppDetailDialogBinding(ConstraintLayout rootView, LinearLayout appActionsLayout,
      TextView closeButton, TextView detailButton, TextView scanVirusButton, TextView shareButton,
      TextView tryNowButton, TextView uninstallButton, ImageView appIconView, TextView labelView1,
      TextView labelView2, TextView labelView3, TextView labelView4, TextView installationDateView,
      TextView installedByView, TextView appNameView, TextView appSizeView,
      TextView appVersionView, TextView packageNameView) {
    this.rootView = rootView;
    this.appActionsLayout = appActionsLayout;
    this.closeButton = closeButton;
    this.detailButton = detailButton;
    this.scanVirusButton = scanVirusButton;
    this.shareButton = shareButton;
    this.tryNowButton = tryNowButton;
    this.uninstallButton = uninstallButton;
    this.appIconView = appIconView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.installationDateView = installationDateView;
    this.installedByView = installedByView;
    this.appNameView = appNameView;
    this.appSizeView = appSizeView;
    this.appVersionView = appVersionView;
    this.packageNameView = packageNameView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it, so bind always receives the layout's own root and never
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_detail_dialog, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so when several views are absent only the earliest in this
   * sequence is reported. ViewBindings.findChildViewById searches the descendants of rootView, not
   * rootView itself.
   */
  public static AppDetailDialogBinding bind(View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.app_actions_layout;
      LinearLayout appActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appActionsLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.btn_scan_virus;
      TextView scanVirusButton = ViewBindings.findChildViewById(rootView, id);
      if (scanVirusButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btn_try_now;
      TextView tryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryNowButton == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      TextView uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView labelView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.tv_app_installation_date;
      TextView installationDateView = ViewBindings.findChildViewById(rootView, id);
      if (installationDateView == null) {
        break missingId;
      }

      id = R.id.tv_app_installed_by;
      TextView installedByView = ViewBindings.findChildViewById(rootView, id);
      if (installedByView == null) {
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

      id = R.id.tv_app_version;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView packageNameView = ViewBindings.findChildViewById(rootView, id);
      if (packageNameView == null) {
        break missingId;
      }

      return new AppDetailDialogBinding((ConstraintLayout) rootView, appActionsLayout, closeButton,
          detailButton, scanVirusButton, shareButton, tryNowButton, uninstallButton, appIconView,
          labelView1, labelView2, labelView3, labelView4, installationDateView, installedByView,
          appNameView, appSizeView, appVersionView, packageNameView);
    }
    // Each step assigns id before searching, so here it still holds the id whose lookup returned
    // null. getResourceName turns it into the package:type/entry form for the message, and itself
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
