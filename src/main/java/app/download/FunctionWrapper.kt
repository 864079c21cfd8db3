/*
 * Adapts a Kotlin function value to RxJava 3's Function, BiFunction and Predicate, so one object
 * can be handed to operators taking any of them. The delegate is cast at each call to the arity
 * the interface needs. index picks a when branch, but every branch makes the same call.
 */
package app.download

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionWrapper(
    val delegate: Any?,
    val index: Int,
) : Function<Any, Any>, BiFunction<Any, Any, Any>, Predicate<Any> {

    /**
     * The delegate must be a one-argument function returning a Boolean; anything else fails a cast
     * with an exception.
     */
    override fun test(p0: Any): Boolean {
        return when (index) {
            5 -> {(delegate as (Any?) -> Any?)(p0) as Boolean}
            0 -> {(delegate as (Any?) -> Any?)(p0) as Boolean}
            1 -> {(delegate as (Any?) -> Any?)(p0) as Boolean}
            9 -> {(delegate as (Any?) -> Any?)(p0) as Boolean}
            else -> {(delegate as (Any?) -> Any?)(p0) as Boolean}
        }
    }

    /**
     * Returns the delegate's result for t, whatever the index.
     */
    override fun apply(t: Any): Any {
        return when (index) {
            26 -> {(delegate as (Any?) -> Any)(t)}
            15 -> {(delegate as (Any?) -> Any)(t)}
            11 -> {(delegate as (Any?) -> Any)(t)}
            12 -> {(delegate as (Any?) -> Any)(t)}
            20 -> {(delegate as (Any?) -> Any)(t)}
            21 -> {(delegate as (Any?) -> Any)(t)}
            25 -> {(delegate as (Any?) -> Any)(t)}
            18 -> {(delegate as (Any?) -> Any)(t)}
            22 -> {(delegate as (Any?) -> Any)(t)}
            17 -> {(delegate as (Any?) -> Any)(t)}
            16 -> {(delegate as (Any?) -> Any)(t)}
            6 -> {(delegate as (Any?) -> Any)(t)}
            3 -> {(delegate as (Any?) -> Any)(t)}
            4 -> {(delegate as (Any?) -> Any)(t)}
            27 -> {(delegate as (Any?) -> Any)(t)}
            2 -> {(delegate as (Any?) -> Any)(t)}
            13 -> {(delegate as (Any?) -> Any)(t)}
            14 -> {(delegate as (Any?) -> Any)(t)}
            8 -> {(delegate as (Any?) -> Any)(t)}
            7 -> {(delegate as (Any?) -> Any)(t)}
            23 -> {(delegate as (Any?) -> Any)(t)}
            19 -> {(delegate as (Any?) -> Any)(t)}
            10 -> {(delegate as (Any?) -> Any)(t)}
            else -> {(delegate as (Any?) -> Any)(t)}
        }
    }

    /**
     * There is no index check here: the delegate must be a two-argument function.
     */
    override fun apply(t: Any, u: Any): Any {
        return (delegate as (Any?, Any?) -> Any)(t, u)
    }
}
