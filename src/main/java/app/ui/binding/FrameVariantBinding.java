/*
 * Wraps one root view whose concrete type depends on variant; inflate always produces the
 * FrameLayout form, variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class FrameVariantBinding implements ViewBinding {
  // Selects the type of the root view; getRoot casts the root accordingly.
  public final int variant;

  public final View rootView;

  public FrameVariantBinding(View rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    // Each case casts to its own type, so a root that does not match the variant throws
    // ClassCastException here. Variant 1 needs a CardView, and any value other than 0 or 1 needs
    // an AppCompatImageView.
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (CardView) rootView;
      default:
        return (AppCompatImageView) rootView;
    }
  }

  public static FrameVariantBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.frame_variant, parent, false);
    // Guards the inflater's result before the cast to FrameLayout.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new FrameVariantBinding((FrameLayout) root, 0);
  }
}
