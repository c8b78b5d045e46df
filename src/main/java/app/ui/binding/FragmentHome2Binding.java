/*
 * Binds a ConstraintLayout root holding a Lottie animation view, a RecyclerView and a TextView,
 * looking each up in turn and throwing with the first absent id's resource name. Only bind is
 * offered, so the caller inflates the view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

public final class FragmentHome2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final RecyclerView menuItemsRv;

  /**
   * Named titleText, yet bind reads it from the id textView12; renaming either side needs the
   * other kept in step.
   */
  @NonNull
  public final TextView titleText;

  private FragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimView, @NonNull RecyclerView menuItemsRv,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lottieAnimView = lottieAnimView;
    this.menuItemsRv = menuItemsRv;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.menuItemsRv;
      RecyclerView menuItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsRv == null) {
        break missingId;
      }

      // The id here is textView12 even though the local and field are titleText, so a missing view
      // is reported as id/textView12.
      id = R.id.textView12;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only once all three views are found.
      return new FragmentHome2Binding((ConstraintLayout) rootView, lottieAnimView, menuItemsRv,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
