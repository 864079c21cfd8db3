/*
 * Carries one progress change from a seek bar, with value equality over the same view instance,
 * progress and fromUser.
 */
package app.ui.seekbar;

import android.widget.SeekBar;

/**
 * A progress-changed event on a seek bar.
 */
public final class SeekBarProgressChangeEvent extends SeekBarEvent {
  public final int progress;
  public final boolean fromUser;

  public SeekBarProgressChangeEvent(SeekBar view, int progress, boolean fromUser) {
    super(view);
    this.progress = progress;
    this.fromUser = fromUser;
  }

  @Override public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeekBarProgressChangeEvent) {
      SeekBarProgressChangeEvent other = (SeekBarProgressChangeEvent) o;
      // Views compare by reference, so events from two different SeekBar objects with equal
      // progress are unequal.
      return other.view == view
          && other.progress == progress
          && other.fromUser == fromUser;
    }
    return false;
  }

  @Override public final int hashCode() {
    // Combines the fields with the 17/37 scheme. For a view hash h, progress 5 and fromUser true,
    // the result is 37*(37*(629+h)+5)+1.
    int result = 17;
    result = 37 * result + view.hashCode();
    result = 37 * result + progress;
    result = 37 * result + (fromUser ? 1 : 0);
    return result;
  }

  @Override public final String toString() {
    return "SeekBarProgressChangeEvent{"
        + "view=" + view
        + ", progress=" + progress
        + ", fromUser=" + fromUser
        + '}';
  }
}
