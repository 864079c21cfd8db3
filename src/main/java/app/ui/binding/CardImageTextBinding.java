/*
 * Holds a card layout's root CardView together with its image and title views for direct access;
 * nothing is looked up here, so the caller supplies all three and getRoot hands back the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageTextBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView image;

  public final TextView title;

  public CardImageTextBinding(CardView rootView, AppCompatImageView image, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
