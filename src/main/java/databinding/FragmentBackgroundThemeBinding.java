/*
 * Inflates the background-theme layout and resolves its theme list once. inflate is the only way
 * in, and the private constructor does the lookup before the binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_background_themes that BackgroundThemeFragment uses.
 * A missing view throws as the binding is made.
 */
public final class FragmentBackgroundThemeBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView themeList;

  private FragmentBackgroundThemeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    themeList = ViewCompat.requireViewById(rootView, R.id.themeList);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params without
    // adding the view; addView below then attaches it, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_background_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentBackgroundThemeBinding(root);
  }
}
