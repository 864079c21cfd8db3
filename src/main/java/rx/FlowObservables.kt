package rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * [flow] as an RxJava 3 Observable: it is collected on the subscribing thread at each subscription,
 * its values, error and end pass through, and disposing cancels the collection.
 */
fun <T : Any> asObservable(flow: Flow<T>): Observable<T> =
    Observable.create { emitter ->
        val job = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                flow.collect { emitter.onNext(it) }
                emitter.onComplete()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
