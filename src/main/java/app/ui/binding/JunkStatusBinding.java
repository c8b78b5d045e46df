/*
 * Binds the fragment_junk_status layout, whose ConstraintLayout root holds a RecyclerView, an
 * ImageView and four TextViews. inflate creates the tree from that layout and calls bind. bind
 * checks the six ids in a fixed order and either builds an instance or throws NullPointerException
 * with the resource name of the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class JunkStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCleanAll is typed TextView, so the view with id btn_clean_all must be a TextView or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TextView btnCleanAll;

  /**
   * icon and label are the views with ids imageView18 and textView47; the field names do not match
   * those ids.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rvJunkContent;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvCleanableSize;

  @NonNull
  public final TextView tvCleanableSymbol;

  private JunkStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCleanAll,
      @NonNull ImageView icon, @NonNull RecyclerView rvJunkContent, @NonNull TextView label,
      @NonNull TextView tvCleanableSize, @NonNull TextView tvCleanableSymbol) {
    this.rootView = rootView;
    this.btnCleanAll = btnCleanAll;
    this.icon = icon;
    this.rvJunkContent = rvJunkContent;
    this.label = label;
    this.tvCleanableSize = tvCleanableSize;
    this.tvCleanableSymbol = tvCleanableSymbol;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent set the root's layout params without adding
    // it. addView below then attaches it only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_junk_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkStatusBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw. A missing btn_clean_all therefore
    // hides any later missing id until it is fixed.
    missingId: {
      id = R.id.btn_clean_all;
      TextView btnCleanAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAll == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_junk_content;
      RecyclerView rvJunkContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvJunkContent == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_cleanable_size;
      TextView tvCleanableSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanableSize == null) {
        break missingId;
      }

      id = R.id.tv_cleanable_symbol;
      TextView tvCleanableSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanableSymbol == null) {
        break missingId;
      }

      return new JunkStatusBinding((ConstraintLayout) rootView, btnCleanAll, icon, rvJunkContent,
          label, tvCleanableSize, tvCleanableSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
