/*
 * Binds the item_recent_app_launch_count layout: a ConstraintLayout root with two TextViews, an
 * ImageView and a plain View. inflate builds the tree and calls bind. bind finds the four children
 * by id in order and returns an instance, or throws NullPointerException with the name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class RecentAppLaunchCountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppNameLaunchCount;

  /**
   * view6 is left as a plain View with no cast, so any view type carrying id view6 satisfies bind.
   */
  @NonNull
  public final View view6;

  private RecentAppLaunchCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStop,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppNameLaunchCount,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivAppIcon = ivAppIcon;
    this.tvAppNameLaunchCount = tvAppNameLaunchCount;
    this.view6 = view6;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAppLaunchCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it. When
    // attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recent_app_launch_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentAppLaunchCountBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_stop;
      TextView btnStop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name_launch_count;
      TextView tvAppNameLaunchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameLaunchCount == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast comes last, after all four lookups have succeeded.
      return new RecentAppLaunchCountBinding((ConstraintLayout) rootView, btnStop, ivAppIcon,
          tvAppNameLaunchCount, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
