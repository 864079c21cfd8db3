/*
 * Forwards the three SeekBar listener callbacks to an RxJava Subscriber as event objects. Progress
 * changes carry the value and the user flag, while touch start and stop carry only the view.
 */
package app.ui.seekbar;


import android.widget.SeekBar;
import rx.Subscriber;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * Every event from this listener goes to this one subscriber, and the listener never
   * unsubscribes it.
   */
  public final Subscriber emitter;

  public SeekBarChangeListener(Subscriber emitter) {
    this.emitter = emitter;
  }

  @Override public final void onProgressChanged(SeekBar view, int progress, boolean fromUser) {
    // Events are emitted only while emitter is still subscribed. Otherwise the callback is dropped.
    if (!emitter.isUnsubscribed()) {
      // A new event object is built for each callback, so a subscriber has to use equals to
      // compare them.
      emitter.onNext(new SeekBarProgressChangeEvent(view, progress, fromUser));
    }
  }

  @Override public final void onStartTrackingTouch(SeekBar view) {
    if (!emitter.isUnsubscribed()) {
      emitter.onNext(new SeekBarStartChangeEvent(view));
    }
  }

  @Override public final void onStopTrackingTouch(SeekBar view) {
    if (!emitter.isUnsubscribed()) {
      emitter.onNext(new SeekBarStopChangeEvent(view));
    }
  }
}
