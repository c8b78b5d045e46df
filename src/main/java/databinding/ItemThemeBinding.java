/*
 * Builds one theme list item and resolves its image and selection marker. Each call to inflate
 * makes a fresh root and binding, so every row gets its own pair of views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_item_theme that LockThemeAdapter and BackgroundThemeAdapter uses.
 * A missing view throws as the binding is made.
 */
public final class ItemThemeBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final View selectedIcon;

  private ItemThemeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Both lookups throw IllegalArgumentException on a missing ID, and themeImage must be an
    // ImageView or the assignment throws ClassCastException.
    themeImage = ViewCompat.requireViewById(rootView, R.id.themeImage);
    selectedIcon = ViewCompat.requireViewById(rootView, R.id.selectedIcon);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params without the item being added here.
    View root = inflater.inflate(R.layout.mn_app_lc_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemThemeBinding(root);
  }
}
