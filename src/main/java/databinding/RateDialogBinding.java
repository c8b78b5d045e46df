/*
 * Binds the rate dialog, whose root is a LinearLayout, to seventeen child views: five btn
 * TextViews, five numbered icons, a top emoji, two sub-layouts and four labels. inflate inflates
 * the layout and passes the root to bind, which callers may also use on a view inflated elsewhere.
 * bind finds every child before calling the constructor, so a binding exists only when all
 * seventeen were found. getRoot returns the root typed as LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class RateDialogBinding {
  /**
   * Typed as LinearLayout because bind casts the root, so getRoot hands it back without a further
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCloseSecondary;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnGoToStore;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivTopEmoji;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNameSecondary;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMainMessage;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private RateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnCloseSecondary, @NonNull TextView btnDismiss,
      @NonNull TextView btnGoToStore, @NonNull TextView btnRate, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull ImageView ivIcon5, @NonNull ImageView ivTopEmoji, @NonNull LinearLayout layoutRate,
      @NonNull LinearLayout layoutStore, @NonNull TextView tvAppName,
      @NonNull TextView tvAppNameSecondary, @NonNull TextView tvHeader,
      @NonNull TextView tvMainMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseSecondary = btnCloseSecondary;
    this.btnDismiss = btnDismiss;
    this.btnGoToStore = btnGoToStore;
    this.btnRate = btnRate;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivTopEmoji = ivTopEmoji;
    this.layoutRate = layoutRate;
    this.layoutStore = layoutStore;
    this.tvAppName = tvAppName;
    this.tvAppNameSecondary = tvAppNameSecondary;
    this.tvHeader = tvHeader;
    this.tvMainMessage = tvMainMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, so root gets the parent's layout params; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.mn_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order (buttons, icons, emoji, layouts, labels) and stops at the
   * first null, so only the earliest missing view is reported even when several are absent.
   */
  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView but never rootView itself, and yields null for
      // every ID if rootView is not a ViewGroup, so such a root fails here on btn_close.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_secondary;
      TextView btnCloseSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSecondary == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_go_to_store;
      TextView btnGoToStore = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStore == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      // For example, if iv_icon3 and tv_header are both absent, the checks pass btn_close through
      // iv_icon2, break here at iv_icon3, and the exception names only iv_icon3.
      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_top_emoji;
      ImageView ivTopEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivTopEmoji == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      // layoutRate and layoutStore must be LinearLayouts; a view of another class found here
      // throws ClassCastException at this assignment rather than breaking out.
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_name_secondary;
      TextView tvAppNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameSecondary == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_main_message;
      TextView tvMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seventeen lookups pass, so a root of another
      // class throws ClassCastException here instead of the missing-view exception.
      return new RateDialogBinding((LinearLayout) rootView, btnClose, btnCloseSecondary,
          btnDismiss, btnGoToStore, btnRate, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5,
          ivTopEmoji, layoutRate, layoutStore, tvAppName, tvAppNameSecondary, tvHeader,
          tvMainMessage);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like Missing
    // required view with ID: package:id/btn_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
