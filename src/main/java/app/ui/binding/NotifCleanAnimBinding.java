/*
 * Binds the fragment_notif_clean_anim layout, a ConstraintLayout root with one LottieAnimationView
 * and one TextView. inflate builds the tree and calls bind. bind finds the two children by id, the
 * animation first, and returns an instance or throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class NotifCleanAnimBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView notifCleanAnim;

  /**
   * label is the TextView with id textView40.
   */
  @NonNull
  public final TextView label;

  private NotifCleanAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView notifCleanAnim, @NonNull TextView label) {
    this.rootView = rootView;
    this.notifCleanAnim = notifCleanAnim;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifCleanAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only supplies layout params. The root is attached afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notif_clean_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifCleanAnimBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.notif_clean_anim;
      LottieAnimationView notifCleanAnim =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (notifCleanAnim == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new NotifCleanAnimBinding((ConstraintLayout) rootView, notifCleanAnim, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
