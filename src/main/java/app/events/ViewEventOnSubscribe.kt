package app.events

import android.widget.SeekBar
import com.jakewharton.rxbinding.widget.RxSeekBar
import com.jakewharton.rxbinding.widget.SeekBarChangeEvent
import rx.Observable
import rx.Subscriber

/**
 * The change events of a seek bar (rxbinding 1 RxSeekBar.changeEvents: start, progress, stop; the first one is the
 * current progress) for `Observable.create`; [kind] only tells the call sites apart.
 */
class ViewEventOnSubscribe(private val view: SeekBar, private val kind: Int) : Observable.OnSubscribe<SeekBarChangeEvent> {
    override fun call(subscriber: Subscriber<in SeekBarChangeEvent>) {
        RxSeekBar.changeEvents(view).unsafeSubscribe(subscriber)
    }
}
