/*
 * Binds three views of activity_subscription_control under a FrameLayout root. inflate creates the
 * layout and calls bind, which needs backIV, btn_subs_management and content_layout in that order
 * and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of activity_subscription_control: back, the manage-subscriptions button and the content
 * that takes the system bar insets.
 */
public final class ActivitySubscriptionControlBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backIV is an ImageView; its layout id is backIV itself, not a snake_case name like the other
   * two.
   */
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final Button btnSubsManagement;

  @NonNull
  public final LinearLayout contentLayout;

  private ActivitySubscriptionControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backIV, @NonNull Button btnSubsManagement,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.btnSubsManagement = btnSubsManagement;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent, so the root comes back detached.
   */
  @NonNull
  public static ActivitySubscriptionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_subscription_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionControlBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      // Renaming the id in the layout breaks this lookup even if the field keeps its name; field
      // and id are tied only by this line.
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.btn_subs_management;
      Button btnSubsManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnSubsManagement == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Only after all three are found is the root cast to FrameLayout, which throws
      // ClassCastException for another root type.
      return new ActivitySubscriptionControlBinding((FrameLayout) rootView, backIV,
          btnSubsManagement, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
