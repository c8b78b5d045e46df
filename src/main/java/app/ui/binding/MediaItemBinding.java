/*
 * Binds item_media, a ConstraintLayout row with two ImageViews and two TextViews. inflate creates
 * the row detached, attaches it when asked, and passes it to bind; bind looks up iv_delete,
 * iv_thumbnail, tv_display_name and tv_media_size in that order, throws with the first missing
 * one's resource name, and otherwise returns the binding whose getRoot is the row.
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
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class MediaItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvMediaSize;

  /**
   * ivDelete and ivThumbnail are both ImageViews, as are the two TextViews, so each pair's order
   * in bind's constructor call must match this list; a swap compiles without complaint.
   */
  private MediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvDisplayName,
      @NonNull TextView tvMediaSize) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivThumbnail = ivThumbnail;
    this.tvDisplayName = tvDisplayName;
    this.tvMediaSize = tvMediaSize;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters without being attached to during inflation;
   * attachToParent true then requires it to be non-null.
   */
  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_media_size;
      TextView tvMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSize == null) {
        break missingId;
      }

      // Example: a row whose tv_media_size is missing passes the first three lookups and breaks
      // with id set to it, so no binding is created.
      return new MediaItemBinding((ConstraintLayout) rootView, ivDelete, ivThumbnail, tvDisplayName,
          tvMediaSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
