/*
 * Inflates mn_ca_activity_animation with no parent and resolves its VideoView in the constructor.
 * There is no bind entry point, so only a freshly inflated tree can be wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_ca_activity_animation that AnimationActivity uses.
 * A missing view throws as the binding is made.
 */
public final class AnimationBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoView videoView;

  private AnimationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // A view with this id that is not a VideoView throws ClassCastException here rather than the
    // missing-view error.
    videoView = ViewCompat.requireViewById(rootView, R.id.videoView);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return new AnimationBinding(inflater.inflate(R.layout.mn_ca_activity_animation, null, false));
  }
}
