/*
 * Binds an already inflated LinearLayout to its five icon children, looked up by id in the order
 * icon1 to icon5. bind stops at the first absent child and throws with its resource name. getRoot
 * returns the same layout whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class ImageStripBinding implements ViewBinding {
  /**
   * bind always sets this to 0, and getRoot returns rootView for every value.
   */
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final ImageView icon5;

  /**
   * Fields are typed ImageView, but bind casts each child to AppCompatImageView, so the layout's
   * icons must be of that class.
   */
  public ImageStripBinding(LinearLayout rootView, ImageView icon1, ImageView icon2, ImageView icon3,
      ImageView icon4, ImageView icon5, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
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

  public static ImageStripBinding bind(View rootView) {
    // Example: with icon1 and icon2 present and icon3 absent, id is icon3 when the chain falls
    // through, and the message names icon3.
    int id = R.id.icon1;
    AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon1);
    if (icon1 != null) {
      id = R.id.icon2;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (icon2 != null) {
        id = R.id.icon3;
        AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon3);
        if (icon3 != null) {
          id = R.id.icon4;
          AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon4);
          if (icon4 != null) {
            id = R.id.icon5;
            AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon5);
            if (icon5 != null) {
              return new ImageStripBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4, icon5, 0);
            }
          }
        }
      }
    }

    // Reached only if some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
