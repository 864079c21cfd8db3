package app.playback

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

// Starts with startValue, followed by value passed through a 2000 ms timed operator on the scheduler
fun withTimeout(startValue: Any?, value: Any?, scheduler: Scheduler): Observable<Any?> {
    val unit = TimeUnit.MILLISECONDS
    return Observable.just(value).delay(2000L, unit, scheduler).startWith(startValue)
}

// Combines the playing, buffering, track-finished and break-pending streams into one state stream
fun combineState(
    isPlayingObservable: Observable<*>,
    isBufferingObservable: Observable<*>,
    trackFinishedObservable: Observable<*>,
    isBreakPendingObservable: Observable<*>,
    scheduler: Scheduler
): Observable<List<Any?>> {
    // playing has no start value, while the other three start with NONE, false and NONE. So those
    // three hold a value before their own source first emits.
    val playing = (isPlayingObservable as Observable<Any?>).distinctUntilChanged()
        .observeOn(scheduler)
    val buffering = (isBufferingObservable as Observable<Any?>).distinctUntilChanged()
        .observeOn(scheduler)
        .startWith(NONE)
    // A finished track shows as true for 2 s, then false again.
    val trackFinished = (trackFinishedObservable as Observable<Any?>)
        .switchMap { withTimeout(true, false, scheduler) }
        .startWith(false)
    val breakPending = (isBreakPendingObservable as Observable<Any?>).distinctUntilChanged()
        .observeOn(scheduler)
        .startWith(NONE)
    // Each stream's place in this list is its place in the combined state.
    val sources = listOf(playing, buffering, trackFinished, breakPending)
    return Observable.combineLatest(sources) { values -> values.toList() }
}

/** The start value of the buffering and break-pending streams until they first emit. */
private val NONE: Any? = null
