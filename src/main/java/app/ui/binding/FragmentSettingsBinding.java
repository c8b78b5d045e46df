/*
 * Inflates or binds the fragment_settings layout and holds its seven required child views as plain
 * View fields. inflate creates the view tree, adds it to the parent only when asked, then hands it
 * to bind. bind looks up each id in a fixed order and builds the binding only when every lookup
 * succeeds, so a caller never gets a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class FragmentSettingsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnAdConsent;

  @NonNull
  public final View btnLicences;

  @NonNull
  public final View btnPremiumInDebug;

  @NonNull
  public final View btnRate;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View btnSubscribe;

  @NonNull
  public final View ivSettingsBack;

  private FragmentSettingsBinding(@NonNull View rootView, @NonNull View btnAdConsent,
      @NonNull View btnLicences, @NonNull View btnPremiumInDebug, @NonNull View btnRate,
      @NonNull View btnShare, @NonNull View btnSubscribe, @NonNull View ivSettingsBack) {
    this.rootView = rootView;
    this.btnAdConsent = btnAdConsent;
    this.btnLicences = btnLicences;
    this.btnPremiumInDebug = btnPremiumInDebug;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnSubscribe = btnSubscribe;
    this.ivSettingsBack = ivSettingsBack;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The order of ids must match the constructor's parameter order, since views[0] to views[6]
    // are passed by position; swapping two ids would silently swap two fields.
    int[] ids = {R.id.btn_ad_consent, R.id.btn_licences, R.id.btn_premium_in_debug, R.id.btn_rate,
        R.id.btn_share, R.id.btn_subscribe, R.id.iv_settings_back};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null stops the loop, so only that id is reported. For example, if btn_rate is
      // missing, i is 3 and the message names a resource of the form package:id/btn_rate, even if
      // later ids are missing too.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentSettingsBinding(rootView, views[0], views[1], views[2], views[3], views[4],
        views[5], views[6]);
  }
}
