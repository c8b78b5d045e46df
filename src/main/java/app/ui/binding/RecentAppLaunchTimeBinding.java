/*
 * Binds the item_recent_app_launch_time layout: a ConstraintLayout root with three TextViews, an
 * ImageView, a ProgressBar and a plain View. inflate builds the tree and calls bind. bind looks up
 * the six children by id in order and returns an instance holding them, or throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class RecentAppLaunchTimeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnStop, ivAppIcon and view6 use the same ids and types as in RecentAppLaunchCountBinding.
   * Both item layouts therefore need ids btn_stop, iv_app_icon and view6 with matching view types.
   */
  @NonNull
  public final TextView btnStop;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view6;

  private RecentAppLaunchTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStop, @NonNull ImageView ivAppIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAppName, @NonNull TextView tvDuration, @NonNull View view6) {
    this.rootView = rootView;
    this.btnStop = btnStop;
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvDuration = tvDuration;
    this.view6 = view6;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAppLaunchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies the root's layout
    // params. Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_recent_app_launch_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentAppLaunchTimeBinding bind(@NonNull View rootView) {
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

      // The id is written progressBar, unlike the snake-case ids around it, and is the same id
      // JunkStartBinding looks up in its own layout.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a ConstraintLayout fails only after all six
      // lookups pass.
      return new RecentAppLaunchTimeBinding((ConstraintLayout) rootView, btnStop, ivAppIcon,
          progressBar, tvAppName, tvDuration, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
