package app.player.events

import androidx.media3.ui.PlayerView
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import rx.Subscriber

/**
 * Each attach of [view] to its window (rxbinding 1 RxView.attachEvents), as an event that hands the view on, for
 * `Observable.create`; [kind] only tells the call sites apart.
 */
class PlayerViewEventOnSubscribe(private val view: PlayerView, private val kind: Int) : Observable.OnSubscribe<PlayerViewEventOnSubscribe.Event> {
    class Event(private val view: PlayerView) {
        fun view(): PlayerView = view
    }

    override fun call(subscriber: Subscriber<in Event>) {
        RxView.attachEvents(view).map { Event(view) }.unsafeSubscribe(subscriber)
    }
}
