package app.player

import app.either.BreakTimeValue
import app.player5.WorkManagerWrapper
import app.fenmelio.FenmeLioRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class FenmeLioController(
    val fenmeLioDao: FenmeLioRepository,
    val jobDispatcher: WorkManagerWrapper,
) {
    val videoSubject: PublishSubject<Any> = PublishSubject.create()
    val audioSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        subscribeThrottled(audioSubject, FenmeLioHandler(this, kind = 0))
        subscribeThrottled(videoSubject, FenmeLioHandler(this, kind = 1))
    }

    // Emits at most one item per 6 seconds into [function]; results go to the job scheduler.
    fun subscribeThrottled(subject: PublishSubject<Any>, function: Function1<Any?, Any?>) {
        // The session handlers publish options (BreakTimeValue(track) / NoDeviceOption when the track clears): only present
        // tracks are plays, unwrapped before the 6 s window (as the legacy FenmeLioAnalytics' filterNonNull()).
        val plays = subject.filter { it is BreakTimeValue<*> && it.value != null }.map { (it as BreakTimeValue<*>).value!! }
        val throttled = plays.throttleLast(6, TimeUnit.SECONDS, Schedulers.computation())
        // Each kept item is recorded (kinds 0 and 1 return the insert as a Single) before the upload job is scheduled.
        val mapped = throttled.flatMapSingle { CallbackAdapter2(0, function).invoke(it) as Single<Any> }
        val observer = LambdaObserver<Any>(
            { FenmeLioHandler(this, kind = 2).invoke(it) },
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mapped.subscribe(observer)
    }
}
