package app.store

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Runs the use case with [param] on each subscription. A Flow result is passed on value by value
 * (the stream ends when the flow does); any other result is emitted once and the stream completes.
 * Disposing cancels the run.
 */
fun <P, R> AiFeedbackAction<P, R>.asObservable(param: P): Observable<Any> =
    Observable.create { emitter ->
        val job = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                when (val result = execute(param)) {
                    is Flow<*> -> result.collect { value -> if (value != null) emitter.onNext(value) }
                    null -> Unit
                    else -> emitter.onNext(result)
                }
                emitter.onComplete()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
