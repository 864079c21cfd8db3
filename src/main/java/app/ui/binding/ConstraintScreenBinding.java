/*
 * Groups the views of a ConstraintLayout row (images, progress bars, texts and two nested
 * InfoBinding parts) into final fields that the constructor sets once; getRoot returns the layout.
 * No lookup happens here, so the caller finds every view and passes it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stats.InfoBinding;
import androidx.viewbinding.ViewBinding;

public final class ConstraintScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView playlistSongDownloaded;

  public final InfoBinding ratingFooter;

  public final FrameLayout frame;

  public final AppCompatImageView itemAction;

  public final ProgressBar songProgress;

  public final AppCompatImageView thumbnail;

  public final AppCompatImageView logo;

  public final TextView subtitle;

  public final ProgressBar playlistSongDownloadProgress;

  public final TextView title;

  public final TextView description;

  public final TextView footer;

  public final AppCompatImageView trackIsExclusive;

  public final AppCompatImageView trackIsPreRecord;

  public final AppCompatImageView trackIsPreRelease;

  public final AppCompatImageView trackIsSpicy;

  public final InfoBinding rating;

  /**
   * Parameter names differ from the fields they fill, so the mapping is positional: icon becomes
   * itemAction, spinner becomes playlistSongDownloadProgress, banner becomes
   * playlistSongDownloaded, progress becomes ratingFooter and loader becomes songProgress. star1
   * to star4 fill trackIsExclusive, trackIsPreRecord, trackIsPreRelease and trackIsSpicy in that
   * order. Swapping two arguments of the same type still compiles but binds the wrong view.
   */
  public ConstraintScreenBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatImageView logo, ProgressBar spinner, AppCompatImageView banner, FrameLayout frame,
      AppCompatImageView thumbnail, InfoBinding progress, ProgressBar loader, TextView title,
      TextView subtitle, TextView description, AppCompatImageView star1, AppCompatImageView star2,
      AppCompatImageView star3, AppCompatImageView star4, InfoBinding rating, TextView footer) {
    this.rootView = rootView;
    this.itemAction = icon;
    this.logo = logo;
    this.playlistSongDownloadProgress = spinner;
    this.playlistSongDownloaded = banner;
    this.frame = frame;
    this.thumbnail = thumbnail;
    this.ratingFooter = progress;
    this.songProgress = loader;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.trackIsExclusive = star1;
    this.trackIsPreRecord = star2;
    this.trackIsPreRelease = star3;
    this.trackIsSpicy = star4;
    this.rating = rating;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
