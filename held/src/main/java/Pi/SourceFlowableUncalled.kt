/*
 * Subscribes a child observer along a route chosen by kind, with source cast to whatever that
 * route needs. Most kinds build an observer around child and pass it to a.subscribe. Kind 4
 * schedules a task instead, and the default first obtains a collection from source. A source that
 * does not match its kind fails with ClassCastException when E runs.
 */
package Pi

import K8.DelegatingFunction
import Ze.AudioButtonsManager
import app.reference.MultiTypeSubscriber
import app.defaults.FunctionAdapter
import app.audio2.LambdaAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins

// Branches of SourceFlowable that no caller builds (kind built: 0), moved verbatim.
class SourceFlowableUncalled<T : Any>(
    upstream: Observable<T>, source: Any, kind: Int,
) : a_2<T, T>(upstream) {
    private val kind: Int = kind
    private val source: Any = source

    override fun E(child: Observer<in T>) {
        when (kind) {
            1 -> {
                val observer: ForwardingSubscriber<Any?, Any>
                try {
                    @Suppress("UNCHECKED_CAST")
                    observer = ForwardingSubscriber(source as AudioButtonsManager<Any?, *>, child)
                } catch (npe: NullPointerException) {
                    // A NullPointerException is rethrown as it is; any other non-fatal error is
                    // reported to RxJavaPlugins and then rethrown as a NullPointerException that
                    // carries it as the cause.
                    throw npe
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    RxJavaPlugins.onError(e)
                    val npe2 = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe2.initCause(e)
                    throw npe2
                }
                a.subscribe(observer)
            }
            2 -> {
                val observer = l0_2(child, source as FunctionAdapter<*, *>)
                a.subscribe(observer)
            }
            3 -> {
                val observer = m0_2(child, source as LambdaAdapter<*, *>, 2)
                a.subscribe(observer)
            }
            4 -> {
                val parent = Oi.f_2(child)
                child.b(parent)
                val task = q0_2(0, this, parent)
                // setOnce stores the disposable of the scheduled task in parent, or disposes it if
                // parent already holds one or is disposed; parent has already been passed to
                // child.b before scheduling.
                DisposableHelper.setOnce(parent, (source as Scheduler).c(task))
            }
            5 -> {
                val observer = u0_2(child)
                child.b(observer)
                (source as x0_2<*>).e(observer.c)
                a.subscribe(observer)
            }
            6 -> {
                val observer = m0_2(child, source as DelegatingFunction<*, *>, 3)
                a.subscribe(observer)
            }
            else -> {
                val collection: Collection<*>
                try {
                    // A failing call, or a result that is not a Collection, reaches child through
                    // EmptyDisposable.error, which signals onSubscribe and then onError; nothing
                    // is subscribed in that case.
                    collection = (source as Ii.b_2<*>).call() as Collection<*>
                } catch (e2: Throwable) {
                    Exceptions.throwIfFatal(e2)
                    EmptyDisposable.error(e2, child)
                    return
                }
                val mt = MultiTypeSubscriber(child, collection)
                a.e(mt)
            }
        }
    }
}
