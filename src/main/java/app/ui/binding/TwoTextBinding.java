/*
 * Pairs a TextView root with a second TextView, text, both given by the caller; getRoot returns
 * the root text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  public TwoTextBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
