/*
 * Adapts one stored target to many callback interfaces: RxJava functions and predicates, rx
 * Action1 and Func1, Play services task listeners and continuations, and several others. Most
 * methods cast target to the function or object type they need and delegate to it, so a target of
 * the wrong type fails with ClassCastException on first use. onComplete, then, e and k switch on
 * kind and send every unlisted kind to their else branch. The secondary constructor fixes kind 7,
 * which sends then down the Cronet engine path.
 */
package qualarel.com.zumbacommons.extensions

import Tc.I_2
import Tc.M_2
import Tc.P_2
import Tc.m0_2
import Tc.s_2
import android.os.Bundle
import android.util.Log
import com.qualarel.zumba.App
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar
import com.google.firebase.messaging.x_2
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import org.chromium.net.CronetProvider
import z2.a0_2
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1

/**
 * Wraps a single target and exposes it through several callback interfaces;
 * [kind] picks the behaviour where one interface serves more than one kind of target.
 */
@Suppress("UNCHECKED_CAST")
class AppRatePresenter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Action1, b3.m_2, Function, OnSuccessListener<Any?>, Func1, Continuation<Any?, Any?>,
    Predicate, Function3, BiFunction, xd.d_2, be.a_2, OnCompleteListener<Any?> {

    /**
     * Kind 7 makes then build a Cronet engine, using the App as the context.
     */
    constructor(app: App) : this(app, 7)

    override fun apply_2(value: Any?): Any? = (target as (Any?) -> Any?).invoke(value)

    /**
     * Builds one entry per track in group. It reads support[trackIndex] for each of the group.a
     * tracks, so support needs at least that many entries.
     */
    override fun b(rendererIndex: Int, group: a0_2, support: IntArray): m0_2 {
        val empty: M_2 = P_2.b
        s_2.x(4, "initialCapacity")
        var elements = arrayOfNulls<Any>(4)
        var size = 0
        for (trackIndex in 0 until group.a) {
            val trackSupport = support[trackIndex]
            val info = b3.g_2(rendererIndex, group, trackIndex, target as b3.j_2, trackSupport)
            // The array grows only when full, to the capacity I_2.e returns for the old size and
            // the needed size.
            if (elements.size < size + 1) {
                elements = elements.copyOf(I_2.e(elements.size, size + 1))
            } else if (0 != 0) {
                elements = elements.clone()
            }
            elements[size++] = info
        }
        return P_2.x(size, elements)
    }

    override fun call(value: Any?) {
        invokeCallback(target as (Any?) -> Any?, value)
    }

    /**
     * Kind 15 forwards provider to the native-component proxy, and every other kind forwards it to
     * the remote-config proxy.
     */
    override fun e(provider: be.c_2) {
        when (kind) {
            15 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun i(first: Any?, second: Any?): Any? =
        (target as (Any?, Any?) -> Any?).invoke(first, second)

    /**
     * Kind 14 registers through CrashlyticsRegistrar and any other kind through
     * CrashlyticsNdkRegistrar.
     */
    override fun k(container: pk.j_2): Any? = when (kind) {
        14 -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
        else -> CrashlyticsNdkRegistrar.a(target as CrashlyticsNdkRegistrar, container)
    }

    override fun m(first: Any?, second: Any?, third: Any?): Any? =
        (target as (Any?, Any?, Any?) -> Any?).invoke(first, second, third)

    /**
     * Ignores the task's outcome and reacts only to completion.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // trySetResult does not throw if the task source has already completed, so repeated
            // completion is harmless.
            23 -> (target as x_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    override fun test(value: Any?): Boolean = (target as (Any?) -> Boolean).invoke(value)

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            7 -> {
                // Rethrows the failure of the preceding task
                task.result
                // Only the first enabled provider that is not named "Fallback-Cronet-Provider" is
                // tried, and its result or error ends the loop.
                for (provider in CronetProvider.getAllProviders(target as App)) {
                    if (provider.isEnabled && provider.name != "Fallback-Cronet-Provider") {
                        val builder = provider.createBuilder()
                        try {
                            return builder.build()
                        } catch (e: UnsatisfiedLinkError) {
                            // A native library load failure is wrapped, so the continuation fails
                            // with IllegalStateException.
                            throw IllegalStateException("Cronet native error", e)
                        }
                    }
                }
                // Reached when the list is empty or holds only disabled or fallback providers.
                throw IllegalStateException("No enabled Cronet providers found!")
            }
            17 -> return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            18 -> return Utils.a(target as CountDownLatch, task)
            19 -> return CrashlyticsWorker.d(target as Runnable, task)
            20 -> return CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>, task)
            else -> {
                // getResult(IOException::class.java) rethrows an IOException from the task as is,
                // and a null bundle is treated as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Checks registration_id first, then unregistered, then error. For example, error
                // "RST" gives INSTANCE_ID_RESET, error "X" gives IOException("X"), and a bundle
                // with none of these is logged and reported as SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }

    /**
     * Same delegation as apply_2, exposed for the rx Func1 interface.
     */
    override fun call_2(value: Any?): Any? = (target as (Any?) -> Any?).invoke(value)
}
