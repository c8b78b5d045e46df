/*
 * Binds fragment_junk_scan, a ConstraintLayout root holding a Lottie animation view and one
 * TextView. inflate creates the layout, optionally attaches it to the parent, and passes it to
 * bind, which finds both children or throws naming the first missing id.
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

public final class JunkScanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Shares the id textView43 with JunkDeleteBinding; each lookup searches only the tree passed to
   * its own bind, so the two do not interfere.
   */
  @NonNull
  public final TextView textView43;

  private JunkScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textView43 = textView43;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_junk_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkScanBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // lottieAnimationView is looked up first, so when both views are absent the message names
    // id/lottieAnimationView.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both views are found.
      return new JunkScanBinding((ConstraintLayout) rootView, lottieAnimationView, textView43);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
