/*
 * Binds the scan status panel, a ConstraintLayout whose nineteen children bind resolves into
 * public final fields. Three Group fields sit alongside three Lottie animations, and two of them
 * also have a text layout. A Group applies its visibility to every view it references, so callers
 * can show or hide each set through one field. bind is the only factory: it checks every id in a
 * fixed order and either returns a complete binding or throws, naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class ScanStatusBinding {
  private final ConstraintLayout rootView;

  public final TextView scanNowButton;

  public final LottieAnimationView databaseLoadingAnimation;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of each view it references in the layout.
   */
  public final Group databaseLoadingGroup;

  public final LottieAnimationView engineReadyAnimation;

  public final LinearLayout engineReadyTextLayout;

  public final Group engineReadyGroup;

  public final LottieAnimationView scanningAnimation;

  public final LinearLayout scanningTextLayout;

  public final Group scanningGroup;

  /**
   * labelView1 to labelView5 come from R.id.textView17, textView18, textView19, textView31 and
   * textView34 in that order, so the id numbers are not consecutive.
   */
  public final TextView labelView1;

  public final TextView labelView2;

  public final TextView labelView3;

  public final TextView labelView4;

  public final TextView labelView5;

  public final TextView scanPercentageView;

  public final TextView scannedFileView;

  public final TextView virusCountView;

  public final TextView virusPatternView;

  /**
   * A Space draws nothing and only takes room in the layout, yet bind requires it like the other
   * children.
   */
  public final Space virusCountSpace;

  /**
   * Called only by bind once all nineteen lookups succeed, so no field is null.
   */
  private ScanStatusBinding(ConstraintLayout rootView, TextView scanNowButton,
      LottieAnimationView databaseLoadingAnimation, Group databaseLoadingGroup,
      LottieAnimationView engineReadyAnimation, LinearLayout engineReadyTextLayout,
      Group engineReadyGroup, LottieAnimationView scanningAnimation,
      LinearLayout scanningTextLayout, Group scanningGroup, TextView labelView1, TextView labelView2,
      TextView labelView3, TextView labelView4, TextView labelView5, TextView scanPercentageView,
      TextView scannedFileView, TextView virusCountView, TextView virusPatternView,
      Space virusCountSpace) {
    this.rootView = rootView;
    this.scanNowButton = scanNowButton;
    this.databaseLoadingAnimation = databaseLoadingAnimation;
    this.databaseLoadingGroup = databaseLoadingGroup;
    this.engineReadyAnimation = engineReadyAnimation;
    this.engineReadyTextLayout = engineReadyTextLayout;
    this.engineReadyGroup = engineReadyGroup;
    this.scanningAnimation = scanningAnimation;
    this.scanningTextLayout = scanningTextLayout;
    this.scanningGroup = scanningGroup;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.scanPercentageView = scanPercentageView;
    this.scannedFileView = scannedFileView;
    this.virusCountView = virusCountView;
    this.virusPatternView = virusPatternView;
    this.virusCountSpace = virusCountSpace;
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return statement; a different root
   * throws ClassCastException only after every lookup has passed.
   */
  public static ScanStatusBinding bind(View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.btn_scan_now;
      TextView scanNowButton = ViewBindings.findChildViewById(rootView, id);
      if (scanNowButton == null) {
        break missingId;
      }

      id = R.id.database_load_anim;
      LottieAnimationView databaseLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (databaseLoadingAnimation == null) {
        break missingId;
      }

      // Ids here mix snake case and camel case, so each must be spelled exactly as in the layout;
      // a rename on either side makes that step break out and throw.
      id = R.id.databaseLoadingUi;
      Group databaseLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (databaseLoadingGroup == null) {
        break missingId;
      }

      id = R.id.engine_ready_anim;
      LottieAnimationView engineReadyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (engineReadyAnimation == null) {
        break missingId;
      }

      id = R.id.engine_ready_text_layout;
      LinearLayout engineReadyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineReadyTextLayout == null) {
        break missingId;
      }

      id = R.id.engineReadyUi;
      Group engineReadyGroup = ViewBindings.findChildViewById(rootView, id);
      if (engineReadyGroup == null) {
        break missingId;
      }

      id = R.id.scanning_anim;
      LottieAnimationView scanningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanningAnimation == null) {
        break missingId;
      }

      id = R.id.scanning_text_layout;
      LinearLayout scanningTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanningTextLayout == null) {
        break missingId;
      }

      id = R.id.scanningUi;
      Group scanningGroup = ViewBindings.findChildViewById(rootView, id);
      if (scanningGroup == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView labelView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView labelView5 = ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      id = R.id.tv_scan_percentage;
      TextView scanPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (scanPercentageView == null) {
        break missingId;
      }

      id = R.id.tv_scanned_file;
      TextView scannedFileView = ViewBindings.findChildViewById(rootView, id);
      if (scannedFileView == null) {
        break missingId;
      }

      id = R.id.tv_virus_count;
      TextView virusCountView = ViewBindings.findChildViewById(rootView, id);
      if (virusCountView == null) {
        break missingId;
      }

      id = R.id.tv_virus_pattern;
      TextView virusPatternView = ViewBindings.findChildViewById(rootView, id);
      if (virusPatternView == null) {
        break missingId;
      }

      id = R.id.virus_count_space;
      Space virusCountSpace = ViewBindings.findChildViewById(rootView, id);
      if (virusCountSpace == null) {
        break missingId;
      }

      return new ScanStatusBinding((ConstraintLayout) rootView, scanNowButton,
          databaseLoadingAnimation, databaseLoadingGroup, engineReadyAnimation, engineReadyTextLayout,
          engineReadyGroup, scanningAnimation, scanningTextLayout, scanningGroup, labelView1,
          labelView2, labelView3, labelView4, labelView5, scanPercentageView, scannedFileView,
          virusCountView, virusPatternView, virusCountSpace);
    }
    // id still holds the value from the failed step; getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
