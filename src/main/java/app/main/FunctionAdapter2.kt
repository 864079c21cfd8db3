/*
 * Lets one Kotlin lambda act as an RxJava 1 Func1 and as an RxJava 3 Function and Predicate; each
 * branch of every method calls the lambda the same way, whatever kind holds.
 */
package app.main

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

class FunctionAdapter2(
    val kind: Int,
    val function: (Any?) -> Any?
): Func1<Any?, Any?>, Function<Any, Any>, Predicate<Any> {
    override fun test(p0: Any): Boolean {
        // A null or non-Boolean result throws ClassCastException.
        return function(p0) as Boolean
    }

    override fun call(p0: Any?): Any? {
        return when (kind) {
            0 -> function(p0)
            2 -> function(p0)
            else -> function(p0)
        }
    }

    override fun apply(p0: Any): Any {
        return when (kind) {
            1 -> function(p0)
            3 -> function(p0)
            else -> function(p0)
        } as Any
    }
}
