/*
 * Binds the fragment_junk_start layout: a ConstraintLayout root holding a LottieAnimationView, a
 * ProgressBar and three TextViews. inflate creates the tree and calls bind. bind finds each child
 * by id in declaration order and returns an instance, or throws NullPointerException naming the
 * first id that is absent. The private constructor means instances come only through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class JunkStartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cleanJunkAnim;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * sizeLabel and countLabel are the views with ids textView42 and textView44. Their field names
   * do not follow the ids, so search the layout by id when editing them.
   */
  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView occupiedStorageText;

  private JunkStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cleanJunkAnim, @NonNull ProgressBar progressBar,
      @NonNull TextView sizeLabel, @NonNull TextView countLabel,
      @NonNull TextView occupiedStorageText) {
    this.rootView = rootView;
    this.cleanJunkAnim = cleanJunkAnim;
    this.progressBar = progressBar;
    this.sizeLabel = sizeLabel;
    this.countLabel = countLabel;
    this.occupiedStorageText = occupiedStorageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, and parent then only supplies layout params.
    // Attaching is done by hand below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_junk_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkStartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.clean_junk_anim;
      LottieAnimationView cleanJunkAnim =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cleanJunkAnim == null) {
        break missingId;
      }

      // This id is written progressBar, not in snake case like its neighbours, so renaming the
      // layout id without changing this reference stops the class from compiling.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView sizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView countLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.tv_occupied_storage;
      TextView occupiedStorageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (occupiedStorageText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children are found.
      return new JunkStartBinding((ConstraintLayout) rootView, cleanJunkAnim, progressBar,
          sizeLabel, countLabel, occupiedStorageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
