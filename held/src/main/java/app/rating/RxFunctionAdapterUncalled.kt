/*
 * Adapts one stored target to several RxJava, rx and futures callback shapes. The variant chooses
 * which callable type target is cast to and which type its result must have. apply_2, call_2 and
 * test forward one argument and cast the result, so a target returning the wrong type throws
 * ClassCastException. call discards the result, and attachCompleter bridges a Deferred into a
 * CallbackToFutureAdapter completer.
 */
package app.rating

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.mediarouter.media.b0_2
import app.actions.ActionFunction
import app.callback.ValueCallback
import app.fenmelio.DaoCallbacks
import app.cast.MediaRouteHandler
import app.lambda.DispatchLambda
import app.futures.CompletionForwarder
import app.handler.ValueHandler
import app.remote.CaseDispatchFunction
import app.lambdas.ResultValue
import app.mapping.SourceMapper
import app.mapping.ValueMapper
import app.predicates.PredicateFunction
import qualarel.com.zumbacommons.extensions.handleValue
import qualarel.com.zumbacommons.extensions.invokeCallback
import qualarel.com.zumbacommons.extensions.mapValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

// Members of RxFunctionAdapter that no caller uses (callers: RatedMediaViewModel variants 0-4 as an RxJava 3 Function;
// ConfettiBase builds variant 13 into a field nothing reads), moved verbatim.
// Dropped supertypes: Action1<Any?, Any?>, Func1<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Predicate<Any?>.
private class RxFunctionAdapterUncalledMembers(val target: Any?, val variant: Int) {
    /**
     * The router argument is not stored; only the handler and variant 26 are kept.
     */
    constructor(target: MediaRouteHandler?, router: b0_2?) : this(target, 26) {
    }

    fun apply_2(o: Any): Any? {
        // Variant 15 must return an ObservableSource and 16 must return Unit; 18 and every other
        // variant must return a ResultValue.
        return when (variant) {
            15 -> (target as SourceMapper).invoke(o) as ObservableSource<*>
            16 -> (target as DaoCallbacks).invoke(o) as Unit
            18 -> (target as DaoCallbacks).invoke(o) as ResultValue
            else -> (target as DaoCallbacks).invoke(o) as ResultValue
        }
    }

    fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val deferred: Job = target as Deferred<*>
        // The CompletionForwarder built from the completer and the Deferred runs once the Deferred
        // completes, whether normally, with failure or by cancellation.
        deferred.invokeOnCompletion(CompletionForwarder(8, completer, deferred))
        // CallbackToFutureAdapter uses this returned object only as a debug label in the future's
        // toString.
        return "Deferred.asListenableFuture"
    }

    fun call_2(o: Any?): Any? {
        // Variants 27 and 28 delegate to extension helpers, with target as the handler or mapper;
        // any unlisted variant goes through invokeCallback.
        return when (variant) {
            7 -> (target as DaoCallbacks).invoke(o) as Observable<*>
            9 -> (target as DaoCallbacks).invoke(o) as Boolean
            10 -> (target as ActionFunction).invoke(o) as Observable<*>
            14 -> (target as DaoCallbacks).invoke(o) as Boolean
            27 -> handleValue(target as ValueHandler, o)
            28 -> mapValue(target as ValueMapper, o)
            else -> invokeCallback(target as ValueCallback, o)
        }
    }

    fun test(o: Any): Boolean {
        // Every branch casts the result to Boolean, so a null or non-Boolean result throws instead
        // of counting as false.
        return when (variant) {
            17 -> (target as DaoCallbacks).invoke(o) as Boolean
            19 -> (target as DaoCallbacks).invoke(o) as Boolean
            21 -> (target as CaseDispatchFunction).invoke(o) as Boolean
            22 -> (target as PredicateFunction).invoke(o) as Boolean
            23 -> (target as PredicateFunction).invoke(o) as Boolean
            24 -> (target as PredicateFunction).invoke(o) as Boolean
            else -> (target as PredicateFunction).invoke(o) as Boolean
        }
    }

    fun call(o: Any?) {
        // All four branches make the same call, and the target's result is dropped.
        when (variant) {
            5 -> {
                (target as ActionFunction).invoke(o)
                return
            }
            6 -> {
                (target as ActionFunction).invoke(o)
                return
            }
            8 -> {
                (target as ActionFunction).invoke(o)
                return
            }
            else -> {
                (target as ActionFunction).invoke(o)
                return
            }
        }
    }
}
