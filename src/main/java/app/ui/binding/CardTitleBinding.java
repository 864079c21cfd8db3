/*
 * Pairs a CardView root with its single title view; the constructor only stores what it is given,
 * and getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTitleBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView title;

  public CardTitleBinding(CardView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
