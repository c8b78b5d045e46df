/*
 * Holds typed references to the views of activity_main. Either inflate overload creates the layout
 * and calls bind. bind looks up nine child views by id in a fixed order and returns a binding only
 * when all are found; otherwise it throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSearch;

  /**
   * ivSettings is typed as plain View, so the layout may use any view type for it, but only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View ivSettings;

  @NonNull
  public final ConstraintLayout mainActivityContentLayout;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivSearch,
      @NonNull View ivSettings, @NonNull ConstraintLayout mainActivityContentLayout,
      @NonNull LinearLayout nativeContainer, @NonNull View toolbarBackground,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.mainActivityContentLayout = mainActivityContentLayout;
    this.nativeContainer = nativeContainer;
    this.toolbarBackground = toolbarBackground;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached lets the root take layout params from parent while
    // the returned view stays this layout's root; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // If both iv_back and tv_title are missing, only iv_back is reported, since the block stops at
    // the first failed lookup.
    missingId: {
      id = R.id.et_search;
      // The result is cast to the declared type on assignment, so a view of another type under
      // this id throws ClassCastException instead of yielding null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      View ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.main_activity_content_layout;
      ConstraintLayout mainActivityContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityContentLayout == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, etSearch, ivBack, ivIcon,
          ivSearch, ivSettings, mainActivityContentLayout, nativeContainer, toolbarBackground,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing et_search yields a
    // message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
