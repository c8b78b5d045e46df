/*
 * Resolves the PIN keypad's sixteen views: four dot views, ten digit buttons, and delete and OK
 * buttons. inflate is the only entry point; it builds the root and optionally attaches it. The
 * private constructor resolves every field before the binding is returned, so all sixteen are
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

/**
 * Views of mn_app_lc_view_lock_pin that LockPinView uses.
 * A missing view throws as the binding is made.
 */
public final class LockPinBinding {
  @NonNull
  private final View rootView;

  /**
   * All sixteen fields are typed as plain View, so any view class under these IDs passes and no
   * cast can fail.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View btnDigit0;

  @NonNull
  public final View btnDigit1;

  @NonNull
  public final View btnDigit2;

  @NonNull
  public final View btnDigit3;

  @NonNull
  public final View btnDigit4;

  @NonNull
  public final View btnDigit5;

  @NonNull
  public final View btnDigit6;

  @NonNull
  public final View btnDigit7;

  @NonNull
  public final View btnDigit8;

  @NonNull
  public final View btnDigit9;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnOk;

  private LockPinBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Lookups run in field order: dots first, then digits 0 to 9, then delete and OK. The first
    // missing ID throws IllegalArgumentException and the rest are skipped.
    dot1 = ViewCompat.requireViewById(rootView, R.id.dot1);
    dot2 = ViewCompat.requireViewById(rootView, R.id.dot2);
    dot3 = ViewCompat.requireViewById(rootView, R.id.dot3);
    dot4 = ViewCompat.requireViewById(rootView, R.id.dot4);
    btnDigit0 = ViewCompat.requireViewById(rootView, R.id.btnDigit0);
    btnDigit1 = ViewCompat.requireViewById(rootView, R.id.btnDigit1);
    btnDigit2 = ViewCompat.requireViewById(rootView, R.id.btnDigit2);
    btnDigit3 = ViewCompat.requireViewById(rootView, R.id.btnDigit3);
    btnDigit4 = ViewCompat.requireViewById(rootView, R.id.btnDigit4);
    btnDigit5 = ViewCompat.requireViewById(rootView, R.id.btnDigit5);
    btnDigit6 = ViewCompat.requireViewById(rootView, R.id.btnDigit6);
    btnDigit7 = ViewCompat.requireViewById(rootView, R.id.btnDigit7);
    btnDigit8 = ViewCompat.requireViewById(rootView, R.id.btnDigit8);
    btnDigit9 = ViewCompat.requireViewById(rootView, R.id.btnDigit9);
    btnDelete = ViewCompat.requireViewById(rootView, R.id.btnDelete);
    btnOk = ViewCompat.requireViewById(rootView, R.id.btnOk);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives root the parent's layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mn_app_lc_view_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LockPinBinding(root);
  }
}
