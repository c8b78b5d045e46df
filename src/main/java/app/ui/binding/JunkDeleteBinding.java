/*
 * Binds fragment_junk_delete, a ConstraintLayout root with a Lottie animation view and three
 * TextViews. inflate builds the tree and hands its root to bind, which checks clean_junk_anim,
 * textView43, textView46 and tv_cleaned_percent in that order, throws with the first missing one's
 * resource name, and otherwise returns a binding exposing them as final fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

public final class JunkDeleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cleanJunkAnim;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvCleanedPercent;

  /**
   * Private, so only bind creates instances; the three TextView parameters share a type, so
   * swapping them in bind's call compiles and wires the wrong view.
   */
  private JunkDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cleanJunkAnim, @NonNull TextView textView43,
      @NonNull TextView textView46, @NonNull TextView tvCleanedPercent) {
    this.rootView = rootView;
    this.cleanJunkAnim = cleanJunkAnim;
    this.textView43 = textView43;
    this.textView46 = textView46;
    this.tvCleanedPercent = tvCleanedPercent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses attachToRoot false so bind always receives the new layout root itself rather
   * than the parent; when attachToParent is true a non-null parent is required for the addView
   * call.
   */
  @NonNull
  public static JunkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_junk_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkDeleteBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.clean_junk_anim;
      LottieAnimationView cleanJunkAnim = ViewBindings.findChildViewById(rootView, id);
      if (cleanJunkAnim == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.tv_cleaned_percent;
      TextView tvCleanedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanedPercent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new JunkDeleteBinding((ConstraintLayout) rootView, cleanJunkAnim, textView43,
          textView46, tvCleanedPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
