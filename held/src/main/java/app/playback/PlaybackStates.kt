package app.playback

import Gk.C0_2
import Gk.Z
import adapter.CombinerAdapter
import app.factory.SoundEffectsActionHandler
import app.service.CallbackAdapter
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.internal.util.ScalarSynchronousObservable
import rx.internal.operators.OperatorDistinctUntilChanged

// Starts with startValue, followed by value passed through a 2000 ms timed operator on the scheduler
fun withTimeout(startValue: Any?, value: Any?, scheduler: Scheduler): Observable {
    val unit = TimeUnit.MILLISECONDS
    return ScalarSynchronousObservable.create(value).j(Z(2000L, unit, scheduler, 1)).r(startValue)
}

// Combines the playing, buffering, track-finished and break-pending streams into one state stream
fun combineState(
    isPlayingObservable: C0_2,
    isBufferingObservable: Observable,
    trackFinishedObservable: Observable,
    isBreakPendingObservable: Observable,
    scheduler: Scheduler
): Observable {
    // playing has no start value, while the other three start with NONE, false and NONE. So those
    // three hold a value before their own source first emits.
    val identity: OperatorDistinctUntilChanged<Any?, Any?> = OperatorDistinctUntilChanged.instance()
    val playing = isPlayingObservable.lift(identity)
        .x(CallbackAdapter(JavascriptSource(scheduler, 1), 25))
    val buffering = isBufferingObservable.lift(identity)
        .x(CallbackAdapter(JavascriptSource(scheduler, 0), 23))
        .r(SpecialVariant.NONE)
    val trackFinished = trackFinishedObservable
        .x(CallbackAdapter(SoundEffectsActionHandler(scheduler, 23), 24))
        .r(false)
    val breakPending = isBreakPendingObservable
        .x(CallbackAdapter(JavascriptSource(scheduler, 0), 23))
        .r(SpecialVariant.NONE)
    val combiner = CallbackAdapter(CallbackDialog(0), 22)
    // Each stream's place in this list is the position it has in the list passed to Gk.p_2.
    val sources = listOf(playing, buffering, trackFinished, breakPending)
    return Observable.unsafeCreate(Gk.p_2(sources, CombinerAdapter(combiner, 13)))
}
