package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualarel.gameplay.widgets.StarsView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds six required children of an already inflated LinearLayout.
 */
public final class RatingDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public final TextView date;

  public final TextView footer;

  public final StarsView stars;

  public final TextView subtitle;

  public final TextView title;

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

  /**
   * Checks run in the order title, subtitle, date, button, stars, footer. The first absent view
   * stops the chain and is the one named in the exception.
   */
  public static RatingDetailBinding bind(View rootView) {
    int id = 2131361884;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131361884);
    if (title != null) {
      id = 2131361885;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131361885);
      if (subtitle != null) {
        id = 2131361886;
        TextView date = (TextView) ViewBindings.findChildViewById(rootView, 2131361886);
        if (date != null) {
          id = 2131361887;
          MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361887);
          if (button != null) {
            id = 2131361888;
            StarsView stars = (StarsView) ViewBindings.findChildViewById(rootView, 2131361888);
            if (stars != null) {
              id = 2131361889;
              TextView footer = (TextView) ViewBindings.findChildViewById(rootView, 2131361889);
              if (footer != null) {
                // The root is cast only after all six views are found. A wrong root type therefore
                // surfaces as ClassCastException, not as a missing-view message.
                return new RatingDetailBinding((LinearLayout) rootView, title, subtitle, date, button, stars, footer);
              }
            }
          }
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
