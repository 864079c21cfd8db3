package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stats.InfoBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor only, so callers must pass eighteen views in parameter order. That order differs
 * from the order the fields are declared in.
 */
public final class ConstraintScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView banner;

  /**
   * Holds an InfoBinding rather than a view, and so does rating. getRoot covers only the
   * ConstraintLayout.
   */
  public final InfoBinding progress;

  public final FrameLayout frame;

  public final AppCompatImageView icon;

  public final ProgressBar loader;

  public final AppCompatImageView thumbnail;

  public final AppCompatImageView logo;

  public final TextView subtitle;

  public final ProgressBar spinner;

  public final TextView title;

  public final TextView description;

  public final TextView footer;

  public final AppCompatImageView star1;

  public final AppCompatImageView star2;

  public final AppCompatImageView star3;

  public final AppCompatImageView star4;

  public final InfoBinding rating;

  public ConstraintScreenBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatImageView logo, ProgressBar spinner, AppCompatImageView banner, FrameLayout frame,
      AppCompatImageView thumbnail, InfoBinding progress, ProgressBar loader, TextView title,
      TextView subtitle, TextView description, AppCompatImageView star1, AppCompatImageView star2,
      AppCompatImageView star3, AppCompatImageView star4, InfoBinding rating, TextView footer) {
    this.rootView = rootView;
    this.icon = icon;
    this.logo = logo;
    this.spinner = spinner;
    this.banner = banner;
    this.frame = frame;
    this.thumbnail = thumbnail;
    this.progress = progress;
    this.loader = loader;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.rating = rating;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
