package app.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes on the items of [source] that [predicate] accepts (Observable.filter); [kind] is the
 * operator variant, 0 being the only one.
 */
@Suppress("UNCHECKED_CAST")
class FilterObservable<T : Any>(
    val source: ObservableSource<T>,
    val predicate: Predicate<*>,
    val kind: Int,
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        wrap(source).filter(predicate as Predicate<in T>).subscribe(observer)
    }
}
