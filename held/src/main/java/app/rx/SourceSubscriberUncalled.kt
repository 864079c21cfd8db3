/*
 * Implements an Observable whose subscription behavior is chosen by type, with value and extra
 * holding that branch's inputs. Type 0 maps a source's value to a Single, and 4 maps value itself
 * to an ObservableSource. Types 1 and 3 subscribe through helper objects built around the
 * observer. Type 5 installs a long-click listener on a View, and any other type installs a touch
 * listener; the View constructors fix type at 5 or 6. Branches 0 and 4 read a Callable source
 * synchronously and complete the observer at once when it yields null.
 */
package app.rx

import Di.c_2
import Oi.d_2
import Oi.f_2
import Pi.k0_2
import Pi.o0_2
import Pi.o_2
import Pi.x0_2
import Wi.a_2
import app.main.FunctionAdapter
import android.view.View
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.Objects

// Branches of SourceSubscriber that no caller builds (type built: 2), moved verbatim.
class SourceSubscriberUncalled(
    @JvmField val type: Int,
    @JvmField val value: Any?,
    @JvmField val extra: Any?,
) : Observable() {

    constructor(view: View, handled: Function0<*>) : this(5, view, handled)

    constructor(view: View, handled: Function1<*, *>) : this(6, view, handled)

    override fun E(observer: Observer) {
        when (type) {
            0 -> {
                val source = value as Observable
                val mapper = extra as Function
                // A Callable source is read once on the calling thread instead of being
                // subscribed.
                if (source is Callable<*>) {
                    val target = source as Callable<*>
                    var cast: Single? = null
                    try {
                        val r = target.call()
                        // A null result skips the mapper and leaves cast null; a Callable yielding
                        // 5 instead gives mapper.apply_2(5), which must be a non-null Single.
                        if (r != null) {
                            val mapped = mapper.apply_2(r)
                            Objects.requireNonNull(
                                mapped,
                                "The mapper returned a null SingleSource"
                            )
                            // The cast is inside the try, so a mapper result that is not a Single
                            // also reaches the observer as an error.
                            cast = (mapped as Single)
                        }
                    } catch (e: Throwable) {
                        // A throw from call(), the mapper or the Objects.requireNonNull check ends the subscription
                        // with an error.
                        Exceptions.throwIfFatal(e)
                        EmptyDisposable.error(e, observer)
                        return
                    }
                    // cast is null only when call() returned null, since a null mapper result has
                    // already thrown.
                    if (cast == null) EmptyDisposable.complete(observer)
                    else cast.e(Ni.e_2(observer, 1))
                } else
                    source.e(d_2(observer, mapper))
            }
            1 -> {
                val observer2 = f_2(observer, extra as FunctionAdapter)
                observer.b(observer2)
                (value as o0_2)
                    .subscribe(observer2)
            }
            3 -> {
                val disposable = c_2(2)
                observer.b(disposable)
                val other = o_2(this, disposable, observer)
                (extra as x0_2).e(other)
            }
            4 -> {
                val cast: ObservableSource = try {
                    // Here value is the mapper's input, not a source; a throw, a null result or a
                    // result that is not an ObservableSource ends the subscription with an error.
                    val r = (extra as Function).apply_2(value)
                    Objects.requireNonNull(
                        r,
                        "The mapper returned a null ObservableSource"
                    )
                    r as ObservableSource
                } catch (e: Throwable) {
                    EmptyDisposable.error(e, observer)
                    return
                }

                // A Callable result is read synchronously: null completes the observer, while a
                // value goes into k0_2, which observer.b receives before run() executes it within
                // this call.
                if (cast is Callable<*>) {
                    var result: Any? = null
                    try {
                        result = (cast as Callable<*>).call()
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        EmptyDisposable.error(e, observer)
                        return
                    }
                    if (result == null)
                        EmptyDisposable.complete(observer)
                    else {
                        val observer2 = k0_2(result, observer)
                        observer.b(observer2)
                        observer2.run()
                    }
                } else {
                    cast.subscribe(observer)
                }
            }
            5 -> {
                // Nothing is attached when Mc.b_2.o(observer) returns false; otherwise observer.b
                // receives the kf.b_2 object before it replaces the view's long-click listener.
                if (Mc.b_2.o(observer)) {
                    val dis = kf.b_2(
                        value as View,
                        extra as Function0<*>,
                        observer
                    )
                    observer.b(dis)
                    value.setOnLongClickListener(dis)
                }
            }
            else -> {
                if (Mc.b_2.o(observer)) {
                    val dis = kf.c_2(
                        value as View,
                        extra as Function1<*, *>,
                        observer
                    )
                    observer.b(dis)
                    value.setOnTouchListener(dis)
                }
            }
        }
    }
}
