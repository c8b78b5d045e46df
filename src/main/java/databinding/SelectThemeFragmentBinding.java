/*
 * Resolves the theme-selection layout's TabLayout and ViewPager2 once. inflate builds the root and
 * optionally attaches it, and the private constructor resolves both before returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_fragment_select_theme that SelectThemeFragment uses.
 * A missing view throws as the binding is made.
 */
public final class SelectThemeFragmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SelectThemeFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // A missing ID throws IllegalArgumentException and a view of another class throws
    // ClassCastException, so a returned binding always holds both views.
    tabLayout = ViewCompat.requireViewById(rootView, R.id.tabLayout);
    viewPager = ViewCompat.requireViewById(rootView, R.id.viewPager);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mn_app_lc_fragment_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelectThemeFragmentBinding(root);
  }
}
