/*
 * Binds an already inflated view tree whose root is a ConstraintLayout holding a CardView, a
 * RecyclerView, a title TextView and a plain View. The class offers bind only, with no inflate or
 * getRoot, so the caller must inflate the layout itself and keep its own reference to the root.
 * bind looks up the four ids in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class MediaStorageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvMediaStorage;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * view2 is kept as a plain View and is not cast in bind, so any view type with id view2
   * satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private MediaStorageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView rvMediaStorage, @NonNull TextView tvToolbarTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rvMediaStorage = rvMediaStorage;
    this.tvToolbarTitle = tvToolbarTitle;
    this.view2 = view2;
  }

  @NonNull
  public static MediaStorageBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rv_media_storage;
      RecyclerView rvMediaStorage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMediaStorage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only here is rootView cast to ConstraintLayout, after all four children are found. Any
      // other root type throws ClassCastException instead of the missing-view error.
      return new MediaStorageBinding((ConstraintLayout) rootView, cardView, rvMediaStorage,
          tvToolbarTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
