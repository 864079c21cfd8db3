/*
 * Marks the end of a touch drag on a seek bar. Equality needs the same view instance, and the hash
 * is taken from the view.
 */
package app.ui.seekbar;

import android.widget.SeekBar;

/**
 * A stop-tracking-touch event on a seek bar.
 */
public final class SeekBarStopChangeEvent extends SeekBarEvent {
  public SeekBarStopChangeEvent(SeekBar view) {
    super(view);
  }

  @Override public final boolean equals(Object o) {
    return o instanceof SeekBarStopChangeEvent
        && ((SeekBarStopChangeEvent) o).view == view;
  }

  @Override public final int hashCode() {
    return view.hashCode();
  }

  @Override public final String toString() {
    return "SeekBarStopChangeEvent{"
        + "view=" + view
        + '}';
  }
}
