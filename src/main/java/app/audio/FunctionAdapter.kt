/*
 * Wraps a single Kotlin lambda so it can be passed where RxJava 1 Func1 or RxJava 3 Function,
 * Predicate, BiFunction or Function4 is expected. Each interface method casts the delegate to the
 * lambda arity it needs, so calling a method whose arity differs from the lambda fails with
 * ClassCastException. getIndex sets the result type that call checks for, and whether the
 * two-argument apply returns the lambda's result.
 */
package app.audio

import com.meldetor.player.audio.model.PlaylistContainerMeta
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1

// Adapts a Kotlin function object to the functional interfaces; getIndex tells which function class the delegate is.
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(@JvmField val delegate: kotlin.Function<*>, @JvmField val getIndex: Int) :
    Func1<Any?, Any?>, Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any>, Function4<Any, Any, Any, Any, Any> {

    /**
     * The result is cast to non-null Any, so a lambda returning null makes this throw.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any {
        return (delegate as (Any?, Any?, Any?, Any?) -> Any?).invoke(p0, p1, p2, p3) as Any
    }

    /**
     * Index 0 expects a String, index 1 a PlaylistContainerMeta, and 2 or any other index a
     * Boolean. A result of another type throws ClassCastException, while null is passed through.
     */
    override fun call(p0: Any?): Any? {
        val index = getIndex
        if (index == 0) {
            return (delegate as (Any?) -> Any?).invoke(p0) as String?
        }
        if (index == 1) {
            return (delegate as (Any?) -> Any?).invoke(p0) as PlaylistContainerMeta?
        }
        if (index == 2) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Boolean?
        }
        return (delegate as (Any?) -> Any?).invoke(p0) as Boolean?
    }

    /**
     * Every branch makes the same call and cast, so the result does not depend on index. A null
     * result fails the cast.
     */
    override fun apply(p0: Any): Any {
        val index = getIndex
        if (index == 4 || index == 5 || index == 7 || index == 12 || index == 19 || index == 20) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 6 || index == 10) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 8 || index == 23) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 9 || index == 14) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 11 || index == 17 || index == 21 || index == 24 || index == 25) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 13) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 15) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        if (index == 16) {
            return (delegate as (Any?) -> Any?).invoke(p0) as Any
        }
        return (if (index == 18) (delegate as (Any?) -> Any?).invoke(p0) else (delegate as (Any?) -> Any?).invoke(p0)) as Any
    }

    override fun apply(p0: Any, p1: Any): Any {
        // For any index except 26, the lambda runs only for its side effect and its result is
        // dropped. For example, index 3 with (a, b) returns b.
        if (getIndex != 26) {
            (delegate as (Any?, Any?) -> Any?).invoke(p0, p1)
            return p1
        }
        return (delegate as (Any?, Any?) -> Any?).invoke(p0, p1) as Any
    }

    override fun test(p0: Any): Boolean {
        // The lambda must return a non-null Boolean, or the cast throws.
        return (delegate as (Any?) -> Any?).invoke(p0) as Boolean
    }
}
