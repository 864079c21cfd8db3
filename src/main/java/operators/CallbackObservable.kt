package operators

import app.either.Either
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The results of [callback] for the items of [source]. Kind 0 switches to the answer of the
 * newest item, so an earlier request still running is dropped.
 */
class CallbackObservable(
    private val kind: Int,
    private val source: Observable<Any>,
    private val callback: (Any?) -> Any?,
) : Observable<Either<Throwable, Any>>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Either<Throwable, Any>>) {
        require(kind == 0) { "CallbackObservable kind $kind" }
        source.switchMap { item -> callback(item) as Observable<Either<Throwable, Any>> }
            .subscribe(observer)
    }
}
