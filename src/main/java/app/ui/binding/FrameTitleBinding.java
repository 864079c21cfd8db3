/*
 * Inflates the title layout and binds its FrameLayout root and one title text view, throwing if
 * the title is absent.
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

public final class FrameTitleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public FrameTitleBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The view is built detached from parent, which only lends layout params. The title is looked up
   * by frame_title_text; if it is missing, getResourceName turns the id into its resource name for
   * the NullPointerException message.
   */
  public static FrameTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.frame_title, parent, false);
    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.frame_title_text);
    if (title == null) {
      String missingId = root.getResources().getResourceName(R.id.frame_title_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameTitleBinding((FrameLayout) root, title);
  }
}
