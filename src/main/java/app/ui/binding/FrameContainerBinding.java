/*
 * Inflates the container layout and wraps its FrameLayout root, which is the only view the binding
 * keeps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameContainerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FrameContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent, so parent only supplies layout params and the caller
   * adds the view. Inflation fails with a NullPointerException naming trim_dim when that child is
   * absent, and a root that is not a FrameLayout fails the cast.
   */
  public static FrameContainerBinding inflate(LayoutInflater inflater, FrameLayout parent) {
    View root = inflater.inflate(R.layout.frame_container_2, parent, false);
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.trim_dim);
    if (container == null) {
      String missingId = root.getResources().getResourceName(R.id.trim_dim);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameContainerBinding((FrameLayout) root);
  }
}
