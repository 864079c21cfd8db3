package app.rx

import androidx.media3.cast.SessionAvailabilityListener
import rx.Emitter
import rx.Observable

/**
 * Cast session availability as a stream: true when a session becomes available, false when it
 * goes away. Each subscription installs its own listener through [setListener] and removes it
 * when unsubscribed.
 */
class ListenerObservable(private val setListener: (SessionAvailabilityListener?) -> Unit) {

    val observable: Observable<Boolean> = Observable.create({ emitter ->
        setListener(object : SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                emitter.onNext(true)
            }

            override fun onCastSessionUnavailable() {
                emitter.onNext(false)
            }
        })
        emitter.setCancellation { setListener(null) }
    }, Emitter.BackpressureMode.LATEST)
}
