package single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.rxjava3.core.SingleSource as SingleSource3

/**
 * An RxJava 2 Single that waits for [source], then emits the result of the RxJava 3 Single that
 * [mapper] builds from its value. Errors of either end it.
 */
class FlatMapSingle<T : Any, R : Any>(
    private val source: SingleSource<T>,
    private val mapper: (T) -> SingleSource3<R>,
) : Single<R>() {

    override fun subscribeActual(observer: SingleObserver<in R>) {
        Single.wrap(source)
            .flatMap { value ->
                Single.create<R> { emitter ->
                    val disposable = io.reactivex.rxjava3.core.Single.wrap(mapper(value))
                        .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
                    emitter.setCancellable { disposable.dispose() }
                }
            }
            .subscribe(observer)
    }
}
