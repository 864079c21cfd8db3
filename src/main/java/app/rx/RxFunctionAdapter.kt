package app.rx

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Predicate

/**
 * Hands the start-up streams' function objects to RxJava: [target] is called through the
 * interface the operator takes, and [variant] names the call site (filters 19, 20, 23, 25, 26,
 * 28, 29; mappers 21, 22, 24; the five-source start-up combiner 27).
 */
class RxFunctionAdapter(val target: Any, val variant: Int) :
    Predicate<Any>, Function<Any, Any>, BiFunction<Any, Any, Any>, Function3<Any, Any, Any, Any>,
    Function5<Any, Any, Any, Any, Any, Any> {

    /** The target's answer for a filter; a target that answers anything but a Boolean throws. */
    override fun test(t: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(t) as Boolean
    }

    /** The target's result for a mapper (the source or value the operator continues with). */
    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?).invoke(t)!!
    }

    /** The five latest start-up values passed to the combiner target, in source order. */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3, t4, t5)!!
    }

    /** The latest values of two combined sources passed to the combiner target. */
    override fun apply(t1: Any, t2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?, Any?) -> Any?).invoke(t1, t2)!!
    }

    /** The latest values of three combined sources passed to the combiner target. */
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3)!!
    }
}
