/*
 * Exposes the tools layout's RecyclerView, either from a fresh inflate or from a view inflated
 * elsewhere. inflate creates the root and hands it to bind. bind checks for the list and reports a
 * missing one by its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pj.mobilesecurity.antivirus.R;

public final class FragmentToolsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentToolsBinding(@NonNull View rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id = R.id.list;
    // findChildViewById searches only the children of rootView, not rootView itself, and returns
    // null if rootView is not a ViewGroup.
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      // getResourceName gives the full name, so the message ends in the form package:id/list.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentToolsBinding(rootView, list);
  }
}
