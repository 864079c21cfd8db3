package app.functions

import io.reactivex.rxjava3.functions.Function

/** A one-argument function ([target], e.g. ScrollToPositionAction) as an RxJava 3 map function. */
@Suppress("UNCHECKED_CAST")
class FunctionMapper(val target: Any) : Function<Any, Any> {
    override fun apply(value: Any): Any = (target as (Any?) -> Any?)(value) as Any
}
