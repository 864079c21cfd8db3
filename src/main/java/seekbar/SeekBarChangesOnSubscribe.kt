package seekbar

import app.player.state.UpdateListener
import com.qualarel.zumba.widget.MaterialSeekBar
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

/** Emits the seek bar's progress each time the user moves it; the listener goes away on unsubscribe. */
class SeekBarChangesOnSubscribe(private val seekBar: MaterialSeekBar) : Observable.OnSubscribe<Int> {
    override fun call(subscriber: Subscriber<in Int>) {
        MainThreadSubscription.verifyMainThread()
        val listener = object : UpdateListener {
            override fun onProgressChanged(seekBar: MaterialSeekBar, progress: Float, fromUser: Boolean) {
                if (fromUser && !subscriber.isUnsubscribed) subscriber.onNext(progress.toInt())
            }
        }
        seekBar.listeners.add(listener)
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                seekBar.listeners.remove(listener)
            }
        })
    }
}
