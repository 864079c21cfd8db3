/*
 * One binding type serves four layouts that share an image slot, a title and an extra view. Each
 * constructor fixes the variant and stores its views under those three generic fields. bind
 * handles only variant 0: it takes an already inflated root and looks up image_5, title_9 and
 * extra in that order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class MultiVariantBinding implements ViewBinding {
  // Selects the type of the root view; getRoot casts the root accordingly.
  public final int variant;

  public final View rootView;

  /**
   * Typed View because, depending on the variant, it holds an AppCompatImageView, a MaterialButton
   * or a SeekBar.
   */
  public final View image;

  public final TextView title;

  /**
   * Also typed View: it is a TextView in variants 0, 2 and 3 and a LinearLayout in variant 1.
   */
  public final View extra;

  public MultiVariantBinding(View rootView, AppCompatImageView image, TextView title, View extra,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.extra = extra;
  }

  /**
   * Variant 1 puts the button in image and a LinearLayout in extra.
   */
  public MultiVariantBinding(LinearLayout rootView, MaterialButton image, LinearLayout extra,
      TextView title) {
    this.variant = 1;
    this.rootView = rootView;
    this.image = image;
    this.extra = extra;
    this.title = title;
  }

  public MultiVariantBinding(CardView rootView, AppCompatImageView image, TextView leading,
      TextView trailing, TextView title, TextView extra) {
    this.variant = 2;
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.extra = extra;
  }

  /**
   * Variant 3 puts the SeekBar in the image slot.
   */
  public MultiVariantBinding(LinearLayout rootView, TextView title, TextView extra,
      SeekBar image) {
    this.variant = 3;
    this.rootView = rootView;
    this.title = title;
    this.extra = extra;
    this.image = image;
  }

  @Override
  public View getRoot() {
    // Casts depend on variant. Variant 0 returns the root uncast, and any value outside 0 to 3,
    // which only the first constructor can set, is cast to LinearLayout.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (CardView) rootView;
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static MultiVariantBinding bind(View rootView) {
    // id follows the lookup in progress so the error names the first missing child.
    int id = R.id.image_5;
    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_5);
    if (image != null) {
      id = R.id.title_9;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_9);
      if (title != null) {
        id = R.id.extra;
        TextView extra = (TextView) ViewBindings.findChildViewById(rootView, R.id.extra);
        if (extra != null) {
          return new MultiVariantBinding(rootView, image, title, extra, 0);
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
