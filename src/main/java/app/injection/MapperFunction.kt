package app.injection

import io.reactivex.rxjava3.functions.Function

/**
 * Hands [target] (a one-argument function) to a map, RxJava 3 ([apply]) or RxJava 1 ([call]); [kind] only tells the
 * call sites apart.
 */
class MapperFunction(private val target: (Any?) -> Any?, private val kind: Int) : Function<Any, Any>, rx.functions.Func1<Any?, Any?> {
    override fun apply(t: Any): Any = target(t)!!

    override fun call(t: Any?): Any? = target(t)
}
