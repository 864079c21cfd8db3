/*
 * Serves both kinds through one set of four untyped fields, which both public constructors fill
 * through the private one and every method casts back by kind. onSubscribe must arrive first,
 * because dispose and isDisposed act on what it stores. The done flag keeps kind 0 to a single
 * terminal signal downstream and lets kind 1 map only one item.
 */
package Pi

import Ch.CrossAppLoginReference
import Ze.AudioButtonsManager
import app.either.BreakTimeOption
import app.either.NoDeviceOption
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.locks.ReentrantLock
import app.reference.MultiTypeSubscriber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Observer with two roles chosen by [kind]:
 * 0 runs the given callbacks for each signal before passing it downstream;
 * 1 maps the first upstream item to an inner source and subscribes the downstream to it.
 * The fields hold different things for each kind.
 */
class ForwardingSubscriber<T, U : Any> : Observer<T>, Disposable {
    /**
     * Set only at construction; the public constructors pass 0 or 1, and every method handles any
     * value other than 0 the way it handles 1.
     */
    private val kind: Int
    private val downstream: Observer<Any?>
    // kind 0: onNext callback; kind 1: disposables of the inner subscriptions
    private val disposables: Any?
    // kind 0: upstream disposable; kind 1: the operator holding the mapping function
    private var upstream: Any?
    // kind 0: onError callback; kind 1: guards the first-item check
    private val lock: Any?
    // kind 0: onComplete callback; kind 1: state handed to the mapping function
    private var action: Any?
    private var done: Boolean = false

    /**
     * The parameter order is upstream, disposables, lock, action, which differs from the field
     * order, so check which slot each public constructor fills.
     */
    private constructor(
        kind: Int,
        downstream: Observer<*>,
        upstream: Any?,
        disposables: Any?,
        lock: Any?,
        action: Any?,
    ) {
        this.kind = kind
        @Suppress("UNCHECKED_CAST")
        this.downstream = downstream as Observer<Any?>
        this.upstream = upstream
        this.disposables = disposables
        this.lock = lock
        this.action = action
    }

    /**
     * Kind 1: the manager sits in upstream and supplies the mapper in onNext, the new
     * CompositeDisposable collects the upstream and inner subscriptions, and NoDeviceOption is the
     * state passed to the mapper.
     */
    constructor(manager: AudioButtonsManager<U?, *>, child: Observer<*>) : this(1, child, manager, CompositeDisposable(), ReentrantLock(), NoDeviceOption)

    /**
     * Kind 0: upstream stays null until onSubscribe, and the three callbacks go into disposables,
     * lock and action in that order.
     */
    constructor(
        downstream: Observer<*>, onNext: Consumer<*>, onError: Consumer<Throwable>, onComplete: Action,
    ) : this(0, downstream, null, onNext, onError, onComplete)

    /**
     * Kind 0 needs onSubscribe to have stored the upstream first; kind 1 disposes the composite,
     * which also holds any inner subscription added in onNext.
     */
    override fun dispose() {
        when (kind) {
            0 -> (upstream as Disposable).dispose()
            else -> (disposables as CompositeDisposable).dispose()
        }
    }

    override fun isDisposed(): Boolean {
        return when (kind) {
            0 -> (upstream as Disposable).isDisposed
            else -> (disposables as CompositeDisposable).isDisposed
        }
    }

    override fun onComplete() {
        when (kind) {
            0 -> {
                if (done) {
                    return
                }
                // If the callback throws, the error goes through onError before done is set, so
                // downstream gets onError instead of onComplete; fatal errors are rethrown by
                // throwIfFatal.
                try {
                    (action as Action).run()
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    onError(e)
                    return
                }
                done = true
                downstream.onComplete()
            }
            else -> downstream.onComplete()
        }
    }

    /**
     * Once done, a later error goes to RxJavaPlugins.onError, not downstream, so downstream gets at most one
     * terminal signal.
     */
    override fun onError(t: Throwable) {
        var e = t
        val c = downstream
        when (kind) {
            0 -> {
                if (done) {
                    RxJavaPlugins.onError(t)
                    return
                }
                // done is set before the callback runs, so downstream still gets only one onError
                // if the callback throws.
                done = true
                try {
                    @Suppress("UNCHECKED_CAST")
                    (lock as Consumer<Throwable>).accept(t)
                } catch (t2: Throwable) {
                    Exceptions.throwIfFatal(t2)
                    e = CompositeException(t, t2)
                }
                c.onError(e)
            }
            else -> c.onError(t)
        }
    }

    override fun onNext(t: T) {
        when (kind) {
            0 -> {
                if (done) {
                    return
                }
                // If the callback throws, upstream is disposed so no more items arrive, and
                // onError then sets done so that later onNext calls return early.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (disposables as Consumer<T>).accept(t)
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    (upstream as Disposable).dispose()
                    onError(e)
                    return
                }
                downstream.onNext(t)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val mt2: MultiTypeSubscriber<T, U> = MultiTypeSubscriber(this, downstream as Observer<T>)
                val guard = lock as ReentrantLock
                // The lock makes testing and setting done a single step, so only the first item
                // reaches the mapper, even under concurrent calls; every later item returns here.
                guard.lock()
                try {
                    if (done) {
                        return
                    }
                    done = true
                } finally {
                    guard.unlock()
                }
                // The mapper gets the stored state and the item; the inner Observable is
                // subscribed with mt2, which is then added to the composite so that dispose
                // cancels it too.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val inner = ((upstream as AudioButtonsManager<*, *>).mapper as CrossAppLoginReference<BreakTimeOption, T, *>)
                        .invoke(action as BreakTimeOption, t) as Observable<U>
                    val composite = disposables as CompositeDisposable
                    inner.subscribe(mt2)
                    composite.add(mt2 as Disposable)
                } catch (e2: Throwable) {
                    // A failure in the casts, the mapper or the subscribe goes downstream as a new
                    // Throwable, with the item in its message and the failure as its cause.
                    downstream.onError(Throwable("Error during onNext(" + t, e2))
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> {
                // validate accepts d only while upstream is still null; any later d is disposed
                // and reported, so downstream.onSubscribe runs once.
                if (DisposableHelper.validate(upstream as Disposable?, d)) {
                    upstream = d
                    downstream.onSubscribe(this)
                }
            }
            else -> {
                (disposables as CompositeDisposable).add(d)
                // Kind 1 does not validate: each call adds d to the composite and calls
                // downstream.onSubscribe again.
                downstream.onSubscribe(this)
            }
        }
    }
}
