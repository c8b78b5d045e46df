/*
 * Binds the item_recent_app_query_period layout, a ConstraintLayout root with one ImageView and
 * one TextView. inflate builds the tree and calls bind. bind finds iv_selected_icon and then
 * tv_period, and returns an instance or throws NullPointerException with the name of whichever is
 * missing first.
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

public final class RecentAppQueryPeriodBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectedIcon;

  @NonNull
  public final TextView tvPeriod;

  private RecentAppQueryPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedIcon, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.ivSelectedIcon = ivSelectedIcon;
    this.tvPeriod = tvPeriod;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAppQueryPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and parent only supplies layout params. The
    // root is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_app_query_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentAppQueryPeriodBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_selected_icon;
      ImageView ivSelectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed.
      return new RecentAppQueryPeriodBinding((ConstraintLayout) rootView, ivSelectedIcon, tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
