/*
 * Wraps a view tree inflated elsewhere: bind only forwards to the constructor, which resolves the
 * five views in field order and throws at the first one that is absent.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_ca_fragment_animation that the charging animation's AnimationFragment uses.
 * A missing view throws as the binding is made.
 */
public final class AnimationFragmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnSetAnimation;

  private AnimationFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each requireViewById result is cast to its field type, so an id found on another widget
    // class fails with ClassCastException; for example, a TextView carrying the btnSetAnimation
    // id.
    videoView = ViewCompat.requireViewById(rootView, R.id.videoView);
    ivThumbnail = ViewCompat.requireViewById(rootView, R.id.ivThumbnail);
    ivBack = ViewCompat.requireViewById(rootView, R.id.ivBack);
    progressBar = ViewCompat.requireViewById(rootView, R.id.progressBar);
    btnSetAnimation = ViewCompat.requireViewById(rootView, R.id.btnSetAnimation);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationFragmentBinding bind(@NonNull View rootView) {
    // Each call makes a new binding, so binding one root twice gives two objects over the same
    // views.
    return new AnimationFragmentBinding(rootView);
  }
}
