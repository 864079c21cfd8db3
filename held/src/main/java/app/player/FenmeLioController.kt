package app.player

import Pi.q_2
import app.adapters.RxConsumerAdapter
import app.player5.WorkManagerWrapper
import app.fenmelio.FenmeLioRepository
import app.rxhelpers.Subjects
import app.rxutils.RxUtils
import cj.d_2
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class FenmeLioController(
    val fenmeLioDao: FenmeLioRepository,
    val jobDispatcher: WorkManagerWrapper,
) {
    val videoSubject: d_2 = Subjects.newCheckedInstance("create(...)")
    val audioSubject: d_2 = Subjects.newCheckedInstance("create(...)")

    init {
        subscribeThrottled(audioSubject, FenmeLioHandler(this, kind = 0))
        subscribeThrottled(videoSubject, FenmeLioHandler(this, kind = 1))
    }

    // Emits at most one item per 6 seconds into [function]; results go to the job scheduler.
    fun subscribeThrottled(subject: d_2, function: Function1<Any?, Any?>) {
        val throttled = subject.throttleLast(6, TimeUnit.SECONDS, Schedulers.computation())
        val source = RxUtils.mapToPublisher(throttled)
        val mapped = q_2(source, FunctionAdapter(CallbackAdapter2(0, function), 1), 1)
        val observer = LambdaObserver(
            RxConsumerAdapter(FenmeLioHandler(this, kind = 2), 6),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mapped.subscribe(observer)
    }
}
