package app.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** [source] with side effects on each item, error and completion (RxJava's doOnEach). */
class DoOnEachObservable<T : Any>(
    val source: Observable<T>,
    val onNext: Consumer<in T>,
    val onError: Consumer<in Throwable>,
    val onComplete: Action
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        source.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer)
    }
}
