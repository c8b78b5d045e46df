/*
 * Resolves the pattern layout's nine CellImageView cells, cell1 to cell9, once. inflate creates
 * the root and optionally attaches it. The private constructor resolves the cells in numeric order
 * before returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pj.mobilesecurity.antivirus.R;

import org.greenrobot.applocker.widget.pattern.CellImageView;

/**
 * Views of mn_app_lc_view_pattern_lock that PatternLockImageView uses.
 * A missing view throws as the binding is made.
 */
public final class PatternLockBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CellImageView cell1;

  @NonNull
  public final CellImageView cell2;

  @NonNull
  public final CellImageView cell3;

  @NonNull
  public final CellImageView cell4;

  @NonNull
  public final CellImageView cell5;

  @NonNull
  public final CellImageView cell6;

  @NonNull
  public final CellImageView cell7;

  @NonNull
  public final CellImageView cell8;

  @NonNull
  public final CellImageView cell9;

  private PatternLockBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each cell must be a CellImageView. A missing ID throws IllegalArgumentException, another
    // view class throws ClassCastException, and cells after a failing one are never looked up.
    cell1 = ViewCompat.requireViewById(rootView, R.id.cell1);
    cell2 = ViewCompat.requireViewById(rootView, R.id.cell2);
    cell3 = ViewCompat.requireViewById(rootView, R.id.cell3);
    cell4 = ViewCompat.requireViewById(rootView, R.id.cell4);
    cell5 = ViewCompat.requireViewById(rootView, R.id.cell5);
    cell6 = ViewCompat.requireViewById(rootView, R.id.cell6);
    cell7 = ViewCompat.requireViewById(rootView, R.id.cell7);
    cell8 = ViewCompat.requireViewById(rootView, R.id.cell8);
    cell9 = ViewCompat.requireViewById(rootView, R.id.cell9);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_app_lc_view_pattern_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PatternLockBinding(root);
  }
}
