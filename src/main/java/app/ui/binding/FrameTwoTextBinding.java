/*
 * Holds a FrameLayout root and two text views, first and second, all supplied by the caller;
 * getRoot returns the frame and nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView first;

  public final TextView second;

  public FrameTwoTextBinding(FrameLayout rootView, TextView first, TextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
