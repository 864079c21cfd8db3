/*
 * Inflates the divider layout, finds its title and divider children, and wraps them together with
 * the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameDividerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final TextView title;

  public FrameDividerBinding(FrameLayout rootView, TextView title, View divider) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FrameDividerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.frame_divider, parent, false);
    // id always holds the id being looked up, so a null lookup leaves the message naming that
    // view. For example, with title_7 present but divider absent, id is divider at the throw.
    int id = R.id.title_7;
    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title_7);
    if (title != null) {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, R.id.divider);
      if (divider != null) {
        return new FrameDividerBinding((FrameLayout) root, title, divider);
      }
    }
    // Reached only when a lookup failed, because the successful path returns above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
