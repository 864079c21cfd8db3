/*
 * Turns ItemCache control calls into RxJava events, one PublishSubject per action. A
 * PublishSubject does not replay, so subscribers see only events emitted after they subscribe.
 * Start, play, pause and seek are exposed as read-only observables. Stop, next, previous, seekTo
 * and speed are exposed as the subjects themselves, so outside code can emit on those too.
 */
package app.factory2

import player.ItemCache
import rx.Observable
import rx.subjects.PublishSubject

class PlayerControls : ItemCache {

    val startSubject = PublishSubject.create<Any>()

    val playSubject = PublishSubject.create<Any>()

    val pauseSubject = PublishSubject.create<Any>()

    val stopSubject = PublishSubject.create<Any>()

    val nextSubject = PublishSubject.create<Any>()

    val previousSubject = PublishSubject.create<Any>()

    init {
        // Created but not used any further
        val seek = PublishSubject.create<Any>()
    }

    val seekToSubject = PublishSubject.create<Any>()

    val speedSubject = PublishSubject.create<Any>()

    val seekSubject = PublishSubject.create<Any>()

    /**
     * Start, play, pause and seek are exposed as their subjects' observables. Stop, next, previous, seekTo
     * and speed are exposed as the raw subjects.
     */
    val startFlowable: Observable<Any> =
        startSubject.asObservable()

    val playFlowable: Observable<Any> =
        playSubject.asObservable()

    val pauseFlowable: Observable<Any> =
        pauseSubject.asObservable()

    val seekFlowable: Observable<Any> =
        seekSubject.asObservable()

    val stopEvents: PublishSubject<Any> =
        stopSubject

    val nextEvents: PublishSubject<Any> =
        nextSubject

    val previousEvents: PublishSubject<Any> =
        previousSubject

    val seekToEvents: PublishSubject<Any> =
        seekToSubject

    val speedEvents: PublishSubject<Any> =
        speedSubject

    override fun start() {
        // Unit is only a placeholder payload; subscribers to startFlowable react to the fact that
        // the event arrived.
        startSubject.onNext(Unit)
    }

    override fun previous() {
        previousSubject.onNext(Unit)
    }

    override fun next() {
        nextSubject.onNext(Unit)
    }

    override fun pause() {
        pauseSubject.onNext(Unit)
    }

    override fun play() {
        playSubject.onNext(Unit)
    }

    override fun seekTo(position: Long) {
        // The position is boxed into the Any-typed stream, so subscribers must cast it back to
        // Long.
        seekToSubject.onNext(position)
    }
}
