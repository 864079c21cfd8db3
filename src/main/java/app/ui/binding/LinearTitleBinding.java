/*
 * Holds a LinearLayout root and its title text view, both passed in by the caller; getRoot returns
 * the layout unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public LinearTitleBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
