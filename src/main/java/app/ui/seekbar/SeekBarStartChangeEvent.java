/*
 * Marks the start of a touch drag on a seek bar. Two events are equal only when they hold the same
 * view instance, and the hash is the view's own hash.
 */
package app.ui.seekbar;

import android.widget.SeekBar;

/**
 * A start-tracking-touch event on a seek bar.
 */
public final class SeekBarStartChangeEvent extends SeekBarEvent {
  public SeekBarStartChangeEvent(SeekBar view) {
    super(view);
  }

  @Override public final boolean equals(Object o) {
    return o instanceof SeekBarStartChangeEvent
        && ((SeekBarStartChangeEvent) o).view == view;
  }

  @Override public final int hashCode() {
    return view.hashCode();
  }

  @Override public final String toString() {
    return "SeekBarStartChangeEvent{"
        + "view=" + view
        + '}';
  }
}
