/*
 * Gives typed, non-null access to the widgets of the fragment_battery_info layout, whose root is a
 * ScrollView. Callers either inflate the layout through inflate, which hands the new root to bind,
 * or pass an existing root straight to bind. bind searches the tree for 26 required views by id,
 * stops at the first one it cannot find and throws with that id's resource name; otherwise it
 * passes them all to the private constructor. The resulting object holds only final references, so
 * it reflects the view tree as it was when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

/**
 * All references are final and assigned once, so a binding never needs refreshing, but it also
 * will not notice views that are later removed or replaced in the tree.
 */
public final class BatteryInfoBinding {
  /**
   * Held privately and handed out by getRoot; its ScrollView type comes from the cast at the end
   * of bind, not from a check.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Space batterySpace;

  @NonNull
  public final TextView btnShowDetail;

  @NonNull
  public final LinearLayout chargingFieldsLayout;

  @NonNull
  public final LinearLayout infoLayout1;

  @NonNull
  public final LinearLayout infoLayout2;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView tvBatteryHealth;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryPercentSymbol;

  @NonNull
  public final TextView tvBatteryType;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvChargingFault;

  @NonNull
  public final TextView tvChargingSpeed;

  @NonNull
  public final TextView tvChargingType;

  @NonNull
  public final TextView tvEstimatedHour;

  @NonNull
  public final TextView tvEstimatedHourSymbol;

  @NonNull
  public final TextView tvEstimatedMinute;

  @NonNull
  public final TextView tvEstimatedMinuteSymbol;

  @NonNull
  public final TextView tvPowerSource;

  /**
   * Declared as plain View, so whatever widget class carries the id view is accepted without a
   * cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller and every field is a view that was found. Most parameters
   * share the TextView type, so the argument order in bind's constructor call must mirror this
   * list exactly; a swapped pair still compiles and silently wires one label to another field.
   */
  private BatteryInfoBinding(@NonNull ScrollView rootView, @NonNull Space batterySpace,
      @NonNull TextView btnShowDetail, @NonNull LinearLayout chargingFieldsLayout,
      @NonNull LinearLayout infoLayout1, @NonNull LinearLayout infoLayout2,
      @NonNull ImageView ivBattery, @NonNull TextView textView16, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView tvBatteryCapacity, @NonNull TextView tvBatteryHealth,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvBatteryPercentSymbol,
      @NonNull TextView tvBatteryType, @NonNull TextView tvBatteryVoltage,
      @NonNull TextView tvChargingFault, @NonNull TextView tvChargingSpeed,
      @NonNull TextView tvChargingType, @NonNull TextView tvEstimatedHour,
      @NonNull TextView tvEstimatedHourSymbol, @NonNull TextView tvEstimatedMinute,
      @NonNull TextView tvEstimatedMinuteSymbol, @NonNull TextView tvPowerSource,
      @NonNull View view) {
    this.rootView = rootView;
    this.batterySpace = batterySpace;
    this.btnShowDetail = btnShowDetail;
    this.chargingFieldsLayout = chargingFieldsLayout;
    this.infoLayout1 = infoLayout1;
    this.infoLayout2 = infoLayout2;
    this.ivBattery = ivBattery;
    this.textView16 = textView16;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryHealth = tvBatteryHealth;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryPercentSymbol = tvBatteryPercentSymbol;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvChargingFault = tvChargingFault;
    this.tvChargingSpeed = tvChargingSpeed;
    this.tvChargingType = tvChargingType;
    this.tvEstimatedHour = tvEstimatedHour;
    this.tvEstimatedHourSymbol = tvEstimatedHourSymbol;
    this.tvEstimatedMinute = tvEstimatedMinute;
    this.tvEstimatedMinuteSymbol = tvEstimatedMinuteSymbol;
    this.tvPowerSource = tvPowerSource;
    this.view = view;
  }

  /**
   * Returns the same root bind received, for example the freshly inflated layout when called after
   * inflate.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only lends its
   * layout parameters to the new root. Attaching is then done by hand, which needs a non-null
   * parent when attachToParent is true; binding runs after that, so a missing view throws while
   * the root is already inside the parent.
   */
  @NonNull
  public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order; either all are found and one binding is
   * returned, or an exception names the first id that was not.
   */
  @NonNull
  public static BatteryInfoBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // Each step stores its id before the search, so a break leaves id on the first failure: if
    // tv_battery_type is absent, the search stops there and the ten views listed after it are
    // never looked up.
    missingId: {
      id = R.id.batterySpace;
      // The generic result is cast on assignment, so a view with the right id but another class
      // raises ClassCastException instead of taking the missing-view path.
      Space batterySpace = ViewBindings.findChildViewById(rootView, id);
      if (batterySpace == null) {
        break missingId;
      }

      id = R.id.btn_show_detail;
      TextView btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.chargingFieldsLayout;
      LinearLayout chargingFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingFieldsLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout1;
      LinearLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout1 == null) {
        break missingId;
      }

      id = R.id.infoLayout2;
      LinearLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.textView16;
      // The textView fields and lookups follow the layout ids as they stand; textView16 and
      // textView30 to textView33 are each required like the named views.
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity;
      TextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_health;
      TextView tvBatteryHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHealth == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent_symbol;
      TextView tvBatteryPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tv_battery_type;
      TextView tvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryType == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage;
      TextView tvBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tv_charging_fault;
      TextView tvChargingFault = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingFault == null) {
        break missingId;
      }

      id = R.id.tv_charging_speed;
      TextView tvChargingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSpeed == null) {
        break missingId;
      }

      id = R.id.tv_charging_type;
      TextView tvChargingType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingType == null) {
        break missingId;
      }

      id = R.id.tv_estimated_hour;
      TextView tvEstimatedHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedHour == null) {
        break missingId;
      }

      id = R.id.tv_estimated_hour_symbol;
      TextView tvEstimatedHourSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedHourSymbol == null) {
        break missingId;
      }

      id = R.id.tv_estimated_minute;
      TextView tvEstimatedMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedMinute == null) {
        break missingId;
      }

      id = R.id.tv_estimated_minute_symbol;
      TextView tvEstimatedMinuteSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedMinuteSymbol == null) {
        break missingId;
      }

      id = R.id.tv_power_source;
      TextView tvPowerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSource == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a ScrollView fails here
      // with ClassCastException rather than with the missing-id message.
      return new BatteryInfoBinding((ScrollView) rootView, batterySpace, btnShowDetail,
          chargingFieldsLayout, infoLayout1, infoLayout2, ivBattery, textView16, textView30,
          textView31, textView32, textView33, tvBatteryCapacity, tvBatteryHealth, tvBatteryPercent,
          tvBatteryPercentSymbol, tvBatteryType, tvBatteryVoltage, tvChargingFault, tvChargingSpeed,
          tvChargingType, tvEstimatedHour, tvEstimatedHourSymbol, tvEstimatedMinute,
          tvEstimatedMinuteSymbol, tvPowerSource, view);
    }
    // Reached only through a break. getResourceName turns the stored int into a package:type/entry
    // string, so a missing btn_show_detail is reported as <package>:id/btn_show_detail rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
