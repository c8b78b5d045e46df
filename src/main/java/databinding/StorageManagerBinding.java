/*
 * Binds an already-inflated storage manager view to its calculate button, permission notice and
 * storage list. bind looks up each view in turn and builds the binding only when all three are
 * found. Unlike the inflate-based bindings, nothing is inflated here.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class StorageManagerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCalculateStorage;

  @NonNull
  public final TextView permissionNotice;

  @NonNull
  public final RecyclerView rvStorage;

  private StorageManagerBinding(@NonNull View rootView, @NonNull TextView btnCalculateStorage,
      @NonNull TextView permissionNotice, @NonNull RecyclerView rvStorage) {
    this.rootView = rootView;
    this.btnCalculateStorage = btnCalculateStorage;
    this.permissionNotice = permissionNotice;
    this.rvStorage = rvStorage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageManagerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, if permission_notice is absent, the error reports that id's resource name and
    // rv_storage is never searched.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn_calculate_storage;
      TextView btnCalculateStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateStorage == null) {
        break missingId;
      }

      id = R.id.permission_notice;
      TextView permissionNotice = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotice == null) {
        break missingId;
      }

      id = R.id.rv_storage;
      RecyclerView rvStorage = ViewBindings.findChildViewById(rootView, id);
      if (rvStorage == null) {
        break missingId;
      }

      return new StorageManagerBinding(rootView, btnCalculateStorage, permissionNotice, rvStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
