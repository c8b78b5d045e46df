/*
 * Binds an already inflated tree whose ConstraintLayout root holds four TextViews, three
 * ConstraintLayout Groups, a nested ConstraintLayout, an ImageView and a RecyclerView. Only bind
 * is offered, with no inflate or getRoot, so the caller inflates the layout and keeps its root.
 * bind checks the ten ids in declaration order. It either returns an instance holding all of them
 * or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationCleanerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCleanAll;

  @NonNull
  public final TextView btnEnableNotificationCleaner;

  /**
   * cleanedGroup, disabledViewsGroup and featureViewsGroup are ConstraintLayout Group helpers. A
   * Group draws nothing itself and applies its visibility to the views it references, so showing
   * or hiding one of these fields changes a set of views at once.
   */
  @NonNull
  public final Group cleanedGroup;

  @NonNull
  public final Group disabledViewsGroup;

  /**
   * enabledViewsLayout is a ConstraintLayout nested inside the root. The lookups search the tree
   * under rootView, so views inside it are found the same way as direct children.
   */
  @NonNull
  public final ConstraintLayout enabledViewsLayout;

  @NonNull
  public final Group featureViewsGroup;

  @NonNull
  public final ImageView ivNotifCleaned;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * titleText is the TextView with id textView41; the name does not follow the id.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvEnableDescription;

  private NotificationCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCleanAll, @NonNull TextView btnEnableNotificationCleaner,
      @NonNull Group cleanedGroup, @NonNull Group disabledViewsGroup,
      @NonNull ConstraintLayout enabledViewsLayout, @NonNull Group featureViewsGroup,
      @NonNull ImageView ivNotifCleaned, @NonNull RecyclerView rvNotifications,
      @NonNull TextView titleText, @NonNull TextView tvEnableDescription) {
    this.rootView = rootView;
    this.btnCleanAll = btnCleanAll;
    this.btnEnableNotificationCleaner = btnEnableNotificationCleaner;
    this.cleanedGroup = cleanedGroup;
    this.disabledViewsGroup = disabledViewsGroup;
    this.enabledViewsLayout = enabledViewsLayout;
    this.featureViewsGroup = featureViewsGroup;
    this.ivNotifCleaned = ivNotifCleaned;
    this.rvNotifications = rvNotifications;
    this.titleText = titleText;
    this.tvEnableDescription = tvEnableDescription;
  }

  @NonNull
  public static NotificationCleanerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_clean_all;
      TextView btnCleanAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAll == null) {
        break missingId;
      }

      // This id mixes cases as btn_enable_notificationCleaner, and the reference must match the
      // layout id exactly or the class stops compiling.
      id = R.id.btn_enable_notificationCleaner;
      TextView btnEnableNotificationCleaner =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEnableNotificationCleaner == null) {
        break missingId;
      }

      id = R.id.cleanedGroup;
      Group cleanedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cleanedGroup == null) {
        break missingId;
      }

      id = R.id.disabledViewsGroup;
      Group disabledViewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (disabledViewsGroup == null) {
        break missingId;
      }

      id = R.id.enabledViewsLayout;
      ConstraintLayout enabledViewsLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (enabledViewsLayout == null) {
        break missingId;
      }

      id = R.id.featureViewsGroup;
      Group featureViewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (featureViewsGroup == null) {
        break missingId;
      }

      id = R.id.iv_notif_cleaned;
      ImageView ivNotifCleaned = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotifCleaned == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvEnableDescription;
      TextView tvEnableDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDescription == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here. A root of another type therefore throws
      // ClassCastException after all ten lookups succeed, rather than the missing-view error.
      return new NotificationCleanerBinding((ConstraintLayout) rootView, btnCleanAll,
          btnEnableNotificationCleaner, cleanedGroup, disabledViewsGroup, enabledViewsLayout,
          featureViewsGroup, ivNotifCleaned, rvNotifications, titleText, tvEnableDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
