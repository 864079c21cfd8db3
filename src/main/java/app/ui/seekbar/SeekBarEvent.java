package app.ui.seekbar;

import android.widget.SeekBar;

/**
 * Represents an event from a {@link SeekBar}.
 */
public abstract class SeekBarEvent {
  /**
   * Every event keeps its source seek bar, and the subclasses compare it by identity.
   */
  public final SeekBar view;

  public SeekBarEvent(SeekBar view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    this.view = view;
  }
}
