/*
 * Wraps an untyped function object so it can be passed to RxJava 3 as a Function, BiFunction or
 * Predicate. Each interface method casts target to a Kotlin function type of matching arity and
 * calls it with the arguments unchanged. kind only chooses among casts that differ in their
 * declared result type. A target whose arity does not match the method being called fails with
 * ClassCastException at the call, not at construction.
 */
package app.home

import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import app.text.NullSafeStrings
import app.ui.layout.LayoutUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.net.UnknownHostException

/**
 * Adapts [target] to several callback interfaces; [kind] selects how the target is invoked.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val target: Any, val kind: Int) :
    Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    Predicate<Any> {
    /**
     * Single-argument path used when the adapter serves as an RxJava Function. Any kind not listed
     * falls to the else branch, so no kind value is rejected.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            4 -> (target as (Any) -> ObservableSource<*>)(p0)
            11 -> (target as (Any) -> String)(p0)
            19 -> (target as (Any) -> List<*>)(p0)
            9 -> (target as (Any) -> Single<*>)(p0)
            13 -> (target as (Any) -> Single<*>)(p0)
            0 -> (target as (Any) -> List<*>)(p0)
            6 -> (target as (Any) -> List<*>)(p0)
            1 -> (target as (Any) -> Any)(p0)
            else -> (target as (Any) -> Playlist)(p0)
        }
    }

    /**
     * Two-argument path used when the adapter serves as a BiFunction, for example in combining
     * operators. Kinds other than 2, 5 and 7 take the Map-typed else branch.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return when (kind) {
            2 -> (target as (Any, Any) -> List<*>)(p0, p1)
            5 -> (target as (Any, Any) -> Map<*, *>)(p0, p1)
            7 -> (target as (Any, Any) -> Map<*, *>)(p0, p1)
            else -> (target as (Any, Any) -> Map<*, *>)(p0, p1)
        }
    }

    /**
     * The predicate path ignores kind. The target's result is unboxed as a Boolean, so a target
     * returning anything else fails at this call.
     */
    override fun test(p0: Any): Boolean {
        return (target as (Any) -> Boolean)(p0)
    }
}
