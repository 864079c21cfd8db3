/*
 * Binds an already inflated LinearLayout to six children: title, subtitle, date, a button, a
 * StarsView and a footer. bind looks them up one at a time and throws at the first absent id;
 * getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualarel.gameplay.widgets.StarsView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class RatingDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public final TextView date;

  public final TextView footer;

  public final StarsView stars;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Argument order differs from field order: the button comes fourth and the stars fifth, matching
   * bind's call.
   */
  public RatingDetailBinding(LinearLayout rootView, TextView title, TextView subtitle,
      TextView date, MaterialButton button, StarsView stars, TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
    this.button = button;
    this.stars = stars;
    this.footer = footer;
  }

  public static RatingDetailBinding bind(View rootView) {
    // Lookups run title_10, subtitle_2, date, button_4, stars_3 and footer, and id is reassigned
    // before each one. So if date is absent, the message names date even though title and subtitle
    // were found.
    int id = R.id.title_10;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_10);
    if (title != null) {
      id = R.id.subtitle_2;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_2);
      if (subtitle != null) {
        id = R.id.date;
        TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
        if (date != null) {
          id = R.id.button_4;
          MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_4);
          if (button != null) {
            id = R.id.stars_3;
            StarsView stars = (StarsView) ViewBindings.findChildViewById(rootView, R.id.stars_3);
            if (stars != null) {
              id = R.id.footer;
              TextView footer = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer);
              if (footer != null) {
                // The root is cast only after all six children are found, so a root that is not a
                // LinearLayout throws ClassCastException here.
                return new RatingDetailBinding((LinearLayout) rootView, title, subtitle, date, button, stars, footer);
              }
            }
          }
        }
      }
    }

    // Reached only through a null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
