/*
 * Wraps one Kotlin function value so that it can be passed to RxJava 3, RxJava 1 and Play services
 * Task APIs. Each interface method casts target to a one- or two-argument Kotlin function and
 * calls it. Kind changes the outcome only in the one-argument apply, where kind 24 returns its
 * input unchanged. The Task continuation does not call target: it completes with target itself.
 */
package app.audio2

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Func1
import rx.functions.Func2

@Suppress("UNCHECKED_CAST")
class LambdaAdapter(val target: Any?, val kind: Int) : Predicate<Any>, Function<Any, Any>, BiFunction<Any, Any, Any>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, SuccessContinuation<Any?, Any?> {
    override fun apply(p0: Any): Any {
        // Every kind except 24 calls target. The trailing cast to Any throws if target returns
        // null, which RxJava 3 mappers must not return anyway.
        return when (kind) { 1 -> (target as (Any?) -> Any?).invoke(p0); 3 -> (target as (Any?) -> Any?).invoke(p0); 4 -> (target as (Any?) -> Any?).invoke(p0); 5 -> (target as (Any?) -> Any?).invoke(p0); 6 -> (target as (Any?) -> Any?).invoke(p0); 7 -> (target as (Any?) -> Any?).invoke(p0); 9 -> (target as (Any?) -> Any?).invoke(p0); 10 -> (target as (Any?) -> Any?).invoke(p0); 11 -> (target as (Any?) -> Any?).invoke(p0); 12 -> (target as (Any?) -> Any?).invoke(p0); 13 -> (target as (Any?) -> Any?).invoke(p0); 14 -> (target as (Any?) -> Any?).invoke(p0); 15 -> (target as (Any?) -> Any?).invoke(p0); 16 -> (target as (Any?) -> Any?).invoke(p0); 20 -> (target as (Any?) -> Any?).invoke(p0); 21 -> (target as (Any?) -> Any?).invoke(p0); 24 -> p0; 25 -> (target as (Any?) -> Any?).invoke(p0); 26 -> (target as (Any?) -> Any?).invoke(p0); else -> (target as (Any?) -> Any?).invoke(p0) } as Any
    }

    /**
     * The RxJava 1 entry points pass null results through, unlike the RxJava 3 ones.
     */
    override fun call(p0: Any?, p1: Any?): Any? {
        return (target as (Any?, Any?) -> Any?).invoke(p0, p1)
    }

    override fun apply(p0: Any, p1: Any): Any {
        return when (kind) { 2 -> (target as (Any?, Any?) -> Any?).invoke(p0, p1); else -> (target as (Any?, Any?) -> Any?).invoke(p0, p1) } as Any
    }

    override fun test(t: Any): Boolean {
        // All branches do the same thing, and the call throws if target returns null or anything
        // other than a Boolean.
        return when (kind) { 0 -> (target as (Any?) -> Any?).invoke(t) as Boolean; 19 -> (target as (Any?) -> Any?).invoke(t) as Boolean; 22 -> (target as (Any?) -> Any?).invoke(t) as Boolean; 27 -> (target as (Any?) -> Any?).invoke(t) as Boolean; else -> (target as (Any?) -> Any?).invoke(t) as Boolean }
    }

    override fun then(p0: Any?): Task<Any?> {
        // The returned Task is already complete and p0 is discarded, so target must already hold
        // the wanted result value, not a function.
        return Tasks.forResult<Any?>(target)
    }

    override fun call(p0: Any?): Any? {
        return (target as (Any?) -> Any?).invoke(p0)
    }
}
