/*
 * Adapts one target object to several RxJava and rx callback interfaces, with kind choosing which
 * cast and call each callback makes. One-argument functions and actions forward to mapper,
 * view-model or click-action objects. Both two-argument callbacks always forward to a
 * TwoArgFunction, and predicates cast their target's result to Boolean. A second class handles a
 * messaging token fetch: subscribe attaches success and failure adapters to the token task. The
 * failure path reports the error and completes the emitter without a value.
 */
package app.home

import app.inject.SwitchLambda
import app.functions.TwoArgFunction
import app.lambda.DispatchLambda
import app.lambda.PickImageClickAction
import app.lambda.PickImageFragment
import app.lambda.PlaylistImageActions
import app.lambda.PlaylistImageMappers
import app.player3.VideoItemsMapper
import volume.video.VolumeVideoActions
import volume.video.VolumeVideoFragment
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import common.LogUtils

/**
 * Adapts a wrapped function object to several callback interfaces; [kind] selects how [target] is invoked.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Action1<Any?>, Function<Any, Any?>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, Predicate<Any>, BiFunction<Any, Any, Any?> {

    /**
     * Kinds without a branch return the target itself rather than invoking it.
     */
    override fun apply_2(o: Any): Any? {
        return when (kind) {
            1 -> (target as ActionMapper).invoke(o)
            16 -> (target as PlaylistImageActions).invoke(o)
            17 -> (target as SwitchLambda).invoke(o)
            18 -> (target as DispatchLambda).invoke(o)
            19 -> (target as PlaylistImageActions).invoke(o)
            else -> target
        }
    }

    /**
     * Both branches invoke the TwoArgFunction the same way, so kind does not change the result.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        return when (kind) {
            6 -> (target as TwoArgFunction).invoke(o, o1)
            else -> (target as TwoArgFunction).invoke(o, o1)
        }
    }

    override fun i(p0: Any, p1: Any): Any? {
        return (target as TwoArgFunction).invoke(p0, p1)
    }

    /**
     * Kinds 9 to 13, 15 and 20 use a LogUtils target, and every other kind treats the target as
     * PlaylistImageMappers. A result that isn't a Boolean throws ClassCastException.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            9, 10, 11, 12, 13, 15, 20 -> (target as LogUtils).invoke(o) as Boolean
            else -> (target as PlaylistImageMappers).invoke(o) as Boolean
        }
    }

    /**
     * Kind 0 forwards to the search view model, and kinds 2 to 4 forward to the video actions
     * after reading the video fragment's logger. Every other kind forwards to the pick-image click
     * action.
     */
    override fun call(o: Any?) {
        when (kind) {
            0 -> (target as SearchViewModel2).invoke(o)
            2,
            3,
            4 -> VolumeVideoFragment.logger.let {
                (target as VolumeVideoActions).invoke(o)
            }
            21,
            22,
            24,
            26 -> PickImageFragment.logger.let {
                (target as PickImageClickAction).invoke(o)
            }
            else -> PickImageFragment.logger.let {
                (target as PickImageClickAction).invoke(o)
            }
        }
    }

    /**
     * Kind 5 maps through VideoItemsMapper. Every other kind runs the playlist image mapper and
     * casts its result to Boolean.
     */
    override fun call_2(o: Any?): Any? {
        return when (kind) {
            5 -> (target as VideoItemsMapper).invoke(o)
            23 -> PickImageFragment.logger.let {
                (target as PlaylistImageMappers).invoke(o) as Boolean
            }
            else -> PickImageFragment.logger.let {
                (target as PlaylistImageMappers).invoke(o) as Boolean
            }
        }
    }
}

/**
 * Members of the other CallbackAdapter version (CallbackAdapter.2.kt) that nothing calls: the push-token Maybe
 * (kinds 14, 15), the one-argument callbacks and fetch. Moved verbatim.
 */
class CallbackAdapterMovedMembers(val target: Any, val kind: Int) {
    /**
     * On success, a capturing function holding the handler and the emitter runs through adapter
     * kind 14. On failure, the emitter itself is wrapped as kind 15.
     */
    fun subscribe(emitter: MaybeEmitter<Any>) {
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener(CallbackAdapter(CapturingFunctions(25, target as PushTokenHandler, emitter), 14))
        task.addOnFailureListener(CallbackAdapter(emitter, 15))
    }

    /**
     * Every kind invokes the target as a one-argument function, so kind has no effect here.
     */
    fun call(p0: Any?) {
        when (kind) {
            10 -> (target as (Any?) -> Unit)(p0)
            20 -> (target as (Any?) -> Unit)(p0)
            17 -> (target as (Any?) -> Unit)(p0)
            22 -> (target as (Any?) -> Unit)(p0)
            else -> (target as (Any?) -> Unit)(p0)
        }
    }

    /**
     * Joins the messages of the error and its causes, each prefixed with ". ", stopping after
     * three levels. For example, a chain of five throwables contributes only the first three
     * messages. The wrapped Throwable keeps the original error as its cause.
     */
    fun onFailure(error: Exception) {
        var message = ""
        var throwable: Throwable? = error
        for (i in 0 until 3) {
            if (throwable == null) break
            message = message + ". " + NullSafeStrings.orEmpty(throwable.message)
            throwable = throwable.cause
        }
        val exception = Throwable(
            "TAG: NOTIFICATIONS , message: Problem with fetch token from FirebaseInstance , throwable message: " + message +
                    " throwable class: " + error.javaClass.name, error
        )
        val loggingEnabled = LogConfig.enabled
        // Unknown-host errors are not reported, but the emitter is still completed.
        if (error !is UnknownHostException) {
            ErrorReporter.report(exception, "throwable", exception)
        }
        exception.message
        (target as MaybeEmitter<*>).onComplete()
    }

    fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }

    /**
     * Every kind except 23 invokes the target as a one-argument function. Kind 23 casts the
     * argument to Playlist and returns the function's owner as a PlaylistWithSongs.
     */
    fun fetch(p0: Any?): Any? {
        return when (kind) {
            18 -> (target as (Any?) -> Playlist)(p0)
            24 -> (target as (Any?) -> Any)(p0)
            27 -> (target as (Any?) -> Any)(p0)
            21 -> (target as (Any?) -> Any)(p0)
            16 -> (target as (Any?) -> Any)(p0)
            26 -> (target as (Any?) -> Any)(p0)
            23 -> {
                val function = this.target as OwnerFunctions
                val playlist = p0 as Playlist
                function.owner as PlaylistWithSongs
            }
            else -> (target as (Any?) -> Any)(p0)
        }
    }
}
