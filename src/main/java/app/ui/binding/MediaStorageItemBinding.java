/*
 * Binds item_media_storage, a ConstraintLayout root holding a divider view and three TextViews.
 * inflate creates the row, optionally adds it to the parent and calls bind, which searches the
 * children in the order divider, tv_clean, tv_media_size, tv_media_type_label, throws on the first
 * absent id with its resource name, and otherwise returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class MediaStorageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so bind accepts any widget class under the id divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvMediaSize;

  @NonNull
  public final TextView tvMediaTypeLabel;

  /**
   * Three TextView parameters sit side by side, so their order must match bind's constructor call;
   * a mix-up there compiles and sends text to the wrong view.
   */
  private MediaStorageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvClean, @NonNull TextView tvMediaSize,
      @NonNull TextView tvMediaTypeLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvClean = tvClean;
    this.tvMediaSize = tvMediaSize;
    this.tvMediaTypeLabel = tvMediaTypeLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaStorageItemBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      // tv_media_size is also an id in item_media; the lookup only searches the tree passed to
      // this bind, so the two layouts do not clash.
      id = R.id.tv_media_size;
      TextView tvMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSize == null) {
        break missingId;
      }

      id = R.id.tv_media_type_label;
      TextView tvMediaTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeLabel == null) {
        break missingId;
      }

      return new MediaStorageItemBinding((ConstraintLayout) rootView, divider, tvClean, tvMediaSize,
          tvMediaTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
