package app.home

import app.callbacks.UnaryCall
import app.callbacks.ValueCallback2
import app.text.NullSafeStrings
import app.functions.CapturingFunctions
import app.ui.layout.LayoutUtils as ErrorReporter
import app.logging.LogConfig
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
    Predicate<Any>,
    ValueCallback2,
    MaybeOnSubscribe<Any>,
    OnSuccessListener<Any>,
    OnFailureListener,
    UnaryCall {
    /**
     * Requests the messaging token. Success goes through a kind-14 adapter whose target wraps the
     * handler and emitter. Failure goes through a kind-15 adapter holding the emitter itself.
     */
    override fun subscribe(emitter: MaybeEmitter<Any>) {
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener(CallbackAdapter(CapturingFunctions(25, target as PushTokenHandler, emitter), 14))
        task.addOnFailureListener(CallbackAdapter(emitter, 15))
    }

    /**
     * The kind only selects the cast, and every branch calls target with p0. Casts to function
     * types check only the arity, so a wrong return type fails where the result is used, not here.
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
            1 -> (target as (Any) -> Unit)(p0)
            else -> (target as (Any) -> Playlist)(p0)
        }
    }

    /**
     * Every kind calls target the same way, and a null p0 is passed through unchanged.
     */
    override fun call(p0: Any?) {
        when (kind) {
            10 -> (target as (Any?) -> Unit)(p0)
            20 -> (target as (Any?) -> Unit)(p0)
            17 -> (target as (Any?) -> Unit)(p0)
            22 -> (target as (Any?) -> Unit)(p0)
            else -> (target as (Any?) -> Unit)(p0)
        }
    }

    /**
     * The target must be a two-argument function. Kinds other than 2 expect a Map result.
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
     * A token failure completes the emitter without a value, so subscribers see an empty Maybe
     * rather than an error.
     */
    override fun onFailure(error: Exception) {
        var message = ""
        var throwable: Throwable? = error
        // Joins at most three levels of the cause chain, each prefixed with ". ". An error "a"
        // caused by "b" gives ". a. b".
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
        // UnknownHostException is not reported.
        if (error !is UnknownHostException) {
            ErrorReporter.report(exception, "throwable", exception)
        }
        exception.message
        (target as MaybeEmitter<*>).onComplete()
    }

    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }

    override fun test(p0: Any): Boolean {
        return (target as (Any) -> Boolean)(p0)
    }

    /**
     * Kind 23 does not call target. It returns target's owner as PlaylistWithSongs, and a p0 that
     * is not a Playlist throws ClassCastException.
     */
    override fun fetch(p0: Any?): Any? {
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
