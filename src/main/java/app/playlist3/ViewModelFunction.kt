package app.playlist3

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate

/**
 * Hands a Kotlin function of one, two or three arguments to the RxJava operator that takes it
 * (map/switchMap/flatMap, filter, combineLatest/withLatestFrom, distinctUntilChanged). [kind]
 * only tells the call sites apart.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFunction(private val function: kotlin.Function<*>, val kind: Int) :
    Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any>, BiPredicate<Any, Any>,
    Function3<Any, Any, Any, Any> {

    override fun apply(t: Any): Any = (function as (Any) -> Any)(t)

    override fun test(t: Any): Boolean = (function as (Any) -> Any)(t) as Boolean

    override fun apply(t1: Any, t2: Any): Any = (function as (Any, Any) -> Any)(t1, t2)

    override fun test(t1: Any, t2: Any): Boolean = (function as (Any, Any) -> Any)(t1, t2) as Boolean

    override fun apply(t1: Any, t2: Any, t3: Any): Any = (function as (Any, Any, Any) -> Any)(t1, t2, t3)
}
