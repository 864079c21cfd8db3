/*
 * Inflates the seek bar frame layout and binds its FrameLayout root and single SeekBar child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class SeekBarFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final SeekBar seekBar;

  public SeekBarFrameBinding(FrameLayout rootView, SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is used only for layout params, since attachToRoot is false. If seek_bar_2 is missing
   * the call throws a NullPointerException naming it; otherwise the root is cast to FrameLayout.
   */
  public static SeekBarFrameBinding inflate(LayoutInflater inflater, FrameLayout parent) {
    View root = inflater.inflate(R.layout.seek_bar_frame, parent, false);
    int id = R.id.seek_bar_2;
    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.seek_bar_2);
    if (seekBar == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SeekBarFrameBinding((FrameLayout) root, seekBar);
  }
}
