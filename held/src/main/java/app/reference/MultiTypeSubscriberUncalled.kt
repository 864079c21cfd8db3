// Referenced by nothing in the build: its only user, Pi.ForwardingSubscriber, is now ForwardingSubscriberUncalled (VideoItemViewHolder
// uses a plain rx3 map + subscribe). Out of the build.
package app.reference

import logging.DebugLog
import app.either.BreakTimeValue
import app.rx.Disposable
import app.rx.checks.ObjectChecks
import Pi.ForwardingSubscriber
import app.rx.functions.Transformer
import app.rx.internal.DisposableTokens
import app.zumba.ui.ZumbaUiHelpers
import io.reactivex.Observer as ButtonClickObserver
import app.util.SingleResultObserver
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.ProtocolViolationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * One observer class for four modes, chosen by [type]:
 * 0 forwards items while remembering the last one, 1 maps an error to a final item,
 * 2 collects items into a collection for an observer, 3 collects items for a single observer.
 */
class MultiTypeSubscriber private constructor(private val type: Int) : ButtonClickObserver, Disposable {
    /**
     * Holds a ButtonClickObserver in modes 0, 1 and 2 and a SingleResultObserver in mode 3. Each
     * callback casts it to the type that its mode's constructor stored.
     */
    private var downstream: Any? = null
    /**
     * Only the mode-1 constructor sets this. It is used only in onError, where it turns the
     * failure into one last item.
     */
    private var mapper: Transformer? = null
    /**
     * Buffer for modes 2 and 3. Items are added as they arrive, and it is set to null when the
     * collection or an error is passed downstream.
     */
    private var target: MutableCollection<Any?>? = null
    /**
     * Upstream for modes 1 to 3. It is stored only after DisposableTokens.validate accepts the
     * incoming Disposable, and isDisposed and dispose dereference it with !!, so they expect
     * onSubscribe to have run first.
     */
    private var upstream: Disposable? = null
    /**
     * Mode 0 keeps its upstream in an atomic slot instead. The first onSubscribe wins a
     * compare-and-set, and dispose can put DisposableTokens.DISPOSED in the slot.
     */
    private var upstreamRef: AtomicReference<Disposable>? = null
    /**
     * Only mode 0 sets this. Its lock guards the writes to lastItem in onNext and to active in
     * onComplete.
     */
    private var state: ForwardingSubscriber? = null

    constructor(downstream: ButtonClickObserver, mapper: Transformer): this(1) {
        this.downstream = downstream
        this.mapper = mapper
    }

    constructor(downstream: ButtonClickObserver, target: MutableCollection<Any?>): this(2) {
        this.downstream = downstream
        this.target = target
    }

    /**
     * Only this constructor creates upstreamRef, so every mode-0 path that reads it with !!
     * depends on this constructor.
     */
    constructor(state: ForwardingSubscriber, downstream: ButtonClickObserver): this(0) {
        this.state = state
        this.downstream = downstream
        upstreamRef = AtomicReference()
    }

    constructor(downstream: SingleResultObserver, target: MutableCollection<Any?>): this(3) {
        this.downstream = downstream
        this.target = target
    }

    /**
     * Mode 0 only stores the Disposable and does not call downstream.onSubscribe. The other modes
     * hand this instance downstream, so a downstream dispose goes through dispose below.
     */
    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> {
                val ref = upstreamRef!!
                ObjectChecks.requireNonNull(d, "next is null")
                // Only the first subscription is accepted; later ones are disposed and reported.
                while (!ref.compareAndSet(null, d)) {
                    // If the compare-and-set failed but the slot now reads null, it was cleared in
                    // between, so the loop retries instead of dropping d.
                    if (ref.get() == null) {
                        continue
                    }
                    d.dispose()
                    // If the slot already holds DISPOSED, the subscriber was disposed before
                    // subscribing, so d is disposed without a report. Any other occupant means a
                    // second subscription, which is reported.
                    if (ref.get() !== DisposableTokens.DISPOSED) {
                        val name = MultiTypeSubscriber::class.java.name
                        DebugLog.onError(ProtocolViolationException("It is not allowed to subscribe with a(n) " +
                                name + " multiple times. Please create a fresh instance of " +
                                name + " and subscribe that to the target source instead."))
                    }
                    break
                }
            }
            // If validate returns false, upstream keeps its old value and downstream gets no
            // onSubscribe call.
            1, 2 -> if (DisposableTokens.validate(upstream, d)) {
                upstream = d
                (downstream as ButtonClickObserver).onSubscribe(this)
            }
            else -> if (DisposableTokens.validate(upstream, d)) {
                // Mode 3 is the same as modes 1 and 2, except that it signals the
                // SingleResultObserver.
                upstream = d
                (downstream as SingleResultObserver).onSubscribe(this)
            }
        }
    }

    override fun onNext(t: Any?) {
        when (type) {
            0 -> {
                // The item is recorded and forwarded under the same lock, so lastItem and the item
                // downstream last received are updated together.
                val current = state!!
                (current.lock as ReentrantLock).lock()
                try {
                    current.lastItem = BreakTimeValue(t)
                    (downstream as ButtonClickObserver).onNext(t)
                } finally {
                    (current.lock as ReentrantLock).unlock()
                }
            }
            // Mode 1 passes items through unchanged; the mapper runs only on error.
            1 -> (downstream as ButtonClickObserver).onNext(t)
            // Modes 2 and 3 emit nothing per item; the whole buffer goes downstream at completion.
            2 -> target!!.add(t)
            else -> target!!.add(t)
        }
    }

    override fun onError(t: Throwable) {
        when (type) {
            // Mode 0 forwards the error without touching state, while its onComplete only clears
            // active.
            0 -> (downstream as ButtonClickObserver).onError(t)
            1 -> {
                val observer = downstream as ButtonClickObserver
                val value: Any?
                try {
                    // Example: if the mapper returns a fallback value F, downstream gets onNext(F)
                    // and then onComplete, and never sees t.
                    value = mapper!!.apply(t)
                } catch (ex: Throwable) {
                    // A failure thrown by the mapper itself is passed to
                    // ZumbaUiHelpers.rethrowIfFatal. It is then combined with t into one
                    // CompositeException, so both errors reach downstream.
                    ZumbaUiHelpers.rethrowIfFatal(ex)
                    observer.onError(CompositeException(t, ex))
                    return
                }
                // A null mapping is reported as an error, with t set as its cause so the original
                // failure is kept.
                if (value == null) {
                    val npe = NullPointerException("The supplied value is null")
                    npe.initCause(t)
                    observer.onError(npe)
                } else {
                    observer.onNext(value)
                    observer.onComplete()
                }
            }
            2 -> {
                // The buffer is released before the error is passed on, so no partial collection
                // goes downstream.
                target = null
                (downstream as ButtonClickObserver).onError(t)
            }
            else -> {
                // Same as mode 2: the buffer is dropped, then the SingleResultObserver gets the
                // error.
                target = null
                (downstream as SingleResultObserver).onError(t)
            }
        }
    }

    override fun onComplete() {
        when (type) {
            0 -> {
                val current = state!!
                (current.lock as ReentrantLock).lock()
                try {
                    // Mode 0 only marks the state inactive and does not call
                    // downstream.onComplete.
                    current.active = false
                } finally {
                    (current.lock as ReentrantLock).unlock()
                }
            }
            1 -> (downstream as ButtonClickObserver).onComplete()
            2 -> {
                // The buffer is read and then cleared. For items a and b, downstream gets
                // onNext([a, b]) followed by onComplete.
                val coll = target
                target = null
                val observer = downstream as ButtonClickObserver
                observer.onNext(coll)
                observer.onComplete()
            }
            else -> {
                val coll = target
                // Mode 3 delivers the collected items as the single success value.
                target = null
                (downstream as SingleResultObserver).onSuccess(coll)
            }
        }
    }

    override fun isDisposed(): Boolean {
        return when (type) {
            // Mode 0 counts as disposed only when the slot holds DISPOSED; an accepted upstream
            // alone gives false.
            0 -> upstreamRef!!.get() === DisposableTokens.DISPOSED
            else -> upstream!!.isDisposed()
        }
    }

    override fun dispose() {
        when (type) {
            // Disposing through the atomic slot also covers a dispose that comes before
            // onSubscribe, and the onSubscribe loop checks for that case through DISPOSED.
            0 -> DisposableTokens.dispose(upstreamRef)
            else -> upstream!!.dispose()
        }
    }

}
