/*
 * Binds item_junk_content, a LinearLayout root holding an ImageView iv_checkbox and two TextViews.
 * inflate creates that tree without attaching it, adds it by hand when asked, then calls bind;
 * bind searches for each child in a fixed order and throws on the first absent id, naming it by
 * resource name.
 */
package app.ui.binding;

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

public final class JunkContentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView under the id iv_checkbox rather than a CheckBox widget, so it has no checked
   * state of its own.
   */
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvSize;

  private JunkContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvContentLabel, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvContentLabel = tvContentLabel;
    this.tvSize = tvSize;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_junk_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkContentBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      // Example: with iv_checkbox present but tv_content_label absent, the break leaves id on
      // tv_content_label, so tv_size is never searched and the message names id/tv_content_label.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new JunkContentBinding((LinearLayout) rootView, ivCheckbox, tvContentLabel, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
