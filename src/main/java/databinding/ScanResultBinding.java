/*
 * Wraps an already inflated scan-result view and exposes a continue TextView, a RecyclerView and
 * an empty-state view. There is no inflate: the caller inflates the layout and passes its root to
 * bind, which builds the binding only when all three children exist.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class ScanResultBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RecyclerView virusRecyclerView;

  @NonNull
  public final View emptyStateView;

  private ScanResultBinding(@NonNull View rootView, @NonNull TextView btnContinue,
      @NonNull RecyclerView virusRecyclerView, @NonNull View emptyStateView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.virusRecyclerView = virusRecyclerView;
    this.emptyStateView = emptyStateView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and the block is left on the first null, so the code after it
    // reports the earliest missing child. For example, with virus_recycler_view absent,
    // btn_continue passes and the message names virus_recycler_view.
    missingId: {
      id = R.id.btn_continue;
      // Only children of rootView are searched, so a root that is not a ViewGroup fails at
      // btn_continue.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.virus_recycler_view;
      RecyclerView virusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (virusRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      return new ScanResultBinding(rootView, btnContinue, virusRecyclerView, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
