package app.music.sheet

import io.reactivex.rxjava3.functions.Function as MapFunction
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1 as Action

/* Wraps a Kotlin function (or, for the error report callback, a message) as one of several callback interfaces */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(private val target: Any, private val kind: Int) :
    Action<Any?>, MapFunction<Any, Any>, Predicate<Any> {

    /**
     * Each override casts target to the function shape it needs. A target of the wrong shape
     * throws ClassCastException only when that method is called.
     */
    override fun call(p0: Any?) {
        (target as (Any?) -> Any?)(p0)
    }

    override fun apply(p0: Any): Any {
        val function = target as (Any) -> Any
        // kind 19 discards the result and reports completion instead
        if (kind == 19) {
            function(p0)
            return Unit
        }
        return function(p0)
    }

    override fun test(t: Any): Boolean {
        return (target as (Any) -> Boolean)(t)
    }
}
