/*
 * Inflates one of two layouts that each have a LinearLayout root and no bound children; the
 * variant records which factory built the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class LinearVariantBinding implements ViewBinding {
  public final int variant;

  public final LinearLayout rootView;

  public LinearVariantBinding(LinearLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    // All three cases return the same field, so variant does not change the result here.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Inflates linear_variant detached from parent and tags it variant 1; inflateSecond does the
   * same for linear_variant_2 with variant 2.
   */
  public static LinearVariantBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.linear_variant, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearVariantBinding((LinearLayout) root, 1);
  }

  public static LinearVariantBinding inflateSecond(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.linear_variant_2, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearVariantBinding((LinearLayout) root, 2);
  }
}
