/*
 * Gives typed access to the twelve child views of the fragment_main layout and to its
 * ConstraintLayout root. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up each child by id in a fixed order. It either returns an instance holding them all
 * or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor, so instances come only from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class FragmentMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnHome, btnProHome, btnSettings and btnTools are each cast to LinearLayout in bind, so making
   * any of those layout views another type shows up there as a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnProHome;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnTools;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconTools;

  @NonNull
  public final FragmentContainerView navHostFragmentMain;

  @NonNull
  public final CardView navViewCard;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTools;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnProHome, @NonNull LinearLayout btnSettings,
      @NonNull LinearLayout btnTools, @NonNull ImageView iconHome, @NonNull ImageView iconSettings,
      @NonNull ImageView iconTools, @NonNull FragmentContainerView navHostFragmentMain,
      @NonNull CardView navViewCard, @NonNull TextView tvHome, @NonNull TextView tvSettings,
      @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnProHome = btnProHome;
    this.btnSettings = btnSettings;
    this.btnTools = btnTools;
    this.iconHome = iconHome;
    this.iconSettings = iconSettings;
    this.iconTools = iconTools;
    this.navHostFragmentMain = navHostFragmentMain;
    this.navViewCard = navViewCard;
    this.tvHome = tvHome;
    this.tvSettings = tvSettings;
    this.tvTools = tvTools;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so that parent, if given, only supplies layout params for the root. The root
    // is added afterwards only when attachToParent is true, and then parent must not be null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only in the final constructor call, so a
   * wrong root type throws ClassCastException after all twelve lookups have succeeded.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, and the block otherwise
    // ends in return, so the throw is reached only on a missing view. Lookups run in order, so
    // with btn_home and tv_tools both absent only btn_home is reported.
    missingId: {
      id = R.id.btn_home;
      LinearLayout btnHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_pro_home;
      LinearLayout btnProHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProHome == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_tools;
      LinearLayout btnTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_tools;
      ImageView iconTools = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTools == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_main;
      FragmentContainerView navHostFragmentMain =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMain == null) {
        break missingId;
      }

      id = R.id.nav_view_card;
      CardView navViewCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (navViewCard == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, btnHome, btnProHome, btnSettings, btnTools,
          iconHome, iconSettings, iconTools, navHostFragmentMain, navViewCard, tvHome, tvSettings,
          tvTools);
    }
    // getResourceName gives the id's package:type/name form, so the message shows a readable entry
    // name such as tv_tools rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
