package Pi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/**
 * One operator over [source] and [function], picked by [kind] ([R] is the type of the items out): 0 passes an item on only when
 * [function] gives it a key different from the previous item's (distinctUntilChanged), 1 flattens
 * the ObservableSource [function] returns for each item (flatMap), any other kind maps each item
 * through [function] (map).
 */
@Suppress("UNCHECKED_CAST")
class MapObservable<R : Any>(
    val source: ObservableSource<*>,
    val function: Function<*, out R>,
    val kind: Int,
) : Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        val upstream = wrap(source as ObservableSource<Any>)
        val operator: Observable<R> = when (kind) {
            0 -> upstream.distinctUntilChanged(function as Function<Any, Any>) as Observable<R>
            1 -> upstream.flatMap(function as Function<Any, ObservableSource<out R>>)
            else -> upstream.map(function as Function<Any, R>)
        }
        operator.subscribe(observer)
    }
}
