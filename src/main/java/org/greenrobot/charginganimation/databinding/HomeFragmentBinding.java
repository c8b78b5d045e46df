package org.greenrobot.charginganimation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_ca_fragment_home that the charging animation's HomeFragment uses (the app locker's
 * home screen has its own databinding.HomeFragmentBinding).
 * A missing view throws as the binding is made.
 */
public final class HomeFragmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvAnimations;

  @NonNull
  public final ProgressBar progressBar;

  private HomeFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivBack = ViewCompat.requireViewById(rootView, R.id.ivBack);
    tvTitle = ViewCompat.requireViewById(rootView, R.id.tvTitle);
    rvAnimations = ViewCompat.requireViewById(rootView, R.id.rvAnimations);
    progressBar = ViewCompat.requireViewById(rootView, R.id.progressBar);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    return new HomeFragmentBinding(rootView);
  }
}
