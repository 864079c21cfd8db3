/*
 * Inflates the image card item layout and binds its CardView root, image and title; inflate fails
 * fast with the name of the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class ImageCardItemBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView image;

  public final TextView title;

  public ImageCardItemBinding(CardView rootView, AppCompatImageView image, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ImageCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.image_card_item, parent, false);
    // id tracks the lookup in progress, image_4 first and then title_8, so the error names
    // whichever one returned null.
    int id = R.id.image_4;
    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_4);
    if (image != null) {
      // The root is cast only after the image is found, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView card = (CardView) root;
      id = R.id.title_8;
      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title_8);
      if (title != null) {
        return new ImageCardItemBinding(card, image, title);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
