/*
 * Gives typed access to the fifteen views of activity_subscription that code reaches by id.
 * inflate builds the layout and passes its root to bind. bind looks the views up one by one in the
 * order the fields are declared, stops at the first missing id with a NullPointerException that
 * names it, and otherwise hands all of them plus the FrameLayout root to the private constructor.
 * The option fields come in two parallel sets, a LinearLayout wrapper and four TextViews each, so
 * every option 1 field has a matching option 2 field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of activity_subscription: the two package option rows, subscribe, restore, close and the
 * continue overlay of the pre-main layout.
 */
public final class ActivitySubscriptionBinding {
  /**
   * The root is a FrameLayout; bind casts to it, so a different root type in the layout makes
   * every bind call throw.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnClose is an ImageView, not a Button; the layout must keep an ImageView or a subclass under
   * btn_close.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final FrameLayout flContinueOverlay;

  @NonNull
  public final LinearLayout llSubscriptionOption1Wrapper;

  @NonNull
  public final LinearLayout llSubscriptionOption2Wrapper;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvSubsAutoRenewalDesc;

  @NonNull
  public final TextView tvSubscriptionOption1Discount;

  @NonNull
  public final TextView tvSubscriptionOption1Period;

  @NonNull
  public final TextView tvSubscriptionOption1Price;

  @NonNull
  public final TextView tvSubscriptionOption1WeeklyPrice;

  @NonNull
  public final TextView tvSubscriptionOption2Discount;

  @NonNull
  public final TextView tvSubscriptionOption2Period;

  @NonNull
  public final TextView tvSubscriptionOption2Price;

  @NonNull
  public final TextView tvSubscriptionOption2WeeklyPrice;

  /**
   * Parameters follow the field order; with many TextViews in a row, swapping two arguments would
   * still type-check while wiring the wrong views.
   */
  private ActivitySubscriptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSubscribe, @NonNull FrameLayout flContinueOverlay,
      @NonNull LinearLayout llSubscriptionOption1Wrapper,
      @NonNull LinearLayout llSubscriptionOption2Wrapper, @NonNull TextView tvRestorePurchases,
      @NonNull TextView tvSubsAutoRenewalDesc, @NonNull TextView tvSubscriptionOption1Discount,
      @NonNull TextView tvSubscriptionOption1Period, @NonNull TextView tvSubscriptionOption1Price,
      @NonNull TextView tvSubscriptionOption1WeeklyPrice,
      @NonNull TextView tvSubscriptionOption2Discount,
      @NonNull TextView tvSubscriptionOption2Period, @NonNull TextView tvSubscriptionOption2Price,
      @NonNull TextView tvSubscriptionOption2WeeklyPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.flContinueOverlay = flContinueOverlay;
    this.llSubscriptionOption1Wrapper = llSubscriptionOption1Wrapper;
    this.llSubscriptionOption2Wrapper = llSubscriptionOption2Wrapper;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvSubsAutoRenewalDesc = tvSubsAutoRenewalDesc;
    this.tvSubscriptionOption1Discount = tvSubscriptionOption1Discount;
    this.tvSubscriptionOption1Period = tvSubscriptionOption1Period;
    this.tvSubscriptionOption1Price = tvSubscriptionOption1Price;
    this.tvSubscriptionOption1WeeklyPrice = tvSubscriptionOption1WeeklyPrice;
    this.tvSubscriptionOption2Discount = tvSubscriptionOption2Discount;
    this.tvSubscriptionOption2Period = tvSubscriptionOption2Period;
    this.tvSubscriptionOption2Price = tvSubscriptionOption2Price;
    this.tvSubscriptionOption2WeeklyPrice = tvSubscriptionOption2WeeklyPrice;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only on request, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Each lookup must succeed before the next runs, so if tv_restore_purchases and
    // tv_subscription_option2_price are both missing, only tv_restore_purchases is reported.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic; the value is cast to ImageView on assignment, so a view of
      // another type here throws ClassCastException, not the NullPointerException below.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.fl_continue_overlay;
      FrameLayout flContinueOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flContinueOverlay == null) {
        break missingId;
      }

      // Both wrapper LinearLayouts are looked up before any option text, so a layout missing a
      // wrapper and its text views reports the wrapper.
      id = R.id.ll_subscription_option1_wrapper;
      LinearLayout llSubscriptionOption1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionOption1Wrapper == null) {
        break missingId;
      }

      id = R.id.ll_subscription_option2_wrapper;
      LinearLayout llSubscriptionOption2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionOption2Wrapper == null) {
        break missingId;
      }

      id = R.id.tv_restore_purchases;
      TextView tvRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchases == null) {
        break missingId;
      }

      id = R.id.tv_subs_auto_renewal_desc;
      TextView tvSubsAutoRenewalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsAutoRenewalDesc == null) {
        break missingId;
      }

      // Option 1's four text views are checked as a group, then option 2's in the same order:
      // discount, period, price, weekly price.
      id = R.id.tv_subscription_option1_discount;
      TextView tvSubscriptionOption1Discount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption1Discount == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option1_period;
      TextView tvSubscriptionOption1Period = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption1Period == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option1_price;
      TextView tvSubscriptionOption1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption1Price == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option1_weekly_price;
      TextView tvSubscriptionOption1WeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption1WeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option2_discount;
      TextView tvSubscriptionOption2Discount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption2Discount == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option2_period;
      TextView tvSubscriptionOption2Period = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption2Period == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option2_price;
      TextView tvSubscriptionOption2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption2Price == null) {
        break missingId;
      }

      id = R.id.tv_subscription_option2_weekly_price;
      TextView tvSubscriptionOption2WeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOption2WeeklyPrice == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; the root is cast to FrameLayout only
      // after every child is found.
      return new ActivitySubscriptionBinding((FrameLayout) rootView, btnClose, btnSubscribe,
          flContinueOverlay, llSubscriptionOption1Wrapper, llSubscriptionOption2Wrapper,
          tvRestorePurchases, tvSubsAutoRenewalDesc, tvSubscriptionOption1Discount,
          tvSubscriptionOption1Period, tvSubscriptionOption1Price, tvSubscriptionOption1WeeklyPrice,
          tvSubscriptionOption2Discount, tvSubscriptionOption2Period, tvSubscriptionOption2Price,
          tvSubscriptionOption2WeeklyPrice);
    }
    // For a missing btn_subscribe, getResourceName returns the package:id/btn_subscribe form, and
    // the message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
