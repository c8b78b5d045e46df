/*
 * Inflates mn_app_lc_activity_main and resolves five child views in the constructor through
 * requireViewById, which throws IllegalArgumentException when an id is absent. The one-argument
 * inflate delegates with a null parent and no attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_activity_main that the app locker's MainActivity uses.
 * A missing view throws as the binding is made.
 */
public final class ActivityMainBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View settingsButton;

  @NonNull
  public final LinearLayout llNativeBottomContainer;

  private ActivityMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups run in field order, so only the first absent id fails and llNativeBottomContainer is
    // checked last. An id that exists on the wrong widget type, such as a non-TextView under
    // titleText, fails with ClassCastException on assignment instead.
    contentLayout = ViewCompat.requireViewById(rootView, R.id.contentLayout);
    backButton = ViewCompat.requireViewById(rootView, R.id.backButton);
    titleText = ViewCompat.requireViewById(rootView, R.id.titleText);
    settingsButton = ViewCompat.requireViewById(rootView, R.id.settingsButton);
    llNativeBottomContainer = ViewCompat.requireViewById(rootView, R.id.llNativeBottomContainer);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout itself as the root; parent, when given, only supplies layout params
    // until the attach below.
    View root = inflater.inflate(R.layout.mn_app_lc_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityMainBinding(root);
  }
}
