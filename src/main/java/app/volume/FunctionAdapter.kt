package app.volume

import rx.functions.Func2 as BinaryCall
import rx.functions.Func1 as UnaryCall
import rx.functions.Action1 as ValueCallback
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.functions.Function as Transformer

/**
 * Lets a Kotlin function object be passed where the callback and functional
 * interfaces of the reactive streams are expected; every call goes to [target].
 */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(val target: Any, val kind: Int) : UnaryCall<Any?, Any?>, BinaryCall<Any?, Any?, Any?>, Transformer<Any, Any>, Predicate<Any> {

    /**
     * Each override casts target to the function shape it needs. A target of a different arity
     * fails with ClassCastException only when it is called.
     */
    override fun apply(value: Any): Any = (target as (Any) -> Any)(value)

    override fun call(value: Any?): Any? = (target as (Any?) -> Any?)(value)

    override fun test(value: Any): Boolean = (target as (Any) -> Boolean)(value)

    override fun call(first: Any?, second: Any?): Any? = (target as (Any?, Any?) -> Any?)(first, second)
}

/**
 * Counterpart of [FunctionAdapter] for the callback whose `call` returns nothing.
 */
@Suppress("UNCHECKED_CAST")
class ActionAdapter(val target: Any, val kind: Int) : ValueCallback<Any?> {

    /**
     * The target's return value is discarded.
     */
    override fun call(value: Any?) {
        (target as (Any?) -> Any?)(value)
    }
}
