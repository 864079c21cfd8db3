/*
 * Wraps a layout whose root is itself a TextView; getRoot returns that view for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextVariantBinding implements ViewBinding {
  /**
   * Stored but not consulted, because both switch branches return rootView.
   */
  public final int variant;

  public final TextView rootView;

  public TextVariantBinding(TextView rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
