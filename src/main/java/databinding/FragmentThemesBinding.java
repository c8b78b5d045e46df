/*
 * Gives callers the lock-theme layout's RecyclerView through a field, resolved once. inflate
 * creates and optionally attaches the root, then the constructor does the single lookup.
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
 * Views of mn_app_lc_fragment_lock_themes that LockThemeFragment uses.
 * A missing view throws as the binding is made.
 */
public final class FragmentThemesBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentThemesBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Throws IllegalArgumentException if R.id.recyclerView is missing from the inflated tree, so
    // no binding is returned in that case.
    recyclerView = ViewCompat.requireViewById(rootView, R.id.recyclerView);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_lock_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentThemesBinding(root);
  }
}
