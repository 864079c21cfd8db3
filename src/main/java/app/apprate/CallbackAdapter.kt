/*
 * Wraps one target object behind RxJava's Function, Predicate and FlowableOnSubscribe interfaces.
 * apply and test both cast the target to a one-argument function and pass the incoming value to
 * it. subscribe instead treats the target as an ActivityComponent and streams install-state
 * updates from its in-app update client until the stream is cancelled.
 */
package app.apprate

import java.util.concurrent.ScheduledThreadPoolExecutor
import app.inject.ActivityComponent
import app.ui3.InAppUpdateHelper
import com.google.android.play.core.install.InstallStateUpdatedListener
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapter for several callback interfaces; [kind] selects the type of the held target and what is done with it.
class CallbackAdapter(val target: Any?, val kind: Int) :
    Function<Any, Any>, Predicate<Any>, FlowableOnSubscribe<Any> {

    /**
     * Stores the executor as the target with kind 8. No branch of apply or test lists kind 8, so
     * both take their else branch.
     */
    constructor(executor: ScheduledThreadPoolExecutor, binding: Any) : this(executor as Any?, 8)

    /**
     * Every branch runs the stored function on p0. The trailing !! throws NullPointerException
     * when that function returns null.
     */
    override fun apply(p0: Any): Any =
        when (kind) {
            2 -> (target as (Any?) -> Any?).invoke(p0)
            4 -> (target as (Any?) -> Any?).invoke(p0)
            5 -> (target as (Any?) -> Any?).invoke(p0)
            6 -> (target as (Any?) -> Any?).invoke(p0)
            10 -> (target as (Any?) -> Any?).invoke(p0)
            14 -> (target as (Any?) -> Any?).invoke(p0)
            16 -> (target as (Any?) -> Any?).invoke(p0)
            19 -> (target as (Any?) -> Any?).invoke(p0)
            20 -> (target as (Any?) -> Any?).invoke(p0)
            23 -> (target as (Any?) -> Any?).invoke(p0)
            27 -> (target as (Any?) -> Any?).invoke(p0)
            28 -> (target as (Any?) -> Any?).invoke(p0)
            else -> (target as (Any?) -> Any?).invoke(p0)
        }!!

    /**
     * Each subscription registers its own forwarder, so cancelling one stream unregisters only
     * that stream's listener.
     */
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val observer = target as ActivityComponent
        val client = (observer.inAppUpdateHelper as InAppUpdateHelper).client
        // Each install-state update becomes an onNext. This source never completes or errors on
        // its own.
        val forwarder = InstallStateUpdatedListener { state -> emitter.onNext(state) }
        client.registerListener(forwarder)
        // Unregister the listener once the stream is disposed
        emitter.setCancellable { client.unregisterListener(forwarder) }
    }


    /**
     * The function's result must be a Boolean. A null or non-Boolean result throws during the
     * cast.
     */
    override fun test(p0: Any): Boolean =
        when (kind) {
            3 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            12 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            13 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            15 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            17 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            18 -> (target as (Any?) -> Any?).invoke(p0) as Boolean
            else -> (target as (Any?) -> Any?).invoke(p0) as Boolean
        }
}
