/*
 * Collects the views of an already inflated app list screen: four sort buttons, a Lottie loading
 * animation and the RecyclerView that holds the apps. bind is the only factory, so the caller
 * supplies a root view it inflated itself. bind checks the six children in a fixed order,
 * returning a binding once all are found or throwing a NullPointerException naming the first
 * missing id. The root must be a FrameLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class AppListFragmentBinding {
  private final FrameLayout rootView;

  public final TextView sortInstallationButton;

  public final TextView sortLastUsedButton;

  public final TextView sortNameButton;

  public final TextView sortSizeButton;

  public final LottieAnimationView loadingAnimation;

  public final RecyclerView appsList;

  private AppListFragmentBinding(FrameLayout rootView, TextView sortInstallationButton,
      TextView sortLastUsedButton, TextView sortNameButton, TextView sortSizeButton,
      LottieAnimationView loadingAnimation, RecyclerView appsList) {
    this.rootView = rootView;
    this.sortInstallationButton = sortInstallationButton;
    this.sortLastUsedButton = sortLastUsedButton;
    this.sortNameButton = sortNameButton;
    this.sortSizeButton = sortSizeButton;
    this.loadingAnimation = loadingAnimation;
    this.appsList = appsList;
  }

  /**
   * The lookups search only descendants of rootView, so a root that itself carries one of these
   * ids does not satisfy that step.
   */
  public static AppListFragmentBinding bind(View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.btn_sort_installation;
      TextView sortInstallationButton = ViewBindings.findChildViewById(rootView, id);
      if (sortInstallationButton == null) {
        break missingId;
      }

      id = R.id.btn_sort_last_used;
      TextView sortLastUsedButton = ViewBindings.findChildViewById(rootView, id);
      if (sortLastUsedButton == null) {
        break missingId;
      }

      id = R.id.btn_sort_name;
      TextView sortNameButton = ViewBindings.findChildViewById(rootView, id);
      if (sortNameButton == null) {
        break missingId;
      }

      id = R.id.btn_sort_size;
      TextView sortSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (sortSizeButton == null) {
        break missingId;
      }

      // This id is camel case unlike the others, and it must match the layout exactly; renaming it
      // on either side makes this step fail.
      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      return new AppListFragmentBinding((FrameLayout) rootView, sortInstallationButton,
          sortLastUsedButton, sortNameButton, sortSizeButton, loadingAnimation, appsList);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
