package app.scheduling

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/** Time-based steps run on [scheduler], selected by [kind]. */
class SchedulerFunctions(val scheduler: Scheduler, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A favourite action is "in progress" (true) for one second, then false again.
        else -> Observable.timer(1L, TimeUnit.SECONDS, scheduler).map { false }.startWithItem(true)
    }
}
